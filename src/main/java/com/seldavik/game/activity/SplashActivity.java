/*
 * Runs the startup splash. It makes the window full-screen, requests any runtime permissions still
 * missing, then shows the SDK splash ad with this activity as listener. A failed ad moves on at
 * once. On dismissal, next and the lifecycle hooks share the mCanJump flag, so the jump to the
 * health screen happens only while the activity is in the foreground. Back and Home presses are
 * swallowed so keys cannot leave the splash.
 */
package com.seldavik.game.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.seldavik.game.R;
import com.seldavik.game.XJGAdConstant;
import com.seldavik.sdk.IXJGSplashAdListener;
import com.seldavik.sdk.XJGAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪屏界面，用来加载闪屏广告
 */
public class SplashActivity extends Activity implements IXJGSplashAdListener {

    private static final String TAG = "SplashActivity";
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Holds only the permissions not yet granted, added by checkAndRequestPermissions.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    private boolean mCanJump = false;  // 能否跳转到下一个activity

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // 允许内容延伸到刘海屏的短边区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.xjgapp_activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The immersive sticky flags hide both system bars, and bars shown by a swipe hide
            // again.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        //Android6.0以上动态检测权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // On API 23 and above the ad waits until the check passes or the permission answer
            // comes back.
            checkAndRequestPermissions();
        } else {
            XJGAdManager.getInstance().showSplashAd(this, this);
        }
    }


    /**
     * Example: while resumed, mCanJump is true, so dismissal jumps at once. If the ad paused this
     * screen, mCanJump is false, so dismissal only sets it true, and the following onResume calls
     * next, which jumps.
     */
    private void next(){
        if(mCanJump){
            nextActivity();
        }else{
            mCanJump = true;
        }
    }

    /**
     * finish runs even when the class lookup fails, so the splash closes without opening anything.
     */
    public void nextActivity(){
        try {
            Class healthActivityCls = Class.forName(XJGAdConstant.HEALTH_CLASS_NAME);
            Intent intent = new Intent(this, healthActivityCls);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        this.finish();

    }

    @Override
    public void onAdShow(String adType) {

    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    @Deprecated
    public void onAdFailed(String message) {

    }

    @Override
    public void onAdFailed(int errorCode, String message) {

        // A failure skips the mCanJump check and leaves straight away.
        nextActivity();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        next();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onPause clears the flag, so it is true here only if a dismissal came during the pause;
        // the first resume just sets it.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes a dismissal that arrives while paused wait for the next
        // onResume.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evt) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, evt);
        }
    }

    //Android6.0以上动态检测权限
    private void checkAndRequestPermissions() {

        //电话
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        // 写入外部存储
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 获取精确位置
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // With nothing missing no dialog is needed, so the ad is shown at once.
        if (mNeedRequestPMSList.size() == 0) {
            XJGAdManager.getInstance().showSplashAd(this, this);
        }
        else {
            // Copied into an array because requestPermissions takes String[]; the answer comes
            // back in onRequestPermissionsResult with code 100.
            String[] mRequestPMSArray = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(mRequestPMSArray);
            ActivityCompat.requestPermissions(this, mRequestPMSArray, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 权限请求结束后继续展示闪屏广告，避免停留在闪屏界面
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // grantResults is not read, so granted and denied answers continue the same way.
            XJGAdManager.getInstance().showSplashAd(this, this);
        }
    }

    /**
     * True only when phone-state permission is granted; the other two permissions play no part.
     */
    private boolean hasNecessaryPMSGranted() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
