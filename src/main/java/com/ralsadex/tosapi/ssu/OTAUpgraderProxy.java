package com.ralsadex.tosapi.ssu;

import app.ssu.api.SsuProgressListener;
import com.ralsadex.tosapi.listener.EventNotify;

import java.util.ArrayList;

import tvos.tv.TManager;
import tvos.tv.TUtils;
import tvos.tv.event.EventManager;
import tvos.tv.event.IntEventListener;
import tvos.tv.impl.TManagerImpl;

/**
 * Single entry point that routes calls to the one DVB-SSU upgrader. It also fans native OTA events
 * out to SsuProgressListeners. Each name argument is compared case-insensitively with "DVB-SSU". A
 * different name gives 0, false or null, and a null name throws.
 */
public class OTAUpgraderProxy {

    private static final String TAG = "OTAUpgraderProxy";
    private static OTAUpgraderProxy sInstance = null;
    private ArrayList<SsuProgressListener> mSSUListenerList = null;
    private OTAUpgraderApi mOTAUpgraderApi = null;
    private EventManager mTEventRegister;
	private int mListenerId = 0;
    private OTAUpgraderProxy() {
        TManager.getInstance(null);
        mOTAUpgraderApi = OTAUpgraderApi.getInstance();
        mSSUListenerList = new ArrayList<SsuProgressListener>();

        DtvOtaEventListener listener = new DtvOtaEventListener();
        // The cast sits outside the try, so a TManager that is not a TManagerImpl makes
        // construction fail.
        TManagerImpl t = (TManagerImpl) TManager.getInstance(null);
        mTEventRegister = t.getEventManager();
        // Without an event manager, nothing registers and no progress events ever reach listeners.
        if (null != mTEventRegister) {
            try {
                TUtils.logd(TAG, "registerEventListener");
                // A failure here is swallowed. The proxy still works for calls but never forwards
                // events.
                mListenerId = mTEventRegister.addIntListener(EventNotify.EVENT_OTA_UPGRADE,
                        listener);
            } catch (Exception e) {
            }
        }
    }

    public static OTAUpgraderProxy getInstance() {
        if (sInstance == null) {
            sInstance = new OTAUpgraderProxy();
        }

        return sInstance;
    }

    /**
     * Forwards only EVENT_OTA_UPGRADE. The leading eventType is dropped, and the remaining four
     * arguments are passed on in the same order.
     */
    private class DtvOtaEventListener implements IntEventListener {
        @Override
        public void onEvent(int eventType, int pid, int type, int param1, int param2) {
            TUtils.logd(TAG, "OTAUpgraderProxy onEvent");
            if (eventType == EventNotify.EVENT_OTA_UPGRADE) {
                TUtils.logd(TAG, ">>pro:" + pid + " TYPE=" + type + " data:" + param2 + " err:"
                        + param1);
                // Null entries are skipped, because addListener accepts null.
                for (int i = 0; i < mSSUListenerList.size(); i++) {
                    SsuProgressListener listener = mSSUListenerList.get(i);
                    if (listener != null) {
                        listener.onProgress(pid, type, param1, param2);
                    }
                }
            }
        }
    }

    public boolean addListener(SsuProgressListener progressListener) {
        TUtils.logd(TAG, "addListener:");
        // Duplicates are allowed. A listener added twice receives each event twice until it is
        // removed twice.
        return mSSUListenerList.add(progressListener);
    }

    public boolean removeListener(SsuProgressListener progressListener) {
        TUtils.logd(TAG, "removeListener:");
        // Removes only the first equal entry, and returns false if none is present.
        return mSSUListenerList.remove(progressListener);
    }

    /**
     * @hide
     * Checks for a future update through the named upgrader.
     *
     * @param isFlag
     *            flag passed to the upgrader.
     * @return the upgrader's result, 0 if the name does not match.
     */
    public int checkIsFutureUpdate(String name, int isFlag) {
        TUtils.logd(TAG, "checkIsFutureUpdate is called");
        int ret = 0;
        if (mOTAUpgraderApi != null && name.equalsIgnoreCase(mOTAUpgraderApi.getName())) {
            ret = mOTAUpgraderApi.checkIsFutureUpdate(isFlag);
        }
        return ret;
    }

    /**
     * @hide
     * Enables or disables auto check of the named upgrader.
     *
     * @param name
     *            the OTA upgrader name
     * @param enable
     *            or disable the function.
     * @return the upgrader's result, false if the name does not match.
     */
    public boolean enableAutoCheck(String name, boolean enable) {
        TUtils.logd(TAG, "enableAutoCheck is called");

        if (mOTAUpgraderApi != null && name.equalsIgnoreCase(mOTAUpgraderApi.getName())) {
            // OTAUpgraderApi.enableAutoCheck always returns false, so this returns false even when
            // the name matches.
            return mOTAUpgraderApi.enableAutoCheck(enable);
        }

        return false;
    }

    /**
     * @hide
     * Get a upgrader parameters.
     *
     * @param name       the OTA upgrader name
     * @param key        keyword.
     *
     * @return the corresponding String if succeeded, null otherwise.
     */
    public String getProperty(String name, String key, String defVal) {
        TUtils.logd(TAG, "getProperty is called,key=" + key);
        if (mOTAUpgraderApi != null && name.equalsIgnoreCase(mOTAUpgraderApi.getName())) {
            return mOTAUpgraderApi.getProperty(key, defVal);
        }
        // On a name mismatch this returns null, not defVal.
        return null;
    }

    /**
     * @hide
     * AutoCheck is enabled.
     *
     * @param name       the OTA upgrader name
     * @return true if it is enabled, false otherwise.
     */
    public boolean isAutoCheckEnable(String name) {
        TUtils.logd(TAG, "isAutoCheckEnable is called");
        boolean ret = false;

        if (mOTAUpgraderApi != null && name.equalsIgnoreCase(mOTAUpgraderApi.getName())) {
            ret = mOTAUpgraderApi.isAutoCheckEnable();
        }
        // Every call that finds auto check enabled registers again, so repeated queries repeat the
        // registration.
        if (ret) {
            TUtils.logd(TAG, "need receive oad message");
            // 8: OAD message event
            TManager.getInstance(null).addListener(8, null);
        }
        return ret;
    }

    /**
     * @hide
     * Download upgrade file.
     *
     * @param name the OTA upgrader name
     *
     * @return true if succeeded, false otherwise.
     */
    public boolean startDownload(String name, String savePath) {
        TUtils.logd(TAG, "startDownload is called");
        boolean ret = false;
        if (mOTAUpgraderApi != null && name.equalsIgnoreCase(mOTAUpgraderApi.getName())) {
            // On a match this is always true, because the upgrader never reports a download
            // failure.
            ret = mOTAUpgraderApi.startDownload(savePath);
        }
        return ret;
    }

    /**
     * @hide
     * Start find the upgrade file.
     *
     * @param name   the OTA upgrader name
     * @return true if started searching, false otherwise.
     */
    public boolean startManualCheck(String name) {
        TUtils.logd(TAG, "startManualCheck is called");
        boolean ret = false;
        if (mOTAUpgraderApi != null && name.equalsIgnoreCase(mOTAUpgraderApi.getName())) {
            ret = mOTAUpgraderApi.startManualCheck();
        }
        return ret;
    }

    /**
     * @hide
     * Stops download upgrade file.
     *
     * @param name   the OTA upgrader name
     * @return true if succeeded, false otherwise.
     */
    public boolean stopDownload(String name) {
        TUtils.logd(TAG, "stopDownload is called");
        boolean ret = false;
        if (mOTAUpgraderApi != null && name.equalsIgnoreCase(mOTAUpgraderApi.getName())) {
            ret = mOTAUpgraderApi.stopDownload();
        }
        return ret;
    }

    /**
     * @hide
     * Stop find the upgrade file.
     *
     * @param name   the OTA upgrader name
     * @return true if succeeded, false otherwise.
     */
    public boolean stopManualCheck(String name) {
        TUtils.logd(TAG, "stopManualCheck is called");
        boolean ret = false;
        if (mOTAUpgraderApi != null && name.equalsIgnoreCase(mOTAUpgraderApi.getName())) {
            ret = mOTAUpgraderApi.stopManualCheck();
        }
        return ret;
    }
}
