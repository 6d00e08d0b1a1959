// Stand-in for the channel's ad mediation SDK (not served by any registry): what its loaders share.
// There is no ad server: a load with a unit id hands back one placeholder ad.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public abstract class MMAdLoader {

    protected final String adUnitId;

    protected MMAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    /** The load error for an empty unit id, else null. */
    protected MMAdError loadError() {
        return TextUtils.isEmpty(adUnitId)
                ? new MMAdError(MMAdError.ERROR_EMPTY_AD_UNIT_ID, "ad unit id is empty") : null;
    }

    /** The full-screen ads' placeholder: a plain dialog that runs onClosed when the user closes it. */
    public static void showPlaceholderDialog(Activity activity, String title, final Runnable onClosed) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("广告（占位）")
                .setPositiveButton("关闭", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed.run();
            }
        });
        dialog.show();
    }
}
