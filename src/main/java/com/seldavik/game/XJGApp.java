/*
 * Sets up the ad SDK once for the app process and records when the splash screen ends. Android
 * calls attachBaseContext before onCreate, so MultiDex is installed before the SDK classes run.
 * onCreate starts the union SDK and then the ad SDK, and registers this instance as the union
 * listener. When the union SDK calls onMiSplashEnd, the static flag is set for other code to read.
 */
package com.seldavik.game;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.seldavik.sdk.IXJGSDKInitStatusListener;
import com.seldavik.sdk.IXJGUnionListener;
import com.seldavik.sdk.XJGAdManager;
import com.seldavik.sdk.utils.Logger;

public class XJGApp extends Application implements IXJGUnionListener {

    private static final String TAG = "XJGApp";

    /**
     * Starts false, is set to true only in onMiSplashEnd, and is never reset in this class.
     */
    public static boolean miSplashEnd = false;

    @Override
    public void onCreate() {
        super.onCreate();
        //XJG SDK initialization
        XJGAdManager.getInstance().initUnionSDK(this, true,
                XJGAdConstant.APP_ID, XJGAdConstant.APP_KEY, XJGAdConstant.UM_APP_KEY, this);
        // The result is only logged, so the app keeps starting even if the ad SDK fails to set up.
        XJGAdManager.getInstance().initAdSDK(this, XJGAdConstant.APP_ID, getString(R.string.app_name), new IXJGSDKInitStatusListener() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "initChannelAdSDK onSuccess");
            }

            @Override
            public void onFailed(String msg) {
                Logger.e(TAG, "initChannelAdSDK onFailed Msg=" + msg);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context is already attached when MultiDex
        // loads its extra dex files.
        MultiDex.install(this);
    }

    @Override
    public void onMiSplashEnd() {
        // Called through IXJGUnionListener, because onCreate passes this instance to initUnionSDK.
        miSplashEnd = true;
    }
}
