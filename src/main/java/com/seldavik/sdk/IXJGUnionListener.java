/*
 * Callback interface passed to initUnionSDK, with one no-argument method.
 */
package com.seldavik.sdk;

public interface IXJGUnionListener {

    public void onMiSplashEnd();
}
