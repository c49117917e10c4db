package com.ralsadex.tosapi.ssu;

import com.ralsadex.tosapi.utility.PropertyApi;

import tvos.tv.TUtils;

/**
 * Java side of the DVB-SSU upgrade. Most methods log and then pass straight to a native function.
 * getName supplies the key that callers match on.
 */
public class OTAUpgraderApi {
    private static final String TAG = "SitaOTAUpgrade";

    private OTAUpgraderApi() {
    }

    private static OTAUpgraderApi mSelf = null;

    /**
     * Created on the first call. Every later call returns that same object.
     */
    public static OTAUpgraderApi getInstance() {
        if (mSelf == null) {
            mSelf = new OTAUpgraderApi();
        }
        return mSelf;
    }

    public static native boolean startOTAScan_native();

    public static native boolean stopOTAScan_native();

    public static native void enableMonitor_native();

    public static native void disableMonitor_native();

    public static native boolean getMonitorFlag_native();

    public static native void startDownload_native(String savePath);

    public static native void stopDownload_native();

    public static native int getUpdateSWVer_native();

    public static native int checkIsFutureUpdate_native(int isFlag);

    /**
     * Only logs the event and always returns 0. param1 is logged as "err" and param2 as "data", in
     * the reverse of their parameter order.
     */
    public static int onEvent(int pid, int eventType, int param1, int param2) {
        TUtils.logd(TAG, "pro>>>:" + pid + " TYPE=" + eventType + " data:" + param2 + " err:"
                + param1);
        return 0;
    }

    /**
     * @hide
     * Checks for a future update through the native layer.
     *
     * @param isFlag flag passed to the native layer
     * @return the native result
     */
    public int checkIsFutureUpdate(int isFlag) {
        TUtils.logd(TAG, "checkIsFutureUpdate is called");
        return checkIsFutureUpdate_native(isFlag);
    }

    /**
     * @hide
     * Enable monitor or not.
     *
     * @param enable
     *            flag.
     * @return always false.
     */
    public boolean enableAutoCheck(boolean enable) {
        TUtils.logd(TAG, "enableAutoCheck is called:" + enable);
        if(enable) {
            enableMonitor_native();
        } else {
            disableMonitor_native();
        }
        // The result does not tell callers whether the change worked. Read the current state with
        // isAutoCheckEnable.
        return false;
    }

    /**
     * @hide
     *
     * @return Keyword that identifies the OTA Upgrader
     */
    public String getName() {
        return "DVB-SSU";
    }

    /**
     * @hide
     * Get upgrade parameters. Get corresponding strings according to keywords.
     *
     * @param key
     *            keyword. {"TargetSoftwareVersion", "LocalSoftwareVersion",
     *            "TargetFileSize", "DownloadPercent", "DownloadedFilePath",
     *            "DownloadedJPFilePath", "UpgradeType", "UpgradeFileType",
     *            "UpgradeDescription"}
     * @return the corresponding String, null for any other keyword.
     */
    public String getProperty(String key, String defVal) {
        TUtils.logd(TAG, "getProperty is called,key=" + key);
        String ret = null;

        // Keys match case-insensitively, and a null key throws. Only the version and the two file
        // paths are computed here. The other listed keys return defVal, and an unknown key returns
        // null rather than defVal.
        if (key.equalsIgnoreCase("TargetSoftwareVersion")) {
            // The native int becomes its decimal text, so 258 gives "258".
            ret = String.valueOf(getUpdateSWVer_native());
        } else if (key.equalsIgnoreCase("LocalSoftwareVersion")) {
            ret = defVal;
        } else if (key.equalsIgnoreCase("TargetFileSize")) {
            ret = defVal;
        } else if (key.equalsIgnoreCase("DownloadPercent")) {
            ret = defVal;
        } else if (key.equalsIgnoreCase("DownloadedFilePath")) {
            // If the property is unset, the result is "/data/upgrade/oad.bin".
            String temp = PropertyApi.getInstance().get("ro.sita.cfg.sys.System.PARTITION_DATA", "/data");
            TUtils.logd(TAG, "getProperty temp =" + temp);
            ret = temp + "/upgrade/oad.bin";
        } else if (key.equalsIgnoreCase("DownloadedJPFilePath")) {
            ret = PropertyApi.getInstance().get("OAD_JP_UPGRADE","/data/vendor/upgrade/oad_jp.zip");
        } else if (key.equalsIgnoreCase("UpgradeType")) {
            ret = defVal;
        } else if (key.equalsIgnoreCase("UpgradeFileType")) {
            ret = defVal;
        } else if (key.equalsIgnoreCase("UpgradeDescription")) {
            ret = defVal;
        }
        return ret;
    }

    /**
     * @hide
     *
     * @return boolean autoCheck is enable
     */
    public boolean isAutoCheckEnable() {
        TUtils.logd(TAG, "isAutoCheckEnable is called");
        return getMonitorFlag_native();
    }

    /**
     * @hide
     * Start download the bin file
     */
    public boolean startDownload(String savePath) {
        TUtils.logd(TAG, "startDownload is called");
        startDownload_native(savePath);
        // The native call returns nothing, so this always reports true.
        return true;
    }

    /**
     * @hide
     * Starts find upgrade file
     */
    public boolean startManualCheck() {
        TUtils.logd(TAG, "startManualCheck is called");
        return startOTAScan_native();
    }

    /**
     * @hide
     * Stop download the bin file
     */
    public boolean stopDownload() {
        TUtils.logd(TAG, "stopDownload is called");
        stopDownload_native();
        // The native call returns nothing, so this always reports true.
        return true;
    }

    /**
     * @hide
     * Stop find upgrade file
     */
    public boolean stopManualCheck() {
        TUtils.logd(TAG, "stopManualCheck is called");
        return stopOTAScan_native();
    }
}
