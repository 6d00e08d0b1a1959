/*
 * Banner loader bound to one ad unit id, adding no behaviour to MMAdBanner.
 */
package com.seldavik.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

public class XJGBannerAd extends MMAdBanner {

    public XJGBannerAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
