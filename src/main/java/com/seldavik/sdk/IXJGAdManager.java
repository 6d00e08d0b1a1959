package com.seldavik.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * 广告管理器接口
 */
public interface IXJGAdManager {

    /**
     * 初始化SDK
     * @param context                   上下文
     * @param appId                     在后台注册应用之后得到的应用id
     * @param token                     与应用匹配的公钥
     * @param initStatusListener        初始化SDK状态监听
     */
    public void initAdSDK(Context context, String appId, String token, IXJGSDKInitStatusListener initStatusListener);

    /**
     * Takes an Activity, whereas initAdSDK needs only a Context.
     */
    public void checkPrivacyAgreement(Activity activity);

    /**
     * Separate setup from initAdSDK with its own id and key; results come back through
     * IXJGUnionListener, not IXJGSDKInitStatusListener.
     */
    public void initUnionSDK(Context context, boolean isDebug, String appId, String appKey, String umengAppKey, IXJGUnionListener unionListener);

    public void login(Activity activity);

    /**
     * 加载开屏广告
     *
     * @param activity       调用Activity
     * @param splashAdListener 开屏广告加载时间监听器
     */
    public void showSplashAd(Activity activity, IXJGSplashAdListener splashAdListener);

    /**
     * 初始化插屏广告
     * @param activity 调用Activity
     * @param adListener 广告回调监听器
     */
    public void initInterstitialAd(Activity activity, IXJGAdListener adListener);

    /**
     * 显示插屏广告
     * @param activity 调用Activity
     */
    public void showInterstitialAd(Activity activity);

    /**
     * 插屏大图广告初始化
     * @param activity 调用Activity
     * @param adListener 广告回调监听器
     */
    public void initInterstitialVideoAd(Activity activity, IXJGAdListener adListener);

    /**
     * 显示插屏大图广告
     * @param activity 调用Activity
     */
    public void showInterstitialVideoAd(Activity activity);

    /**
     * Banner follows the init-then-show pattern of the other ad types: its listener is given only
     * here, and show and hide take just the Activity.
     */
    public void initBannerAd(Activity activity, IXJGAdListener adListener);

    public void showBannerAd(Activity activity);

    public void hideBannerAd(Activity activity);

    /**
     * 初始化激励视频
     * @param activity 调用Activity
     * @param rewardAdListener 激励视频回调监听器
     */
    public void initRewardVideoAd(Activity activity, IXJGAdListener rewardAdListener);

    /**
     * 显示激励广告
     * @param activity 调用Activity
     */
    public void showRewardVideoAd(Activity activity, IXJGAdListener rewardAdListener);

    public void initFloatPopup(Activity activity);

    /**
     * Hooks named after the Android Activity lifecycle callbacks; each takes a Context, not an
     * Activity.
     */
    public void onCreate(Context context);
    public void onResume(Context context);
    public void onPause(Context context);
    public void onDestroy(Context context);
    /**
     * Of these jump methods only jumpServiceEmail takes an Activity and an email address.
     */
    public void jumpServicePrivacy();
    public void jumpServiceEmail(Activity activity, String email);
    public void jumpLeisureSubject();
    public void exitApplication(Activity activity);
}
