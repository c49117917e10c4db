/*
 * Switches an external camera into a streaming mode and reads its version by sending 32-int
 * command arrays through a static library call; startUpgrade requires that switch first.
 * enableExternalStreaming is the ordered sequence: release devices, send the setExternalIp
 * command, set a system property to "1", send the mode change, then poll that property for "2" and
 * reset it to "0". The frequency and AI-detection overrides report no support.
 */
package com.ralsadex.camera;

import android.histreaming.HiStreaming;
import android.os.SystemProperties;
import android.util.Log;

public class ExternalHistreamingManager extends HistreamingManager {

    private final static String TAG = "ExternalHistreamingManager";

    synchronized public static boolean enableExternalStreaming(int id) {
        releaseDevices();
        // Any nonzero result aborts before the property is touched.
        int ret = setExternalIp(id);
        Log.d(TAG, "setIp ret = " + ret);
        if (ret != 0) {
            return false;
        }
        SystemProperties.set("sys.tcl.setExternalIp_status","1");
        Log.d(TAG, "setExternalIp_status = " + SystemProperties.get("sys.tcl.setExternalIp_status"));
        ret = changeToHistreaming(id);
        Log.d(TAG, "changeToHistreaming ret = " + ret);
        if (ret != 0) {
            // The property is reset on failure so no stale "1" is left behind.
            SystemProperties.set("sys.tcl.setExternalIp_status","0");
            return false;
        }
        // Polls at most 20 times, one second apart, so the wait ends after about 20 s; the logged
        // try number runs from 1 to 20.
        int max_time = 20; //max 20s
        String status;
        // wait until the status property reports "2"
        do {
            Log.d(TAG, "waitting for setExternalIp tryNum: " + (21 -max_time));
            status = SystemProperties.get("sys.tcl.setExternalIp_status");
            if (status != null && status.equals("2")) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                Log.d(TAG, "sleep fail");
            }
            max_time--;
        } while (max_time > 0);
        // Reset whether or not "2" was seen. The result comes from the last value read, so a
        // timeout returns false.
        SystemProperties.set("sys.tcl.setExternalIp_status","0");
        Log.d(TAG, "setExternalIp_status = " + SystemProperties.get("sys.tcl.setExternalIp_status"));
        return (status != null && status.equals("2"));
    }

    synchronized public static int changeToHistreaming(int id) {
        // The commands share a layout: slot 0 holds 32, slot 1 the camera id, and slot 2 differs
        // per method (1 for version, 2 for setExternalIp, 3 for this switch). The remaining slots
        // stay 0 unless set.
        int[] cmd = new int[32];
        cmd[0] = 32;
        cmd[1] = id;
        cmd[2] = 3;
        return HiStreaming.h().n(cmd);
    }

    synchronized public static String getExternalCameraVersion(int id) {
        int[] cmd = new int[32];
        cmd[0] = 32;
        cmd[1] = id;
        cmd[2] = 1;
        int[] result =  HiStreaming.h().a(cmd);
        if (result == null) {
            Log.d(TAG, "getExternalCameraVersion null");
            return null;
        }

        // Reads up to 32 ints as characters and stops at the first 0; for example {86, 49, 0, ...}
        // gives "V1".
        int len = 32;
        StringBuilder strb = new StringBuilder();
        for (int i = 0; i < len; i++){
            if (result[i] == 0) {
                break;
            }
            strb.append((char)result[i]);
        }
        Log.d(TAG, "getExternalCameraVersion = " + strb.toString().trim());
        return strb.toString();
    }

    synchronized public static int setExternalIp(int id) {
        int[] cmd = new int[32];
        cmd[0] = 32;
        cmd[1] = id;
        cmd[2] = 2;
        cmd[3] = 192;
        cmd[4] = 168;
        cmd[5] = 111;
        cmd[6] = 111;
        return HiStreaming.h().n(cmd);
    }

    @Override
    synchronized public int startUpgrade(int id, String file) {
        // When the switch fails, returns 7 without starting the upgrade.
        if (!enableExternalStreaming(id)) {
            return 7;
        }
        return super.startUpgrade(id, file);
    }

    @Override
    synchronized public int getFrequency(int id) {
        Log.d(TAG, "getFrequency no support");
        return 0;
    }

    @Override
    synchronized public String getFwVersion(int id) {
        return getExternalCameraVersion(id);
    }

    @Override
    synchronized public boolean setAIdetectStatus(int id, int value) {
        Log.d(TAG, "setAIdetectStatus no support");
        return false;
    }
}
