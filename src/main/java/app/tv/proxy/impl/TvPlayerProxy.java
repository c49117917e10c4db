/*
 * Wraps the TvPlayerApi and DtvPlayerApi singletons behind one object that speaks the tvmanager
 * enum types. Getters turn the APIs' integer codes into enum values by ordinal. Each code is
 * range-checked, and an out-of-range code falls back to a fixed default. Setters pass an enum's
 * ordinal or value straight through. No state is kept beyond the two API handles.
 */
package app.tv.proxy.impl;

import android.content.Context;
import android.view.Surface;

import com.ralsadex.tosapi.atv.TvPlayerApi;
import com.ralsadex.tosapi.dtv.DtvPlayerApi;
import com.ralsadex.tosapi.model.AudioInfo;
import com.ralsadex.tosapi.model.AudioLanguageInfo;
import com.ralsadex.tosapi.model.VideoResolution;
import com.ralsadex.tvmanager.vo.AudioFormat;
import com.ralsadex.tvmanager.vo.AvInputMode;
import com.ralsadex.tvmanager.vo.ChannelType;
import com.ralsadex.tvmanager.vo.InputSource;
import com.ralsadex.tvmanager.vo.ProjectType;
import com.ralsadex.tvmanager.vo.ScanType;
import com.ralsadex.tvmanager.vo.ScreenIndex;
import com.ralsadex.tvmanager.vo.SignalState;
import com.ralsadex.tvmanager.vo.StereoMode;
import com.ralsadex.tvmanager.vo.TclAudioLangInfo;
import com.ralsadex.tvmanager.vo.TclLanguage;
import com.ralsadex.tvmanager.vo.VideoFormat;

import tvos.tv.TUtils;

public class TvPlayerProxy {

    /**
     * Static yet assigned in the constructor, so each construction reassigns it.
     */
    private static DtvPlayerApi dtvPlayerApi;
    private TvPlayerApi tvPlayerApi;

    public TvPlayerProxy(Context context) {
        dtvPlayerApi = DtvPlayerApi.getInstance();
        tvPlayerApi = TvPlayerApi.getInstance();
    }

    /**
     * 双重验证器实现单例对象
     */
    private static TvPlayerProxy instance = null;

    /**
     * Only the first call's context matters, and the constructor does not keep it.
     */
    public static TvPlayerProxy getInstance(Context context) {
        if (instance == null) {
            synchronized (TvPlayerProxy.class) {
                if (instance == null) {
                    instance = new TvPlayerProxy(context);
                }
            }
        }
        return instance;
    }

    public boolean isSurfaceReady(Surface surface) {
        return false;
    }

    public void setSignalForChildrenMode(boolean flag) {
        tvPlayerApi.enableSignalForChildrenMode(flag);
    }

    public AvInputMode getAvVideoInput() {
        // Codes outside 0 to EN_TCL_AV_MAX - 1, such as a negative error code, fall back to
        // EN_TCL_AV_AUTO.
        AvInputMode sourceType = AvInputMode.EN_TCL_AV_AUTO;
        int type = tvPlayerApi.getAvVideoInput();
        if ((type >= 0) && (type < AvInputMode.EN_TCL_AV_MAX.ordinal())) {
            sourceType = AvInputMode.values()[type];
        }
        return sourceType;
    }

    public boolean getChildrenMode() {
        return tvPlayerApi.getChildrenMode();
    }

    public AudioFormat getDolbyAudioInfo() {
        AudioFormat audioFormat = AudioFormat.EN_TCL_NONE;
        int dolbyAudioInfo = dtvPlayerApi.getDolbyAudioInfo();
        // Bounded by the whole enum rather than a MAX entry; -1, or any code past the last value,
        // leaves EN_TCL_NONE.
        if (dolbyAudioInfo > -1 && dolbyAudioInfo < AudioFormat.values().length) {
            TUtils.logd("TvPlayerProxy", "getDolbyAudioInfo dolbyAudioInfo == " + AudioFormat.values()[dolbyAudioInfo]);
            audioFormat = AudioFormat.values()[dolbyAudioInfo];
        }
        TUtils.logd("TvPlayerProxy", "getDolbyAudioInfo " + audioFormat);
        return audioFormat;
    }

    public StereoMode getDtvOutputMode() {
        AudioInfo audioInfo = new AudioInfo();
        // ret is only logged; the mode comes from whatever mts the AudioInfo holds after the call,
        // and out-of-range values map to EN_TCL_STEREO.
        int ret = dtvPlayerApi.getAudioInfo(0, audioInfo);
        int mts = audioInfo.getMts();
        TUtils.logd("TvPlayerProxy", "getDtvOutputMode mts is " + mts);
        TUtils.logd("TvPlayerProxy", "ret = " + ret);
        StereoMode stereoMode = StereoMode.EN_TCL_STEREO;
        if ((mts >= 0) && (mts < StereoMode.EN_TCL_MAX.ordinal())) {
            stereoMode = StereoMode.values()[mts];
        }
        return stereoMode;
    }

    public TclAudioLangInfo getDtvAudioLangInfo() {
        TclAudioLangInfo tclAudioLangInfo = null;
        // Returns null when the API has no language info; otherwise only the total count and the
        // current index are copied.
        AudioLanguageInfo audioinfo = dtvPlayerApi.getDtvAudioLangInfo();
        if (audioinfo != null) {
            int totalNumber = audioinfo.getTotalNumber();
            int index = audioinfo.getCurrentAudioLangIndex();
            tclAudioLangInfo = new TclAudioLangInfo(
                    totalNumber,
                    index);


        }
        TUtils.logd("TvPlayerProxy", "getDtvAudioLangInfo audioinfo is " + tclAudioLangInfo);
        return tclAudioLangInfo;
    }

    public boolean getDtvSipsiNetworkUpdateStatus() {
        return dtvPlayerApi.getDtvSipsiNetworkUpdateStatus();
    }

    public TclLanguage getFirstAudioLanguage() {
        return dtvPlayerApi.getFirstAudioLanguage();
    }

    public ChannelType getLastServiceType() {
        ChannelType lastType = ChannelType.EN_TCL_DTV;
        // Any exception from the API, like a code outside the ChannelType range, yields
        // EN_TCL_DTV.
        try {
            int type = tvPlayerApi.getLastServiceType();
            if ((type >= 0) && (type < ChannelType.EN_TCL_MAX.ordinal())) {
                lastType = ChannelType.values()[type];
            }
        } catch (Exception e) {
        }
        TUtils.logd("TvPlayerProxy", "getLastServiceType is:" + lastType);
        return lastType;
    }

    public ProjectType getCardInfo() {
        ProjectType cardInfo = null;
        return cardInfo;
    }

    public TclLanguage getSecondAudioLanguage() {
        return dtvPlayerApi.getSecondAudioLanguage();
    }

    /**
     * The screen argument is not passed on; the status comes from tvPlayerApi alone.
     */
    public SignalState getSignalStatus(ScreenIndex dualView) {
        return tvPlayerApi.getSignalStatus();
    }

    public boolean getSupportChildrenMode() {
        return tvPlayerApi.getSupportChildrenMode();
    }

    public VideoFormat getVideoResolutionInfo() {
        VideoFormat videoFormat = null;
        ScanType sCanType = ScanType.EN_TCL_NONE;
        // Returns null when no resolution is available; an out-of-range scanType keeps
        // EN_TCL_NONE, while the other three values are copied unchecked.
        VideoResolution videoResolution = tvPlayerApi.getVideoResolution(0);
        if (videoResolution != null) {
            int hResolution = videoResolution.hResolution;
            int vResolution = videoResolution.vResolution;
            int frameRate = videoResolution.frameRate;
            int scanType = videoResolution.scanType;

            if ((scanType > -1) && (scanType < ScanType.values().length)) {
                sCanType = ScanType.values()[scanType];
            }
            videoFormat = new VideoFormat(hResolution, vResolution, frameRate, sCanType, false, false, null);
        }
        return videoFormat;
    }

    public boolean isInserted(InputSource s) {
        boolean flag = false;
        int ss = s.ordinal();
        // The source is identified by its InputSource ordinal, and only a positive result counts
        // as inserted; 0 or a negative code gives false.
        if(tvPlayerApi.isInsert(ss)>0){
            flag = true;
        }
        return flag;
    }

    public boolean isSignalStable(ScreenIndex dualView) {
        boolean flag = false;
        // True only for EN_TCL_STABLE; any other state, including null, gives false, and the
        // screen argument is ignored.
        SignalState signalState=tvPlayerApi.getSignalStatus();
        if(signalState==SignalState.EN_TCL_STABLE){
            flag = true;
        }
        return flag;
    }

    public boolean isSignalLocked() {
        boolean flag = false;
        return flag;
    }

    public void setAvVideoInput(AvInputMode type) {
        // Stores the ordinal that getAvVideoInput later maps back to an AvInputMode.
        tvPlayerApi.setAvVideoInput(type.ordinal());
    }

    public void setChildrenMode(boolean flag) {
        tvPlayerApi.setChildrenMode(flag);
    }

    public void setDtvOutputMode(StereoMode mode) {
        // Inverse of getDtvOutputMode: the StereoMode ordinal is sent as the MTS type, and the
        // return code is only logged.
        int mtstype = mode.ordinal();
        TUtils.logd("TvPlayerProxy", "setDtvOutputMode mtstype is " + mtstype);
        int ret = dtvPlayerApi.setMTS(0, mtstype);
        TUtils.logd("TvPlayerProxy", "set MTS,  ret =" + ret);
    }

    public void setDtvAudioLangInfo(int index) {
        // The setter runs inside the log message's string concatenation, so removing this log line
        // also removes the call; its result is only logged.
        TUtils.logd("TvPlayerProxy", "setDtvAudioLangInfo(" + index + ")=" + dtvPlayerApi.setDtvAudioLangByIndex(0, index));
    }

    public void setDtvSipsiNetworkUpdateStatus(boolean open) {
        dtvPlayerApi.setDtvSipsiNetworkUpdateStatus(open);
    }

    public void setFirstAudioLanguage(TclLanguage lang) {
        dtvPlayerApi.setFirstAudioLanguage(lang);
    }

    public void setLastServiceType(ChannelType type) {
        // Stores the ordinal that getLastServiceType later maps back to a ChannelType.
        tvPlayerApi.setLastServiceType(type.ordinal());
    }

    public void setSecondAudioLanguage(TclLanguage lang) {
        dtvPlayerApi.setSecondAudioLanguage(lang);
    }


}
