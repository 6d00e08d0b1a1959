package com.seldavik.sdk;

/**
 * 开屏广告加载监听器
 */
public interface IXJGSplashAdListener {

    /**
     * 开屏广告加载出错
     * @param msg 错误原因
     */
    public void onAdFailed(String msg);

    /**
     * 开屏广告加载出错时调用
     * @param code                   错误码
     * @param msg                   错误原因
     */
    public void onAdFailed(int code, String msg);

    /**
     * 广告点击
     */
    public void onAdClick();

    /**
     * 广告展示
     * @param type 广告类型
     */
    public void onAdShow(String type);

    /**
     * 广告展示时调用
     */
    public void onAdShow();

    /**
     * 广告关闭时调用，可在其中加在下一个Activity，或启动第一个游戏页面
     */
    public void onAdDismissed();

}
