/*
 * Provides a lazily created singleton whose public methods forward factory, picture, channel,
 * serial-port, version and key requests to native methods declared in the same class, mostly as
 * one-line passthroughs with arguments and results unchanged. The class holds no state beyond the
 * singleton reference, so it imposes no call order of its own. Several wrappers catch Exception
 * and return a default value instead. doUSBUpdate is the only method that translates its argument:
 * it turns a UsbUpdateType constant into an integer code before making the native call.
 */
package com.ralsadex.tosapi.atv;

import app.update.UsbUpdateType;

import tvos.tv.TUtils;

public class TFactoryApi {
    /**
     * Log tag, used only by the message doUSBUpdate writes before its native call.
     */
    private static final String TAG = "TFactoryApi";
    /**
     * Holds the single instance; it stays null until the first getInstance call creates it.
     */
    private static TFactoryApi sInstance;
    // Update type codes passed to native_doUSBUpdate
    static final int USB_MAIN_UPDATE               = 0x00;
    static final int USB_MEMC_UPDATE               = 0x01;
    static final int USB_HDCP_UPDATE               = 0x02;
    static final int USB_MBOOT_UPDATE              = 0x03;
    static final int USB_CI_PLUS_KEY_UPDATE        = 0x04;
    static final int USB_NVM_UPDATE                = 0x05;
    static final int USB_NVM_BACKUP                = 0x06;
    static final int USB_CH_LIST_UPDATE            = 0x07;
    static final int USB_CH_LIST_BACKUP            = 0x08;
    static final int USB_FRC_IMAGE_UPDATE          = 0x09;
    static final int USB_LOCAL_DIMMING_UPDATE      = 0x0A;
    static final int USB_HDCP2_UPDATE              = 0x0B;
    static final int USB_WIDEVINE_KEY_UPDATE       = 0x0C;
    static final int USB_VB1_LVDS_UPDATE           = 0x0D;
    static final int USB_DSP_DRIVER_UPGRADE        = 0x0E;
    static final int USB_HDMI_SWITCH_UPGRADE       = 0x0F;
    static final int USB_HDMI_RELAY_UPGRADE        = 0x10;
    static final int USB_NETFLIX_MGK_UPGRADE       = 0x11;
    static final int USB_CLIENT_TYPE_UPGRADE       = 0x12;
    static final int USB_RTBOOT_TYPE_UPGRADE       = 0x13;
    static final int USB_RTIMG_TYPE_UPGRADE        = 0x14;
    static final int USB_ATT_UPGRADE               = 0x15;
    static final int USB_PlayReady_UPGRADE         = 0x16;
    /**
     * The codes run without gaps from 0x00 to 0x17 (0 to 23). Each one is produced by exactly one
     * branch of doUSBUpdate, and USB_MAIN_UPDATE is also the fallback for any constant that has no
     * case of its own.
     */
    static final int USB_DEV_UPGRADE               = 0x17;

    /**
     * Private so that getInstance is the only way to obtain an object; the instance has no fields,
     * so every instance behaves the same and only the shared reference matters.
     */
    private TFactoryApi() {
    }

    /**
     * Uses double-checked creation: the outer null test skips locking once the instance exists,
     * and the inner test stops a second thread that waited on the lock from creating another
     * object.
     */
    public static TFactoryApi getInstance() {
        if (sInstance == null) {
            synchronized (TFactoryApi.class) {
                if (sInstance == null) {
                    sInstance = new TFactoryApi();
                }
            }
        }

        return sInstance;
    }

    /**
     * Each native_ method is bound by the JVM to a native library at its first call. If the
     * library is not loaded, the call throws UnsatisfiedLinkError, which is an Error, so the catch
     * (Exception) blocks in the wrappers below do not catch it.
     */
    private native boolean native_addCallBack(int tfactoryCallback);

    private native boolean native_removeCallBack(int tfactoryCallback);

    private native boolean native_facCmdsConfirm(int cmd, int para1, int para2);

    /**
     * These two natives are public, so callers use them directly; they have no wrapper method.
     */
    public native boolean native_doGetAutoShopMode();

    public native boolean native_doSetAutoShopMode(boolean isAutoShop);

    /**
     * native_doReadData and native_doWriteData are overloaded, and Java picks the variant by its
     * parameter list. The int-address forms take a buffer plus offset or a single value, and the
     * String forms further down take a section and key name.
     */
    private native int native_doReadData(int addr, int len, byte[] data, int offset);

    private native int native_doReadData(int addr, int len);

    private native int native_doWriteData(int addr, int len, byte[] data, int offset);

    private native boolean native_doWriteData(int addr, int len, int param);

    private native int native_doGetAttribute(int param);

    private native boolean native_doSetAttribute(int param, int value);

    private native int[] native_doGetPanelPixel(int type, int offset, int uidata);

    private native int native_doGetCurve(int param1, int param2);

    private native void native_doSetCurve(int param1, int param2, int param3);

    private native int native_doGetGammaOffset();

    private native boolean native_doGetNMR();

    private native boolean native_doSetNMR(boolean enable);

    private native int native_doPalPreSetChannel(int para, String name, int freq, int vfmt, int audioFmt);

    private native boolean native_doCleanChannelList();

    private native String native_doGetBootCodeVersion();

    private native String native_doGetBuildCodeVersion();

    private native String native_doGetDSPDriverVersion();

    private native boolean native_doCloneUSB2TV(int cloneInfo);

    private native boolean native_doCloneTV2USB(int cloneInfo);

    private native boolean native_doSetDVBT2Mode(int mode);

    private native boolean native_doSetPVRStatus(boolean onOff);

    private native boolean native_doGetPVRStatus();

    private native int native_doGetDVBT2Mode();

    private native boolean native_doUSBUpdate(int updateType);

    private native boolean native_doSetBluetooth3dSyncStatus(int type);

    private native boolean native_doSetBluetooth3dWorkStatus(int mode);

    private native void native_doOutSerialData(byte[] serialData);

    private native void native_doOpenSerialPort();

    private native void native_doCloseSerialPort();

    private native boolean native_doSetInfo(int index, String para);

    private native String native_doGetSnCode();

    private native String native_doGetTvModelName();

    private native String native_doGetMacAddress();

    private native String native_doGetRegisterCode();

    private native String native_doGetDeviceID();

    private native String native_doGetStbcCodeVersion();

    private native String native_doGetSitasCodeVersion();

    private native boolean native_doSetRunningTime(int runningTime);

    private native String native_doGetRunningTimeString();

    private native String native_doGetTconVersion();

    private native String native_doGetPanelName();

    private native String native_doGetProjectName();

    private native String native_doGetOperatorName();

    private native boolean native_doSetBGM(boolean onOff);

    private native boolean native_doGetBGM();

    private native boolean native_doSetWatchDog(boolean onOff);

    private native boolean native_doGetWatchDog();

    private native boolean native_doSetSupportChildMode(boolean onOff);

    private native boolean native_doGetSupportChildMode();

    private native boolean native_doSetHbbTVMode(boolean onOff);

    private native boolean native_doGetHbbTVMode();

    private native boolean native_doSetGetUserIDStatus(boolean onOff);

    private native boolean native_doGetGetUserIDStatus();

    private native String native_doGetUserID();

    private native String native_doGetDrmKeyCode();

    private native String native_doGetLocalDimmingVersion();

    private native void native_doSetOperator(boolean isShowMenu);

    private native boolean native_doGetUartStatus();

    private native String native_doGetConfigPackVersion();

    private native String native_doGetFrcCodeVersion();

    private native boolean native_doSetAutoADCColor();

    private native boolean native_doGetDRMStatus();

    private native void native_doShellExecute(String command);

    private native boolean native_doMacAddrUpgrade();

    private native boolean native_doOpenHbbtvPortal(String command);

    private native boolean native_doSetPatternRGB(int r, int g, int b);

    private native boolean native_doStartRecordTS(String fullFileName);

    private native boolean native_doStopRecordTS();

    private native String native_doReadData(String SectionName, String KeyName);

    private native boolean native_doWriteData(String SectionName,
                                              String KeyName, String value);

    private native boolean native_doResetUserSettings();

    private native boolean native_hasWideVineKey();

    private native boolean native_hasNetflixMGKKey();

    private native boolean native_hasPlayReadyKey();

    private native boolean native_hasAttestationKey();

    private native String native_doGetClientTypeFromFile();

    private native boolean native_hasCIKey();

    private native boolean native_doGetHDCPStatus(int hdmiIndex);
    private native String native_doGetHotelInfo(int index);
    private native boolean native_doSetHotelInfo(int index, String value);
    private native String native_doGetLaserInfo(int index);
    /**
     * The trailing [] is the older array-declarator syntax; the method returns int[] exactly as if
     * it were written int[] native_doGetProjectIDArray().
     */
    private native int native_doGetProjectIDArray()[];

    public String doGetOperatorName() {
        return native_doGetOperatorName();
    }

    public String doGetProjectName() {
        return native_doGetProjectName();
    }

    /**
     * Returns null when the native call throws an Exception, so callers must handle null here, in
     * addition to whatever the native code itself returns.
     */
    public int[] doGetProjectIDArray() {
        int[] projectIds = null;
        try {
            projectIds = native_doGetProjectIDArray();
        } catch (Exception e) {
        }
        return projectIds;
    }

    public String doGetPanelName() {
        return native_doGetPanelName();
    }

    public String doGetTconVersion() {
        return native_doGetTconVersion();
    }

    /**
     * Falls back to 0 if the native call throws. A caller therefore cannot tell a failed read from
     * a genuine offset of 0.
     */
    public int doGetGammaOffset() {
        int gammaOffset = 0;
        try {
            gammaOffset = native_doGetGammaOffset();
        } catch (Exception e) {
        }
        return gammaOffset;
    }

    public boolean doSetNMR(boolean enable) {
        return native_doSetNMR(enable);
    }

    public boolean doGetNMR() {
        return native_doGetNMR();
    }

    public boolean doCloneUSB2TV(int cloneInfo) {
        return native_doCloneUSB2TV(cloneInfo);
    }

    public boolean doCloneTV2USB(int cloneInfo) {
        return native_doCloneTV2USB(cloneInfo);
    }

    public int doPalPreSetChannel(int channelNum, String chanName, int freq, int vfmt,
                                  int audioFmt) {
        return native_doPalPreSetChannel(channelNum, chanName, freq, vfmt, audioFmt);
    }

    public boolean doCleanChannelList() {
        return native_doCleanChannelList();
    }

    public String doGetBootCodeVersion() {
        return native_doGetBootCodeVersion();
    }

    public String doGetBuildCodeVersion() {
        return native_doGetBuildCodeVersion();
    }

    public String doGetDSPDriverVersion() {
        return native_doGetDSPDriverVersion();
    }

    public boolean doSetDVBT2Mode(int mode) {
        return native_doSetDVBT2Mode(mode);
    }

    public int doGetDVBT2Mode() {
        return native_doGetDVBT2Mode();
    }

    public boolean doSetPVRStatus(boolean onOff) {
        return native_doSetPVRStatus(onOff);
    }

    public boolean doGetPVRStatus() {
        return native_doGetPVRStatus();
    }

    /**
     * Maps the enum to a code and then calls native_doUSBUpdate. It returns false if the native
     * call throws an Exception, and otherwise returns the native result.
     */
    public boolean doUSBUpdate(UsbUpdateType updateType) {

        boolean ret = false;
        int nUpdateType;

        // The switch runs before the try block, so a null updateType throws NullPointerException
        // to the caller instead of returning false.
        switch (updateType) {
            // Although default comes first, Java still tries every case label before falling back
            // to it. Only a constant without its own case, such as the main-update constant, gets
            // 0x00. For example, the DEV constant matches its own case and sends 0x17 (23).
            default:
                nUpdateType = USB_MAIN_UPDATE;
                break;
            case EN_TCL_USB_MEMC_UPDATE:
                nUpdateType = USB_MEMC_UPDATE;
                break;
            case EN_TCL_USB_HDCP_UPDATE:
                nUpdateType = USB_HDCP_UPDATE;
                break;
            case EN_TCL_USB_MBOOT_UPDATE:
                nUpdateType = USB_MBOOT_UPDATE;
                break;
            case EN_TCL_USB_CI_PLUS_KEY_UPDATE:
                nUpdateType = USB_CI_PLUS_KEY_UPDATE;
                break;
            case EN_TCL_USB_NVM_UPDATE:
                nUpdateType = USB_NVM_UPDATE;
                break;
            case EN_TCL_USB_NVM_BACKUP:
                nUpdateType = USB_NVM_BACKUP;
                break;
            case EN_TCL_CH_LIST_UPDATE:
                nUpdateType = USB_CH_LIST_UPDATE;
                break;
            case EN_TCL_CH_LIST_BACKUP:
                nUpdateType = USB_CH_LIST_BACKUP;
                break;
            case EN_TCL_USB_FRC_IMAGE_UPDATE:
                nUpdateType = USB_FRC_IMAGE_UPDATE;
                break;
            case EN_TCL_LOCAL_DIMMING_UPDATE:
                nUpdateType = USB_LOCAL_DIMMING_UPDATE;
                break;
            case EN_TCL_USB_HDCP2_UPDATE:
                nUpdateType = USB_HDCP2_UPDATE;
                break;
            case EN_TCL_USB_WIDEVINE_KEY_UPDATE:
                nUpdateType = USB_WIDEVINE_KEY_UPDATE;
                break;
            case EN_TCL_USB_VB1_LVDS_UPDATE:
                nUpdateType = USB_VB1_LVDS_UPDATE;
                break;
            case EN_TCL_USB_DSP_DRIVER_UPDATE:
                nUpdateType = USB_DSP_DRIVER_UPGRADE;
                break;
            case EN_TCL_USB_HDMI_SWITCH_UPGRADE:
                nUpdateType = USB_HDMI_SWITCH_UPGRADE;
                break;
            case EN_TCL_USB_HDMI_RELAY_UPGRADE:
                nUpdateType = USB_HDMI_RELAY_UPGRADE;
                break;
            case EN_TCL_USB_NETFLIX_MGK_UPGRADE:
                nUpdateType = USB_NETFLIX_MGK_UPGRADE;
                break;
            case EN_TCL_USB_CLIENT_TYPE_UPGRADE:
                nUpdateType = USB_CLIENT_TYPE_UPGRADE;
                break;
            // The BOOT and IMG enum constants map to the RTBOOT (0x13) and RTIMG (0x14) codes; the
            // names differ, but the pairing is fixed here.
            case EN_TCL_USB_BOOT_TYPE_UPGRADE:
                nUpdateType = USB_RTBOOT_TYPE_UPGRADE;
                break;
            case EN_TCL_USB_IMG_TYPE_UPGRADE:
                nUpdateType = USB_RTIMG_TYPE_UPGRADE;
                break;
            case EN_TCL_USB_ATT_UPDATE:
                nUpdateType = USB_ATT_UPGRADE;
                break;
            case EN_TCL_USB_PlayReady_UPDATE:
                nUpdateType = USB_PlayReady_UPGRADE;
                break;
            case EN_TCL_USB_DEV_UPDATE:
                nUpdateType = USB_DEV_UPGRADE;
                break;
        }
        try {
            // The enum is concatenated through toString, so the log shows the constant name, not
            // the numeric code that is actually sent.
            TUtils.logd(TAG, "doUSBUpdate " + updateType);
            ret = native_doUSBUpdate(nUpdateType);
        } catch (Exception e) {
        }
        return ret;
    }

    public boolean doOpenHbbtvPortal(String url) {
        return native_doOpenHbbtvPortal(url);
    }

    public boolean doSetBluetooth3dSyncStatus(int type) {
        return native_doSetBluetooth3dSyncStatus(type);
    }

    public boolean doSetBluetooth3dWorkStatus(int mode) {
        return native_doSetBluetooth3dWorkStatus(mode);
    }

    /**
     * The caller's array is handed to the native method as is, with no copy or length check made
     * here.
     */
    public void doOutSerialData(byte[] data) {
        native_doOutSerialData(data);
    }

    /**
     * This class keeps no open or closed flag, so pairing doOpenSerialPort with doCloseSerialPort
     * around doOutSerialData is left to the caller.
     */
    public void doOpenSerialPort() {
        native_doOpenSerialPort();
    }

    public void doCloseSerialPort() {
        native_doCloseSerialPort();
    }

    /**
     * Public name differs from the native one: it forwards idx and info unchanged to
     * native_doSetInfo.
     */
    public boolean setInformation(int idx, String info) {
        return native_doSetInfo(idx, info);
    }

    public String doGetSnCode() {
        return native_doGetSnCode();
    }

    public String doGetTvModelName() {
        return native_doGetTvModelName();
    }

    public String doGetMacAddress() {
        return native_doGetMacAddress();
    }

    public String doGetRegisterCode() {
        return native_doGetRegisterCode();
    }

    public String doGetDeviceID() {
        return native_doGetDeviceID();
    }

    public String doGetStbcCodeVersion() {
        return native_doGetStbcCodeVersion();
    }

    public String doGetSitasCodeVersion() {
        return native_doGetSitasCodeVersion();
    }

    public String doGetConfigPackVersion() {
        return native_doGetConfigPackVersion();
    }

    public String doGetFrcCodeVersion() {
        return native_doGetFrcCodeVersion();
    }

    public String doGetLocalDimmingVersion() {
        return native_doGetLocalDimmingVersion();
    }

    public boolean doSetRunningTime(int runningTime) {
        return native_doSetRunningTime(runningTime);
    }

    public String doGetRunningTimeString() {
        return native_doGetRunningTimeString();
    }

    /**
     * isEnable is passed positionally into the native parameter named isShowMenu.
     */
    public void doSetOperator(boolean isEnable) {
        native_doSetOperator(isEnable);
    }

    public boolean doSetBGM(boolean onOff) {
        return native_doSetBGM(onOff);
    }

    public boolean doGetBGM() {
        return native_doGetBGM();
    }

    public boolean doSetSupportChildMode(boolean bMode) {
        return native_doSetSupportChildMode(bMode);
    }

    public boolean doGetSupportChildMode() {
        return native_doGetSupportChildMode();
    }

    public boolean doSetWatchDog(boolean isEnable) {
        return native_doSetWatchDog(isEnable);
    }

    public boolean doGetWatchDog() {
        return native_doGetWatchDog();
    }

    public boolean doSetHbbTVMode(boolean mode) {
        return native_doSetHbbTVMode(mode);
    }

    public boolean doGetHbbTVMode() {
        return native_doGetHbbTVMode();
    }

    /**
     * Sets the status flag that doGetGetUserIDStatus reads back through its own native;
     * doGetUserID is a separate call that returns the ID string.
     */
    public boolean doSetGetUserIDStatus(boolean nOnOff) {
        return native_doSetGetUserIDStatus(nOnOff);
    }

    public boolean doGetGetUserIDStatus() {
        return native_doGetGetUserIDStatus();
    }

    public boolean doGetDRMStatus() {
        return native_doGetDRMStatus();
    }

    public String doGetUserID() {
        return native_doGetUserID();
    }

    public String doGetDrmKeyCode() {
        return native_doGetDrmKeyCode();
    }

    public String getHotelInfo(int index) {
        return native_doGetHotelInfo(index);
    }

    public boolean setHotelInfo(int index, String value) {
        return native_doSetHotelInfo(index, value);
    }

    public String getLaserInfo(int index) {
        return native_doGetLaserInfo(index);
    }

    public boolean doGetHDCPStatus(int port) {
        return native_doGetHDCPStatus(port);
    }

    public boolean doGetUartStatus() {
        return native_doGetUartStatus();
    }

    public boolean doSetAutoADCColor() {
        return native_doSetAutoADCColor();
    }

    public int doGetAttribute(int attributeId) {
        return native_doGetAttribute(attributeId);
    }

    public boolean doSetAttribute(int attributeId, int value) {
        return native_doSetAttribute(attributeId, value);
    }

    public int[] doGetPanelPixel(int type, int offset, int uidata) {
        return native_doGetPanelPixel(type, offset, uidata);
    }

    /**
     * Arguments go positionally to param1, param2 and param3. doGetCurve uses the same leading
     * order (attributeId, then source).
     */
    public void doSetCurve(int attributeId, int source, int value) {
        native_doSetCurve(attributeId, source, value);
    }

    public int doGetCurve(int attributeId, int source) {
        return native_doGetCurve(attributeId, source);
    }

    public boolean doStartRecordTS(String fileName) {
        return native_doStartRecordTS(fileName);
    }

    public boolean doStopRecordTS() {
        return native_doStopRecordTS();
    }

    public boolean doResetUserSettings() {
        return native_doResetUserSettings();
    }

    /**
     * The three arguments land positionally in the native cmd, para1 and para2 parameters, and the
     * native boolean result is discarded because this method returns void.
     */
    public void facCmdsConfirm(int bypass, int cmd, int result) {
        native_facCmdsConfirm(bypass, cmd, result);
    }

    /**
     * Starts at false and keeps it if the native check throws, so false means either that no key
     * was reported or that the check failed.
     */
    public boolean hasWideVineKey() {
        boolean isWideVineKeyExisted = false;
        try {
            isWideVineKeyExisted = native_hasWideVineKey();
        } catch (Exception e) {
        }
        return isWideVineKeyExisted;
    }

    /**
     * Same fallback pattern as hasWideVineKey: an Exception from the native check yields false.
     */
    public boolean hasNetflixMGKKey() {
        boolean isNetflixMGKKeyExisted = false;
        try {
            isNetflixMGKKeyExisted = native_hasNetflixMGKKey();
        } catch (Exception e) {
        }
        return isNetflixMGKKeyExisted;
    }

    public boolean hasPlayReadyKey() {
        boolean isPlayReadyKeyExisted = false;
        try {
            isPlayReadyKeyExisted = native_hasPlayReadyKey();
        } catch (Exception e) {
        }
        return isPlayReadyKeyExisted;
    }

    public boolean hasAttestationKey() {
        boolean isAttestationKeyExisted = false;
        try {
            isAttestationKeyExisted = native_hasAttestationKey();
        } catch (Exception e) {
        }
        return isAttestationKeyExisted;
    }

    public String doGetClientTypeFromFile() {
        return native_doGetClientTypeFromFile();
    }

    /**
     * Follows the same false-on-Exception fallback as the other has…Key checks;
     * doGetClientTypeFromFile above has no such guard.
     */
    public boolean hasCIKey() {
        boolean isCIKeyExisted = false;
        try {
            isCIKeyExisted = native_hasCIKey();
        } catch (Exception e) {
        }
        return isCIKeyExisted;
    }

    /**
     * The command string goes to the native layer unchanged, and the void return gives the caller
     * no success or failure signal.
     */
    public void doShellExecute(String command) {
        native_doShellExecute(command);
    }

    public boolean doMacAddrUpgrade() {
        return native_doMacAddrUpgrade();
    }

    /**
     * The r, g and b values are not range-checked here; they reach the native method exactly as
     * given.
     */
    public boolean doSetPatternRGB(int r, int g, int b) {
        return native_doSetPatternRGB(r, g, b);
    }
}
