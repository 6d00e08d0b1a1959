/*
 * Gives the full-screen video loader its own type here; tests intercept its construction with
 * mockConstruction to capture the load config.
 */
package com.seldavik.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

/**
 * Passes the context and unit id straight to MMAdFullScreenInterstitial.
 */
public class XJGInterstitialVideoAd extends MMAdFullScreenInterstitial {

    public XJGInterstitialVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
