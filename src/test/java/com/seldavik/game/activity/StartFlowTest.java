/*
 * Covers start-up before the game: app init, the splash screen's permission and ad flow, and the
 * timed health notice. Each test moves the main looper's simulated clock by hand, so waits are
 * checked one millisecond before and at their deadline. Started screens are compared by class name
 * only. Permissions are granted up front whenever a test needs to skip the request.
 */
package com.seldavik.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.seldavik.game.XJGApp;
import com.seldavik.sdk.utils.SharedInfoService;
import com.xiaomi.ad.mediation.splash.MMAdSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** App start, splash and health notice. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The three permissions the splash asks for when any is missing; tests compare request sizes
     * against this list or grant it.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the class name is compared, so extras and flags on the intent do not matter.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void appStartInitialisesTheSdks() {
        XJGApp app = (XJGApp) RuntimeEnvironment.getApplication();
        // Reset first so the assert proves this onCreate set it; SDK init success is read from the
        // log under the XJGApp tag.
        XJGApp.miSplashEnd = false;
        app.onCreate();
        assertTrue(XJGApp.miSplashEnd);
        assertTrue(ShadowLog.getLogsForTag("XJGApp").stream()
                .anyMatch(log -> log.msg.equals("initChannelAdSDK onSuccess")));
    }

    @Test
    public void splashAsksForMissingPermissionsThenItsAdLeadsToHealth() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With nothing granted, all three permissions go out in one request and the content holds
        // a single view.
        assertEquals(PERMISSIONS.length, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(1, content(splash).getChildCount());

        // refused or not, the splash ad follows the answer
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[]{-1, -1, -1});
        // Any answer, here all denied, adds the ad view as a second child.
        assertEquals(2, content(splash).getChildCount());
        // The earlier permission intent is popped off first so it is not taken for the next
        // screen.
        idle(MMAdSplash.SHOW_MILLIS - 1);
        shadowOf(splash).getNextStartedActivity(); // the permission request
        assertNull(nextStarted(splash));
        // At exactly SHOW_MILLIS the splash opens HealthActivity and finishes itself.
        idle(1);
        assertEquals(HealthActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithAllPermissionsAsksNothingAndWaitsForResumeAfterDismissWhilePaused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(2, content(splash).getChildCount());

        // The ad ends while paused, but the move to HealthActivity waits until resume.
        controller.pause();
        idle(MMAdSplash.SHOW_MILLIS);
        assertNull(nextStarted(splash));
        controller.resume();
        assertEquals(HealthActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void splashLoadErrorGoesOnAtOnceAndTheCachedConfigComesFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // An empty cached splash id fails the ad load, so the splash moves on during setup; it
        // also proves the cached config is read before the bundled one.
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setServicesConfig(
                "{\"orientation\":\"portrait\",\"config\":{\"splash_id\":\"\"}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HealthActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void splashSwallowsBackAndHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Full presses of BACK and HOME must both leave the splash running.
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void healthNoticeOpensTheGameAfter1500ms() {
        // created alone: bringing a window up moves the clock on by a frame
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).create().get();
        // Nothing starts at 1499 ms; at 1500 ms the game activity starts and the notice finishes.
        idle(1499);
        assertNull(nextStarted(health));
        idle(1);
        assertEquals(AndroidLauncher.class.getName(), nextStarted(health));
        assertTrue(health.isFinishing());
    }
}
