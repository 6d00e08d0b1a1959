/*
 * Singleton that connects the host game's activity to the Mi game-center login and exit flow, to
 * MobclickAgent analytics, and to the mediation SDK's banner, interstitial, full-screen video,
 * reward video and splash ads. onCreate must run before the init*Ad methods. It attaches the
 * express overlay to the window, parses the services config into param, and builds one loader per
 * ad type from the config's unit ids. The init*Ad methods load ads into the mMM* fields and the
 * two ready flags, and the show* methods use them, reloading after a dismiss, close or failure.
 * showSplashAd reads the config on its own, so it does not depend on onCreate.
 */
package com.seldavik.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splash.MMAdSplash;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.seldavik.sdk.utils.FileUtils;
import com.seldavik.sdk.utils.GsonUtils;
import com.seldavik.sdk.utils.Logger;
import com.seldavik.sdk.utils.SDKUtil;
import com.seldavik.sdk.utils.SharedInfoService;
import com.seldavik.sdk.utils.ui.FloatPopup;
import com.seldavik.sdk.utils.ui.FloatPopupKefu;
import com.seldavik.sdk.utils.ui.FloatPopupListener;
import com.seldavik.sdk.utils.ui.KFPopDialog;
import com.seldavik.sdk.utils.ui.XJGAppPrivacyDialogBuilder;
import com.seldavik.sdk.utils.ui.XJGAppPrivacyPolicyCallback;

import java.util.List;

/**
 * Every caller shares the one eagerly created instance, so all ad state below belongs to the
 * process, not to a single activity.
 */
public class XJGAdManager implements IXJGAdManager {

    /**
     * Game-center app identity, built in initUnionSDK from the given id and key and passed to
     * MiCommplatform.Init.
     */
    private MiAppInfo appInfo;
    private static final String TAG = "XJGAdManager";

    /**
     * Loaders created by onCreate from the config's unit ids; they stay null when no config could
     * be parsed.
     */
    private XJGInterstitialAd mInterstitialAd;
    private XJGInterstitialVideoAd mInterstitialVideoAd;
    private XJGBannerAd mBannerAd;
    private XJGRewardVideoAd mRewardVideoAd;

    /**
     * Latest ads delivered by the load callbacks; the show methods read these, and onDestroy
     * releases the banner and both interstitial kinds.
     */
    private MMInterstitialAd mMMInterstitialAd;
    private MMFullScreenInterstitialAd mMMFullScreenInterstitialAd;
    private MMBannerAd mMMBannerAd;
    private MMRewardVideoAd mMMRewardVideoAd;

    /**
     * Full-width, bottom-centred overlay added to the window's root view in onCreate; initBannerAd
     * clears it and nests mBannerContainer inside it.
     */
    private FrameLayout mExpressContainer;
    /**
     * The banner renders here; showBannerAd and hideBannerAd switch its visibility instead of
     * removing it.
     */
    private FrameLayout mBannerContainer;
    /**
     * Ready flags kept beside the ad objects, because a non-null ad is not enough: each flag is
     * cleared just before its ad is shown and set again only by a successful reload.
     */
    private boolean insertVideoReady;
    private boolean isRewardVideoLoaded;

    /**
     * Splash loader, built anew on every showSplashAd call from the splash unit id.
     */
    private XJGSplashAd mSplashAd;
    /**
     * Parsed services config holding unit ids, orientation, links and the feedback address; null
     * until readServicesConfig succeeds, and several methods return early or do nothing while it
     * is null.
     */
    private XJGServicesParam param;

    // 单例模式
    private static final XJGAdManager mInstance = new XJGAdManager();

    /**
     * Private, so mInstance is the only instance.
     */
    private XJGAdManager() {
    }

    public static XJGAdManager getInstance() {
        return mInstance;
    }

    /**
     * The context must be an Activity, since the cast below throws ClassCastException for any
     * other type. The overlay is handed to the UI thread first, then the config is read, and the
     * four ad loaders are created and started only if a config was found.
     */
    @Override
    public void onCreate(Context context) {
        mExpressContainer = new FrameLayout(context);
        mBannerContainer = new FrameLayout(context);
        Activity activity = (Activity) context;
        SDKUtil.setActivity(activity);
        // The decor view's root is the window's top-level view, so the overlay is drawn above the
        // activity's content.
        final ViewGroup rootView = (ViewGroup) (activity.getWindow().getDecorView().getRootView());

        // runOnUiThread runs at once on the UI thread and is queued otherwise, so the overlay may
        // be attached after onCreate returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Width spans the screen, height wraps the banner, and gravity pins it to the
                // bottom centre.
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                rootView.addView(mExpressContainer, flp);
            }
        });

        readServicesConfig(context);

        // With no config no loader is built, and initBannerAd and the other init*Ad methods rely
        // on the loaders below.
        if (param == null)
            return;

        Logger.i(TAG, "banner_id=" + param.getConfig().getBanner_id());
        // Each loader is bound to the application context rather than the activity, and gets
        // onCreate before any load call.
        mBannerAd = new XJGBannerAd(activity.getApplication(), param.getConfig().getBanner_id());
        mBannerAd.onCreate();

        mInterstitialAd = new XJGInterstitialAd(activity.getApplication(), param.getConfig().getInterstitial_id());
        mInterstitialAd.onCreate();

        mInterstitialVideoAd = new XJGInterstitialVideoAd(activity.getApplication(), param.getConfig().getInterstitial_video_id());
        mInterstitialVideoAd.onCreate();

        mRewardVideoAd = new XJGRewardVideoAd(activity.getApplication(), param.getConfig().getReward_video_id());
        mRewardVideoAd.onCreate();
    }

    /**
     * Uses the copy cached in SharedInfoService first. Only when that is empty does it read the
     * file through FileUtils.readConnectServices, and it caches a non-empty result so later calls
     * skip the file. Any exception, including a JSON parse failure, is printed and leaves param as
     * it was.
     */
    private void readServicesConfig(Context context) {
        try {

            String servicesConfig = SharedInfoService.getInstance(context).getServicesConfig();
            if (TextUtils.isEmpty(servicesConfig)) {
                servicesConfig = FileUtils.readConnectServices(context);
                if (!TextUtils.isEmpty(servicesConfig)) {
                    SharedInfoService.getInstance(context).setServicesConfig(servicesConfig);
                }
            }

            // If both sources are empty, param is left untouched rather than parsed from nothing.
            if (!TextUtils.isEmpty(servicesConfig)) {
                Logger.i(TAG, servicesConfig);
                param = GsonUtils.getObject(servicesConfig, XJGServicesParam.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the host's lifecycle to MobclickAgent; call it from the matching activity
     * callbacks, paired with onPause.
     */
    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Releases only the banner and the two interstitial kinds. All three calls share one try, so
     * an exception in one skips the rest. Fields and flags keep their values because the singleton
     * outlives the activity.
     */
    @Override
    public void onDestroy(Context context) {
        try {
            if (mMMBannerAd != null)
                mMMBannerAd.destroy();
            if (mMMInterstitialAd != null)
                mMMInterstitialAd.onDestroy();
            if (mMMFullScreenInterstitialAd != null)
                mMMFullScreenInterstitialAd.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the game-center SDK with the app id and key, and analytics with its own key. listener
     * only receives the splash-end event and must be non-null, because that callback dereferences
     * it. A false isDebug leaves Logger.enableLogging as it was, so this call can turn logging on
     * but never off.
     */
    @Override
    public void initUnionSDK(Context context, boolean isDebug, String appId, String appKey, String umengAppKey, final IXJGUnionListener listener) {

        if (isDebug)
            Logger.enableLogging = isDebug;

        appInfo = new MiAppInfo();

        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);

        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {

            @Override
            public void finishInitProcess(List<String> list, int code) {
                Logger.i(TAG, "init MiSDK completed.");
            }

            @Override
            public void onMiSplashEnd() {
                listener.onMiSplashEnd();
            }
        });

        // Read after the debug switch above, so analytics logging follows the same setting.
        UMConfigure.setLogEnabled(Logger.enableLogging);

        // The channel from the app's analytics config is used when present; an empty one is
        // reported as "unknown".
        String channel = AnalyticsConfig.getChannel(context);
        UMConfigure.init(context, umengAppKey, TextUtils.isEmpty(channel) ? "unknown" : channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    /**
     * Initialises the mediation SDK with debug and staging off, and passes its numeric failure
     * code to the listener as a string.
     */
    @Override
    public void initAdSDK(Context context, String appId, String token, final IXJGSDKInitStatusListener listener) {

        MIMOAdSdkConfig initConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build();

        MiMoNewSdk.init(context, appId, token, initConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailed(int code) {
                listener.onFailed(String.valueOf(code));
            }
        });
    }

    /**
     * Loads a banner through mBannerAd and mounts mBannerContainer in the overlay; the loaded ad
     * goes to mMMBannerAd for showBannerAd. listener is never called, and load results are only
     * logged. Any exception, such as from a null mBannerAd when onCreate found no config, is
     * caught and printed.
     */
    @Override
    public void initBannerAd(Activity activity, final IXJGAdListener listener) {

        try {
            // A view can have only one parent, so the clear removes mBannerContainer left by an
            // earlier call before addView below adds it again. Both UI tasks are posted in the
            // same order, so the clear always runs first.
            if (mExpressContainer != null)
                activity.runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               mExpressContainer.removeAllViews();
                                           }
                                       }
                );

            final MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageWidth = 640;
            adConfig.imageHeight = 320;
            adConfig.viewWidth = 600;
            adConfig.viewHeight = 90;

            // 横幅广告渲染到 mBannerContainer 中
            adConfig.setBannerContainer(mBannerContainer);
            adConfig.setBannerActivity(activity);

            mBannerAd.load(adConfig, new MMAdBanner.BannerAdListener() {
                @Override
                public void onBannerAdLoaded(List<MMBannerAd> list) {
                    // Only the first banner of a non-empty list is kept; a null or empty list
                    // leaves any earlier banner in place.
                    if (list != null && list.size() > 0) {
                        Logger.i(TAG, "banner load success");
                        mMMBannerAd = list.get(0);
                    }
                }

                @Override
                public void onBannerAdLoadError(MMAdError error) {
                    Logger.e(TAG, "Banner onBannerAdLoadError" + error.errorMessage);
                }
            });

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mExpressContainer.addView(mBannerContainer);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a plain interstitial and keeps the first result in mMMInterstitialAd;
     * showInterstitialAd calls this again after each dismissal or failed show. Results are only
     * logged and never reach listener, which may be null.
     */
    @Override
    public void initInterstitialAd(final Activity activity, final IXJGAdListener listener) {
        try {

            final MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.viewWidth = 450;
            adConfig.viewHeight = 300;
            // 插屏图片的宽高随屏幕方向而定
            if (param.getOrientation().equals("portrait")) {
                adConfig.imageHeight = 1920;
                adConfig.imageWidth = 1080;
            } else {
                adConfig.imageHeight = 1080;
                adConfig.imageWidth = 1920;
            }
            adConfig.setInsertActivity(activity);

            mInterstitialAd.load(adConfig, new MMAdInterstitial.InsertAdListener() {
                @Override
                public void onInsertAdLoaded(List<MMInterstitialAd> list) {
                    if (list != null && list.size() > 0) {
                        mMMInterstitialAd = list.get(0);
                    } else {
                        // -100 only marks an empty result locally; this error object is logged,
                        // not passed on.
                        MMAdError error = new MMAdError(-100);
                        Logger.e(TAG, "initInterstitialAd onInsertAdLoaded，msg=" + error);
                    }

                }

                @Override
                public void onInsertAdLoadError(MMAdError error) {
                    // mMMInterstitialAd is not cleared here, so an ad from an earlier load stays
                    // available to show.
                    Logger.e(TAG, "initInterstitialAd onInsertAdLoadError，code=" + error.errorCode + ", msg=" + error.errorMessage);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a full-screen video interstitial and records its readiness in insertVideoReady;
     * showInterstitialVideoAd reloads through here after a close, a skip or a failure. listener is
     * never called, so null is accepted.
     */
    @Override
    public void initInterstitialVideoAd(final Activity activity, final IXJGAdListener listener) {
        // Without a parsed config onCreate created no loaders, so there is nothing to load.
        if (param == null)
            return;

        // The view is always 1080x1920. The image size and the video follow the screen
        // orientation: a "portrait" setting requests ORIENTATION_VERTICAL video, and any other
        // value requests ORIENTATION_HORIZONTAL.
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // 插屏图片的宽高及视频方向随屏幕方向而定
        if (param.getOrientation().equals("portrait")) {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        } else {
            adConfig.imageHeight = 1080;
            adConfig.imageWidth = 1920;
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        }
        adConfig.setInsertActivity(activity);

        // The callbacks arrive later; until one fires, insertVideoReady keeps its previous value.
        mInterstitialVideoAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad == null) {
                    MMAdError error = new MMAdError(-100);
                    Logger.e(TAG, "initInterstitialVideoAd onFullScreenInterstitialAdLoaded，msg=" + error);
                    // A null ad marks the video not ready but keeps the earlier
                    // mMMFullScreenInterstitialAd, so the flag, not the field, is what blocks
                    // showing it.
                    setInsertVideoReady(false);
                } else {
                    mMMFullScreenInterstitialAd = ad;
                    setInsertVideoReady(true);
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                setInsertVideoReady(false);
                Logger.e(TAG, "initInterstitialVideoAd onFullScreenInterstitialAdLoadError，code=" + error.errorCode + ", msg=" + error.errorMessage);
            }
        });


    }

    /**
     * Loads a reward video with fixed 1080x1920 sizes whatever the orientation, plus the reward
     * count, name and user id set below. The loaded ad and flag feed showRewardVideoAd. listener
     * is not used while loading.
     */
    @Override
    public void initRewardVideoAd(final Activity activity, final IXJGAdListener listener) {
        if (param == null)
            return;

        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";

        adConfig.setRewardVideoActivity(activity);

        mRewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // The loaded flag follows every load outcome. It is true only with a non-null ad
                // and false on a null ad or an error (and after a show), so showRewardVideoAd sees
                // the latest result.
                if (ad != null) {
                    mMMRewardVideoAd = ad;
                    setRewardVideoLoaded(true);
                } else {
                    MMAdError error = new MMAdError(-100);
                    Logger.e(TAG, "initRewardVideoAd onRewardVideoAdLoaded，msg=" + error);
                    setRewardVideoLoaded(false);
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                setRewardVideoLoaded(false);
                Logger.e(TAG, "initRewardVideoAd onRewardVideoAdLoadError，code=" + error.errorCode + ", msg=" + error.errorMessage);
            }
        });
    }

    /**
     * 显示悬浮框
     */
    @Override
    public void initFloatPopup(final Activity activity) {
        // Stored so that openPage can reach the current activity.
        SDKUtil.setActivity(activity);
        Handler handler = new Handler();

        final Runnable r = new Runnable() {
            public void run() {
                FloatPopup.getInstance().show(new FloatPopupListener() {
                    @Override
                    public void onClick() {
                        jumpLeisureSubject();
                    }
                });
                FloatPopupKefu.getInstance().show(new FloatPopupListener() {
                    @Override
                    public void onClick() {
                        // Clicks made before a config has loaded do nothing.
                        if (param != null)
                            jumpServiceEmail(activity, param.getFeedback());
                    }
                });
            }
        };

        handler.postDelayed(r, 2000);

    }

    /**
     * 跳转休闲专题
     */
    @Override
    public void jumpLeisureSubject() {
        // Without a config there is no URL, so nothing happens.
        if (param != null)
            openPage(param.getLeisure_subject());
    }

    /**
     * Opens the URL with an ACTION_VIEW intent from the activity last stored in SDKUtil;
     * startActivity throws ActivityNotFoundException if no app can handle the URI.
     */
    private void openPage(String url) {
        SDKUtil.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 跳转客服邮箱
     */
    @Override
    public void jumpServiceEmail(final Activity activity, final String email) {
        // The dialog is built inside the runnable, so it is both created and shown on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KFPopDialog kfPopDialog = new KFPopDialog(activity, email);

                kfPopDialog.show();
            }
        });
    }

    /**
     * 跳转隐私协议
     */
    @Override
    public void jumpServicePrivacy() {
        if (param != null)
            openPage(param.getPrivacy());
    }

    /**
     * 显示横幅广告
     */
    @Override
    public void showBannerAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           // Visibility is restored only when something was
                                           // rendered into the container; an empty container is
                                           // left as it is.
                                           if (mBannerContainer != null && mBannerContainer.getChildCount() > 0) {
                                               mBannerContainer.setVisibility(View.VISIBLE);
                                           }

                                           mMMBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                                               @Override
                                               public void onAdShow() {
                                                   Logger.i(TAG, "showBannerAd onAdShow");
                                               }

                                               @Override
                                               public void onAdClicked() {
                                                   Logger.i(TAG, "showBannerAd onAdClicked");
                                               }

                                               @Override
                                               public void onAdDismissed() {
                                                   Logger.i(TAG, "showBannerAd onAdDismissed");
                                               }

                                               @Override
                                               public void onAdRenderFail(int errCode, String errMsg) {
                                                   Logger.e(TAG, "showBannerAd onAdRenderFail，code=" + errCode + ", msg=" + errMsg);
                                               }
                                           });

                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }
        );
    }

    /**
     * 显示插屏广告
     */
    @Override
    public void showInterstitialAd(final Activity activity) {

        if (mMMInterstitialAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mMMInterstitialAd.show(new MMInterstitialAd.AdInsertActionListener() {
                            @Override
                            public void onAdShow() {
                                Logger.i(TAG, "showInterstitialAd onAdShow");
                            }

                            @Override
                            public void onAdClicked() {
                                Logger.i(TAG, "showInterstitialAd onAdClicked");
                            }

                            // 关闭后重新加载插屏广告
                            @Override
                            public void onAdDismissed() {
                                Logger.i(TAG, "showInterstitialAd onAdDismissed");
                                // Passing null is acceptable because initInterstitialAd never
                                // calls its listener.
                                initInterstitialAd(activity, null);
                            }

                            @Override
                            public void onAdRenderFail(int errCode, String errMsg) {
                                Logger.e(TAG, "showInterstitialAd onAdRenderFail， code=" + errCode + ", msg=" + errMsg);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        initInterstitialAd(activity, null);
                    }
                }
            });
        }
    }

    /**
     * 显示视频插屏广告
     */
    @Override
    public void showInterstitialVideoAd(final Activity activity) {

        if (mMMFullScreenInterstitialAd == null || !isInsertVideoReady()) {
            showInterstitialAd(activity);
            initInterstitialVideoAd(activity, null);

            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    // The listener is set before showAd so that every event from this show reaches
                    // it.
                    mMMFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            Logger.i(TAG, "showInterstitialVideoAd onAdShown");
                        }


                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            Logger.i(TAG, "showInterstitialVideoAd onAdClicked");
                        }


                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            Logger.i(TAG, "showInterstitialVideoAd onAdVideoComplete");
                        }


                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            Logger.i(TAG, "showInterstitialVideoAd onAdClosed");
                            // Both a close and a skip start a reload; completion alone does not.
                            initInterstitialVideoAd(activity, null);
                        }


                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            Logger.i(TAG, "showInterstitialVideoAd onAdVideoSkipped");
                            initInterstitialVideoAd(activity, null);
                        }


                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {
                            Logger.e(TAG, "showInterstitialVideoAd onAdRenderFail， code=" + errCode + ", msg=" + errMsg);
                        }
                    });
                    // Cleared before showAd, so a second call during playback takes the fallback
                    // path; only a successful reload sets the flag to true again.
                    setInsertVideoReady(false);
                    mMMFullScreenInterstitialAd.showAd(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed show falls back in the same way as the not-ready case.
                    showInterstitialAd(activity);
                    initInterstitialVideoAd(activity, null);
                }
            }
        });


    }

    /**
     * Reads the config itself and reports a missing one to the listener as error -100. Each call
     * builds a fresh splash loader that renders into the activity's content view, and all four
     * splash events go to listener unchanged.
     */
    @Override
    public void showSplashAd(Activity activity, final IXJGSplashAdListener listener) {
        readServicesConfig(activity);
        if (param == null) {
            listener.onAdFailed(-100, "no services config");
            return;
        }

        // 开屏广告渲染到闪屏界面的内容视图中
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.setSplashContainer(activity.findViewById(android.R.id.content));

        mSplashAd = new XJGSplashAd(activity.getApplication(), param.getConfig().getSplash_id());
        mSplashAd.onCreate();
        mSplashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdDismissed() {
                listener.onAdDismissed();
            }

            @Override
            public void onError(MMAdError error) {
                listener.onAdFailed(error.errorCode, error.errorMessage);
            }
        });
    }

    /**
     * 显示激励视频广告
     */
    @Override
    public void showRewardVideoAd(final Activity activity, final IXJGAdListener listener) {

        // Both checks are needed: the field keeps an old ad after a failed load, and the flag is
        // true only while the latest load has succeeded.
        if (mMMRewardVideoAd == null || !isRewardVideoLoaded()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "暂无视频广告", Toast.LENGTH_SHORT).show();
                }
            });

            initRewardVideoAd(activity, listener);
            return;
        }

        try {
            mMMRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    Logger.i(TAG, "showRewardVideoAd onAdShown");
                }

                @Override
                public void onAdClicked(MMRewardVideoAd ad) {
                    Logger.i(TAG, "showRewardVideoAd onAdClicked");
                }

                @Override
                public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                    Logger.e(TAG, "showRewardVideoAd onAdError, msg=" + error.toString());
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd ad) {
                    Logger.i(TAG, "showRewardVideoAd onAdVideoComplete");
                }

                // 关闭后重新加载激励视频
                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    Logger.i(TAG, "showRewardVideoAd onAdClosed");
                    initRewardVideoAd(activity, listener);
                }

                @Override
                public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                    Logger.i(TAG, "showRewardVideoAd onAdReward");
                    // The reward reaches the caller only through this callback; completing or
                    // skipping the video does not trigger it.
                    listener.onVideoReward();
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd ad) {
                    Logger.i(TAG, "showRewardVideoAd onAdVideoSkipped");
                }

            });
            // A shown ad is spent: the next show waits for the reload.
            setRewardVideoLoaded(false);
            mMMRewardVideoAd.showAd(activity);

        } catch (Exception e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "暂无视频广告", Toast.LENGTH_SHORT).show();
                }
            });
            initRewardVideoAd(activity, listener);
            e.printStackTrace();
        }
    }

    /**
     * 隐藏横幅广告
     */
    @Override
    public void hideBannerAd(Activity activity) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the banner's space in the layout and leaves the ad loaded, so
                // showBannerAd can reveal it again.
                if (mBannerContainer != null)
                    mBannerContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Returns at once if consent is already stored; otherwise it shows the privacy dialog.
     * Agreeing stores consent and the login flag and then starts login, while declining finishes
     * the activity.
     */
    @Override
    public void checkPrivacyAgreement(final Activity activity) {
        // 已同意则不显示
        boolean isAgreeProtocol = SharedInfoService.getInstance(activity).getIsAgreeProtocol();
        if (isAgreeProtocol) return;

        XJGAppPrivacyDialogBuilder.showPrivacyDialog(activity, new XJGAppPrivacyPolicyCallback() {
            @Override
            public void userAgreesToPrivacyPolicy() {
                // Consent is saved before login, so the next launch skips the dialog.
                SharedInfoService.getInstance(activity).setIsAgreeProtocol(true);
                SharedInfoService.getInstance(activity).setIsLogin(true);
                login(activity);

            }

            @Override
            public void userDisagreesWithPrivacyPolicy() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                });
            }

            @Override
            public void privacyPolicyShown() {
            }
        });

    }

    /**
     * On the UI thread it requests permissions, reports user consent, and then starts the
     * game-center login, in that order. The login result is not used.
     */
    @Override
    public void login(final Activity activity) {
        try {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    MiCommplatform.getInstance().requestPermission(activity);
                    MiCommplatform.getInstance().onUserAgreed(activity);

                    MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                        @Override
                        public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void exitApplication(final Activity activity) {
        // Cleared before the exit dialog opens, so it stays cleared even if the user cancels. Only
        // code 10001 kills the process, and any other code leaves the app running.
        SharedInfoService.getInstance(activity).setIsLogin(false);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {

                    @Override
                    public void onExit(int code) {
                        // 10001: 用户确认退出
                        if (code == 10001) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
            }
        });
    }

    /**
     * Accessors for the video ready flag; the load callbacks and showInterstitialVideoAd change it
     * through the setter.
     */
    public boolean isInsertVideoReady() {
        return insertVideoReady;
    }

    public void setInsertVideoReady(boolean insertVideoReady) {
        this.insertVideoReady = insertVideoReady;
    }

    /**
     * Accessors for the reward ready flag; the load callbacks and showRewardVideoAd change it
     * through the setter.
     */
    public boolean isRewardVideoLoaded() {
        return isRewardVideoLoaded;
    }

    public void setRewardVideoLoaded(boolean rewardVideoLoaded) {
        isRewardVideoLoaded = rewardVideoLoaded;
    }
}
