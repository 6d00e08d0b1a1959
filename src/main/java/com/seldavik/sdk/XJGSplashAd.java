/*
 * Gives the splash ad loader a type in this package; all behaviour is MMAdSplash's.
 */
package com.seldavik.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.splash.MMAdSplash;

/**
 * Passes the context and unit id straight to MMAdSplash.
 */
public class XJGSplashAd extends MMAdSplash {

    public XJGSplashAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
