// Stand-in for the channel's ad mediation SDK (not served by any registry): init succeeds for any
// app id but an empty one.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    public static final int ERROR_EMPTY_APP_ID = -1;

    public static void init(Context context, String appId, String token, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(ERROR_EMPTY_APP_ID);
        } else {
            listener.onSuccess();
        }
    }
}
