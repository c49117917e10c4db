package com.ralsadex.tosapi.capture;

import tvos.tv.TUtils;

public class DtvCaptureApi extends VirtualCapture {
    private static final String TAG = "DtvCaptureApi";

    private static DtvCaptureApi sInstance = null;

    static {

        TUtils.logd("TVManager", "....Date:20140613.");

        TUtils.logd(TAG, "Load libcom_tcl_tv_jni.so  start !");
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

    private DtvCaptureApi() {
    }

    /**
     * Get Instance
     *
     * @return DtvCaptureApi
     */
    public static DtvCaptureApi getInstance() {
        if (sInstance == null) {
            synchronized (DtvCaptureApi.class) {
                if (sInstance == null) {
                    sInstance = new DtvCaptureApi();
                }
            }
        }
        return sInstance;
    }

    native private static int dtvCaptureInit_native(String save_dir, int mode);

    native private static int dtvCaptureStart_native();

    native private static int dtvCaptureStop_native();

    native private static int dtvCaptureGetSaveDir_native();

    native private static int dtvCaptureGetState_native();

    native private static int dtvCaptureDelete_native();

    /**
     * Initiate the capturer
     *
     * @param save_dir The directory to save the capture picture
     * @param mode The capture mode passed to the native layer
     * @return true if the native call returned a positive value
     */
    @Override
    public boolean init(String save_dir, int mode) {
        boolean ret = false;
        TUtils.logd(TAG, "Enter dtvCaptureInit_native");
        int retn = dtvCaptureInit_native(save_dir, mode);
        TUtils.logd(TAG, "Leave dtvCaptureInit_native ret: " + retn);
        ret = retn > 0 ? true : false;
        return ret;
    }

    /**
     * Stop the capturer.
     *
     * @return A return value to indicate whether the stop succeed or not.
     */
    @Override
    public boolean stop() {
        boolean ret = false;
        TUtils.logd(TAG, "Enter dtvCaptureStop_native");
        int retn = dtvCaptureStop_native();
        TUtils.logd(TAG, "Leave dtvCaptureStop_native ret: " + retn);
        ret = retn > 0 ? true : false;
        return ret;
    }

    /**
     * Start the capturer.
     *
     * @return A return value to indicate whether the start succeed or not.
     */
    @Override
    public boolean start() {
        boolean ret = false;
        TUtils.logd(TAG, "Enter dtvCaptureStart_native");
        int retn = dtvCaptureStart_native();
        TUtils.logd(TAG, "Leave dtvCaptureStart_native ret: " + retn);
        ret = retn > 0 ? true : false;
        return ret;
    }

    /**
     * Query the directory of the capture picture; the native result is only logged.
     *
     * @return always null
     */
    @Override
    public String getSaveDir() {
        TUtils.logd(TAG, "Enter dtvCaptureGetSaveDir_native");
        String ret = null;
        int retn = dtvCaptureGetSaveDir_native();
        TUtils.logd(TAG, "Leave dtvCaptureGetSaveDir_native ret: " + retn);
        return ret;
    }

    /**
     * Get the status of the capturer
     *
     * @return The status of the capturer as reported by the native layer,
     *         see the CAPTURER_STATE_* values of VirtualCapture.
     */
    @Override
    public int getState() {
        int ret = 0;
        TUtils.logd(TAG, "Enter dtvCaptureGetState_native");
        ret = dtvCaptureGetState_native();
        TUtils.logd(TAG, "Leave dtvCaptureGetState_native ret: " + ret);
        return ret;
    }

    /**
     * Delete the captured files
     *
     * @return true if the native call returned a positive value
     */
    @Override
    public boolean delete() {
        TUtils.logd(TAG, "Enter dtvCaptureDelete_native");
        boolean ret = false;
        int retn = dtvCaptureDelete_native();
        TUtils.logd(TAG, "Leave dtvCaptureDelete_native ret: " + retn);
        ret = retn > 0 ? true : false;
        return ret;
    }
}
