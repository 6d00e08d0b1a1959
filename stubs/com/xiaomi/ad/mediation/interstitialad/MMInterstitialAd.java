// Stand-in for the channel's ad mediation SDK (not served by any registry): a loaded interstitial,
// shown once as a placeholder dialog.
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMInterstitialAd {

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errCode, String errMsg);
    }

    private final Activity activity;
    private boolean shown;

    MMInterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void show(final AdInsertActionListener listener) {
        if (shown) {
            listener.onAdRenderFail(-1, "ad already shown");
            return;
        }
        shown = true;
        MMAdLoader.showPlaceholderDialog(activity, "插屏广告", new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }

    public void onDestroy() {
    }
}
