// Stand-in for the channel's ad mediation SDK (not served by any registry): a loaded full-screen
// interstitial, shown once as a placeholder dialog.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);
    }

    private final Activity activity;
    private FullScreenInterstitialAdInteractionListener listener;
    private boolean shown;

    MMFullScreenInterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity caller) {
        if (shown) {
            listener.onAdRenderFail(this, -1, "ad already shown");
            return;
        }
        shown = true;
        MMAdLoader.showPlaceholderDialog(activity, "全屏视频广告", new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(MMFullScreenInterstitialAd.this);
            }
        });
        listener.onAdShown(this);
    }

    public void onDestroy() {
    }
}
