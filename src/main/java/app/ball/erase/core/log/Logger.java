/*
 * Static pass-throughs to android.util.Log at info, error and debug priority, so callers log with
 * just a tag and a message.
 */
package app.ball.erase.core.log;

import android.util.Log;

public class Logger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
