// Stand-in for the channel's ad mediation SDK (not served by any registry).
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {

    void onSuccess();

    void onFailed(int code);
}
