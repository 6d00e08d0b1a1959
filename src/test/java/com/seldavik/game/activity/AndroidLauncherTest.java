/*
 * Each test starts a fresh game activity through launch, with the agreement flag preset in shared
 * preferences. Dialogs are found as ShadowAlertDialog's latest and answered by click, which also
 * drains the main looper so posted work has run before the asserts. Banner checks walk the decor
 * view's last child. The mca and acm entry points get JSON action strings directly.
 */
package com.seldavik.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.seldavik.game.R;
import com.seldavik.sdk.utils.SharedInfoService;

import com.seldavik.sdk.IXJGAdListener;
import com.seldavik.sdk.XJGAdManager;
import com.seldavik.sdk.XJGInterstitialVideoAd;
import com.xiaomi.ad.mediation.MMAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The game activity: privacy agreement, back key, the SDK buttons, mca and acm, and the ads. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The flag is written before setup so onCreate already sees it: false brings up the agreement
     * dialog, true skips it.
     */
    private ActivityController<AndroidLauncher> launch(boolean agreed) {
        SharedInfoService.getInstance(app).setIsAgreeProtocol(agreed);
        return Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    private static void click(int button) {
        // performClick runs the listener at once; work it posts runs only when the looper is
        // idled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CharSequence latestTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
    }

    /** The banner container, which XJGAdManager hangs at the bottom of the decor view. */
    private static ViewGroup banner(AndroidLauncher activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Assumes the banner container is the decor view's last child with the ad views in its
        // first child. Any view added to the decor later would make this read the wrong one.
        return (ViewGroup) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void firstRunAgreeSavesTheFlagsAndLogsIn() {
        AndroidLauncher activity = launch(false).get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户协议与隐私政策", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        click(DialogInterface.BUTTON_POSITIVE);
        // Login is read from the raw file because SharedInfoService has no getter for it.
        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        assertTrue(app.getSharedPreferences("xjg_shared_info", 0).getBoolean("is_login", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstRunDisagreeClosesTheGame() {
        AndroidLauncher activity = launch(false).get();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAgreedUserSeesNoAgreement() {
        launch(true);
        // With the flag preset to true, no dialog of any kind is shown at start.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOpensTheExitDialogAndOnlyConfirmingKillsTheProcess() {
        AndroidLauncher activity = launch(true).get();
        // Cancel comes first: the process must survive it, and a second back press reopens the
        // dialog, so only the later confirm kills it.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals("退出游戏", latestTitle());
            click(button);
            // wasKilled is checked for this pid after each answer, so it must still be false after
            // cancel.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, ShadowProcess.wasKilled(Process.myPid()));
        }
    }

    @Test
    public void bannerButtonsShowAndHideTheBannerAndDestroyRemovesIt() {
        ActivityController<AndroidLauncher> controller = launch(true);
        AndroidLauncher activity = controller.get();
        // The first show puts one ad view in the container. Hiding only makes the container
        // invisible, and showing again reuses that view, so the count stays one.
        activity.findViewById(R.id.btn_show_banner_ad).performClick();
        assertEquals(1, banner(activity).getChildCount());
        activity.findViewById(R.id.btn_hide_banner_ad).performClick();
        assertEquals(View.INVISIBLE, banner(activity).getVisibility());
        activity.findViewById(R.id.btn_show_banner_ad).performClick();
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        assertEquals(1, banner(activity).getChildCount());

        // Destroy must empty the container so the ad view does not outlive the activity.
        controller.pause().stop().destroy();
        assertEquals(0, banner(activity).getChildCount());
    }

    @Test
    public void mcaIgnoresEmptyMalformedAndUnknownInput() {
        AndroidLauncher activity = launch(true).get();
        // null, empty, non-JSON, an empty action name and an unknown name must all be ignored
        // without throwing.
        for (String json : new String[]{null, "", "not json", "{\"a\":\"\"}", "{\"a\":\"no_such_action\",\"p\":\"\"}"}) {
            AndroidLauncher.mca(json);
        }
        // Idling first means any posted work would have run before the checks for a dialog, a
        // started activity and a banner.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, banner(activity).getChildCount());
    }

    @Test
    public void jumpActionsOpenTheConfigsPagesAndAcmRunsOnTheUiThread() throws Exception {
        AndroidLauncher activity = launch(true).get();
        // Called from the test's own main thread, mca starts the page at once, with no idle
        // needed.
        AndroidLauncher.mca("{\"a\":\"jump_leisure_subject\",\"p\":\"\"}");
        assertEquals("https://YOUR_LEISURE_SUBJECT_URL", shadowOf(activity).getNextStartedActivity().getDataString());

        // acm runs on another thread, and the page appears only after the main looper idles, so
        // acm posts its work to the UI thread.
        Thread game = new Thread(() -> AndroidLauncher.acm("{\"a\":\"jump_service_privacy\",\"p\":\"\"}"));
        game.start();
        game.join();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://YOUR_PRIVACY_URL", page.getDataString());
    }

    @Test
    public void aMalformedServicesConfigStillStartsTheGame() {
        // An unparsable cached config must not break start-up, ad calls or jump actions; with no
        // usable config the privacy jump starts nothing.
        SharedInfoService.getInstance(app).setServicesConfig("not json");
        AndroidLauncher activity = launch(false).get();
        assertEquals("用户协议与隐私政策", latestTitle());
        XJGAdManager.getInstance().setInsertVideoReady(false);
        XJGAdManager.getInstance().showInterstitialVideoAd(activity);
        AndroidLauncher.mca("{\"a\":\"jump_service_privacy\",\"p\":\"\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // The ads and popups of XJGAdManager, on the game activity

    @Test
    public void interstitialLoadsAnewAfterItIsClosed() {
        AndroidLauncher activity = launch(true).get();
        // Closing the first ad must trigger a new load, so the next show presents a different
        // dialog that is showing.
        activity.findViewById(R.id.btn_show_interstitial_ad).performClick();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("插屏广告", latestTitle());
        click(DialogInterface.BUTTON_POSITIVE);
        activity.findViewById(R.id.btn_show_interstitial_ad).performClick();
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void interstitialVideoFallsBackToTheInterstitialUntilAVideoIsLoaded() {
        AndroidLauncher activity = launch(true).get();
        // With no video ready the first show falls back to the interstitial; the next one shows
        // the full-screen video.
        XJGAdManager.getInstance().setInsertVideoReady(false);
        XJGAdManager.getInstance().showInterstitialVideoAd(activity);
        assertEquals("插屏广告", latestTitle());
        XJGAdManager.getInstance().showInterstitialVideoAd(activity);
        assertEquals("全屏视频广告", latestTitle());
    }

    @Test
    public void aPortraitGameAsksForVerticalVideo() {
        // Every XJGInterstitialVideoAd built inside the block is a mock, so the load config is
        // captured without loading anything.
        try (MockedConstruction<XJGInterstitialVideoAd> loaders = mockConstruction(XJGInterstitialVideoAd.class)) {
            XJGAdManager.getInstance().initInterstitialVideoAd(launch(true).get(), null);
            ArgumentCaptor<MMAdConfig> config = ArgumentCaptor.forClass(MMAdConfig.class);
            verify(loaders.constructed().get(0)).load(config.capture(), any());
            assertEquals(MMAdConfig.Orientation.ORIENTATION_VERTICAL, config.getValue().videoOrientation);
        }
    }

    @Test
    public void rewardVideoToastsWhenNoneIsLoadedAndRewardsTheCaller() {
        AndroidLauncher activity = launch(true).get();
        IXJGAdListener listener = mock(IXJGAdListener.class);
        // With no video loaded, a toast and no dialog appear; the toast is posted, hence the idle.
        XJGAdManager.getInstance().setRewardVideoLoaded(false);
        XJGAdManager.getInstance().showRewardVideoAd(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无视频广告", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The next call shows the video dialog, and confirming it must deliver onVideoReward to
        // the caller's listener.
        XJGAdManager.getInstance().showRewardVideoAd(activity, listener);
        click(DialogInterface.BUTTON_POSITIVE);
        verify(listener).onVideoReward();
    }

    @Test
    public void floatPopupsOpenTheLeisurePageAndCustomerServiceAfter2s() {
        AndroidLauncher activity = launch(true).get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is taken first because the content view already holds the game's own
        // views.
        int before = content.getChildCount();
        XJGAdManager.getInstance().initFloatPopup(activity);
        // Nothing at 1999 ms and both buttons at 2000 ms pins the delay exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(before, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(before + 2, content.getChildCount());

        // Buttons are added in order, leisure page first and customer service second; the second
        // shows the feedback email behind KFPopDialog's prefix.
        content.getChildAt(before).performClick();
        assertEquals("https://YOUR_LEISURE_SUBJECT_URL", shadowOf(activity).getNextStartedActivity().getDataString());
        content.getChildAt(before + 1).performClick();
        assertEquals("客服邮箱：YOUR_FEEDBACK_EMAIL", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
