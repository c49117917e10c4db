/*
 * Wraps a native HDMI capture library behind the VirtualCapture contract as a lazily created
 * singleton. A static block loads the JNI library when the class is initialized, so it is loaded
 * before any instance exists. Each public method logs entry, calls one static native function and
 * logs its raw result. init, start, stop and delete turn a positive native result into true and
 * anything else into false, while getState passes the native code through unchanged.
 */
package com.ralsadex.tosapi.capture;

import tvos.tv.TUtils;

public class HDMICaptureApi extends VirtualCapture {
    private static final String TAG = "HDMICaptureApi";

    /**
     * Set once by getInstance and never reset.
     */
    private static HDMICaptureApi sInstance = null;

    static {
        TUtils.logd("TVManager", "....Date:20140613.");

        TUtils.logd(TAG, "Load libcom_tcl_tv_jni.so  start !");
        // If the first name fails to load, a second name is tried. If that also fails, only an
        // error is logged, so the class still initializes and later native calls would throw
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("com_ralsadex_tv_jni");
            TUtils.logd(TAG, "Load libcom_tcl_tv_jni.so  OK !");
        } catch (UnsatisfiedLinkError e) {
            TUtils.logd(TAG, "Load libcom_tcl_tv_jni.so failed, try to load libcom_tcl_tv_jni.tcl.so");
            try {
                System.loadLibrary("com_ralsadex_tv_jni.tcl");
                TUtils.logd(TAG, "Load libcom_tcl_tv_jni.tcl.so  OK !");
            } catch (UnsatisfiedLinkError e1) {
                TUtils.loge(TAG, "Load libcom_tcl_tv_jni.tcl.so error");
            }
        }
        TUtils.logd(TAG, "Load libcom_tcl_tv_jni.so  End !");
    }

    private HDMICaptureApi() {
    }

    /**
     * The unlocked check skips locking once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each building an instance.
     */
    public static HDMICaptureApi getInstance() {
        if (sInstance == null) {
            synchronized (HDMICaptureApi.class) {
                if (sInstance == null) {
                    sInstance = new HDMICaptureApi();
                }
            }
        }
        return sInstance;
    }

    native private static int hdmiCaptureInit_native(String save_dir, int mode);

    native private static int hdmiCaptureStart_native();

    native private static int hdmiCaptureStop_native();

    native private static int hdmiCaptureGetSaveDir_native();

    native private static int hdmiCaptureGetState_native();

    native private static int hdmiCaptureDelete_native();

    @Override
    public boolean init(String save_dir, int mode) {
        boolean ret = false;
        TUtils.logd(TAG, "Enter hdmiCaptureInit_native");
        int retn = hdmiCaptureInit_native(save_dir, mode);
        TUtils.logd(TAG, "Leave hdmiCaptureInit_native ret: " + retn);
        // A native result of 1 gives true, while 0 or -1 give false.
        ret = retn > 0 ? true : false;
        return ret;
    }

    @Override
    public boolean stop() {
        boolean ret = false;
        TUtils.logd(TAG, "Enter hdmiCaptureStop_native");
        int retn = hdmiCaptureStop_native();
        TUtils.logd(TAG, "Leave hdmiCaptureStop_native ret: " + retn);
        ret = retn > 0 ? true : false;
        return ret;
    }

    @Override
    public boolean start() {
        boolean ret = false;
        TUtils.logd(TAG, "Enter hdmiCaptureStart_native");
        int retn = hdmiCaptureStart_native();
        TUtils.logd(TAG, "Leave hdmiCaptureStart_native ret: " + retn);
        ret = retn > 0 ? true : false;
        return ret;
    }

    @Override
    public String getSaveDir() {
        TUtils.logd(TAG, "Enter hdmiCaptureGetSaveDir_native");
        String ret = null;
        int retn = hdmiCaptureGetSaveDir_native();
        TUtils.logd(TAG, "Leave hdmiCaptureGetSaveDir_native ret: " + retn);
        return ret;
    }

    @Override
    public int getState() {
        int ret = 0;
        TUtils.logd(TAG, "Enter hdmiCaptureGetState_native");
        // Callers can compare this raw code with VirtualCapture's CAPTURER_STATE values.
        ret = hdmiCaptureGetState_native();
        TUtils.logd(TAG, "Leave hdmiCaptureGetState_native ret: " + ret);
        return ret;
    }

    @Override
    public boolean delete() {
        TUtils.logd(TAG, "Enter hdmiCaptureDelete_native");
        boolean ret = false;
        int retn = hdmiCaptureDelete_native();
        TUtils.logd(TAG, "Leave hdmiCaptureDelete_native ret: " + retn);
        ret = retn > 0 ? true : false;
        return ret;
    }
}
