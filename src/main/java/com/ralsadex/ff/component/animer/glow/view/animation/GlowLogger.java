/*
 * Static pass-throughs to android.util.Log at debug, info, error and verbose priority; log writes
 * at verbose.
 */
package com.ralsadex.ff.component.animer.glow.view.animation;

import android.util.Log;

public class GlowLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }
}
