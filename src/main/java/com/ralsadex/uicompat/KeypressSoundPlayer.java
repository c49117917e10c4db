/*
 * Plays key-press sound effects through the system AudioManager for small integer sound codes.
 * playSound gets the AudioManager and a sound offset from a system property on its first use. It
 * maps codes 0–4 to the standard click and focus-navigation effects. For codes 10–16 it asks
 * isKeypressSoundSupported, which reads a settings flag once and keeps it in a static field. All
 * state is static and shared by every caller in the process.
 */
package com.ralsadex.uicompat;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ralsadex.uicompat.util.SystemPropertiesUtils;

class KeypressSoundPlayer {
    private static final String TAG = "KeypressSoundPlayer";

    /**
     * Cached settings result: -1 means not read yet, 1 means supported, and any other value means
     * unsupported. Once it is set, it is never read again.
     */
    private static int keypressSupport = -1;
    private static AudioManager audioManager;
    /**
     * Added to codes 10–16 when they are supported. It is read in the same step as audioManager,
     * so it stays fixed once the manager has been obtained.
     */
    private static int soundOffset;

    public static boolean isKeypressSoundSupported(Context context) {
        if (keypressSupport != -1) {
            return keypressSupport == 1;
        }

        final ContentResolver resolver = context.getContentResolver();
        // Settings.Global exists from API 17, so older releases read the same key from
        // Settings.System. A missing key yields 0, which counts as unsupported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            keypressSupport = Settings.Global.getInt(resolver, "tcl_keypress_sound_support", 0);
        } else {
            keypressSupport = Settings.System.getInt(resolver, "tcl_keypress_sound_support", 0);
        }
        return (keypressSupport == 1);
    }

    public static synchronized boolean playSound(Context context, int soundcode) {
        // One-time setup under the method's lock. If getSystemService returns null, the offset is
        // read again on the next call.
        if (audioManager == null) {
            soundOffset = SystemPropertiesUtils.getInt("ro.tcl.keypress_sound_offset", 0);
            Log.d(TAG, "playSound mOffset: " + soundOffset);
            audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager == null) {
            Log.e(TAG, "playSound error mAudioManager is null");
            return false;
        }
        // Asked even for codes 0–4, which ignore it, so the first call with any code fills the
        // cache.
        boolean isSupport = isKeypressSoundSupported(context);
        int sound = 0;
        switch (soundcode) {
            case 0:
                sound = AudioManager.FX_KEY_CLICK;
                break;
            case 1:
                sound = AudioManager.FX_FOCUS_NAVIGATION_LEFT;
                break;
            case 2:
                sound = AudioManager.FX_FOCUS_NAVIGATION_UP;
                break;
            case 3:
                sound = AudioManager.FX_FOCUS_NAVIGATION_RIGHT;
                break;
            case 4:
                sound = AudioManager.FX_FOCUS_NAVIGATION_DOWN;
                break;
            // Codes 10–16 become the code plus the offset: 12 with an offset of 100 plays effect
            // 112, and with the default 0 it plays 12. When unsupported they fall back to effect
            // 0, the same value as FX_KEY_CLICK.
            case 10:
                if (isSupport) {
                    sound = 10 + soundOffset;

                } else {
                    sound = 0;
                }
                break;
            case 11:
                if (isSupport) {
                    sound = 11 + soundOffset;
                } else {
                    sound = 0;
                }
                break;
            case 12:
                if (isSupport) {
                    sound = 12 + soundOffset;
                } else {
                    sound = 0;
                }
                break;
            case 13:
                if (isSupport) {
                    sound = 13 + soundOffset;
                } else {
                    sound = 0;
                }
                break;
            case 14:
                if (isSupport) {
                    sound = 14 + soundOffset;
                } else {
                    sound = 0;
                }
                break;
            case 15:
                if (isSupport) {
                    sound = 15 + soundOffset;
                } else {
                    sound = 0;
                }
                break;
            case 16:
                if (isSupport) {
                    sound = 16 + soundOffset;
                } else {
                    sound = 0;
                }
                break;
            // Codes 5–9 and anything outside 0–16 play nothing and return false.
            default:
                Log.e(TAG, "playSound not find id" + soundcode);
                return false;
        }
        // A failure in playSoundEffect is logged and returned as false instead of being thrown to
        // the caller.
        try {
            audioManager.playSoundEffect(sound);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "playSound error: " + e.toString());
            e.printStackTrace();
            return false;
        }
    }
}
