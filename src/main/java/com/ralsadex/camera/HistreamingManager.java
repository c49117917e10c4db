/*
 * Sends camera commands as int arrays through HiStreaming.h(). cmd[0] holds the array length,
 * cmd[1] the device id where there is one, cmd[2] a command code, and any argument starts at
 * cmd[3]. Every method is synchronized.
 */
package com.ralsadex.camera;

import android.histreaming.HiStreaming;
import android.util.Log;

public class HistreamingManager extends CameraManager2 {

    private final static String TAG = "HistreamingManager";

    public HistreamingManager() {
    }

    synchronized public static void releaseDevices() {
        // cmd[1] keeps its default of 0 because no device id is given.
        int[] cmd = new int[32];
        cmd[0] = 32;
        cmd[2] = 0;
        int ret = HiStreaming.h().n(cmd);
        Log.d(TAG, "releaseDevices ret = " + ret);
    }

    @Override
    synchronized public int startUpgrade(int id, String file) {
        Log.d(TAG, "upgrade " + file);
        // the image path follows the command, one char per int
        int[] cmd = new int[3 + file.length()];
        // E.g. the file "a.bin" gives an 8-int array with cmd[0] = 8.
        cmd[0] = cmd.length;
        cmd[1] = id;
        cmd[2] = 4;
        for (int i = 0; i < file.length(); i++) {
            cmd[3 + i] = file.charAt(i);
        }
        return HiStreaming.h().n(cmd);
    }

    @Override
    synchronized public int getFrequency(int id) {
        Log.d(TAG, "getFrequency");
        int[] cmd = new int[32];
        cmd[0] = 32;
        cmd[1] = id;
        cmd[2] = 6;
        int[] result = HiStreaming.h().a(cmd);
        // A null answer reads as 0; otherwise only the first int is used.
        return result == null ? 0 : result[0];
    }

    @Override
    synchronized public String getFwVersion(int id) {
        Log.d(TAG, "get version");
        int[] cmd = new int[32];
        cmd[0] = 32;
        cmd[1] = id;
        cmd[2] = 1;
        int[] result = HiStreaming.h().a(cmd);
        if (result == null) {
            Log.d(TAG, "get version null");
            return null;
        }
        StringBuilder strb = new StringBuilder();
        // Stops at the first 0 or at the array end, e.g. {'1','.','2',0} gives "1.2"; when nothing
        // comes back the method returns null, not an empty string.
        for (int i = 0; i < result.length && result[i] != 0; i++) {
            strb.append((char) result[i]);
        }
        return strb.toString();
    }

    @Override
    synchronized public boolean setAIdetectStatus(int id, int value) {
        Log.d(TAG, "setAIdetectStatus " + value);
        int[] cmd = new int[32];
        cmd[0] = 32;
        cmd[1] = id;
        cmd[2] = 5;
        cmd[3] = value;
        // True only when the call returns 0.
        return HiStreaming.h().n(cmd) == 0;
    }
}
