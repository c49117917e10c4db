/*
 * Keeps a single instance built on the first getInstance call. Later calls ignore their Context
 * argument, and the constructor itself does nothing with the one it receives.
 */
package tvos.tv;

import android.content.Context;

public class TCommonManager {
    private static TCommonManager sInstance = null;

    private TCommonManager(Context context) {
    }

    public static TCommonManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TCommonManager.class) {
                if (sInstance == null) {
                    sInstance = new TCommonManager(context);
                }
            }
        }
        return sInstance;
    }
}
