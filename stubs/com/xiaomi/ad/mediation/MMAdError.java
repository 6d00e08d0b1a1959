// Stand-in for the channel's ad mediation SDK (not served by any registry): a load or show error.
package com.xiaomi.ad.mediation;

public class MMAdError {

    public static final int ERROR_EMPTY_AD_UNIT_ID = -300;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, "");
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
