/*
 * Java front end for the television's HDMI-CEC controls: each public method passes its arguments
 * unchanged to a matching private native method and returns the native result as is, with no
 * checking, caching or logging on the Java side. Callers reach it through one lazily built shared
 * instance. The object has no instance fields, so all CEC state, such as configuration, the device
 * list, amplifier, volume and mute status, is kept behind the native layer.
 */
package com.ralsadex.tosapi.atv;

import com.ralsadex.tosapi.model.CecConfigInfo;
import com.ralsadex.tosapi.model.CecDeviceInfo;

import java.util.List;

public class TvCecApi {
    private static final String TAG = "TvCecApi";
    private static TvCecApi sInstance = null;

    /**
     * Private, so getInstance is the only way to obtain an object of this class.
     */
    private TvCecApi() {
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check, made while
     * holding the class lock, stops a thread that waited on the lock from building a second
     * instance.
     */
    public static TvCecApi getInstance() {
        if (sInstance == null) {
            synchronized (TvCecApi.class) {
                if (sInstance == null) {
                    sInstance = new TvCecApi();
                }
            }
        }

        return sInstance;
    }

    // ---------------- Native Interfaces Definitions Begin ------------------ //
    private native boolean isSupportARC_native();

    private native int getId_native();

    private native CecConfigInfo getCecConfiguration_native();

    /**
     * Takes the same CecConfigInfo type that the configuration getter returns, so a read, modify
     * and write round trip needs no conversion.
     */
    private native void setCecConfiguration_natvie(CecConfigInfo cec);

    private native void cecPassThrough_native(int keyCode);

    private native void cecStandbyDeviceByNum_native(int logicAddr);

    private native void cecPowerOnDeviceByNum_native(int logicAddr);

    private native List<CecDeviceInfo> getCecDeviceInfo_native();

    private native boolean getCecAmplifierStatus_native(int logicAddr);

    private native void setCecAmplifierStatus_native(int logicAddr, boolean on);

    private native int getCecDeviceTotalNum_native();

    private native int getVolume_native();

    private native boolean isMute_native();

    private native void setCecExtendedFunction_native(int fun, int state);

    private native int getCecExtendedFunction_native(int fun);

    private native void setTLinkEnable_native(boolean enable);
    private native boolean getTLinkEnable_native();

    private native void switchPvrRecordingToCec_native(boolean enable);
    // ---------------- Native Interfaces Definitions End-------------------- //

    // ---------------- Inner Public Interfaces Definitions Begin ----------- //
    public boolean isSupportARC() {
        return isSupportARC_native();
    }

    public int getId() {
        return getId_native();
    }

    public CecConfigInfo getCecConfiguration() {
        return getCecConfiguration_native();
    }

    public void setCecConfiguration(CecConfigInfo cec) {
        setCecConfiguration_natvie(cec);
    }

    public void cecPassThrough(int keyCode) {
        cecPassThrough_native(keyCode);
    }

    public void cecStandbyDeviceByNum(int logicAddr) {
        cecStandbyDeviceByNum_native(logicAddr);
    }

    public void cecPowerOnDeviceByNum(int logicAddr) {
        cecPowerOnDeviceByNum_native(logicAddr);
    }

    /**
     * The list object comes straight from native code; its contents and whether it can be empty
     * are decided there.
     */
    public List<CecDeviceInfo> getCecDeviceInfo() {
        return getCecDeviceInfo_native();
    }

    /**
     * Amplifier reads and writes select the device by the same int logical address used by the
     * standby and power-on calls.
     */
    public boolean getCecAmplifierStatus(int logicAddr) {
        return getCecAmplifierStatus_native(logicAddr);
    }

    public void setCecAmplifierStatus(int logicAddr, boolean on) {
        setCecAmplifierStatus_native(logicAddr, on);
    }

    public int getCecDeviceTotalNum() {
        return getCecDeviceTotalNum_native();
    }

    public int getVolume() {
        return getVolume_native();
    }

    public boolean isMute() {
        return isMute_native();
    }

    public void setCecExtendedFunction(int fun, int state) {
        setCecExtendedFunction_native(fun, state);
    }

    public int getCecExtendedFunction(int fun) {
        return getCecExtendedFunction_native(fun);
    }

    public void setTLinkEnable(boolean enable) {
        setTLinkEnable_native(enable);
    }

    public boolean isTLinkEnable(){
        return getTLinkEnable_native();
    }

    public void switchPvrRecordingToCec(boolean enable) {
        switchPvrRecordingToCec_native(enable);
    }
    // ---------------- Inner Public Interfaces Definitions End ------------- //
}
