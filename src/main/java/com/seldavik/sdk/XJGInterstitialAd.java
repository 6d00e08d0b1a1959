/*
 * Gives the interstitial loader a type in this package; every behaviour comes from
 * MMAdInterstitial.
 */
package com.seldavik.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;

/**
 * Passes the context and unit id straight to MMAdInterstitial.
 */
public class XJGInterstitialAd extends MMAdInterstitial {

    public XJGInterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
