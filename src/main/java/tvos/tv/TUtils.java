/*
 * Static logging helpers and integer message-type codes shared across the package. One
 * process-wide flag decides whether debug lines are written, while error lines are written
 * unconditionally. Both kinds use the fixed log tag "tsdkJava" and join the caller's tag, the
 * build revision and the message with commas. showStackTrace dumps the current call stack without
 * stopping the caller.
 */
package tvos.tv;

import android.util.Log;

import com.ralsadex.tosapi.common.TvChannelApi;

public class TUtils {
    public static final int MAX_HANDLER = 30;
    public static final int MESSAGE_EXTEND_PANEL_EVENT = 16;
    public static final int MESSAGE_TYPE_AFD_CHANGED = 15;
    public static final int MESSAGE_TYPE_BOOKING_REMIND_EVENT = 5;
    public static final int MESSAGE_TYPE_CEC_EVENT = 6;
    public static final int MESSAGE_TYPE_CI_STATUS = 3;
    public static final int MESSAGE_TYPE_CLIENT_SESSION = 10;
    public static final int MESSAGE_TYPE_DTV_ARIB_EVENT = 13;
    public static final int MESSAGE_TYPE_DTV_SUBTITLE_EVENT = 12;
    public static final int MESSAGE_TYPE_FUNCTION_EVENT = 7;
    public static final int MESSAGE_TYPE_MDS_EVENT = 14;
    public static final int MESSAGE_TYPE_PVR_EVENT = 4;
    public static final int MESSAGE_TYPE_SCAN = 1;
    public static final int MESSAGE_TYPE_SET_SOURCE = 2;
    public static final int MESSAGE_TYPE_SOURCE_CHANGED = 11;
    public static final int MESSAGE_TYPE_STATUS_UPDATE = 0;
    public static final int MESSAGE_TYPE_TOT_UPDATE_EVENT = 8;
    public static final int MESSAGE_TYPE_TTX_NEWSFLASH_EVENT = 9;
    private static TvChannelApi mTvChannelApi = null;
    /**
     * Starts false, so logd writes nothing until setDebugEnabled(true) is called.
     */
    private static boolean tv_called_debug = false;

    public static final boolean isDebugEnabled() {
        return tv_called_debug;
    }

    public static final void logd(String mTag, String mMessage) {
        if (tv_called_debug) {
            // For example, logd("Scan", "start") writes "Scan,<revision>,start" under the tag
            // tsdkJava, where <revision> is TSvnVersion.mSvnVersion.
            Log.d("tsdkJava", mTag + "," + TSvnVersion.mSvnVersion + "," + mMessage);
        }
    }

    public static final void loge(String mTag, String mMessage) {
        // Unlike logd, this ignores the debug flag, so errors are logged even when debugging is
        // off.
        Log.e("tsdkJava", mTag + "," + TSvnVersion.mSvnVersion + "," + mMessage);
    }

    public static final void setDebugEnabled(boolean enable) {
        tv_called_debug = enable;
    }

    public static final void showStackTrace() {
        try {
            // Deliberately throws to print the current stack trace
            ((String) null).equals("aaa");
        } catch (Exception e) {
            // Prints the caught NullPointerException's trace to standard error; the trace starts
            // at this method, so it shows who called it.
            e.printStackTrace();
        }
    }
}
