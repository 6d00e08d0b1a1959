/*
 * Both levels check the public static flag on every call, so setting enableLogging takes effect
 * from the next message; it starts false.
 */
package com.seldavik.sdk.utils;

import android.util.Log;

/**
 * 日志：仅在 enableLogging 打开时写入 Android 日志，由 initUnionSDK 打开
 */
public class Logger {

    public static boolean enableLogging = false;

    public static void i(String tag, String msg) {
        if (enableLogging)
            Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (enableLogging)
            Log.e(tag, msg);
    }
}
