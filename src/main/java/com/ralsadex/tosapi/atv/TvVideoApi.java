/*
 * Exposes the panel's picture, display-window, input-source and DDC calibration controls through
 * one lazily created singleton, which hands nearly every call straight to a native method and
 * returns its status or value unchanged. Enum arguments cross the native boundary as ordinals
 * (VideoMuteType alone as getValue()), so native code depends on each enum's declaration order.
 * Most named picture settings go through the private setVideoCfg overloads and the public
 * getVideoCfgInt and getVideoCfgBoolean, keyed by "grp_video_..." strings, so a setter and its
 * getter share one key. Only a few methods add logic of their own: turning status codes into
 * booleans, range-checking ints before indexing enum values, and unpacking panel APL arrays into
 * PictureSettings. The class holds no state beyond the singleton reference.
 */
package com.ralsadex.tosapi.atv;

import com.ralsadex.tosapi.model.ConfigValue;
import com.ralsadex.tosapi.model.ScreenPixelInfo;
import com.ralsadex.tosapi.model.VideoWindowRect;
import com.ralsadex.tvmanager.panel.PanelLocalDimmingControlInfo;
import com.ralsadex.tvmanager.vo.PanelProperty;
import com.ralsadex.tvmanager.vo.ColorChannel;
import com.ralsadex.tvmanager.vo.VideoSettingType;
import com.ralsadex.tvmanager.vo.PictureResetType;
import com.ralsadex.tvmanager.vo.DdcFileOperation;
import com.ralsadex.tvmanager.vo.PqEffectType;
import com.ralsadex.tvmanager.vo.VideoSetting;
import com.ralsadex.tvmanager.vo.PanelPqType;
import com.ralsadex.tvmanager.vo.SignalStatus;
import com.ralsadex.tvmanager.vo.VideoMuteType;
import com.ralsadex.tvmanager.vo.VideoReferenceStandard;
import com.ralsadex.tvmanager.vo.WinRequestMode;
import com.ralsadex.tvmanager.vo.MotionClarityMode;

import java.util.ArrayList;
import java.util.List;

import tvos.tv.TUtils;
import tvos.tv.picture.PictureSettings;

/**
 * Besides the private natives wrapped below, several natives are declared public and can be called
 * on the instance directly, with no wrapper in between to convert or check anything.
 */
public class TvVideoApi {
    /**
     * Serves both as the log tag in getDecoderListInfo and as the file-name argument that
     * deleteDDCCalFile hands to native code.
     */
    public static final String TAG = "TvVideoApi";

    /**
     * Assigned only inside getInstance and never reassigned afterwards, so every caller shares the
     * same object.
     */
    private static TvVideoApi sInstance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private TvVideoApi() {
    }

    /**
     * The unsynchronized null check skips the lock once the instance exists; the second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static TvVideoApi getInstance() {
        if (sInstance == null) {
            synchronized (TvVideoApi.class) {
                if (sInstance == null) {
                    sInstance = new TvVideoApi();
                }
            }
        }
        return sInstance;
    }

    private native int checkHdrMode_native();

    private native int checkxvYCCFlag_native();

    /**
     * cmd carries a DdcFileOperation ordinal; the import, export and delete wrappers each pick one
     * constant, so that enum's order must match the native command numbering.
     */
    private native boolean controlDDCCalFile_native(int cmd, int storageType, String fileName);

    private native int freeze_native(int windowId, boolean freeze);

    private native int getColorGammaEnable_native();

    private native int getColorGammaInterval_native();

    private native int getColorGammaParam_native(int colorChannel);

    private native int getColorParamterSupport_native();

    private native int getColorParamter_native();

    private native int getColorSpaceMode_native();

    private native int getColorSpaceParam_native(int colorSpaceSource);

    private native int getColorSpaceType_native();

    private native int getCurrentChangeFinishSource_native();

    private native int getCurrentInputSource_native();

    private native String getDDCCalDate_native(int cmd);

    private native boolean getDDCCalStatus_native();

    private native int getDtvScreenSaverMode_native();

    private native int getExtraInfo_native(int infoType);

    private native int getFreezeState_native();

    private native int getInputColorFormat_native();

    private native int getInputColorRange_native();

    private native int getLastestSavedSource_native();

    private native int getLedMotionClarity_native();

    private native int getMixedDimmingMode_native();

    private native boolean getMotionModeIsUse_native(int motionClarityMode);

    private native int getPanelBacklightMode_native();

    /**
     * Returns rows, columns, then rows × columns values, the layout getPanelBlockNumAplArrayEx
     * unpacks; a null result makes that method return null.
     */
    private native int[] getPanelBlockNumAplArrayEx_native();

    /**
     * Same layout as the Ex variant: rows, columns, then the values, unpacked by
     * getPanelBlockNumAplArray.
     */
    private native int[] getPanelBlockNumAplArray_native();

    private native int getPanelDimensions_native();

    private native int getPanelFreq_native();

    /**
     * Only its first two entries are read by the APL unpackers, and a null result makes them
     * return null.
     */
    private native int[] getPanelLocalDimmingRegion_native();

    private native String getPanelName_native();

    private native int getPanelRefreshRate_native();

    private native String getPanelResolution_native();

    /**
     * Fills the passed PanelProperty in place; getPanelWidthHeight ignores the returned int.
     */
    private native int getPanelWidthHeight_native(PanelProperty property);

    private native boolean getPictureBoostMode_native();

    private native int getPictureQualitySetting_native(int picSettingId);

    private native int getPictureSetting_native(int windowId, int settingType, boolean onlyHdrSetting);

    /**
     * Writes into info; getPixelInfo calls it only with a non-null rect and a freshly built info
     * object.
     */
    private native int getPixelInfo_native(VideoWindowRect rect, ScreenPixelInfo info);

    private native int getPqSpecialEffect_native(int hkrpPictureSettingType);

    private native int getScreenModeStatus_native();

    private native int getSingnalColorSpaceType_native();

    private native int getVideoAIpqWorkmode_native();

    private native boolean getVideoCfgBoolean_native(String key);

    private native int getVideoCfgInt_native(String key);

    private native int[] getVideoFunctionInfo_native(int videoSettingType, int param);

    private native int[] getVideoHardwarePara_native(int paraId, int paraLen);

    private native int[] getVideoHistogramDistribution_native(int histogramSideType, int paraLen);

    private native String getVideoPanelPqInfo_native(int panelPqInfoType, int paraLen);

    /**
     * Takes signalType before pictureSetting; the public getVideoPicModeElemPreset reorders its
     * arguments to match.
     */
    private native int getVideoPicModeElemPreset_native(int pictureMode, int signalType,
            int pictureSetting);

    private native int getVideoWindowState_native();

    private native int isMemcSupport_native();

    private native int native_createSession(int sessionType);

    private native int native_destorySession(int sessionId);

    /**
     * Adds entries to the list passed in and returns -1 on failure, which getDecoderListInfo turns
     * into null.
     */
    private native int native_getDecoderListInfo(List<Object> decoderList);

    private native int native_releaseInputSourceClient(int clientId);

    private native int native_releaseSession(int sessionId);

    private native int native_requestInputSourceClient();

    private native int native_requestSession(int sessionId);

    /**
     * mode arrives as a WinRequestMode ordinal from requestWindowByType.
     */
    private native int native_requestWindowByType(int type, int srcType, int mode);

    private native int native_setInputSourceWithSession(int sessionId, int inputSource,
            boolean showImmediately);

    private native int pictureResetEx_native(int hkrpPictureSettingType);

    private native int pictureReset_native();

    private native int sendMsgToDBC_native(int cmdId);

    private native int set4K2KMode_native(String win, int mode4k2k);

    private native int setAndUpdatePictureSetting_native(int pictureMode, int type, boolean value);

    private native int setBootInput_native(int bootInput);

    private native boolean setColorGammaEnable_native(int windowId, int value);

    private native boolean setColorGammaInterval_native(int windowId, int value);

    private native boolean setColorGammaParam_native(int colorChannel, int index, int value);

    private native boolean setColorParamter_native(int colorParamter);

    private native boolean setColorSpaceMode_native(int windowId, int value);

    private native boolean setColorSpaceParam_native(int colorChannel, int index, int value);

    private native boolean setColorSpaceType_native(int sourceId, int colorSpaceType);

    private native int setCropWindow_native(int windowId, int left, int top, int right, int bottom);

    private native int setDispWindow_native(int windowId, int left, int top, int right, int bottom);

    private native int setDisplayWindow_native(int windowId, int left, int top, int right,
            int bottom);

    private native int setInputColorFormat_native(int src, int format);

    private native int setInputColorRange_native(int src, int range);

    private native int setInputSource_async_native(int inputSource, boolean async);

    private native int setInputSource_native(int sourceId, int enterMode, boolean async);

    private native boolean setLedMotionClarity_native(int mode, int type);

    private native boolean setMixedDimmingMode_native(int version, int mode);

    private native int setPanelLocalDimmingArray_native(int mode, int data);

    private native int setPanelLocalDimmingDisplay_native(PanelLocalDimmingControlInfo localInfo);

    private native boolean setPictureBoostMode_native(boolean boost);

    private native boolean setPictureMemcBypassOsd_native(int enable, int left, int top, int width,
            int height);

    private native int setPictureMode_native(int pictureMode, int sourceId, int signalFormat,
            int type);

    private native int setPictureQualitySetting_native(int windowId, int settingId, int value);

    private native boolean setPictureVideoMute_native(int videoMuteType, boolean on);

    private native boolean setPqSpecialEffect_native(int effectType, int value, int value2);

    private native int setVideoAIpqWorkmode_native(int mode, int action);

    private native int setVideoCfgBoolean_native(String key, boolean value);

    private native int setVideoCfgInt_native(String key, int value);

    private native int setVideoFunctionData_native(int[] index, int type);

    private native int setVideoMute_native();

    private native int vgaAdjust_native();

    private native int vgaAdjust_native(int adjustType, String videoSettingItem, ConfigValue config);

    /**
     * Public as well as wrapped by getPictureHdrmodeSupport, so both paths reach the same native
     * call.
     */
    public native int getPictureHdrmodeSupport_native(int hdrMode);

    /**
     * Reached through getVideoAIPQStatus as well as directly on the instance.
     */
    public native boolean pictureQualityGetAIPQState_native();

    /**
     * Overload resolution picks this int version for every int-valued setter and the boolean
     * version below for flags, so the Java type of the value decides which native method is
     * called; the native status is returned, and setMotionTotal treats 0 as success.
     */
    private int setVideoCfg(String key, int value) {
        return setVideoCfgInt_native(key, value);
    }

    private int setVideoCfg(String key, boolean value) {
        return setVideoCfgBoolean_native(key, value);
    }

    /**
     * Window and tuner natives with no Java wrapper; callers pass raw ints and get raw native
     * results back.
     */
    public native int native_SetMuteWindow(int type, boolean mute);

    public native int native_requestWindow(int winId);

    public native int native_releaseWindow(int windowId);

    public native int native_GetActiveWindow();

    public native int native_SetActiveWindow(int type);

    public native int native_getTunerCount();

    /**
     * Passes mode.ordinal(), so WinRequestMode's order must match the native mode numbering.
     */
    public int requestWindowByType(int type, int srcType, WinRequestMode mode) {
        return native_requestWindowByType(type, srcType, mode.ordinal());
    }

    public int setCropWindow(int windowId, int left, int top, int right, int bottom) {
        return setCropWindow_native(windowId, left, top, right, bottom);
    }

    /**
     * Forwards to setDispWindow_native, while scaleVideoWindow reaches the separately declared
     * setDisplayWindow_native with the same argument list; keep the two apart when changing
     * either.
     */
    public int setDisplayWindow(int windowId, int left, int top, int right, int bottom) {
        return setDispWindow_native(windowId, left, top, right, bottom);
    }

    /**
     * The caller gives no file name, so TAG fills the fileName slot of the shared DDC file
     * command; the boolean comes straight from native code.
     */
    public boolean deleteDDCCalFile(int storageType) {
        return controlDDCCalFile_native(DdcFileOperation.EN_DDC_FILE_DELETE.ordinal(), storageType,
                TAG);
    }

    /**
     * Same native as import and delete, told apart only by the DdcFileOperation ordinal passed
     * first.
     */
    public boolean exportDDCCalFile(int storageType, String fileName) {
        return controlDDCCalFile_native(DdcFileOperation.EN_DDC_FILE_EXPORT.ordinal(), storageType,
                fileName);
    }

    public String getDDCCalDate() {
        return getDDCCalDate_native(10);
    }

    public boolean getDDCCalStatus() {
        return getDDCCalStatus_native();
    }

    public boolean importDDCCalFile(int storageType, String fileName) {
        return controlDDCCalFile_native(DdcFileOperation.EN_DDC_FILE_IMPORT.ordinal(), storageType,
                fileName);
    }

    public int getCurrentInputSource() {
        return getCurrentInputSource_native();
    }

    public int setInputSource(int sourceId, int enterMode, boolean async) {
        return setInputSource_native(sourceId, enterMode, async);
    }

    public int requestInputSourceClient() {
        return native_requestInputSourceClient();
    }

    /**
     * Discards the native status, so a failed release is not reported to the caller.
     */
    public void releaseInputSourceClient(int clientId) {
        native_releaseInputSourceClient(clientId);
    }

    public int createSession(int sessionType) {
        return native_createSession(sessionType);
    }

    public int destorySession(int sessionId) {
        return native_destorySession(sessionId);
    }

    public int requestSession(int sessionId) {
        return native_requestSession(sessionId);
    }

    public int releaseSession(int sessionId) {
        return native_releaseSession(sessionId);
    }

    public int setInputSourceWithSession(int sessionId, int sourceId, boolean showImmediately) {
        return native_setInputSourceWithSession(sessionId, sourceId, showImmediately);
    }

    public int getLastestSavedSource() {
        return getLastestSavedSource_native();
    }

    public int getCurrentChangeFinishSource() {
        return getCurrentChangeFinishSource_native();
    }

    /**
     * Gives the native method a fresh empty list to fill. Only a result of exactly -1 yields null;
     * any other code returns the list, which may still be empty, so callers must handle both null
     * and an empty list.
     */
    public List<Object> getDecoderListInfo() {
        TUtils.logd(TAG, "TDecoderInfo.getDecoderListInfo");
        List<Object> decoderInfoList = new ArrayList<Object>();
        int result = native_getDecoderListInfo(decoderInfoList);
        if (result == -1) {
            return null;
        }
        return decoderInfoList;
    }

    public int checkxvYCCFlag() {
        return checkxvYCCFlag_native();
    }

    public int checkHdrMode() {
        return checkHdrMode_native();
    }

    /**
     * Starts from EN_TCL_SS_COMMON_VIDEO and replaces it only when the native value lies strictly
     * between 0 and EN_TCL_SS_MAX's ordinal. For example 3 returns values()[3] when MAX's ordinal
     * is above 3, while 0, a negative code or any value at or past MAX returns the default, so
     * values() is never indexed out of range.
     */
    public SignalStatus getDtvScreenSaverMode() {
        SignalStatus requestStatus = SignalStatus.EN_TCL_SS_COMMON_VIDEO;
        int screenStatus = getDtvScreenSaverMode_native();
        if (screenStatus <= 0 || screenStatus >= SignalStatus.EN_TCL_SS_MAX.ordinal()) {
            return requestStatus;
        }
        return SignalStatus.values()[screenStatus];
    }

    /**
     * Converts the int status to a boolean: true only when native code returns 0, so any nonzero
     * code, negative or positive, reads as failure.
     */
    public boolean setMotionTotal(boolean enable) {
        return setVideoCfg("grp_video_motionTotal", enable) == 0;
    }

    /**
     * Reads the same key setMotionTotal writes, through the boolean reader.
     */
    public boolean getMotionTotal() {
        return getVideoCfgBoolean("grp_video_motionTotal");
    }

    /**
     * From here the int and boolean setters return the native status unchanged rather than a
     * boolean, and each getter reads back the key its setter writes.
     */
    public int setGamma(int value) {
        return setVideoCfg("grp_video_gamma", value);
    }

    public int getGamma() {
        return getVideoCfgInt("grp_video_gamma");
    }

    /**
     * Writes only the "grp_video_pic_mode" config key; the four-argument setPictureMode overload
     * calls setPictureMode_native instead.
     */
    public int setPictureMode(int value) {
        return setVideoCfg("grp_video_pic_mode", value);
    }

    public int setPQDemoMode(int value) {
        return setVideoCfg("grp_video_pqdemo_mode", value);
    }

    public int getPQDemoMode() {
        return getVideoCfgInt("grp_video_pqdemo_mode");
    }

    public int setPanelMode(int value) {
        return setVideoCfg("grp_video_panel_mode", value);
    }

    public int getPanelMode() {
        return getVideoCfgInt("grp_video_panel_mode");
    }

    public int getPictureMode() {
        return getVideoCfgInt("grp_video_pic_mode");
    }

    public int setPictureType(int value) {
        return setVideoCfg("grp_video_pic_type", value);
    }

    public int getPictureType() {
        return getVideoCfgInt("grp_video_pic_type");
    }

    public int setPictureWhiteBalanceR(int value) {
        return setVideoCfg("grp_video_whiteBalanceR", value);
    }

    public int getPictureWhiteBalanceR() {
        return getVideoCfgInt("grp_video_whiteBalanceR");
    }

    public int setPictureWhiteBalanceG(int value) {
        return setVideoCfg("grp_video_whiteBalanceG", value);
    }

    public int getPictureWhiteBalanceG() {
        return getVideoCfgInt("grp_video_whiteBalanceG");
    }

    public int setPictureWhiteBalanceB(int value) {
        return setVideoCfg("grp_video_whiteBalanceB", value);
    }

    public int getPictureWhiteBalanceB() {
        return getVideoCfgInt("grp_video_whiteBalanceB");
    }

    public int setPictureWhiteBalanceOffsetR(int value) {
        return setVideoCfg("grp_video_whiteBalanceROffset", value);
    }

    public int getPictureWhiteBalanceOffsetR() {
        return getVideoCfgInt("grp_video_whiteBalanceROffset");
    }

    public int setPictureWhiteBalanceOffsetG(int value) {
        return setVideoCfg("grp_video_whiteBalanceGOffset", value);
    }

    public int getPictureWhiteBalanceOffsetG() {
        return getVideoCfgInt("grp_video_whiteBalanceGOffset");
    }

    public int setPictureWhiteBalanceOffsetB(int value) {
        return setVideoCfg("grp_video_whiteBalanceBOffset", value);
    }

    public int getPictureWhiteBalanceOffsetB() {
        return getVideoCfgInt("grp_video_whiteBalanceBOffset");
    }

    public int setPictureRGBMode(int value) {
        return setVideoCfg("grp_video_rgbMode", value);
    }

    public int getPictureRGBMode() {
        return getVideoCfgInt("grp_video_rgbMode");
    }

    public int setPictureMpegNR(int value) {
        return setVideoCfg("grp_video_mpegNRMode", value);
    }

    public int getPictureMpegNR() {
        return getVideoCfgInt("grp_video_mpegNRMode");
    }

    public int setPictureNoiseReduction(int value) {
        return setVideoCfg("grp_video_noiseReductionMode", value);
    }

    public int getPictureNoiseReduction() {
        return getVideoCfgInt("grp_video_noiseReductionMode");
    }

    public int setPictureBlackStretch(int value) {
        return setVideoCfg("grp_video_blackStretchMode", value);
    }

    public int getPictureBlackStretch() {
        return getVideoCfgInt("grp_video_blackStretchMode");
    }

    public int setPictureGameMode(boolean value) {
        return setVideoCfg("grp_video_gameMode", value);
    }

    public boolean getPictureGameMode() {
        return getVideoCfgBoolean("grp_video_gameMode");
    }

    public int setPictureFilmModeEnable(boolean value) {
        return setVideoCfg("grp_video_filmModeEnable", value);
    }

    public boolean getPictureFilmModeEnable() {
        return getVideoCfgBoolean("grp_video_filmModeEnable");
    }

    public int setPictureOverScanEnable(boolean value) {
        return setVideoCfg("grp_video_overScanEnable", value);
    }

    public boolean getPictureOverScanEnable() {
        return getVideoCfgBoolean("grp_video_overScanEnable");
    }

    public int setPictureView(int value) {
        return setVideoCfg("grp_video_pic_view", value);
    }

    public int getPictureView() {
        return getVideoCfgInt("grp_video_pic_view");
    }

    public int setEnergySaving(int value) {
        return setVideoCfg("grp_video_energySaving", value);
    }

    public int getEnergySaving() {
        return getVideoCfgInt("grp_video_energySaving");
    }

    public int setPictureFleshTone(boolean value) {
        return setVideoCfg("grp_video_fleshTone", value);
    }

    public boolean getPictureFleshTone() {
        return getVideoCfgBoolean("grp_video_fleshTone");
    }

    /**
     * Declared void, so the status from setVideoCfg is dropped and a failed write goes unnoticed;
     * the same holds for the other void setters such as setBrightness and setPcHPos.
     */
    public void setNatureLight(int value) {
        setVideoCfg("grp_video_nature_light", value);
    }

    public int getNatureLight() {
        return getVideoCfgInt("grp_video_nature_light");
    }

    public void setLightSensor(int value) {
        setVideoCfg("grp_video_light_sensor", value);
    }

    public int getLightSensor() {
        return getVideoCfgInt("grp_video_light_sensor");
    }

    public int setMemc(int value) {
        return setVideoCfg("grp_video_memc", value);
    }

    public int getMemc() {
        return getVideoCfgInt("grp_video_memc");
    }

    public int setJudderLevel(int value) {
        return setVideoCfg("grp_video_judderLevel", value);
    }

    public int getJudderLevel() {
        return getVideoCfgInt("grp_video_judderLevel");
    }

    public int setBlurLevel(int value) {
        return setVideoCfg("grp_video_blurLevel", value);
    }

    public int getBlurLevel() {
        return getVideoCfgInt("grp_video_blurLevel");
    }

    public int setAutoVideoFormat(boolean value) {
        return setVideoCfg("grp_video_autoVideoFormat", value);
    }

    public boolean getAutoVideoFormat() {
        return getVideoCfgBoolean("grp_video_autoVideoFormat");
    }

    /**
     * Like setNatureLight, drops the native status; getBrightness reads the same
     * "grp_video_brightness" key.
     */
    public void setBrightness(int value) {
        setVideoCfg("grp_video_brightness", value);
    }

    public int getBrightness() {
        return getVideoCfgInt("grp_video_brightness");
    }

    public void setContrast(int value) {
        setVideoCfg("grp_video_contrast", value);
    }

    public int getContrast() {
        return getVideoCfgInt("grp_video_contrast");
    }

    public void setSaturation(int value) {
        setVideoCfg("grp_video_saturation", value);
    }

    public int getSaturation() {
        return getVideoCfgInt("grp_video_saturation");
    }

    public void setHue(int value) {
        setVideoCfg("grp_video_hue", value);
    }

    public int getHue() {
        return getVideoCfgInt("grp_video_hue");
    }

    public void setSharpness(int value) {
        setVideoCfg("grp_video_sharpness", value);
    }

    public int getSharpness() {
        return getVideoCfgInt("grp_video_sharpness");
    }

    public void setDcc(int value) {
        setVideoCfg("grp_video_dcc", value);
    }

    public int getDcc() {
        return getVideoCfgInt("grp_video_dcc");
    }

    public int setColorEnhance(boolean value) {
        return setVideoCfg("grp_video_colorEnhance", value);
    }

    public boolean getColorEnhance() {
        return getVideoCfgBoolean("grp_video_colorEnhance");
    }

    public void setColorTemperature(int value) {
        setVideoCfg("grp_video_color_temp", value);
    }

    public int getColorTemperature() {
        return getVideoCfgInt("grp_video_color_temp");
    }

    /**
     * Writes "grp_video_backlight" and drops the status; setBacklightEnable below uses a separate
     * boolean key and does return its status.
     */
    public void setBacklight(int value) {
        setVideoCfg("grp_video_backlight", value);
    }

    public int getBacklight() {
        return getVideoCfgInt("grp_video_backlight");
    }

    public int setBacklightEnable(boolean value) {
        return setVideoCfg("grp_video_backlight_enable", value);
    }

    public boolean getBacklightEnable() {
        return getVideoCfgBoolean("grp_video_backlight_enable");
    }

    /**
     * Writes its own "grp_video_backlight_ex" key, separate from the one setBacklight writes and
     * getBacklight reads.
     */
    public void setBacklightEx(int value) {
        setVideoCfg("grp_video_backlight_ex", value);
    }

    public int setGraphicBacklight(int value) {
        return setVideoCfg("grp_video_graphic_backlight", value);
    }

    public int getGraphicBacklight() {
        return getVideoCfgInt("grp_video_graphic_backlight");
    }

    public int setAvSyncTimeOut(int value) {
        return setVideoCfg("grp_video_avSyncTimeout", value);
    }

    public int setVideoDeContourLevel(int value) {
        return setVideoCfg("grp_video_deContourLevel", value);
    }

    public int getVideoDeContourLevel() {
        return getVideoCfgInt("grp_video_deContourLevel");
    }

    /**
     * The PC clock and phase setters return the native status, while the horizontal and vertical
     * position setters below are void and drop it.
     */
    public int setPcClock(int value) {
        return setVideoCfg("grp_video_pc_clock", value);
    }

    public int getPcClock() {
        return getVideoCfgInt("grp_video_pc_clock");
    }

    public int setPcPhase(int value) {
        return setVideoCfg("grp_video_pc_phase", value);
    }

    public int getPcPhase() {
        return getVideoCfgInt("grp_video_pc_phase");
    }

    public void setPcHPos(int value) {
        setVideoCfg("grp_video_pc_hpos", value);
    }

    public int getPcHPos() {
        return getVideoCfgInt("grp_video_pc_hpos");
    }

    public void setPcVPos(int value) {
        setVideoCfg("grp_video_pc_vpos", value);
    }

    public int getPcVPos() {
        return getVideoCfgInt("grp_video_pc_vpos");
    }

    /**
     * Goes straight to setPictureMode_native with all four ints in the given order, bypassing the
     * config key used by the one-argument overload.
     */
    public int setPictureMode(int windowId, int pictureMode, int signalFormat, int type) {
        return setPictureMode_native(windowId, pictureMode, signalFormat, type);
    }

    public int setAndUpdatePictureSetting(int pictureMode, int type, boolean value) {
        return setAndUpdatePictureSetting_native(pictureMode, type, value);
    }

    public int getPictureHdrmodeSupport(int HdrMode) {
        return getPictureHdrmodeSupport_native(HdrMode);
    }

    public boolean setPictureBoostMode(boolean boost) {
        return setPictureBoostMode_native(boost);
    }

    public boolean getPictureBoostMode() {
        return getPictureBoostMode_native();
    }

    public int getSingnalColorSpaceType() {
        return getSingnalColorSpaceType_native();
    }

    /**
     * Always returns a non-null ScreenPixelInfo: for a null rect the native call is skipped and
     * the freshly constructed object comes back unfilled, and the native status is dropped in
     * either case, so callers cannot tell a failed read from an unfilled one.
     */
    public ScreenPixelInfo getPixelInfo(VideoWindowRect rect) {
        ScreenPixelInfo pixinfo = new ScreenPixelInfo();
        if (rect != null) {
            getPixelInfo_native(rect, pixinfo);
        }
        return pixinfo;
    }

    /**
     * Sends the PqEffectType ordinal, so reordering that enum changes which effect native code
     * sets; getPqSpecialEffect uses the same mapping.
     */
    public boolean setPqSpecialEffect(PqEffectType hkrpPictureSettingType, int value, int value2) {
        return setPqSpecialEffect_native(hkrpPictureSettingType.ordinal(), value, value2);
    }

    public int getPqSpecialEffect(PqEffectType hkrpPictureSettingType) {
        return getPqSpecialEffect_native(hkrpPictureSettingType.ordinal());
    }

    public boolean setColorSpaceType(int windowId, int value) {
        return setColorSpaceType_native(windowId, value);
    }

    public int getColorSpaceType() {
        return getColorSpaceType_native();
    }

    public int getColorSpaceMode() {
        return getColorSpaceMode_native();
    }

    /**
     * The ColorChannel ordinal selects the channel; the colour-space and gamma getters and setters
     * below all use this same mapping.
     */
    public int getColorSpaceParam(ColorChannel colorSpaceSource) {
        return getColorSpaceParam_native(colorSpaceSource.ordinal());
    }

    public int getColorParamter() {
        return getColorParamter_native();
    }

    public int getColorParamterSupport() {
        return getColorParamterSupport_native();
    }

    public int getColorGammaEnable() {
        return getColorGammaEnable_native();
    }

    public int getColorGammaInterval() {
        return getColorGammaInterval_native();
    }

    public int getColorGammaParam(ColorChannel colorSpaceSource) {
        return getColorGammaParam_native(colorSpaceSource.ordinal());
    }

    public boolean setColorSpaceMode(int i32_Win, int value) {
        return setColorSpaceMode_native(i32_Win, value);
    }

    public boolean setColorSpaceParam(ColorChannel colorSpaceSource, int index, int value) {
        return setColorSpaceParam_native(colorSpaceSource.ordinal(), index, value);
    }

    public boolean setColorParamter(int value) {
        return setColorParamter_native(value);
    }

    public boolean setColorGammaInterval(int i32_Win, int value) {
        return setColorGammaInterval_native(i32_Win, value);
    }

    public boolean setColorGammaParam(ColorChannel colorSpaceSource, int index, int value) {
        return setColorGammaParam_native(colorSpaceSource.ordinal(), index, value);
    }

    public boolean setColorGammaEnable(int i32_Win, int value) {
        return setColorGammaEnable_native(i32_Win, value);
    }

    public boolean setPictureMemcBypassOsd(int enable, int left, int top, int width, int height) {
        return setPictureMemcBypassOsd_native(enable, left, top, width, height);
    }

    /**
     * The only enum here converted with getValue() rather than ordinal(), so VideoMuteType's own
     * numbering, not its declaration order, reaches native code.
     */
    public boolean setPictureVideoMute(VideoMuteType videoMuteType, boolean on) {
        return setPictureVideoMute_native(videoMuteType.getValue(), on);
    }

    public int getScreenModeStatus() {
        return getScreenModeStatus_native();
    }

    /**
     * Reorders arguments: callers pass (pictureMode, pictureSetting, signalFormat) while the
     * native takes (pictureMode, signalType, pictureSetting), so signalFormat goes second and
     * pictureSetting third.
     */
    public int getVideoPicModeElemPreset(int pictureMode, int pictureSetting, int signalFormat) {
        return getVideoPicModeElemPreset_native(pictureMode, signalFormat, pictureSetting);
    }

    public int[] getVideoHardwarePara(int number_args, int hkrpVideoHardwarePara) {
        return getVideoHardwarePara_native(number_args, hkrpVideoHardwarePara);
    }

    /**
     * Passes the caller's array with the VideoSettingType ordinal; setDemoModeStatus and
     * setVideoReferenceStandard build their own one-element arrays for the same native.
     */
    public int setVideoFunctionData(int[] index, VideoSettingType videoSettingType) {
        return setVideoFunctionData_native(index, videoSettingType.ordinal());
    }

    /**
     * Packs the flag as a one-element array, {1} for true and {0} for false, and reports success
     * only when the status is 0.
     */
    public boolean setDemoModeStatus(boolean enable) {
        VideoSettingType type = VideoSettingType.EN_TCL_VIDEO_SET_DEMO_MODE_STATUS;
        return setVideoFunctionData_native(new int[] {enable ? 1 : 0}, type.ordinal()) == 0;
    }

    public int[] getVideoFunctionInfo(VideoSetting videoSetting, int param) {
        return getVideoFunctionInfo_native(videoSetting.ordinal(), param);
    }

    /**
     * True only for a native result of exactly 1; 0, negative codes or any other value read as not
     * frozen.
     */
    public boolean getPictureFreezeState() {
        return getFreezeState_native() == 1;
    }

    /**
     * Always targets window id 0, with enable passed as the freeze flag.
     */
    public int setPictureFreeze(boolean enable) {
        return freeze_native(0, enable);
    }

    public int getPictureSetting(int i32_Win, int settingType, boolean onlyHdrSetting) {
        return getPictureSetting_native(i32_Win, settingType, onlyHdrSetting);
    }

    public int setPictureReset() {
        return pictureReset_native();
    }

    /**
     * Sends the PictureResetType ordinal; setPictureReset above uses the separate no-argument
     * native instead.
     */
    public int setPictureResetEx(PictureResetType resetType) {
        return pictureResetEx_native(resetType.ordinal());
    }

    public int getVideoAIpqWorkmode() {
        return getVideoAIpqWorkmode_native();
    }

    public int setVideoAIpqWorkmode(int value, int i32ColorCube0) {
        return setVideoAIpqWorkmode_native(value, i32ColorCube0);
    }

    public boolean getVideoAIPQStatus() {
        return pictureQualityGetAIPQState_native();
    }

    public int getVideoWindowState() {
        return getVideoWindowState_native();
    }

    /**
     * Uses the no-argument vgaAdjust_native overload.
     */
    public int autoPc() {
        return vgaAdjust_native();
    }

    public int[] getVideoHistogramDistribution(int videoSettingType, int localAplAvgValue) {
        return getVideoHistogramDistribution_native(videoSettingType, localAplAvgValue);
    }

    /**
     * Needs both native arrays to be non-null, otherwise it returns null. detailMap holds rows at
     * index 0 and columns at index 1, stored as cursor and length, then rows × columns values
     * copied from index 2 on. With {2, 3, a, b, c, d, e, f}, cursor is 2, length 3 and values
     * holds a to f. A detailMap shorter than 2 + rows × columns, or a region array with fewer than
     * two entries, throws ArrayIndexOutOfBoundsException.
     */
    public PictureSettings getPanelBlockNumAplArray() {
        int[] detailMap = getPanelBlockNumAplArray_native();
        int[] DimmingMapMatrix = getPanelLocalDimmingRegion_native();
        int i;
        PictureSettings mSettings;
        if (detailMap != null && DimmingMapMatrix != null) {
            mSettings = new PictureSettings();
            // The first two entries hold the block grid size, the APL values follow.
            int mAplMapRowNum = detailMap[0];
            int mAplMapColumnNum = detailMap[1];
            mSettings.cursor = mAplMapRowNum;
            mSettings.length = mAplMapColumnNum;
            int mCol = mAplMapRowNum * mAplMapColumnNum;
            mSettings.values = new int[mCol];
            // Each read is offset by 2 to skip the size header; values is sized exactly rows ×
            // columns, so a grid with zero rows or columns yields an empty array.
            for (i = 0; i < mCol; ++i) {
                mSettings.values[i] = detailMap[2 + i];
            }
            int regionRows = DimmingMapMatrix[0];
            int regionColumns = DimmingMapMatrix[1];
        } else {
            mSettings = null;
        }
        return mSettings;
    }

    /**
     * Same unpacking and null rules as getPanelBlockNumAplArray, but the APL data come from
     * getPanelBlockNumAplArrayEx_native; the region array still comes from the shared
     * getPanelLocalDimmingRegion_native.
     */
    public PictureSettings getPanelBlockNumAplArrayEx() {
        int[] detailMap = getPanelBlockNumAplArrayEx_native();
        int[] DimmingMapMatrix = getPanelLocalDimmingRegion_native();
        int i;
        PictureSettings mSettings;
        if (detailMap != null && DimmingMapMatrix != null) {
            mSettings = new PictureSettings();
            // The first two entries hold the block grid size, the APL values follow.
            int mAplMapRowNum = detailMap[0];
            int mAplMapColumnNum = detailMap[1];
            mSettings.cursor = mAplMapRowNum;
            mSettings.length = mAplMapColumnNum;
            int mCol = mAplMapRowNum * mAplMapColumnNum;
            mSettings.values = new int[mCol];
            for (i = 0; i < mCol; ++i) {
                mSettings.values[i] = detailMap[2 + i];
            }
            int regionRows = DimmingMapMatrix[0];
            int regionColumns = DimmingMapMatrix[1];
        } else {
            mSettings = null;
        }
        return mSettings;
    }

    public int getPanelFreq() {
        return getPanelFreq_native();
    }

    /**
     * Returns a new PanelProperty filled in place by native code; the native status is ignored, so
     * on failure the caller gets the object as its constructor left it.
     */
    public PanelProperty getPanelWidthHeight() {
        PanelProperty property = new PanelProperty();
        getPanelWidthHeight_native(property);
        return property;
    }

    public int setBootInput(int i32BootInput) {
        return setBootInput_native(i32BootInput);
    }

    public int getAspectRatio() {
        return getVideoCfgInt("grp_video_ratio");
    }

    /**
     * Writes "grp_video_ratio", the key getAspectRatio reads, and drops the native status.
     */
    public void setAspectRatio(int mode) {
        setVideoCfg("grp_video_ratio", mode);
    }

    public int getLedMotionClarity() {
        return getLedMotionClarity_native();
    }

    public boolean setLedMotionClarity(int mode, int type) {
        return setLedMotionClarity_native(mode, type);
    }

    /**
     * Passes the MotionClarityMode ordinal, so that enum's order must match the native numbering.
     */
    public boolean getMotionModeIsUse(MotionClarityMode mode) {
        return getMotionModeIsUse_native(mode.ordinal());
    }

    /**
     * Calls setDisplayWindow_native, not the setDispWindow_native that setDisplayWindow uses.
     */
    public int scaleVideoWindow(int windowId, int left, int top, int right, int bottom) {
        return setDisplayWindow_native(windowId, left, top, right, bottom);
    }

    public int getExtraInfo(int infoType) {
        return getExtraInfo_native(infoType);
    }

    public String getVideoPanelPqInfo(PanelPqType videoPanelPqParamType, int param) {
        return getVideoPanelPqInfo_native(videoPanelPqParamType.ordinal(), param);
    }

    /**
     * Starts from the HDR constant and asks native code for the reference-standard function info.
     * A null array keeps the default; otherwise para[0] selects values()[para[0]] when it is below
     * the number of constants. With four constants, for example, 1 returns values()[1] and 4 falls
     * back to HDR.
     */
    public VideoReferenceStandard getVideoReferenceStandard() {
        VideoReferenceStandard videoReferenceStandard = VideoReferenceStandard.EN_TCL_VIDEO_REFERENCE_STANDARD_HDR;
        int[] para = getVideoFunctionInfo_native(
                VideoSetting.EN_TCL_VIDEO_GET_REFERENCE_STANDARD
                        .ordinal(), 10);
        if (para != null) {
            if (para[0] < VideoReferenceStandard.values().length) {
                videoReferenceStandard = VideoReferenceStandard.values()[para[0]];
            }
        }
        return videoReferenceStandard;
    }

    /**
     * Sends the standard's ordinal in a one-element array, the same index
     * getVideoReferenceStandard maps back to a constant, and returns true only for status 0.
     */
    public boolean setVideoReferenceStandard(VideoReferenceStandard lever) {
        if (setVideoFunctionData_native(new int[] {lever.ordinal()},
                VideoSettingType.EN_TCL_VIDEO_REFERENCE_STANDARD
                        .ordinal()) == 0) {
            return true;
        }
        return false;
    }

    public int getInputColorFormat() {
        return getInputColorFormat_native();
    }

    public int setInputColorFormat(int src, int format) {
        return setInputColorFormat_native(src, format);
    }

    public int getInputColorRange() {
        return getInputColorRange_native();
    }

    public int setInputColorRange(int src, int format) {
        return setInputColorRange_native(src, format);
    }

    public int getPictureQualitySetting(int picSettingId) {
        return getPictureQualitySetting_native(picSettingId);
    }

    public int setPictureQualitySetting(int windowId, int settingId, int wb10_value) {
        return setPictureQualitySetting_native(windowId, settingId, wb10_value);
    }

    public int isMemcSupport() {
        return isMemcSupport_native();
    }

    /**
     * Treats only -1 as failure; 0, positive values and any other negative code all return true.
     */
    public boolean sendMsgToDBC(int cmd_id) {
        return sendMsgToDBC_native(cmd_id) != -1;
    }

    /**
     * Same -1 rule as sendMsgToDBC; the first argument passed to native code is fixed here rather
     * than supplied by the caller.
     */
    public boolean set4K2KMode(int mode) {
        return set4K2KMode_native("", mode) != -1;
    }

    /**
     * Shared reader behind every int-valued getter above; being public, it also lets callers read
     * keys that have no dedicated getter.
     */
    public int getVideoCfgInt(String key) {
        return getVideoCfgInt_native(key);
    }

    /**
     * Boolean counterpart of getVideoCfgInt, behind every flag getter above.
     */
    public boolean getVideoCfgBoolean(String key) {
        return getVideoCfgBoolean_native(key);
    }

    public String getPanelResolution() {
        return getPanelResolution_native();
    }

    public String getPanelNameDescription() {
        return getPanelName_native();
    }

    public int getPanelRefreshRate() {
        return getPanelRefreshRate_native();
    }

    public int setPanelLocalDimmingArray(int mode, int data) {
        return setPanelLocalDimmingArray_native(mode, data);
    }

    /**
     * Passes the control-info object through unchanged and returns the native result.
     */
    public int setPanelLocalDimmingDisplay(PanelLocalDimmingControlInfo LocalArray) {
        return setPanelLocalDimmingDisplay_native(LocalArray);
    }

    public int getPanelDimensions() {
        return getPanelDimensions_native();
    }

    public int getPanelBacklightMode() {
        return getPanelBacklightMode_native();
    }

    public int getMixedDimmingMode() {
        return getMixedDimmingMode_native();
    }

    /**
     * version and mode go through unchanged; the boolean comes straight from native code.
     */
    public boolean setMixedDimmingMode(int version, int mode) {
        return setMixedDimmingMode_native(version, mode);
    }
}
