/*
 * Static holder for one Activity; getActivity returns null until setActivity has run.
 */
package com.seldavik.sdk.utils;

import android.app.Activity;

/**
 * SDK自身界面所依附的Activity
 */
public class SDKUtil {

    private static Activity activity;

    public static void setActivity(Activity activity) {
        SDKUtil.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }
}
