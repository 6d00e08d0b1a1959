/*
 * Hosts the libGDX game and connects it to the ad SDK manager singleton. onCreate starts the game,
 * overlays four test buttons, sets up banner and interstitial ads and schedules a banner for
 * later, while the other lifecycle callbacks are passed on to the manager. Actions arrive as small
 * JSON strings, from the buttons or through the static acm entry, and mca parses each one into a
 * manager call. The ad callbacks keep the two ad types in step: an interstitial hides the banner,
 * and closing either ad initialises it again.
 */
package com.seldavik.game.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.seldavik.game.MainGame;
import com.seldavik.game.R;
import com.seldavik.game.XJGAdConstant;
import com.seldavik.sdk.IXJGAdListener;
import com.seldavik.sdk.XJGActionParam;
import com.seldavik.sdk.XJGAdManager;
import com.seldavik.sdk.utils.GsonUtils;
import com.seldavik.sdk.utils.Logger;
import com.seldavik.sdk.utils.SharedInfoService;

/**
 * 游戏主Activity
 */
public class AndroidLauncher extends AndroidApplication implements IXJGAdListener {

	private static final String TAG = "AndroidLauncher";

	// 主Activity
	private static AndroidLauncher mMainActivity;

	/**
	 * Created on the thread that runs onCreate, so its delayed banner task runs on the UI thread;
	 * onDestroy clears it.
	 */
	private final Handler mBannerHandler = new Handler();

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 允许内容延伸到刘海屏的短边区域
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}

		// Kept static so the static acm and mca can reach this activity; both depend on onCreate
		// having run.
		mMainActivity = this;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		initialize(new MainGame(this), config);

		// SDK测试按钮覆盖在游戏视图之上
		addContentView(View.inflate(this, R.layout.xjgapp_sdk_buttons, null),
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The overlay has to be added first, because bindButton looks each id up with findViewById
		// and would get null, then throw on setOnClickListener.
		bindButton(R.id.btn_exit_game);
		bindButton(R.id.btn_show_banner_ad);
		bindButton(R.id.btn_show_interstitial_ad);
		bindButton(R.id.btn_hide_banner_ad);

		XJGAdManager.getInstance().onCreate(this);

		XJGAdManager.getInstance().checkPrivacyAgreement(this);

		// Both ad types are given this activity as their listener, so onAdShow and onAdClose below
		// receive their events.
		XJGAdManager.getInstance().initBannerAd(mMainActivity, this);

		XJGAdManager.getInstance().initInterstitialAd(mMainActivity, this);

		// 用户同意协议后才调用登录接口
		if (SharedInfoService.getInstance(mMainActivity).getIsAgreeProtocol()) {
			XJGAdManager.getInstance().login(mMainActivity);
		}

		// The first banner appears 10000 ms (10 s) after start, unless onDestroy cancels the task
		// before then.
		mBannerHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 展示横幅广告
				XJGAdManager.getInstance().showBannerAd(mMainActivity);
			}
		}, 10000);

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Releasing Back is consumed and handed to the SDK exit flow; every other key keeps its
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
			// 使用SDK提供的退出
			XJGAdManager.getInstance().exitApplication(mMainActivity);
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	/**
	 * Each known button id maps to the same JSON string mca accepts, so a tap acts like an action
	 * sent from the game; any other id does nothing.
	 */
	private void bindButton(int resId) {
		View button = findViewById(resId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_exit_game) {
					mca("{\"a\":\"exit_game\",\"p\":\"\"}");
				}

				if (v.getId() == R.id.btn_show_banner_ad) {
					mca("{\"a\":\"show_banner_ad\",\"p\":\"\"}");
				}

				if (v.getId() == R.id.btn_show_interstitial_ad) {
					mca("{\"a\":\"show_interstitial_ad\",\"p\":\"\"}");
				}

				if (v.getId() == R.id.btn_hide_banner_ad) {
					mca("{\"a\":\"hide_banner_ad\",\"p\":\"\"}");
				}
			}
		});

	}

	/**
	 * Lets callers on other threads post the string to the UI thread and run mca there; if
	 * mMainActivity is still null this throws.
	 */
	public static void acm(final String sdkActionWithJson) {
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mca(sdkActionWithJson);
			}
		});
	}

	// 解析JSON形式的SDK动作并执行
	public static void mca(String param) {
		// A null or empty string, a null parse result, or an empty getA() value is ignored without
		// error.
		if (!TextUtils.isEmpty(param)) {
			XJGActionParam sdkAction = GsonUtils.getObject(param, XJGActionParam.class);
			if (sdkAction != null && !TextUtils.isEmpty(sdkAction.getA())) {

				Logger.i(TAG, XJGAdConstant.SDKAction.EXIT_GAME.getSDKAction());

				// Only getA() is compared, against each action constant in turn; a value matching
				// none of them falls through with no effect.
				if (sdkAction.getA().equals(XJGAdConstant.SDKAction.EXIT_GAME.getSDKAction())) {
					XJGAdManager.getInstance().exitApplication(mMainActivity);
				} else if (sdkAction.getA().equals(XJGAdConstant.SDKAction.JUMP_SERVICE_PRIVACY.getSDKAction())) {
					XJGAdManager.getInstance().jumpServicePrivacy();
				} else if (sdkAction.getA().equals(XJGAdConstant.SDKAction.JUMP_SERVICE_EMAIL.getSDKAction())) {
					XJGAdManager.getInstance().jumpServiceEmail(mMainActivity, "");
				} else if (sdkAction.getA().equals(XJGAdConstant.SDKAction.JUMP_LEISURE_SUBJECT.getSDKAction())) {
					XJGAdManager.getInstance().jumpLeisureSubject();
				} else if (sdkAction.getA().equals(XJGAdConstant.SDKAction.SHOW_BANNER_AD.getSDKAction())) {
					XJGAdManager.getInstance().showBannerAd(mMainActivity);
				} else if (sdkAction.getA().equals(XJGAdConstant.SDKAction.SHOW_INTERSTITIAL_AD.getSDKAction())) {
					XJGAdManager.getInstance().showInterstitialAd(mMainActivity);
				} else if (sdkAction.getA().equals(XJGAdConstant.SDKAction.HIDE_BANNER_AD.getSDKAction())) {
					XJGAdManager.getInstance().hideBannerAd(mMainActivity);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		XJGAdManager.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		XJGAdManager.getInstance().onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops the pending banner task so it cannot run after the activity is destroyed.
		mBannerHandler.removeCallbacksAndMessages(null);
		XJGAdManager.getInstance().onDestroy(this);
	}

	@Override
	public void onAdShow(String adType) {
		// adType is dereferenced directly, so a null type throws here.
		if (adType.equals(XJGAdConstant.AdType.BANNER.getAdType())) {
			// 横幅广告展示时无需处理

		} else if (adType.equals(XJGAdConstant.AdType.INTERSTITIAL.getAdType())) {
			// 展示插屏广告，隐藏横幅广告

			XJGAdManager.getInstance().hideBannerAd(mMainActivity);
		}
	}

	@Override
	public void onAdClose(String adType) {
		if (adType.equals(XJGAdConstant.AdType.BANNER.getAdType())) {

			XJGAdManager.getInstance().initBannerAd(mMainActivity, this);

		} else if (adType.equals(XJGAdConstant.AdType.INTERSTITIAL.getAdType())) {

			// After an interstitial closes it is set up for the next show, and the banner hidden
			// in onAdShow is shown again.
			XJGAdManager.getInstance().initInterstitialAd(mMainActivity, this);

			XJGAdManager.getInstance().showBannerAd(this);

		}
	}

	/**
	 * Rewarded video callbacks are received but ignored.
	 */
	@Override
	public void onVideoReward() {

	}

}
