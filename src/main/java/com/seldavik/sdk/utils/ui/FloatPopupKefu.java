/*
 * Reuses all of FloatPopup's button logic with its own label, placed at the middle of the right
 * edge. It has one shared instance.
 */
package com.seldavik.sdk.utils.ui;

import android.view.Gravity;

/**
 * 悬浮按钮：客服，位于 SDKUtil 所持 Activity 的右侧
 */
public class FloatPopupKefu extends FloatPopup {

    private static final FloatPopupKefu mInstance = new FloatPopupKefu();

    private FloatPopupKefu() {
        super("客服", Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public static FloatPopupKefu getInstance() {
        return mInstance;
    }
}
