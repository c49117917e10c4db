/*
 * Passes firmware upgrade and version queries for this camera type straight to native methods in
 * the JNI library loaded below. If the first library name cannot be linked, a second name is
 * tried.
 */
package com.ralsadex.camera;

import android.util.Log;

public class SonixManager extends CameraManager2{
    private static final String TAG = "SonixManager";

    static {
        try {
            System.loadLibrary("com_ralsadex_tv_jni");
        } catch(UnsatisfiedLinkError e) {
            System.loadLibrary("com_ralsadex_tv_jni.tcl");
        }
    }
    @Override
    public synchronized int startUpgrade(int id, String file) {
        Log.d(TAG, "upgrade " + file);
        return camera_start_upgrade_native(id, file);
    }
    @Override
    public synchronized String getFwVersion(int id) {
        Log.d(TAG, "get version ");
        return camera_get_fw_version_native(id);
    }
    protected native String camera_get_fw_version_native(int id);
    protected native int camera_start_upgrade_native(int id, String imagepath);
}
