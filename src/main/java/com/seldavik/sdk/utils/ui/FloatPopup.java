/*
 * Builds a plain Button with the stored label on each show call and lays it over the content of
 * the Activity held in SDKUtil. Taps go to the listener passed to that call. Label and gravity are
 * fixed per instance, and subclasses such as FloatPopupKefu set their own through the protected
 * constructor.
 */
package com.seldavik.sdk.utils.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.seldavik.sdk.utils.SDKUtil;

/**
 * 悬浮按钮：休闲专题，位于 SDKUtil 所持 Activity 的左侧
 */
public class FloatPopup {

    private static final FloatPopup mInstance = new FloatPopup("休闲专题", Gravity.START | Gravity.CENTER_VERTICAL);

    private final String label;
    private final int gravity;

    protected FloatPopup(String label, int gravity) {
        this.label = label;
        this.gravity = gravity;
    }

    public static FloatPopup getInstance() {
        return mInstance;
    }

    /**
     * Must run on the UI thread after SDKUtil.setActivity; each call adds one more button.
     */
    public void show(final FloatPopupListener listener) {
        Activity activity = SDKUtil.getActivity();
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        // addContentView puts the button in the content FrameLayout, so these params apply and
        // gravity pins it to the middle of one edge.
        activity.addContentView(button, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }
}
