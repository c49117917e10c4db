/*
 * Lazily created singleton, built under a class lock after a second null check. Only the Context
 * of the first call reaches the constructor; later calls return that same instance.
 */
package app.tv.service.core;

import android.content.Context;

public class TvServiceManager {
    private static TvServiceManager sInstance = null;

    private TvServiceManager(Context context) {
    }

    public static TvServiceManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TvServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new TvServiceManager(context);
                }
            }
        }
        return sInstance;
    }
}
