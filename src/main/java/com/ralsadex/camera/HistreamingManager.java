package com.ralsadex.camera;

import android.histreaming.HiStreaming;
import android.util.Log;

public class HistreamingManager extends CameraManager2 {

    private final static String TAG = "HistreamingManager";

    public HistreamingManager() {
    }

    synchronized public static void releaseDevices() {
        int[] tmp = new int[32];
        tmp[0] = 32;
        tmp[2] = 0;
        int ret = HiStreaming.h().n(tmp);
        Log.d(TAG, "releaseDevices ret = " + ret);
    }

    @Override
    synchronized public int startUpgrade(int id, String file) {
        Log.d(TAG, "upgrade " + file);
        // the image path follows the command, one char per int
        int[] tmp = new int[3 + file.length()];
        tmp[0] = tmp.length;
        tmp[1] = id;
        tmp[2] = 4;
        for (int i = 0; i < file.length(); i++) {
            tmp[3 + i] = file.charAt(i);
        }
        return HiStreaming.h().n(tmp);
    }

    @Override
    synchronized public int getFrequency(int id) {
        Log.d(TAG, "getFrequency");
        int[] tmp = new int[32];
        tmp[0] = 32;
        tmp[1] = id;
        tmp[2] = 6;
        int[] result = HiStreaming.h().a(tmp);
        return result == null ? 0 : result[0];
    }

    @Override
    synchronized public String getFwVersion(int id) {
        Log.d(TAG, "get version");
        int[] tmp = new int[32];
        tmp[0] = 32;
        tmp[1] = id;
        tmp[2] = 1;
        int[] result = HiStreaming.h().a(tmp);
        if (result == null) {
            Log.d(TAG, "get version null");
            return null;
        }
        StringBuilder strb = new StringBuilder();
        for (int i = 0; i < result.length && result[i] != 0; i++) {
            strb.append((char) result[i]);
        }
        return strb.toString();
    }

    @Override
    synchronized public boolean setAIdetectStatus(int id, int value) {
        Log.d(TAG, "setAIdetectStatus " + value);
        int[] tmp = new int[32];
        tmp[0] = 32;
        tmp[1] = id;
        tmp[2] = 5;
        tmp[3] = value;
        return HiStreaming.h().n(tmp) == 0;
    }
}
