package com.seldavik.sdk;

/**
 * 广告回调监听器
 */
public interface IXJGAdListener {

    /**
     * 广告展示
     * @param adType 广告类型
     */
    public void onAdShow(String adType);

    /**
     * 广告关闭
     * @param adType 广告类型
     */
    public void onAdClose(String adType);

    /**
     * 激励视频奖励
     */
    public void onVideoReward();

}
