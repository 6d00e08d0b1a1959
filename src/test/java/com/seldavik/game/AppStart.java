/*
 * Drives the startup chain one activity at a time. Each launched activity is set up, then the main
 * looper is advanced in 100 ms steps until that activity starts another. The started intent
 * becomes the next one to build. A dialog is printed once, when it first shows. A permission
 * request is answered in place rather than treated as the next screen. The run ends as soon as the
 * current activity is AndroidLauncher, or fails if one starts nothing within 600 steps.
 */
package com.seldavik.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import com.seldavik.game.activity.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start, not a test (surefire's default names leave it out): `mvn -q test -Dtest=AppStart`.
 * Does Android's part under Robolectric: creates the application from the manifest, launches the
 * launcher activity, grants the permissions it asks for, moves the main looper's clock on and
 * brings up each activity that the app starts, printing each screen and dialog, until the game
 * activity is up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Kept across activities so a dialog that stays the latest one is not printed again on
        // later steps or screens.
        Dialog shownDialog = null;
        while (true) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            System.out.println("screen: " + activity.getClass().getSimpleName() + " (at " + SystemClock.uptimeMillis() + " ms)");
            Intent next = null;
            for (int step = 0; next == null; step++) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                    shownDialog = dialog;
                    System.out.println("dialog: " + shadowOf(dialog).getTitle()
                            + (dialog instanceof AlertDialog ? " | " + shadowOf((AlertDialog) dialog).getMessage() : ""));
                }
                // Checked after the dialog print, so a dialog AndroidLauncher shows during setup,
                // such as the agreement, is still reported before returning.
                if (activity instanceof AndroidLauncher) {
                    return;
                }
                // 600 steps of 100 ms each are the 60 s named in the message.
                if (step == 600) {
                    throw new IllegalStateException(activity.getClass().getSimpleName() + " started nothing in 60 s");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
                // A permission request shows up as a started activity. It is answered here and
                // next is reset, so the loop keeps waiting for a real next screen.
                if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    // the system's permission dialog: answered as a user who grants all
                    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                    System.out.println("permissions asked, granted: " + Arrays.toString(request.requestedPermissions));
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED
                    // The result is delivered by hand because the shadow only records the request.
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    next = null;
                }
            }
            // The old activity is paused and stopped as if covered by the next one, and destroyed
            // only if it called finish.
            controller.pause().stop();
            if (activity.isFinishing()) {
                controller.destroy();
            }
            intent = next;
        }
    }
}
