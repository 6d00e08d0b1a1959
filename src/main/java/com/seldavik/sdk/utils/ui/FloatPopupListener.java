/*
 * Receives taps on a FloatPopup button, on the UI thread.
 */
package com.seldavik.sdk.utils.ui;

public interface FloatPopupListener {

    void onClick();
}
