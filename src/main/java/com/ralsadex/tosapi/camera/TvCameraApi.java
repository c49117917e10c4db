/*
 * Exposes TV camera control as one shared object that routes each call to one of two back ends by
 * camera id. Open, close, MCU upgrade, status and event-callback registration go straight to
 * native JNI methods. AI, streaming, face data, bitrate, frame rate, zoom, IP and firmware calls
 * go to the CameraManager2 returned by CameraManager2.getManager, and return a default of 0, false
 * or null when no manager exists for the id. init passes the attached USB devices to
 * CameraManager2.registerDevices. Event callbacks are kept in a map keyed by the camera id as a
 * string, and onEvent hands each event to the callback stored for its id.
 */
package com.ralsadex.tosapi.camera;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.ArrayMap;

import com.ralsadex.camera.CameraCallback;
import com.ralsadex.camera.CameraManager2;

import java.util.HashMap;

import tvos.tv.TUtils;

public class TvCameraApi {
    /**
     * Created on the first getInstance call and then returned to every caller.
     */
    private static TvCameraApi sInstance = null;
    private static final String TAG = "TvCameraApi";
    /**
     * Holds at most one callback per camera, keyed by the id as decimal text, so camera 3 is
     * stored under "3". addCallback and removeCallback change it and onEvent reads it.
     */
    private final ArrayMap<String, TvCameraCallback> mCallbackMap = new ArrayMap<>();

    static {
        // If the first library name fails to link, the second is tried. If that also fails, its
        // UnsatisfiedLinkError escapes the static initializer and the class cannot be initialized.
        try {
            System.loadLibrary("com_ralsadex_tv_jni");
        } catch (UnsatisfiedLinkError e) {
            System.loadLibrary("com_ralsadex_tv_jni.tcl");
        }
    }

    public static final int EN_CAMERA_MESSAGE_SWITCH_OFF = 20;
    public static final int EN_CAMERA_MESSAGE_MAX        = 30;

    /**
     * Event codes numbered from 0 in this order: upgrade success 0, upgrade fail 1, MCU upgrade
     * success 2, MCU upgrade fail 3.
     */
    public static final int EN_CAMERA_EVENT_UPGRADE_SUCCESS      = 0;
    public static final int EN_CAMERA_EVENT_UPGRADE_FAIL         = EN_CAMERA_EVENT_UPGRADE_SUCCESS + 1;
    public static final int EN_CAMERA_EVENT_MCU_UPGRADE_SUCCESS  = EN_CAMERA_EVENT_UPGRADE_FAIL + 1;
    public static final int EN_CAMERA_EVENT_MCU_UPGRADE_FAIL     = EN_CAMERA_EVENT_MCU_UPGRADE_SUCCESS + 1;

    /**
     * Upgrade error codes start at 4096 and each is one more than the one before, so
     * ENUM_DEVICE_FAIL is 4097, NO_FIND_DEVICE is 4109 and MALLOC_MEMORY_FAIL is 4110. Inserting a
     * constant in the middle shifts every later value.
     */
    public static final int EN_CAMERA_UPGRADE_ERROR_UNKNOW                       = 4096;
    public static final int EN_CAMERA_UPGRADE_ERROR_ENUM_DEVICE_FAIL             = EN_CAMERA_UPGRADE_ERROR_UNKNOW + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_DISABLE_FLASH_WRITE_PROTECT_FAIL = EN_CAMERA_UPGRADE_ERROR_ENUM_DEVICE_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_ERASE_FLASH_FAIL             = EN_CAMERA_UPGRADE_ERROR_DISABLE_FLASH_WRITE_PROTECT_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_ERASE_FLASH_SECTOR_FAIL      = EN_CAMERA_UPGRADE_ERROR_ERASE_FLASH_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_GET_ASIC_ID_FAIL             = EN_CAMERA_UPGRADE_ERROR_ERASE_FLASH_SECTOR_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_GET_ASIC_ROM_VERSION_FAIL    = EN_CAMERA_UPGRADE_ERROR_GET_ASIC_ID_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_GET_ASIC_ROM_TYPE_FAIL       = EN_CAMERA_UPGRADE_ERROR_GET_ASIC_ROM_VERSION_FAIL + 1;

    public static final int EN_CAMERA_UPGRADE_ERROR_READ_ASIC_REGISTER_FAIL      = EN_CAMERA_UPGRADE_ERROR_GET_ASIC_ROM_TYPE_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_WRITE_ASIC_REGISTER_FAIL     = EN_CAMERA_UPGRADE_ERROR_READ_ASIC_REGISTER_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_UNKNOW_SERIAL_FLASH_TYPE     = EN_CAMERA_UPGRADE_ERROR_WRITE_ASIC_REGISTER_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_BURN_CHECK_FAIL              = EN_CAMERA_UPGRADE_ERROR_UNKNOW_SERIAL_FLASH_TYPE + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_COINITIALIZE_FAIL            = EN_CAMERA_UPGRADE_ERROR_BURN_CHECK_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_NO_FIND_DEVICE               = EN_CAMERA_UPGRADE_ERROR_COINITIALIZE_FAIL + 1;
    public static final int EN_CAMERA_UPGRADE_ERROR_MALLOC_MEMORY_FAIL             = EN_CAMERA_UPGRADE_ERROR_NO_FIND_DEVICE + 1;


    /**
     * Instance native methods, each taking the camera id; the public wrappers below return their
     * results unchanged.
     */
    private native int camera_open_native(int camera_id);

    private native int camera_close_native(int camera_id);

    private native int camera_mcu_upgrade_native(int camera_id, String path);

    private native int camera_add_callback_native(int camera_id);

    private native int camera_remove_callback_native(int camera_id);

    private native String camera_get_mcu_version_native(int camera_id);

    private native boolean camera_get_status_native(int camera_id);

    private native boolean camera_get_switch_status_native(int camera_id);

    private native int camera_set_status_native(int camera_id, boolean open);

    /**
     * The second null check inside the class lock stops a thread that waited for the lock from
     * building a second instance after the first thread has set it.
     */
    public static TvCameraApi getInstance() {
        if (sInstance == null) {
            synchronized (TvCameraApi.class) {
                if (sInstance == null) {
                    sInstance = new TvCameraApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * The default callback does nothing, so subclasses override only what they need. An instance
     * stored by addCallback is called by onEvent with the camera id, event code and error code.
     */
    public abstract static class TvCameraCallback {
        public void callback(int camera_id, int event, int error) {

        }
    }

    public int getSupportAItype(int cameraId) {
        int ret = 0;
        // The manager-backed methods below share this pattern: fetch the CameraManager2 for the id
        // and keep the default (0 here) when getManager returns null.
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getSupportAItype(cameraId);
        }
        return ret;
    }

    public boolean isSupportAI(int cameraId) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.isSupportAI(cameraId);
        }
        return ret;
    }

    /**
     * The native return code is passed back as is; this method adds no checks of its own.
     */
    public int open(int camera_id) {
        return camera_open_native(camera_id);
    }

    public int close(int camera_id) {
        return camera_close_native(camera_id);
    }

    /**
     * Upgrades through the native layer. startUpgrade is a separate upgrade path that goes through
     * CameraManager2.
     */
    public int MCUUpgrade(int camera_id, String path) {
        return camera_mcu_upgrade_native(camera_id, path);
    }

    public int addCallback(int cameraId, TvCameraCallback callback) {
        int ret = 0;

        // Native registration happens only for the first callback on an id. A second call for the
        // same id returns 1 and keeps the earlier callback.
        if (!mCallbackMap.containsKey("" + cameraId)) {
            ret = camera_add_callback_native(cameraId);
            // The callback is stored only when the native call returns 0. Any other native code is
            // returned and nothing is stored, so a later call can retry.
            if (ret == 0) {
                mCallbackMap.put("" + cameraId, callback);
            }
        } else {
            ret = 0x1;
        }

        return ret;
    }

    public int removeCallback(int cameraId, TvCameraCallback callback) {
        int ret = 0;
        // Removal goes by camera id alone. The map entry is dropped before the native unregister
        // runs, so it stays gone even if that call returns nonzero. Returns 1 when no callback is
        // registered for the id.
        if (mCallbackMap.containsKey("" + cameraId)) {
            mCallbackMap.remove("" + cameraId);

            ret = camera_remove_callback_native(cameraId);
        } else {
            ret = 0x1;
        }

        return ret;
    }

    public String getMCUVersion(int cameraId) {
        return camera_get_mcu_version_native(cameraId);
    }

    public boolean getStatus(int cameraId) {
        return camera_get_status_native(cameraId);
    }

    public boolean getSwitchStatus(int cameraId) {
        return camera_get_switch_status_native(cameraId);
    }

    public int setStatus(int cameraId, boolean open) {
        return camera_set_status_native(cameraId, open);
    }

    public void destroy(int cameraId) {
    }

    /**
     * Reads the current USB device list from the system UsbManager and registers it with
     * CameraManager2; returns 0 in every case. ctx must not be null, since getSystemService is
     * called on it.
     */
    public int init(int cameraId, Context ctx) {
        UsbManager mManager;
        mManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = mManager.getDeviceList();

        CameraManager2.registerDevices(ctx, deviceList);
        return 0;
    }

    /**
     * Scans every entry and compares its key with the id as text, so onEvent(2, 0, 0) calls only
     * the callback stored under "2". The callback runs on the thread that called onEvent, and
     * nothing happens when no callback is registered for the id.
     */
    public void onEvent(int id, int event, int error) {
        for (int i = 0; i < mCallbackMap.size(); i++) {
            TUtils.logd(TAG, "onEvent camera_id = " + id + " event = " + event + " code = " + error);
            TUtils.logd(TAG, "onEvent mCallbackMap.keyAt(i) = " + mCallbackMap.keyAt(i));
            if (mCallbackMap.keyAt(i).equals("" + id)) {
                TvCameraCallback callback = mCallbackMap.valueAt(i);
                TUtils.logd(TAG, "onEvent in123 i = " + i);
                callback.callback(id, event, error);
                TUtils.logd(TAG, "onEvent in456 i = " + i);
            }
        }
    }

    public boolean getAIdetectStatus(int cameraId) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getAIdetectStatus(cameraId);
        }
        return ret;
    }

    public boolean setAIdetectStatus(int cameraId, int status) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.setAIdetectStatus(cameraId, status);
        }
        return ret;
    }

    /**
     * setCameraIp, getVerionFromImage, getBitrate, setBitrate and getCameraCode are synchronized
     * on this instance, so those calls run one at a time. The other manager-backed methods take no
     * lock.
     */
    public synchronized boolean setCameraIp(int cameraId, int a, int b, int c, int d, int mask) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.setCameraIp(cameraId, a, b, c, d, mask);
        }
        return ret;
    }

    /**
     * Returns whatever map CameraManager2.getCameraTypes gives, with no lookup per camera.
     */
    public HashMap<Integer, Integer> getCameraList() {
        return CameraManager2.getCameraTypes();
    }

    /**
     * Queries the manager for the camera status but always returns null.
     */
    public CameraManager2.DeviceInfo getCameraStatus(int cameraId) {
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            mngr.getDeviceInfo(cameraId);
        }
        return null;
    }

    public void addFaceDataCallback(int cameraId, CameraManager2.FaceDataCallback callback) {
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            mngr.addFaceDataCallback(cameraId, callback);
        }
    }

    /**
     * The id only picks the manager; the manager's remove call receives the callback alone.
     */
    public void removeFaceDataCallback(int cameraId, CameraManager2.FaceDataCallback callback) {
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            mngr.removeFaceDataCallback(callback);
        }
    }

    /**
     * Registers a CameraCallback with the manager for this id; nothing is registered when
     * getManager returns null.
     */
    public void addTstreamingEventCallback(int cameraId, CameraCallback callback) {
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            mngr.registerCallback(cameraId, callback);
        }
    }

    public void removeTstreamingEventCallback(int cameraId, CameraCallback callback) {
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            mngr.unregisterCallback(cameraId, callback);
        }
    }

    /**
     * Passes the image path through to the manager and returns null when no manager exists for the
     * id.
     */
    public synchronized String getVerionFromImage(int cameraId, String path) {
        String ret = null;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getVersionFromImage(cameraId, path);
        }
        return ret;
    }

    /**
     * Returns the frame bytes from the manager, or null when no manager exists for the id.
     */
    public byte[] grabFrame(int cameraId) {
        byte[] ret = null;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getFrame(cameraId);
        }
        return ret;
    }

    /**
     * A static CameraManager2 call that needs no manager instance, so it has no null fallback
     * here.
     */
    public String getExternalVersion(int cameraId) {
        return CameraManager2.getExternalVersion(cameraId);
    }

    public synchronized int getBitrate(int cameraId) {
        int ret = 0;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getBitrate(cameraId);
        }
        return ret;
    }

    public synchronized boolean setBitrate(int cameraId, int bitrate) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.setBitrate(cameraId, bitrate);
        }
        return ret;
    }

    public int getFrameRate(int cameraId) {
        int ret = 0;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getFrameRate(cameraId);
        }
        return ret;
    }

    public boolean setFrameRate(int cameraId, int fps) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.setFrameRate(cameraId, fps);
        }
        return ret;
    }

    public int getFrequency(int cameraId) {
        int ret = 0;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getFrequency(cameraId);
        }
        return ret;
    }

    public boolean setFrequency(int cameraId, int freq) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.setFrequency(cameraId, freq);
        }
        return ret;
    }

    public boolean getZoomStatus(int cameraId) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getZoomStatus(cameraId);
        }
        return ret;
    }

    public boolean setZoomStatus(int cameraId, boolean status) {
        boolean ret = false;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.setZoomStatus(cameraId, status);
        }
        return ret;
    }

    /**
     * The manager's string result is returned unchanged, or null when no manager exists for the
     * id.
     */
    public String syncTime(int cameraId, String path) {
        String ret = null;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.syncTime(cameraId, path);
        }
        return ret;
    }

    public String sendLinuxCommand(int cameraId, String command) {
        String ret = null;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.sendLinuxCommand(cameraId, command);
        }
        return ret;
    }

    public synchronized String getCameraCode(int cameraId) {
        String ret = null;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr != null) {
            ret = mngr.getCameraCode(cameraId);
        }
        return ret;
    }

    /**
     * Unlike the other lookups, a missing manager is logged before null is returned.
     */
    public String getFwVersion(int cameraId) {
        String ret = null;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr == null) {
            TUtils.logd(TAG, "manager is null");
        } else {
            ret = mngr.getFwVersion(cameraId);
        }
        return ret;
    }

    /**
     * With no manager for the id this returns EN_CAMERA_UPGRADE_ERROR_NO_FIND_DEVICE (4109).
     * Otherwise it returns the manager's own upgrade code, so callers should check the return
     * value against that constant.
     */
    public int startUpgrade(int cameraId, String path) {
        int ret = 0;
        CameraManager2 mngr = CameraManager2.getManager(cameraId);
        if (mngr == null) {
            TUtils.logd(TAG, "manager is null");
            ret = TvCameraApi.EN_CAMERA_UPGRADE_ERROR_NO_FIND_DEVICE;
        } else {
            ret = mngr.startUpgrade(cameraId, path);
        }
        return ret;
    }
}
