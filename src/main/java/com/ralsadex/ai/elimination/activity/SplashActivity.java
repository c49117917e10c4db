/*
 * Gates app start-up behind a privacy consent dialog and camera/storage permissions, then hands
 * off to BubbleActivity. onCreate reads the "firstLogin" preference: the first run shows the
 * privacy dialog, later runs go straight to checkPermissions. From there the flow either opens
 * BubbleActivity, explains and requests permissions, or ends the activity. Every refusal path, and
 * a home-key press seen by the broadcast receiver, sets exitProcess before finish(), so onDestroy
 * then kills the whole process with System.exit. The static privacyPageOpened flag is shared
 * across instances and keeps the privacy page from being opened twice or the splash from being
 * closed while that page is up.
 */
package com.ralsadex.ai.elimination.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.dialog.DialogHelper;
import app.common.lib.core.util.ContextManager;
import app.common.lib.core.util.Logger;

import com.ralsadex.ball.erase.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static so it outlives this instance and can be changed through setPrivacyPageOpened;
     * onCreate resets it to false on every launch.
     */
    private static boolean privacyPageOpened;

    /**
     * Created in onCreate before any dialog is shown, because the camera dialog's confirm button
     * posts a delayed re-check through it.
     */
    protected Handler handler;

    private Dialog dialog;

    private boolean isFirstLogin = false;

    /**
     * When true at onDestroy, the process is ended with System.exit(0) rather than just closing
     * this activity.
     */
    private boolean exitProcess;

    //home键广播接收器
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A null action would throw here; the outer catch swallows it.
                if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    try {
                        String reason = intent.getStringExtra("reason");
                        Logger.w("SplashActivity", "-----------reason---------" + reason);
                        Logger.i("Kai1109", "system key:" + reason);
                        if (reason != null) {
                            if (reason.equals("homekey")) {
                                Logger.i("Kai1109", "homekey finish");
                                Logger.w("SplashActivity", "mBroadcast Receiver -----------finish---------");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                exitProcess = true;
                                SplashActivity.this.finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.w("SplashActivity", "Broadcast Receiver exception:" + e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Camera is checked first, so a missing camera permission always gets the explanation dialog
     * even if storage is also missing. With camera granted but storage missing, both are requested
     * again at once. With both granted, BubbleActivity is opened.
     */
    private void checkPermissions() {
        boolean needCamera, needStorage;
        needCamera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;
        needStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
        Logger.i("SplashActivity", "check not camera permission ? :" + needCamera
                + " not storage permission ? :" + needStorage);

        if (needCamera) {
            showCameraPermissionDialog();
        } else if (needStorage) {
            requestCameraPermission();
        } else {
            startBubbleActivity(this);
        }
    }

    private void handleLaunchIntent() {
        Intent intent = getIntent();
        // Defaults to -1 when the starter extra is absent, so a plain launcher start never
        // matches.
        int launcherId = intent.getIntExtra("com.ralsadex.ball.erase.starter.name", -1);
        Log.i("handleIntent", "source intent:" + intent + "launcherId:" + launcherId + "healthhubId:" + 0xFF);
        // Only a launcherId of exactly 0xFF (255) turns the flag on. The flag is static on
        // BubbleActivity and is written at the end of onCreate. BubbleActivity is started
        // asynchronously and only runs after this method returns, so it sees the updated value.
        BubbleActivity.setNeedSendTime(launcherId == 0xFF);
    }

    /**
     * Logs only; called from onResume, so it runs again each time the splash returns to the
     * foreground.
     */
    private void logDisplayInfo() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        float density = dm.density;
        int densityDPI = dm.densityDpi;
        Log.i("Kai0", "xdpi=" + dm.xdpi + "; ydpi=" + dm.ydpi);
        Log.i("Kai0", "density=" + density + "; densityDPI=" + densityDPI);
        Log.i("Kai0", "screenWidth=" + dm.widthPixels + "; screenHeight=" + dm.heightPixels);

        try {
            // getLocales needs API 24; the try keeps an older or odd configuration from crashing
            // onResume.
            Locale lang = getResources().getConfiguration().getLocales().get(0);
            Logger.i("Kai_lang", "current local:" + lang);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestCameraPermission() {
        Logger.d("SplashActivity", "request Camera Permission");
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1 is the only code onRequestPermissionsResult handles itself; both
        // permissions are asked for together and are expected back in this order.
        requestPermissions(perms, 1);
    }

    public static void setPrivacyPageOpened(boolean opened) {
        privacyPageOpened = opened;
    }

    /**
     * Confirm waits 1000 ms, then checks camera again: if it is still denied the system request is
     * made, otherwise BubbleActivity opens. Declining ends the process.
     */
    private void showCameraPermissionDialog() {
        Logger.d("SplashActivity", "show Turn On Camera Dialog entry");
        try {
            dialog = DialogHelper.showConfirmDialog(this, getString(R.string.open_not_open_dialog_title),
                    getString(R.string.open_not_open_dialog_msg), new DialogHelper.ButtonCallback() {
                        @Override
                        public void onDialogAction(Dialog dialog) {
                            dialog.cancel();
                            // Clearing the field keeps the home-key receiver from dismissing a
                            // dialog that is already gone.
                            SplashActivity.this.dialog = null;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        Logger.i("SplashActivity", "camera permission not grant call request Camera Permission");
                                        requestCameraPermission();
                                    } else {
                                        Logger.d("Kai15", "show Turn On Camera Dialog go to bubble Activity");
                                        startBubbleActivity(SplashActivity.this);
                                    }
                                }
                            }, 1000);
                        }
                    }, new DialogHelper.ButtonCallback() {
                        @Override
                        public void onDialogAction(Dialog dialog) {
                            dialog.cancel();
                            SplashActivity.this.dialog = null;
                            Logger.w("SplashActivity", "show Turn On Camera Dialog not allow to call finish");
                            exitProcess = true;
                            SplashActivity.this.finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("SplashActivity", "show Turn On Camera Dialog exception:" + e);
        }
    }

    /**
     * The first button accepts, the second refuses, and the link listener opens the full privacy
     * page on top of this activity.
     */
    private void showPrivacyDialog() {
        Log.d("SplashActivity", "show Turn On Privacy Dialog");
        try {
            dialog = DialogHelper.showPrivacyDialog(this, getString(R.string.privacy_dialog_title), getString(R.string.privacy_dialog_msg),
                    getString(R.string.privacy_dialog_link), new DialogHelper.ButtonCallback() {
                        @Override
                        public void onDialogAction(Dialog dialog) {
                            Log.d("SplashActivity", "show Turn On Privacy Dialog onClick ok ...");
                            SharedPreferences preferences = getSharedPreferences("private_config_file", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The preference is read again instead of trusting the field, and
                            // false is written only if it is still true. commit() writes
                            // synchronously, so consent is stored before the permission flow
                            // starts.
                            isFirstLogin = preferences.getBoolean("firstLogin", true);
                            Log.d("SplashActivity", "xyz0624 getBoolean firstLogin:" + isFirstLogin);
                            if (isFirstLogin) {
                                editor.putBoolean("firstLogin", false);
                                editor.commit();
                            }
                            dialog.cancel();
                            SplashActivity.this.dialog = null;
                            proceedAfterPrivacy();
                        }
                    }, new DialogHelper.ButtonCallback() {
                        @Override
                        public void onDialogAction(Dialog dialog) {
                            // Writes true back so the dialog shows again on the next launch.
                            // isFirstLogin is always true here when the dialog came from onCreate.
                            if (isFirstLogin) {
                                SharedPreferences preferences = getSharedPreferences("private_config_file", MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean("firstLogin", true);
                                editor.commit();
                            }
                            dialog.cancel();
                            SplashActivity.this.dialog = null;
                            Logger.i("Kai1109", "call show privacy dialog cancel onclick");
                            exitProcess = true;
                            SplashActivity.this.finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SplashActivity.this.openPrivacyPage();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SplashActivity", "show turn on privacy dialog exception:" + e);
        }
    }

    private void proceedAfterPrivacy() {
        Logger.i("SplashActivity", "start next Activity call check camera dialog");
        checkPermissions();
    }

    /**
     * The static flag guards against repeated taps starting several PrivacyActivity instances. It
     * is reset in onCreate or through setPrivacyPageOpened.
     */
    public void openPrivacyPage() {
        if (privacyPageOpened) {
            return;
        }
        setPrivacyPageOpened(true);
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    /**
     * finish() here leaves exitProcess false, so onDestroy closes only the splash and the process
     * keeps running for BubbleActivity.
     */
    public void startBubbleActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BubbleActivity.class);
        context.startActivity(intent);
        finish();
        Logger.d("Kai15", "start bubble page");
    }

    /**
     * Back does nothing while the privacy page is flagged open; otherwise it is treated as a
     * refusal and the process exits.
     */
    @Override
    public void onBackPressed() {
        if (!privacyPageOpened) {
            exitProcess = true;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long startTime = System.currentTimeMillis();
        // FLAG_SECURE blocks screenshots and screen recording of the splash. The other flags keep
        // the screen on, dim what is behind the window, and allow it while the device is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        privacyPageOpened = false;

        handler = new Handler();
        // Must run before any dialog or log call that may depend on the shared context.
        ContextManager.getInstance().init(getApplicationContext());

        setContentView(R.layout.activity_splash);

        // ACTION_CLOSE_SYSTEM_DIALOGS carries a "reason" extra, which the receiver checks for the
        // home key. The receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, filter);

        dialog = null;
        exitProcess = false;
        SharedPreferences pref = getSharedPreferences("private_config_file", MODE_PRIVATE);
        // A missing key reads as true, so a fresh install always shows the privacy dialog first.
        isFirstLogin = pref.getBoolean("firstLogin", true);
        Log.d("SplashActivity", "xyz0624 get Boolean first Login:" + isFirstLogin);
        if (isFirstLogin) {
            showPrivacyDialog();
        } else {
            proceedAfterPrivacy();
        }
        // This runs even if checkPermissions has already called startActivity. It still takes
        // effect because the new activity starts only after onCreate returns.
        handleLaunchIntent();
        Log.i("Kai15", "splash page create time cost:" + (System.currentTimeMillis() - startTime));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("Kai12", "on Destroy called splash activity need exit process: " + exitProcess);
        try {
            // Wrapped because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            unregisterReceiver(homeKeyReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (exitProcess) {
            Log.d("Kai12", "on Destroy exit process");
            // Kills the whole process, including any other activities, so nothing keeps running
            // after a refusal or home-key exit.
            System.exit(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.i("SplashActivity", "current grant result:" + grantResults.length);
        if (requestCode == 1) {
            // Anything other than exactly two grants counts as a denial. This includes an empty
            // array, which is what the system returns when the request is interrupted. The
            // explanation dialog then ends the process from either button.
            if (!(grantResults.length == 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                try {
                    // The empty first argument gives the dialog no title.
                    DialogHelper.showSimpleDialog(this, "",
                            getString(R.string.request_camera_permission), new DialogHelper.ButtonCallback() {
                                @Override
                                public void onDialogAction(Dialog dialog) {
                                    dialog.cancel();
                                    Logger.w("SplashActivity", "on Request Permissions Result -----------finish---------");
                                    exitProcess = true;
                                    SplashActivity.this.finish();
                                }
                            }, new DialogHelper.ButtonCallback() {
                                @Override
                                public void onDialogAction(Dialog dialog) {
                                    dialog.cancel();
                                    Logger.w("SplashActivity", "on Request Permissions Result back pressed ----finish------");
                                    exitProcess = true;
                                    SplashActivity.this.finish();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.w("SplashActivity", "UI Common Dialog showDialog for 2274 exception:" + e);
                }

            } else {
                // Always true on this branch, because the check above already required both
                // grants.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Logger.d("SplashActivity", "on Request Permissions Result camrea permission granted try open camera.");
                    Logger.d("Kai15", "on Request Permissions Result go to bubble Activity");
                    startBubbleActivity(this);
                }
            }
        } else {
            // Other request codes are not used here and go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        logDisplayInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isFinishing tells a real close apart from the splash merely being covered, for example
        // by the privacy page.
        Logger.d("SplashActivity", "onStop isFinishing " + isFinishing());
    }
}
