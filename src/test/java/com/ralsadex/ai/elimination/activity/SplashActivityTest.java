/*
 * Robolectric tests of SplashActivity's start sequence. On a first start it shows a privacy dialog
 * with a 5 s countdown on its agree button, then a camera explanation, a runtime request for the
 * camera and storage permissions, and finally BubbleActivity once both are granted. A refusal, a
 * back press between dialogs or a home-key broadcast finishes the activity. Whether it is a first
 * start comes from the firstLogin flag in the private_config_file preferences, which agreeing sets
 * to false and secondStart writes directly.
 */
package com.ralsadex.ai.elimination.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import app.dialog.DialogHelper;

import com.ralsadex.ball.erase.R;
import com.ralsadex.uicompat.CompatDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Launched as the home screen would launch it, through MAIN and LAUNCHER, then idled so the
     * first dialog is shown.
     */
    private SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static CompatDialog dialog() {
        return (CompatDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Marks a previous agreement, so launch skips the privacy dialog and opens with the camera
     * explanation.
     */
    private void secondStart() {
        app.getSharedPreferences("private_config_file", Context.MODE_PRIVATE).edit()
                .putBoolean("firstLogin", false).commit();
    }

    // one second at a time: what a task posts while it runs counts from then
    private static void idleFor(int seconds) {
        // idleFor(5) thus runs five one-second steps, letting each countdown tick post the next.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void agreeIsEnabledAfterCountdownAndSavesFirstLogin() {
        SplashActivity activity = launch();
        CompatDialog privacy = dialog();
        assertTrue(privacy.isShowing());
        // The agree label carries the seconds left, 5 at first, and the button stays disabled
        // until they run out.
        assertEquals(app.getString(R.string.privacy_button_ok) + "(5S)", privacy.getPositiveButton().getText().toString());
        assertFalse(privacy.getPositiveButton().isEnabled());
        idleFor(5);
        assertTrue(privacy.getPositiveButton().isEnabled());
        assertEquals(app.getString(R.string.privacy_button_ok), privacy.getPositiveButton().getText().toString());

        privacy.getPositiveButton().performClick();
        assertFalse(privacy.isShowing());
        // Agreeing dismisses the dialog and stores firstLogin as false.
        assertFalse(app.getSharedPreferences("private_config_file", Context.MODE_PRIVATE).getBoolean("firstLogin", true));
        // the permission check follows: the camera is not granted, so its explanation shows
        assertEquals(app.getString(R.string.open_not_open_dialog_msg), dialog().getMessageView().getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusingPrivacyExits() {
        SplashActivity activity = launch();
        dialog().getNegativeButton().performClick();
        assertTrue(activity.isFinishing());
        // Refusing finishes and leaves the flag unset, read here with true as the default.
        assertTrue(app.getSharedPreferences("private_config_file", Context.MODE_PRIVATE).getBoolean("firstLogin", true));
    }

    @Test
    public void oneBackPressCancelsThePrivacyDialogOnce() {
        SplashActivity activity = launch();
        int[] cancels = {0};
        // A fresh privacy dialog whose cancel listener counts; the counter is an array because the
        // lambda can only capture effectively final locals.
        CompatDialog privacy = DialogHelper.showPrivacyDialog(activity, null, "msg", "link", d -> { },
                d -> cancels[0]++, v -> { });
        // The down and up of one back press must cancel once, not once per event.
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, cancels[0]);
    }

    @Test
    public void linkOpensPrivacyPageOnceUntilItCloses() {
        SplashActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        // The message view opens PrivacyActivity; a second click while it is open starts nothing,
        // and after it is destroyed a click opens it again.
        dialog().getMessageView().performClick();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
        dialog().getMessageView().performClick();
        assertNull(shadow.getNextStartedActivity());

        Robolectric.buildActivity(PrivacyActivity.class, started).setup().destroy();
        dialog().getMessageView().performClick();
        assertNotNull(shadow.getNextStartedActivity());
    }

    @Test
    public void cameraDialogOkRequestsPermissionsAndCancelExits() {
        secondStart();
        SplashActivity activity = launch();
        CompatDialog camera = dialog();
        assertEquals(app.getString(R.string.open_not_open_dialog_title), ((android.widget.TextView)
                camera.findViewById(R.id.compat_dialog_title)).getText().toString());
        camera.getPositiveButton().performClick();
        // A second passes before the request is read: code 1, camera first and storage second.
        idleFor(1);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);

        // A fresh launch whose camera dialog is cancelled finishes instead.
        SplashActivity second = launch();
        dialog().getNegativeButton().performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void backBetweenDialogsExitsRatherThanLaterKillingTheNextScreen() {
        secondStart();
        SplashActivity activity = launch();
        // OK closes the camera explanation.
        dialog().getPositiveButton().performClick();
        // the back key reaches the splash screen while no dialog shows
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionsStartBubbleActivity() {
        secondStart();
        // With both permissions granted, no dialog shows and the activity starts BubbleActivity
        // and finishes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(BubbleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionShowsNoticeThatExits() {
        secondStart();
        SplashActivity activity = launch();
        // Storage denied: the permission notice shows, and the activity waits until its OK
        // finishes it.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        CompatDialog notice = dialog();
        assertEquals(app.getString(R.string.request_camera_permission), notice.getMessageView().getText().toString());
        assertFalse(activity.isFinishing());
        notice.getPositiveButton().performClick();
        assertTrue(activity.isFinishing());

        // A later result with both granted starts BubbleActivity.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(BubbleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeKeyDismissesDialogAndFinishes() {
        SplashActivity activity = launch();
        CompatDialog privacy = dialog();
        // A close-system-dialogs broadcast with reason recentapps leaves the dialog up; reason
        // homekey dismisses it and finishes.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(privacy.isShowing());
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(privacy.isShowing());
        assertTrue(activity.isFinishing());
    }
}
