// Stand-in for the channel's ad mediation SDK (not served by any registry): a loaded reward video,
// shown once as a placeholder dialog; closing it completes the video and grants the reward.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private final Activity activity;
    private RewardVideoAdInteractionListener listener;
    private boolean shown;

    MMRewardVideoAd(Activity activity) {
        this.activity = activity;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity caller) {
        if (shown) {
            listener.onAdError(this, new MMAdError(-1, "ad already shown"));
            return;
        }
        shown = true;
        MMAdLoader.showPlaceholderDialog(activity, "激励视频广告", new Runnable() {
            @Override
            public void run() {
                listener.onAdVideoComplete(MMRewardVideoAd.this);
                listener.onAdReward(MMRewardVideoAd.this, new MMAdReward());
                listener.onAdClosed(MMRewardVideoAd.this);
            }
        });
        listener.onAdShown(this);
    }
}
