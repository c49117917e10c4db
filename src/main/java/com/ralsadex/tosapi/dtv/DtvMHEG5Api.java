/*
 * Forwards MHEG-5 state queries and key codes to native methods through a lazily created
 * singleton, returning each native result unchanged.
 */
package com.ralsadex.tosapi.dtv;

public class DtvMHEG5Api {
    public static final String TAG = "DtvMHEG5Api";
    private static DtvMHEG5Api sInstance;

    private native int getUserinputMode_native();

    private native boolean isMHEG5Open_native();

    private native boolean keyHandler_native(int key_code);

    private DtvMHEG5Api() {
    }

    public static DtvMHEG5Api getInstance() {
        if (sInstance == null) {
            synchronized (DtvMHEG5Api.class) {
                if (sInstance == null) {
                    sInstance = new DtvMHEG5Api();
                }
            }
        }
        return sInstance;
    }

    public int getUserinputMode() {
        return getUserinputMode_native();
    }

    public boolean isMHEG5Open() {
        return isMHEG5Open_native();
    }

    /**
     * The key code goes to native as given, with no range check, and the boolean result comes
     * straight back.
     */
    public boolean keyHandler(int i) {
        return keyHandler_native(i);
    }
}
