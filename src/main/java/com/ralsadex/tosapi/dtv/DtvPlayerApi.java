/*
 * Exposes digital-TV audio, signal and network-update settings through a lazily created singleton
 * whose calls all go to static native methods. Several calls take a caller-supplied model object
 * that native fills in place and return an int status. Language getters and setters convert
 * between TclLanguage and its ordinal, so both directions depend on the enum's declaration order.
 * Audio calls are bracketed with Enter and Leave debug logs; signal and network-update calls are
 * not.
 */
package com.ralsadex.tosapi.dtv;

import com.ralsadex.tosapi.model.AudioInfo;
import com.ralsadex.tosapi.model.AudioLanguageInfo;
import com.ralsadex.tosapi.model.SignalInfo;
import com.ralsadex.tvmanager.vo.TclLanguage;

import tvos.tv.TUtils;

public class DtvPlayerApi {
    private static final String TAG = "DtvPlayerApi";
    private static DtvPlayerApi sInstance;

    /**
     * The natives are static, so the singleton only serves as an access point and holds no
     * Java-side state.
     */
    private static native int getDolbyAudioInfo_native();

    private static native int getDtvAudioLangInfo_native(AudioLanguageInfo arg0);

    private static native int getFirstAudioLanguage_native();

    private static native int getMTS_native(int arg0, AudioInfo audioInfo);

    private static native int getSecondAudioLanguage_native();

    private static native int getSignalInfo_native(SignalInfo arg0);

    private static native int getSignalInfo_v2_native(SignalInfo arg0, int arg1);

    private static native boolean getSipsiNetworkUpdate_native();

    private static native int setDtvAudioLangByIndex_native(int audioLangIdx, int curOutIdx);

    private static native void setFirstAudioLanguage_native(int tclLanguage);

    private static native int setMTS_native(int action, int mode);

    private static native void setSecondAudioLanguage_native(int tclLanguage);

    private static native void setSipsiNetworkUpdate_native(boolean updateStatus);

    private DtvPlayerApi() {
    }

    public static DtvPlayerApi getInstance() {
        if (sInstance == null) {
            synchronized (DtvPlayerApi.class) {
                if (sInstance == null) {
                    sInstance = new DtvPlayerApi();
                }
            }
        }
        return sInstance;
    }

    public int getAudioInfo(int type, AudioInfo audioInfo) {
        TUtils.logd(TAG, "Enter getAudioInfo");
        // Native fills audioInfo in place; the caller reads the data from that object and the
        // status from the returned int, which is only logged here.
        int ret = getMTS_native(type, audioInfo);
        TUtils.logd(TAG, "Leave getAudioInfo ret: " + ret);
        return ret;
    }

    public int getDolbyAudioInfo() {
        TUtils.logd(TAG, "Enter getDolbyAudioInfo");
        int dolbyId = getDolbyAudioInfo_native();
        TUtils.logd(TAG, "Leave getDolbyAudioInfo dolbyId == " + dolbyId);
        return dolbyId;
    }

    public AudioLanguageInfo getDtvAudioLangInfo() {
        TUtils.logd(TAG, "Enter getDtvAudioInfo");
        // A fresh AudioLanguageInfo is made on each call and filled by native; ret is logged but
        // not returned, so the object comes back whatever ret is.
        AudioLanguageInfo audioLangInfo = new AudioLanguageInfo();
        int ret = getDtvAudioLangInfo_native(audioLangInfo);
        TUtils.logd(TAG, "Leave getDtvAudioInfo ret: " + ret);
        return audioLangInfo;
    }

    public boolean getDtvSipsiNetworkUpdateStatus() {
        return getSipsiNetworkUpdate_native();
    }

    public TclLanguage getFirstAudioLanguage() {
        TUtils.logd(TAG, "Enter getFirstAudioLanguage!");
        int index1 = getFirstAudioLanguage_native();
        // Native returns a position in TclLanguage: 0 yields the first constant, and a value
        // outside the enum throws ArrayIndexOutOfBoundsException.
        TclLanguage lang = TclLanguage.values()[index1];
        TUtils.logd(TAG, "Leave getFirstAudioLanguage:" + lang);
        return lang;
    }

    public TclLanguage getSecondAudioLanguage() {
        TUtils.logd(TAG, "Enter getSecondAudioLanguage!");
        int index1 = getSecondAudioLanguage_native();
        TclLanguage lang = TclLanguage.values()[index1];
        TUtils.logd(TAG, "Leave getSecondAudioLanguage:" + lang);
        return lang;
    }

    public int getSignalInfo(SignalInfo signalInfo) {
        return getSignalInfo_native(signalInfo);
    }

    /**
     * Same shape as getSignalInfo, but uses the second native variant, which also receives the
     * instance number.
     */
    public int getSignalInfoForArib(SignalInfo signalInfo, int instance) {
        return getSignalInfo_v2_native(signalInfo, instance);
    }

    public int setDtvAudioLangByIndex(int audioLangIdx, int curOutIdx) {
        TUtils.logd(TAG, "Enter setDtvAudioLangByIndex");
        // Both indexes are passed through unchecked; the native status is logged and returned.
        int ret = setDtvAudioLangByIndex_native(audioLangIdx, curOutIdx);
        TUtils.logd(TAG, "Leave setDtvAudioLangByIndex ret: " + ret);
        return ret;
    }

    public void setDtvSipsiNetworkUpdateStatus(boolean updateStatus) {
        setSipsiNetworkUpdate_native(updateStatus);
    }

    public void setFirstAudioLanguage(TclLanguage tLanguage) {
        TUtils.logd(TAG, "Enter setFirstAudioLanguage:" + tLanguage);
        // tLanguage must not be null, since its ordinal is read before the native call; that
        // ordinal is the same position getFirstAudioLanguage decodes.
        setFirstAudioLanguage_native(tLanguage.ordinal());
        TUtils.logd(TAG, "Leave setFirstAudioLanguage!");
    }

    public int setMTS(int action, int mode) {
        TUtils.logd(TAG, "Enter setMTS");
        int ret = setMTS_native(action, mode);
        TUtils.logd(TAG, "Leave setMTS ret: " + ret);
        return ret;
    }

    public void setSecondAudioLanguage(TclLanguage tLanguage) {
        TUtils.logd(TAG, "Enter setSecondAudioLanguage:" + tLanguage);
        // Mirrors setFirstAudioLanguage for the second language, with the same non-null
        // requirement.
        setSecondAudioLanguage_native(tLanguage.ordinal());
        TUtils.logd(TAG, "Leave setSecondAudioLanguage!");
    }
}
