/*
 * Eager process-wide singleton, created when the class loads. init keeps the application context
 * of whatever Context it is given, so an Activity passed in is not the object retained.
 */
package app.common.lib.core.util;

import android.content.Context;

public class ContextManager {

    private static final ContextManager INSTANCE = new ContextManager();

    private Context context;

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
