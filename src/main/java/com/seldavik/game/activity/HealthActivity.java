/*
 * Shows a background image, then after 1500 ms looks up the main activity class by its name
 * constant, starts it and finishes this screen.
 */
package com.seldavik.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.seldavik.game.R;
import com.seldavik.game.XJGAdConstant;

/**
 * Shows a full-screen background image for 1500 ms, then opens the main game activity and closes.
 */
public class HealthActivity extends Activity {

    private Activity mActivity;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        ImageView bgView = new ImageView(this);
        bgView.setBackgroundResource(R.drawable.xjgapp_health_bg);
        setContentView(bgView);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the name does not resolve, the stack trace is printed, finish is skipped
                    // and this screen stays open.
                    Class mainActivityCls = Class.forName(XJGAdConstant.MAIN_CLASS_NAME);
                    Intent intent = new Intent(HealthActivity.this, mainActivityCls);
                    startActivity(intent);
                    finish();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            mHandler.removeMessages(0);
            // The field is cleared here, and the null check above stops a second pass from using
            // it.
            mHandler = null;
        }
    }


}
