/*
 * Java facade over a wide set of native TV platform functions: special modes, system attributes,
 * projector display and keystone, panel and clock displays, LEDs, power-off and suspend,
 * networking, HbbTV and serial ports. Callers use one lazily created shared instance, and most
 * public methods pass their arguments straight to a native counterpart, some logging entry and
 * exit through TUtils.logd calls. The Java side adds work in a few places: enum parameters are
 * turned into their ordinal ints before crossing to native code, and several int results are
 * turned back into enums, booleans or an exception. Because those conversions rely on ordinal
 * positions, each enum's declaration order must match the codes the native layer uses.
 */
package com.ralsadex.tosapi.atv;

import com.ralsadex.tvmanager.vo.ClockTimeInfo;
import com.ralsadex.tvmanager.vo.ExternalDeviceInfo;
import com.ralsadex.tvmanager.vo.CertCheckResult;
import com.ralsadex.tvmanager.vo.CertType;
import com.ralsadex.tvmanager.vo.EnergySaveMode;
import com.ralsadex.tvmanager.vo.LedIndex;
import com.ralsadex.tvmanager.vo.LedPeriod;
import com.ralsadex.tvmanager.vo.LedStatus;
import com.ralsadex.tvmanager.vo.NetworkState;
import com.ralsadex.tvmanager.vo.PowerOffType;
import com.ralsadex.tvmanager.vo.PowerSuspendSupport;
import com.ralsadex.tvmanager.vo.TvException;
import com.ralsadex.tvmanager.vo.WakeupMode;
import com.ralsadex.tvmanager.vo.WorkMode;

import tvos.tv.TUtils;

/**
 * Has no instance fields; all state it reads or changes is held on the native side.
 */
public class TvFunctionApi {
    public static final String TAG = "TvFunctionApi";
    /**
     * Set once by getInstance and reused by every later call.
     */
    private static TvFunctionApi sInstance = null;

    /**
     * Builds the shared instance on first use: the outer null check avoids taking the class lock
     * once the instance exists, and the inner check, made while holding the lock, keeps a thread
     * that waited for the lock from creating a second instance.
     */
    public static TvFunctionApi getInstance() {
        if (sInstance == null) {
            synchronized (TvFunctionApi.class) {
                if (sInstance == null) {
                    sInstance = new TvFunctionApi();
                }
            }
        }

        return sInstance;
    }

    // ---------------- Native Interfaces Definitions Begin ------------------ //
    private native boolean updateSpecialMode_native(int mode, boolean enable);

    private native boolean setSpecialMode_native(int mode, boolean enable);

    /**
     * Takes the same int mode code as the two setters above and reports the native flag for that
     * mode.
     */
    private native boolean getSpecialMode_native(int mode);

    private native int setSystemAttribute_native(String name, byte[] value);

    /**
     * Pairs with setSystemAttribute_native: values are stored and returned as raw bytes keyed by
     * name, with no encoding applied in Java.
     */
    private native byte[] getSystemAttribute_native(String name);

    private native String getDivxRegcode_native();

    private native String getDivxDeactivecode_native();

    private native void setProjectorDisplay_native(int state);

    /**
     * Several native entry points are declared public, so code can call them directly and bypass
     * the logging done by the matching public wrapper.
     */
    public native int getProjectorDisplay_native();

    public native int getProjectorBacklight_native();

    public native void setProjectorBacklight_native(int value);

    private native boolean getIpepgGuideSwitch_native();

    private native void setIpepgGuideSwitch_native(boolean enable);

    private native boolean getPowerBacklightSate_native();

    private native void setPowerBacklight_native(boolean on);

    private native void setPowerOnBacklight_native(boolean on);

    public native float powerGetBacklightPower_native();

    private native int systemAuthorized_native(String privakeyMsg);
    private native String systemCertconfig_native();

    private native int addCallbackExtendPanel_native(int type);
    private native int removeCallbackExtendPanel_native();
    private native int sendMsgtoExtendPanelWithAttachment_native(String msg, int type, String attachment);
    private native int setPanelDisplayExtend_native(int type, int masterPos, int clockPos);
    private native int getPanelDisplayExtend_native(int type);

    private native String sendMsgtoLittlePanel_native(int action, String data);
    public native int tconUpdate_native();
    public native void projectorKeystoneCorrection_native(int direction, int trapeziumUp,	int trapeziumDown);
    public native void setProjectorElecFocus_native(int direction, int value);
    public native int frc_upgrade_native(String filePath);
    /**
     * Receives the LED selectors as the ordinals produced by setLedWorkingMode, not as enum
     * objects.
     */
    private native int setLedWorkingMode_native(int type, int index, int mode, int[] color_list);
    private native int[] getLedWorkingMode_native(int type, int index);
    private native int getPowerOffFlag_native(int mode);
    private native int cancelPowerOff_native();
    private native int setSystemDecoderFlag_native(boolean tag);
    private native int getSystemEnergySave_native(int flag);
    private native int setNetworkconnectstatus_native(int type, int status);
    private native int setNetworkconnecttype_native(int type);
    private native int setNetworkInfo_native(int type, String ip_list);
    private native int networkNotify_native(int type, int state);
    private native int setUserDefinedLogo_native(String path);
    private native int exitFakePowerOff_native();
    private native int readyForReboot_native();
    private native int powerOff_native(int type);
    private native int resetDefault_native();
    private native int sitaTerminate_native();
    private native void setMenuLanguage_native(int language);
    private native int getMenuLanguage_native();
    private native int systemLogout_native();
    public native void microwave_set_detection_enable(boolean enable);
    public native boolean microwave_get_detection_enable();
    public native int microwave_capture_body_approach_status();
    private native ExternalDeviceInfo getExternalDeviceInfo_native(int device, int port);
    private native int native_cert_check(int type);
    private native int native_PowerSuspendGetMaxCnt();
    private native int native_PowerSuspendGetCurrentWorkMode();
    private native int native_PowerSuspendSetOnoffStatus(boolean on);
    private native int native_PowerSuspendSetOnoffStatus_v2(boolean on,int bootupsource);
    private native int native_PowerSuspendGetSupportStatus();
    private native boolean native_PowerSuspendGetOnoffStatus();
    private native boolean native_PowerSuspendGetUsbDeviceResumingStatus();
    private native void setHbbtvOn_native(boolean enabled);
    private native void setHbbtvCookieOn_native(boolean enabled);
    private native boolean isHbbtvOn_native();
    private native boolean isHbbtvCookieOn_native();

    private native boolean isClockMount_native();
    private native void setClockState_native(int cmd);
    private native boolean getClockAutoNettimeEnable_native();
    private native boolean getClockBrightState_native();
    private native int getClockState_native();
    private native void setClockAutoNettimeEnable_native(boolean enabled);
    private native void setClockBrightState_native(boolean enabled);
    private native void setClockTime_native(ClockTimeInfo clockTime);
    private native boolean getNetworkWakeupMode_native(int wakeupmode);
    private native int setNetworkWakeupMode_native(int wakeupmode, boolean enabled);
    private native void setAutoStandbyMode_native(int mode);
    private native int getAutoStandbyMode_native();


    // ---------------- Native Interfaces Definitions End-------------------- //

    // ---------------- Inner Public Interfaces Definitions Begin ----------- //
    public boolean updateSpecialMode(int mode, boolean enable) {
        return updateSpecialMode_native(mode, enable);
    }

    public boolean setSpecialMode(int mode, boolean enable) {
        return setSpecialMode_native(mode, enable);
    }
    public boolean getSpecialMode(int mode) {
        return getSpecialMode_native(mode);
    }

    /**
     * Logs entry, then returns the native int status unchanged; interpreting success or failure
     * codes is left to the caller.
     */
    public int setSystemAttribute(String name, byte[] value) {
        TUtils.logd(TAG, "Enter setSystemAttribute");
        return setSystemAttribute_native(name, value);
    }

    public byte[] getSystemAttribute(String name) {
        TUtils.logd(TAG, "Enter getSystemAttribute");
        return getSystemAttribute_native(name);
    }

    public String getDivxRegcode() {
        return getDivxRegcode_native();
    }

    public String getDivxDeactivecode() {
        return getDivxDeactivecode_native();
    }

    /**
     * Logs both before and after the native call, so an Enter line without a matching leave line
     * in the log points to a call that did not return.
     */
    public void setProjectorDisplay(int displaymode) {
        TUtils.logd(TAG, "Enter setProjectorDisplay");
        setProjectorDisplay_native(displaymode);
        TUtils.logd(TAG, "leave setProjectorDisplay");
    }

    public int getProjectorDisplay() {
        TUtils.logd(TAG, "Enter getProjectorDisplay");
        return getProjectorDisplay_native();
    }

    public int getProjectorBacklight(){
        TUtils.logd(TAG, "Enter getProjectorBacklight");
        return getProjectorBacklight_native();
    }

    public void setProjectorBacklight(int value) {
        TUtils.logd(TAG, "Enter setProjectorBacklight");
        setProjectorBacklight_native(value);
    }

    public boolean getIpepgGuideSwitch() {
        return getIpepgGuideSwitch_native();
    }

    public void setIpepgGuideSwitch(boolean enable) {
        setIpepgGuideSwitch_native(enable);
    }

    public boolean getPowerBacklightSate() {
        return getPowerBacklightSate_native();
    }

    public void setPowerBacklight(boolean on) {
        setPowerBacklight_native(on);
    }

    public void setPowerOnBacklight(boolean on) {
        setPowerOnBacklight_native(on);
    }

    public float powerGetBacklightPower() {
        TUtils.logd(TAG, "Enter powerGetBacklightPower_native");
        return powerGetBacklightPower_native();
    }

    /**
     * Converts any nonzero native result into a TvException, so when this method returns normally
     * the value is always 0; callers need only handle the exception, and the native error code
     * itself is not carried in it.
     */
    public int systemAuthorized(String privakeyMsg) throws TvException {
        int iRet;
        iRet = systemAuthorized_native(privakeyMsg);
        if(iRet != 0){
            throw new TvException("TV+OS SDK Authorized FAILED");
        }
        return iRet;
    }

    public String systemCertconfig() {
        TUtils.logd(TAG, "Enter systemCertconfig");
        return systemCertconfig_native();
    }

    /**
     * The extend-panel wrappers each log entry and return the native int result unchanged.
     */
    public int addCallbackExtendPanel(int type){
        TUtils.logd(TAG, "Enter addCallbackExtendPanel");
        return addCallbackExtendPanel_native(type);
    }
    public int sendMsgtoExtendPanelWithAttachment(String msg, int msgSeq, String attachement){
        TUtils.logd(TAG, "Enter sendMsgtoExtendPanelAsync");
        return sendMsgtoExtendPanelWithAttachment_native(msg, msgSeq, attachement);
    }
    public int setPanelDisplayExtend(int type, int masterPos, int clockPos){
        TUtils.logd(TAG, "Enter setPanelDisplayExtend");
        return setPanelDisplayExtend_native(type, masterPos, clockPos);
    }
    public int getPanelDisplayExtend(int type){
        TUtils.logd(TAG, "Enter getPanelDisplayExtend");
        return getPanelDisplayExtend_native(type);
    }

    /**
     * Unlike the other panel calls, returns the native reply as a String rather than an int
     * status.
     */
    public String sendMsgtoLittlePanel(int cmd, String data){
        TUtils.logd(TAG, "Enter sendMsgtoLittlePanel");
        return sendMsgtoLittlePanel_native(cmd, data);
    }

    public int tconUpdate(){
        TUtils.logd(TAG, "Enter tconUpdate");
        return tconUpdate_native();
    }

    public void projectorKeystoneCorrection(int direction, int trapeziumUp, int trapeziumDown){
        TUtils.logd(TAG, "Enter projectorKeystoneCorrection");
        projectorKeystoneCorrection_native(direction, trapeziumUp, trapeziumDown);
    }

    public void setProjectorElecFocus(int fouce_type, int Value){
        TUtils.logd(TAG, "Enter setProjectorElecFocus");
        setProjectorElecFocus_native(fouce_type, Value);
    }

    /**
     * Each keystone wrapper logs entry and forwards to a public native method declared right after
     * it.
     */
    public void setProjectorKeystoneJustMode(int mode) {
        TUtils.logd(TAG, "Enter setProjectorKeystoneJustMode");
        setProjectorKeystoneJustMode_native(mode);
    }
    public native void setProjectorKeystoneJustMode_native(int mode);


    public int getProjectorKeystoneJustMode() {
        TUtils.logd(TAG, "Enter getProjectorKeystoneJustMode");
        return getProjectorKeystoneJustMode_native();
    }
    public native int getProjectorKeystoneJustMode_native();

    public void setProjectorKeystoneJustFunc(int enable) {
        TUtils.logd(TAG, "Enter setProjectorKeystoneJustFunc");
        setProjectorKeystoneJustFunc_native(enable);
    }

    public native void setProjectorKeystoneJustFunc_native(int enable);

    public int startUpgradeLittlePanel(String path) {
        TUtils.logd(TAG, "Enter startUpgradeLittlePanel");
        return startUpgradeLittlePanel_native(path);
    }
    private native int startUpgradeLittlePanel_native(String filePath);

    /**
     * Serial port access is exposed only as public native methods with no Java wrapper; every call
     * takes the port number first, and serial_read returns the bytes straight from native code.
     */
    public native void serial_close(int port);

    public native int serial_open(int port, int baudrate, int parity, int bits, int stop);

    public native byte[] serial_read(int port);

    public native int serial_write(int port, byte[] value);

    /**
     * Logs entry, then forwards the path, operation and file type codes to the public native
     * method below; the int result is passed back as is.
     */
    public int dbCloneSafely(String path, int operate, int fileType){
        TUtils.logd(TAG, "Enter dbCloneSafely_native");
        return dbCloneSafely_native(path, operate, fileType);
    }
    public native int dbCloneSafely_native(String path, int operate, int fileType);

    public int setOsdAttribute(int cmd, int value){
        return setOsdAttribute_native(cmd, value);
    }
    /**
     * Declared static, unlike the other natives here, so the native side receives the class rather
     * than this instance.
     */
    private static native int setOsdAttribute_native(int cmd, int value);

    /**
     * Enums cross to native code as ordinals, so the native side depends on the declaration order
     * of LedIndex, LedPeriod and LedStatus; a null enum argument throws NullPointerException
     * before any native call, while color_list is passed through as given.
     */
    public int setLedWorkingMode(LedIndex type, LedPeriod index, LedStatus mode, int[] color_list){
        return setLedWorkingMode_native(type.ordinal(), index.ordinal(), mode.ordinal(), color_list);
    }

    /**
     * Uses the same ordinal mapping as setLedWorkingMode and returns the native int array
     * unchanged.
     */
    public int[] getLedWorkingMode(LedIndex type, LedPeriod index){
        return getLedWorkingMode_native(type.ordinal(), index.ordinal());
    }

    /**
     * Converts the PowerOffType to its ordinal; powerOff uses the same conversion, so both calls
     * index power-off types the same way.
     */
    public int getPowerOffFlag(PowerOffType powerOn){
        return getPowerOffFlag_native(powerOn.ordinal());
    }

    public int cancelPowerOff(){
        return cancelPowerOff_native();
    }

    public int setSystemDecoderFlag(boolean flag){
        TUtils.logd(TAG, "Enter setSystemDecoderFlag_native");
        return setSystemDecoderFlag_native(flag);
    }

    public int setSystemApkInitFlag(String packageName, boolean flag){
        TUtils.logd(TAG, "Enter setSystemApkInitFlag_native");
        return setSystemApkInitFlag_native(packageName, flag);
    }
    public native int setSystemApkInitFlag_native(String packageName, boolean flag);

    /**
     * EnergySaveMode crosses as its ordinal, like the other enum parameters in this class.
     */
    public int getSystemEnergySave(EnergySaveMode type){
        return getSystemEnergySave_native(type.ordinal());
    }

    public int setNetwork_connect_status(int type, int status){
        return setNetworkconnectstatus_native(type, status);
    }

    public int setNetwork_connect_type(int type){
        return setNetworkconnecttype_native(type);
    }

    public int setNetworkInfo(int type, String ip, String mask, String gateway, String dns, String mac){
        String ip_list = "ip=" + ip + "mask=" + mask + "gw=" + gateway + "dns=" + dns + "mac=" + mac;
        return setNetworkInfo_native(type, ip_list);
    }

    /**
     * NetworkState crosses as its ordinal while state is passed as a raw int.
     */
    public int networkNotify(NetworkState type, int state){
        return networkNotify_native(type.ordinal(), state);
    }

    public int setUserDefinedLogo(String logo_path) {
        return setUserDefinedLogo_native(logo_path);
    }

    public int exitFakePowerOff(){
        return exitFakePowerOff_native();
    }

    /**
     * Logs entry and forwards all five arguments unchanged to the public native check declared
     * below.
     */
    public boolean checkSystemDualDisplayAvailable(int displayRatio, int pipRatio,  int videoWidth, int videoHeight, boolean displayFullScreen){
        TUtils.logd(TAG, "Enter checkSystemDualDisplayAvailable_native");
        return checkSystemDualDisplayAvailable_native(displayRatio, pipRatio, videoWidth, videoHeight, displayFullScreen);
    }
    public native boolean checkSystemDualDisplayAvailable_native(int displayRatio, int pipRatio,  int videoWidth, int videoHeight, boolean displayFullScreen);

    public int readyForReboot(){
        return readyForReboot_native();
    }

    /**
     * Sends the PowerOffType ordinal, so the order of PowerOffType constants must match the native
     * power-off codes.
     */
    public int powerOff(PowerOffType type){
        return powerOff_native(type.ordinal());
    }

    public int resetDefault(){
        return resetDefault_native();
    }

    public int sitaTerminate(){
        return sitaTerminate_native();
    }

    public void setMenuLanguage(int language) {
        setMenuLanguage_native(language);
    }

    public int getMenuLanguage() {
        return getMenuLanguage_native();
    }

    public int systemLogout() {
        return systemLogout_native();
    }

    public ExternalDeviceInfo getExternalDeviceInfo(int device, int port) {
        TUtils.logd(TAG, "Enter getExternalDeviceInfo");
        return getExternalDeviceInfo_native(device, port);
    }

    /**
     * Maps the native result back to an enum by position in CertCheckResult.values(): a result of
     * 2 yields the third constant. A negative result, or one at or past the constant count, throws
     * ArrayIndexOutOfBoundsException rather than returning null; the CertType argument also
     * crosses as its ordinal.
     */
    public CertCheckResult cert_check(CertType type) {
        return CertCheckResult.values()[native_cert_check(type.ordinal())];
    }

    public int powerSuspendGetMaxCnt() {
        return native_PowerSuspendGetMaxCnt();
    }

    /**
     * Accepts only results from 0 up to, but not including, the ordinal of EN_WORK_MODE_NUM, so
     * that count constant itself is never returned; any other result, such as a negative native
     * value, yields null, which callers must check before use.
     */
    public WorkMode powerSuspendGetCurrentWorkMode() {
        WorkMode workmode = null;
        int ret = 0;
        ret = native_PowerSuspendGetCurrentWorkMode();
        if(ret >= 0 && ret < WorkMode.EN_WORK_MODE_NUM.ordinal()){
            workmode = WorkMode.values()[ret];
        }
        return workmode;
    }

    /**
     * Reduces the native status to a boolean: 0 becomes true and every other value becomes false,
     * so the specific native error code is not available here; powerSuspendSetStatus_v2 returns
     * the raw code instead.
     */
    public boolean powerSuspendSetStatus(boolean onoff) {
        boolean isSettingSucceed = false;
        int ret = 0;
        ret = native_PowerSuspendSetOnoffStatus(onoff);
        if(ret == 0){
            isSettingSucceed = true;
        }
        return isSettingSucceed;
    }

    /**
     * Unlike the work-mode lookup, the upper bound here is inclusive, so a result equal to the
     * ordinal of the MAX constant returns that constant itself; values below 0 or above it give
     * null.
     */
    public PowerSuspendSupport powerSuspendGetSupportMode() {
        PowerSuspendSupport supportMode = null;
        int supportStatus = 0;
        supportStatus = native_PowerSuspendGetSupportStatus();
        if(supportStatus >= 0 && supportStatus <= PowerSuspendSupport.EN_TCL_POWER_SUSPEND_SUPPORT_MAX.ordinal()){
            supportMode = PowerSuspendSupport.values()[supportStatus];
        }
        return supportMode;
    }

    public boolean powerSuspendGetStatus() {
        return native_PowerSuspendGetOnoffStatus();
    }

    public boolean powerSuspendGetUsbDeviceStatus() {
        return native_PowerSuspendGetUsbDeviceResumingStatus();
    }

    /**
     * Passes bootupsource through unchanged and returns the raw native status, where
     * powerSuspendSetStatus collapses it to a boolean.
     */
    public int powerSuspendSetStatus_v2(boolean onoff, int bootupsource) {
        return native_PowerSuspendSetOnoffStatus_v2(onoff,bootupsource);
    }

    public void setHbbtvOn(boolean enabled) {
        setHbbtvOn_native(enabled);
    }

    public void setHbbtvCookieOn(boolean enabled) {
        setHbbtvCookieOn_native(enabled);
    }

    public boolean isHbbtvOn() {
        return isHbbtvOn_native();
    }

    public boolean isHbbtvCookieOn() {
        return isHbbtvCookieOn_native();
    }

    /**
     * Logs the returned value as well as entry, so the mount state seen by callers appears in the
     * log.
     */
    public boolean isClockMount() {
        TUtils.logd(TAG, "Enter isClockMount");
        boolean isClockMount;

        isClockMount = isClockMount_native();

        TUtils.logd(TAG, "Leave isClockMount ret: " + isClockMount);
        return isClockMount;
    }

    public int getClockState(){
        TUtils.logd(TAG, "Enter getClockState");
        return getClockState_native();
    }

    public boolean getClockBrightState(){
        TUtils.logd(TAG, "Enter getClockBrightState");
        return getClockBrightState_native();
    }
    public boolean getClockAutoNettimeEnable(){
        TUtils.logd(TAG, "Enter getClockAutoNettimeEnable");
        return getClockAutoNettimeEnable_native();
    }

    public void setClockState(int cmd){
        TUtils.logd(TAG, "Enter setClockState");
        setClockState_native(cmd);
        TUtils.logd(TAG, "leave setClockState");
    }

    public void setClockBrightState(boolean on){
        TUtils.logd(TAG, "Enter setClockBrightState");
        setClockBrightState_native(on);
        TUtils.logd(TAG, "leave setClockState");
    }

    public void setClockAutoNettimeEnable(boolean enabled){
        TUtils.logd(TAG, "Enter setClockAutoNettimeEnable");
        setClockAutoNettimeEnable_native(enabled);
        TUtils.logd(TAG, "leave setClockAutoNettimeEnable");
    }

    /**
     * The ClockTimeInfo object is handed to native code as is; none of its fields are checked on
     * the Java side.
     */
    public void setClockTime(ClockTimeInfo clockTime) {
        TUtils.logd(TAG, "Enter setClockTime");
        setClockTime_native(clockTime);
        TUtils.logd(TAG, "Leave setClockTime ");
    }

    /**
     * WakeupMode crosses as its ordinal; the local default of false is always replaced by the
     * native result.
     */
    public boolean getNetworkWakeupMode(WakeupMode wakeupmode) {
        boolean wakeupState = false;
        wakeupState = getNetworkWakeupMode_native(wakeupmode.ordinal());
        return wakeupState;
    }

    /**
     * Returns the native int status unchanged, unlike the getter above, which returns a boolean.
     */
    public int setNetworkWakeupMode(WakeupMode wakeupmode, boolean on) {
        return setNetworkWakeupMode_native(wakeupmode.ordinal(), on);
    }

    public int getAutoStandbyMode(){
        return getAutoStandbyMode_native();
    }

    public void setAutoStandbyMode(int mode){
        setAutoStandbyMode_native(mode);
    }

    // ---------------- Inner Public Interfaces Definitions End ------------- //
}
