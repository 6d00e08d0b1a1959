package com.seldavik.sdk;

/**
 * 初始化SDK状态监听器
 */
public interface IXJGSDKInitStatusListener {

    /**
     * 初始化成功
     */
    public void onSuccess();

    /**
     * 初始化失败
     * @param msg 失败信息
     */
    public void onFailed(String msg);

}
