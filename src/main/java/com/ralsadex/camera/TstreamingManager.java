/*
 * Manages a USB camera. Native calls read and set stream settings and run firmware upgrades, while
 * zoom, AI detection and event callbacks go through a BinderTstreamingBackend created in the
 * constructor. Boot mode is detected by scanning attached USB devices for one vendor/product pair,
 * and the native getters return fallback values while the camera is in that mode. startUpgrade
 * sets the order: enter boot mode if needed, wait for it, check the image against the camera code,
 * then flash and log the text for the result. The backend reads the shared callbackIds and
 * faceDataCallbacks maps when events arrive.
 */
package com.ralsadex.camera;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public class TstreamingManager extends CameraManager2 {

    private final static String TAG = "TstreamingManager";


    /**
     * Set once in the constructor; the forwarding methods still check it for null.
     */
    private TstreamingBackend backend = null;

    static {
        // Loads the native library once with the class. If the first name cannot be linked, a
        // second name is tried, and a failure there propagates.
        try {
            System.loadLibrary("tstreaming");
        } catch(UnsatisfiedLinkError e) {
            System.loadLibrary("tstreaming.tcl");
        }
    }

    public TstreamingManager() {
        backend = new BinderTstreamingBackend(context, this);
    }

    /**
     * Polls isInBootMode every 500 ms for at most 100 tries, about 50 seconds. Returns true on the
     * first match and false on timeout; an interrupted sleep is logged and the count still goes
     * down.
     */
    private boolean waitForBootMode() {
        int max_time = 100; //max 50s
        do {
            if (isInBootMode()) {
                return true;
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                Log.e(TAG, "sleep fail");
                e.printStackTrace();
            }
            max_time--;
        } while (max_time > 0);

        return false;
    }

    /**
     * Walks the device map from the system USB service and returns true on the first device
     * matching the pair below. Returns false when no device is attached.
     */
    private boolean isInBootMode() {
        HashMap<String, UsbDevice> deviceList;
        UsbManager usbManager;
        UsbDevice device;
        int pid, vid;

        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        deviceList = usbManager.getDeviceList();
        Iterator<String> iterator = deviceList.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            device = deviceList.get(key);
            if (device != null) {
                pid = device.getProductId();
                vid = device.getVendorId();
                Log.d(TAG, "pid = 0x" + Integer.toHexString(pid) + ", vid = 0x" + Integer.toHexString(vid));
                // USB ids the camera shows while it is in boot mode
                if (vid == 0x1B20 && pid == 0x300) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Maps a native status code to text used only for logging; unlisted codes such as -50 give
     * "**UNKNOWN**". Codes -200, -300 and -400 share one message, and 0 is the only success text.
     */
    private String getErrorMessage(int code) {
        String message = "**UNKNOWN**";

        switch(code) {
            case 0:
                message = "LIBUSB_SUCCESS(no error)";
                break;
            case -1:
                message = "Libusb can't open the device";
                break;
            case -2:
                message = "Libusb use invalid param";
                break;
            case -3:
                message = "Libusb access denied (insufficient permissions)";
                break;
            case -4:
                message = "Libusb find there is no device";
                break;
            case -5:
                message = "Libusb entity not found";
                break;
            case -6:
                message = "Libusb resource busy";
                break;
            case -7:
                message = "Libusb operation timed out";
                break;
            case -8:
                message = "Libusb error overflow";
                break;
            case -9:
                message = "Libusb pipe error";
                break;
            case -10:
                message = "Libusb System call interrupted (perhaps due to signal)";
                break;
            case -11:
                message = "Libusb insufficient memory";
                break;
            case -12:
                message = "Libusb operation not supported or unimplemented on this platform";
                break;
            case -99:
                message = "Libusb other error";
                break;
            case -100:
                message = "Camera can't into uboot";
                break;
            case -101:
                message = "Can't read zip image";
                break;
            case -102:
                message = "Scsi read write image status error";
                break;
            case -103:
                message = "Scsi write image timeout";
                break;
            case -104:
                message = "Can't get the result of write state";
                break;
            case -105:
                message = "Zip path is null";
                break;
            case -106:
                message = "Image version is not patch";
                break;
            case -107:
                message = "image type is wrong";
                break;
            case -108:
                message = "Can't read update image file";
                break;
            case -109:
                message = "Scsi load info timeout";
                break;
            case -110:
                message = "Scsi load info failed with wrong md5";
                break;
            case -111:
                message = "the buffer to fill camera identify is null";
                break;
            case -112:
                message = "the image is not exist";
                break;
            case -113:
                message = "cannot get device handle";
                break;
            case -114:
                message = "scsi cmd is null";
                break;
            case -115:
                message = "scsi load_info is null";
                break;
            case -200:
                message = "ParseZip failed";
                break;
            case -300:
                message = "ParseZip failed";
                break;
            case -400:
                message = "ParseZip failed";
                break;
            case -444:
                message = "can't find auto_update.txt";
                break;
            case -445:
                message = "Can't open auto_update.txt";
                break;
            case -330:
                message = "Command Descriptor Block is null";
                break;
            case -331:
                message = "cannot find the endpoint";
                break;
            case -333:
                message = "Cannot send command on IN endpoint";
                break;
            case -334:
                message = "Don't know how to handle this command";
                break;
            case -500:
                message = "ParsePackage failed";
                break;
            case 1:
                message = "UFU update wrong with md5 error";
                break;
            case 2:
                message = "UFU update wrong with invalid param error";
                break;
            case 3:
                message = "UFU update wrong with runcmd error";
                break;
            case 4:
                message = "UFU update wrong with image formate error";
                break;
            case 5:
                message = "UFU update wrong with not implement error";
                break;
            case 6:
                message = "UFU update wrong with device type  error";
                break;
            case 7:
                message = "UFU update wrong with max error";
                break;
            case 8:
                message = "UFU update wrong with databuf[0] error";
                break;
            case 9:
                message = "UFU update wrong unknow";
                break;
        }
        return message;
    }

    /**
     * The setters below treat a native return of 0 as success.
     */
    private native int get_frequency_native(int id);

    private native int get_frame_rate_native(int id);

    private native int get_bitrate_native(int id);

    private native String get_version_native(int id);

    private native String get_version_from_image_native(int id, String file);

    private native String get_camera_code_native(int id);

    private native int enter_uboot_native(int id);

    private native int set_camera_ip_native(int id, int ipaddr1, int ipaddr2, int ipaddr3, int ipaddr4, int mode);

    private native int set_bitrate_native(int id, int bitrate);

    private native int set_frame_rate_native(int id, int frameRate);

    private native int set_frequency_native(int id, int frequency);

    private native int is_support_ai_native(int id);

    private native int start_upgrade_native(int id, String file);

    @Override
    public synchronized boolean setZoomStatus(int id, boolean flag) {
        if (backend != null) {
            return backend.setZoomStatus(id, flag);
        }
        return false;
    }
    @Override
    public synchronized int startUpgrade(int id, String file) {
        Log.d(TAG, "upgrade " + file);
        String code;
        int ret;
        // A null or empty path returns 1 before anything touches the camera.
        if (file == null || file.isEmpty()) {
            return 1;
        }

        // Asks the camera to enter boot mode only when it is not already there; a nonzero native
        // result returns 2.
        if (!isInBootMode()) {
            ret = enter_uboot_native(id);
            Log.d(TAG, "enter_uboot_native ret = " + ret);
            if (ret != 0) {
                return 2;
            }
        }
        // Waits for the boot-mode ids to appear, including when they were already present; a
        // timeout returns 3.
        if (!waitForBootMode()) {
            return 3;
        }

        // Skips the check when no code can be read. An image passes when its version starts with
        // the code: code "AB12" accepts "AB12_3.0" and rejects "CD34_3.0", which returns 4. A null
        // image version also passes.
        code = getCameraCode(id);
        Log.d(TAG, "get camera code = " + code);
        if (code != null && !code.isEmpty()) {
            String version = null;
            version = get_version_from_image_native(id, file);
            Log.d(TAG, "get image camera version = " + version);
            if (version != null && !version.startsWith(code)) {
                Log.e(TAG, "camera code and version in image not math");
                return 4;
            }
        }

        // The native result is returned unchanged. Its positive update codes 1 to 9 overlap this
        // method's own returns 1 to 4.
        ret = start_upgrade_native(id, file);
        Log.d(TAG, "updateZip = " + getErrorMessage(ret));
        return ret;
    }

    @Override
    public void addFaceDataCallback(int id, FaceDataCallback callback) {
        // The backend is registered only when the face-data map holds exactly one entry after the
        // superclass call; later listeners rely on that registration.
        super.addFaceDataCallback(id, callback);
        if (faceDataCallbacks.size() == 1) {
            backend.registerCallback(id);
        }
    }

    @Override
    public void registerCallback(int id, CameraCallback callback) {
        // A callback already present is ignored, so its stored id is not overwritten. A new one is
        // stored with its id, and the backend then registers the shared stub, which it does only
        // once.
        if (callbackIds.get(callback) != null) {
            Log.d(TAG, "alread contains");
            return;
        }
        Log.d(TAG, "addTstreamingEventCallback: " + callback);
        callbackIds.put(callback, id);
        backend.registerCallback(id);
    }

    @Override
    public synchronized boolean getAIdetectStatus(int id) {
        if (backend != null) {
            return backend.getAIdetectStatus(id);
        }
        return false;
    }

    @Override
    public int getBitrate(int id) {
        int bitrate = -1;
        synchronized (this) {
            Log.d(TAG, "getBitrate");
            // Returns 5 in boot mode and also when the native value is 0 or negative; for example,
            // -1 becomes 5.
            if (isInBootMode()) {
                return 5;
            }
            bitrate = get_bitrate_native(id);
        }
        return bitrate > 0 ? bitrate : 5;
    }

    @Override
    public synchronized String getCameraCode(int id) {
        // Unlike the stream getters, the camera code is read only in boot mode. Outside it, null
        // is returned, which makes startUpgrade skip its image check.
        if (!isInBootMode()) {
            Log.e(TAG, "not in boot sate, cannot get camera code");
            return null;
        }
        return get_camera_code_native(id);
    }

    @Override
    public int getFrameRate(int id) {
        int framerate = -2;
        synchronized (this) {
            Log.d(TAG, "getFrameRate");
            // Same pattern with 6 as the fallback: a native 30 is returned as 30, and a native 0
            // gives 6.
            if (isInBootMode()) {
                return 6;
            }
            framerate = get_frame_rate_native(id);
        }
        return framerate > 0 ? framerate : 6;
    }

    @Override
    public int getFrequency(int id) {
        int freq = 0;
        synchronized (this) {
            Log.d(TAG, "getFrequency");
            // Falls back to -1 in boot mode or when the native value is not positive.
            if (isInBootMode()) {
                return -1;
            }
            freq = get_frequency_native(id);
        }
        return freq > 0 ? freq : -1;
    }

    @Override
    public synchronized int getSupportAItype(int id) {
        if (backend != null) {
            return backend.getSupportAItype(id);
        }
        return 0;
    }
    @Override
    public synchronized String getVersionFromImage(int id, String file) {
        // A null or empty path returns null before the native call.
        if (file == null || file.isEmpty()) {
            Log.e(TAG, "getVerionFromImage no find update file");
            return null;
        }
        return get_version_from_image_native(id, file);
    }
    @Override
    public synchronized String getFwVersion(int id) {
        Log.d(TAG, "get version");
        // In boot mode, returns an empty string rather than null.
        if (isInBootMode()) {
            return "";
        }
        return get_version_native(id);
    }
    @Override
    public synchronized boolean getZoomStatus(int id) {
        if (backend != null) {
            return backend.getZoomStatus(id);
        }
        return false;
    }
    @Override
    public synchronized boolean isSupportAI(int id) {
        Log.d(TAG, "getSupportAItype");
        if (isInBootMode()) {
            return false;
        }
        // Only a native result of 2 counts as AI support; any other value, and boot mode, give
        // false.
        return (is_support_ai_native(id) == 2);
    }
    @Override
    public void removeFaceDataCallback(FaceDataCallback callback) {
        super.removeFaceDataCallback(callback);
        // The backend is unregistered only after the last face-data listener is removed.
        if (faceDataCallbacks.size() == 0) {
            backend.unregisterCallback();
        }
    }

    @Override
    public void unregisterCallback(int id, CameraCallback callback) {
        // Unknown callbacks are ignored. A known one is removed and the backend unregisters the
        // shared stub, which stops events for every callback still in callbackIds until a later
        // registration.
        if (callbackIds.get(callback) == null) {
            Log.d(TAG, "no contains");
            return;
        }
        Log.d(TAG, "removeTstreamingEventCallback: " + callback);
        callbackIds.remove(callback);
        backend.unregisterCallback();
    }
    @Override
    public synchronized boolean setAIdetectStatus(int id, int value) {
        if (backend != null) {
            return backend.setAIdetectStatus(id, value);
        }
        return false;
    }
    @Override
    public synchronized boolean setBitrate(int id, int value) {
        Log.d(TAG, "setBitrate");
        // Reports true only when the native call returns 0; the value is passed on without range
        // checks.
        return (set_bitrate_native(id, value) == 0);
    }
    @Override
    public synchronized boolean setCameraIp(int id, int ipaddr1, int ipaddr2, int ipaddr3, int ipaddr4, int mode) {
        Log.d(TAG, "setCameraIp");
        boolean ret = false;
        // Same 0-means-success rule; the four address parts and the mode go to native code
        // unchanged.
        if (set_camera_ip_native(id, ipaddr1, ipaddr2, ipaddr3, ipaddr4, mode) == 0) {
            Log.d(TAG, "setCameraIp success ");
            ret = true;
        } else {
            Log.e(TAG, "setCameraIp fail ");
            ret = false;
        }
        return ret;
    }
    @Override
    public synchronized boolean setFrameRate(int id, int value) {
        return (set_frame_rate_native(id, value) == 0);
    }
    @Override
    public synchronized boolean setFrequency(int id, int value) {
        return (set_frequency_native(id, value) == 0);
    }

}
