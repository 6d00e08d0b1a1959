/*
 * Gives the reward video loader a type in this package; every behaviour comes from
 * MMAdRewardVideo.
 */
package com.seldavik.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

/**
 * Passes the context and unit id straight to MMAdRewardVideo.
 */
public class XJGRewardVideoAd extends MMAdRewardVideo {

    public XJGRewardVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
