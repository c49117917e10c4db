/*
 * Controls DTV subtitles through a lazily created single instance. Its public methods each forward
 * to a private native method and return that result unchanged. They cover the on/off state, first
 * and second language choices, subtitle mode, current subtitle info, and opening, pausing and
 * resuming display. Nothing is cached in Java, so every getter asks the native side afresh.
 */
package com.ralsadex.tosapi.dtv;

import com.ralsadex.tosapi.model.DtvSubtitleInfo;

public class DtvSubtitleApi {

    public static final String TAG = "DtvSubtitleApi";

    private static DtvSubtitleApi sInstance = null;

    private DtvSubtitleApi() {
    }

    /**
     * Same check, lock and recheck creation as the other API classes, keeping one instance for the
     * native calls.
     */
    public static DtvSubtitleApi getInstance() {
        if (null == sInstance) {
            synchronized (DtvSubtitleApi.class) {
                if (null == sInstance) {
                    sInstance = new DtvSubtitleApi();
                }
            }
        }
        return sInstance;
    }

    public boolean isSubtitleEnable() {
        // Reads the enabled state through getSubtitleSate_native, which pairs with the setter
        // below.
        return getSubtitleSate_native();
    }

    public void setSubtitleEnable(boolean enable) {
        setSubtitleEnable_native(enable);
    }

    public int getFirstSubtitleLanguage() {
        return getFirstSubtitleLanguage_native();
    }

    public void setFirstSubtitleLanguage(int subtitle1Language) {
        // Language values are ints whose meaning the native side defines; no validation happens in
        // Java.
        setFirstSubtitleLanguage_native(subtitle1Language);
    }

    public int getSecondSubtitleLanguage() {
        return getSecondSubtitleLanguage_native();
    }

    public void setSecondSubtitleLanguage(int subtitle2Language) {
        setSecondSubtitleLanguage_native(subtitle2Language);
    }

    public void setSubtitleMode(int subMode) {
        setSubtitleMode_native(subMode);
    }

    public int getSubtitleMode() {
        return getSubtitleMode_native();
    }

    public DtvSubtitleInfo getSubtitleInfo() {
        return getSubtitleInfo_native();
    }

    public boolean openSubtitle() {
        // Opening, pausing and resuming each return a native success flag, the only failure signal
        // these methods give.
        return openSubtitle_native();
    }

    public boolean pauseSubtitle() {
        return pauseSubtitle_native();
    }

    public boolean resumeSubtitle() {
        return resumeSubtitle_native();
    }

    public boolean openSubtitleByIndex(int index) {
        // The index goes to native code unchecked; the boolean result is the only indication of
        // whether it was accepted.
        return openSubtitleByIndex_native(index);
    }



    private native boolean getSubtitleSate_native();

    private native void setSubtitleEnable_native(boolean enable);

    private native int getFirstSubtitleLanguage_native();

    private native void setFirstSubtitleLanguage_native(int subtitle1Language);

    private native int getSecondSubtitleLanguage_native();

    private native void setSecondSubtitleLanguage_native(int subtitle2Language);

    private native void setSubtitleMode_native(int subMode);

    private native int getSubtitleMode_native();

    private native DtvSubtitleInfo getSubtitleInfo_native();

    private native boolean openSubtitle_native();

    private native boolean openSubtitleByIndex_native(int index);

    private native boolean pauseSubtitle_native();

    private native boolean resumeSubtitle_native();
}
