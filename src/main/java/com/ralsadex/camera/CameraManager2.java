/*
 * Maps attached USB devices to camera backends and defines the default per-device API that those
 * backends share. registerDevices must run first. It matches each device's vendor and product ids
 * to a type code and stores that code in the static cameraTypes map under a compact index.
 * getManager then turns an index into one of four manager instances, creating each on first use
 * and falling back to the Sonix manager for indices it does not know. The per-device methods take
 * that same index as id. Face-data listeners live in one static map shared by every manager.
 */
package com.ralsadex.camera;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CameraManager2 {

    /**
     * Created eagerly because it is the fallback for every unmapped index; the other three
     * managers are built lazily inside getManager.
     */
    private static CameraManager2 sonixManager = new SonixManager();
    private static CameraManager2 histreamingManager;
    private static CameraManager2 externalHistreamingManager;
    private static CameraManager2 tstreamingManager = null;
    protected static Context context;
    /**
     * Maps device index to type code; registerDevices clears and refills it and getManager reads
     * it. Because it is static, every manager sees the same map.
     */
    protected static HashMap<Integer, Integer> cameraTypes = new HashMap<>();
    /**
     * Maps each listener to its device id; because it is static, a listener added through any
     * manager lands in this single map.
     */
    protected static ConcurrentHashMap<FaceDataCallback, Integer> faceDataCallbacks = new ConcurrentHashMap<>();
    //record camera callback and it's index
    protected ConcurrentHashMap<CameraCallback, Integer> callbackIds = new ConcurrentHashMap<>();

    /**
     * Example: after registering one type-3 device at index 0, getManager(0) builds the tstreaming
     * manager once and returns that same instance on every later call, while getManager(1) finds
     * no entry and returns the Sonix manager.
     */
    public static CameraManager2 getManager(int deviceIndex){
        if(cameraTypes.isEmpty() || cameraTypes.get(deviceIndex) == null ){
            return sonixManager;
        }else{
            int type = cameraTypes.get(deviceIndex);
            switch (type){
                case 0:
                    if(histreamingManager == null){
                        histreamingManager = new HistreamingManager();
                    }
                    return  histreamingManager;
                case 1:
                    return sonixManager;
                case 2:
                    if(externalHistreamingManager == null){
                        externalHistreamingManager = new ExternalHistreamingManager();
                    }
                    return  externalHistreamingManager;
                case 3:
                    if(tstreamingManager == null){
                        tstreamingManager = new TstreamingManager();
                    }
                    return  tstreamingManager;

            }
        }

        // Reached only for a type code outside 0 to 3, which registerDevices never stores but
        // which could arrive through the map returned by getCameraTypes.
        return sonixManager;

    }

    /**
     * Returns the live static map rather than a copy, so a caller's changes alter what getManager
     * resolves.
     */
    public static HashMap<Integer, Integer> getCameraTypes(){
        return cameraTypes;
    }

    /**
     * Static synchronized, so calls serialize on the CameraManager2 class lock.
     */
    public static synchronized String getExternalVersion(int index){
        return ExternalHistreamingManager.getExternalCameraVersion(index);
    }

    /**
     * Indices count only supported devices, in the key iteration order of the given map. With
     * three devices where the second is unsupported, the first gets 0 and the third gets 1.
     * Clearing first means no index from an earlier call survives.
     */
    public static void registerDevices(Context context, HashMap<String, UsbDevice> deviceHashMap){

        CameraManager2.context = context;
        cameraTypes.clear();
        int idx = 0;
        Iterator<String> keys = deviceHashMap.keySet().iterator();
        while (keys.hasNext()){
            String key = keys.next();
            UsbDevice device = deviceHashMap.get(key);
            // A null entry is skipped without consuming an index.
            if(device == null){
                continue;
            }
            int pid = device.getProductId();
            int vid = device.getVendorId();
            Log.d("TCameraManager", "pid = 0x"+ Integer.toHexString(pid) + ", vid = 0x"+Integer.toHexString(vid) );

            // 10 marks an unsupported device
            int type = 10;
            if( (vid == 0x0416 && pid == 0x5028) || (vid == 0x525 && pid == 0xa4a2)){
                type = 0;
            }else if(vid==0x0416 && pid == 0x5029){
                type = 2;

            }else if( (vid == 0x1d6b && pid == 0x0102) ||
                    (vid==0x1b20 && pid==0x0300) ||
                    (vid== 0x0416 && pid >=0x5030 && pid<=0x5050) ||
                    (vid==0x2bc5 && pid==0x0604)
            ){
                type = 3;
                Log.d("TCameraManager", "CAMERA_TYPE_TSTREAMING");

            }else if( (vid == 0x0416 && pid == 0x5026) ||
                    (vid == 0x0416 && pid == 0x5025) ||
                    (vid == 0x0c45 && pid == 0x6366) ||
                    (vid == 0x0c45 && pid == 0x6362) ){
                type = 1;
            }
            if(type != 10 ) {
                cameraTypes.put(idx, type);
                idx++;
            }

        }
    }

    /**
     * Callback for face data strings
     */
    public static interface FaceDataCallback{
        public void onFaceData(String data);
    }

    /**
     * Registers a camera callback; does nothing by default
     */
    public void registerCallback(int id, CameraCallback callback){}

    /**
     * The base implementations from here on return false, zero or null without contacting any
     * device.
     */
    public synchronized boolean getAIdetectStatus(int id){
        return false;
    }

    /**
     * Get bitrate
     */
    public synchronized int getBitrate(int id){
        return 0;
    }

    /**
    * Get camera code
    */
    public synchronized String getCameraCode(int id){
        return null;
    }

    public synchronized DeviceInfo getDeviceInfo(int id){
        return null;
    }

    public synchronized int getFrameRate(int id){
        return 0;
    }

    public synchronized int getFrequency(int id){
        return 0;
    }

    public synchronized int getSupportAItype(int id){
        return 0;
    }

    public synchronized String getVersionFromImage(int id, String file){
        return null;
    }

    public String getFwVersion(int id){
        throw null;
    }

    public synchronized boolean getZoomStatus(int id){
        return false;
    }

    public synchronized byte[] getFrame(int id){
        return null;
    }

    /**
     * Whether the camera supports AI
     */
    public synchronized boolean isSupportAI(int id){
        return false;
    }

    public int startUpgrade(int id, String file){
        throw null;
    }

    public synchronized boolean setZoomStatus(int id, boolean flag){
        return false;
    }

    public synchronized String sendLinuxCommand(int id, String command){
        return null;
    }

    public synchronized boolean setAIdetectStatus(int id, int status){
        return false;
    }

    public synchronized boolean setBitrate(int id, int bitrate){
        return false;
    }

    public synchronized boolean setCameraIp(int id, int ipaddr1, int ipaddr2, int ipaddr3, int ipaddr4, int mode){
        return false;
    }

    public synchronized boolean setFrameRate(int id, int frameRate){
        return false;
    }

    public synchronized boolean setFrequency(int id, int frequency){
        return false;
    }

    public synchronized String syncTime(int id, String path){
        return null;
    }

    /**
     * A listener that is already present keeps its original id, and a second add with another id
     * is ignored. ConcurrentHashMap rejects null keys, so a null listener throws
     * NullPointerException.
     */
    public void addFaceDataCallback(int id, FaceDataCallback faceDataCallback){
        if(faceDataCallbacks.get(faceDataCallback) != null){
            Log.d("TCameraManager","alread contains");
            return;
        }
        Log.d("TCameraManager", "addFaceDataCallback: "+faceDataCallback);
        faceDataCallbacks.put(faceDataCallback, id);
    }

    /**
     * No id is needed because entries are keyed by the listener alone.
     */
    public void removeFaceDataCallback(FaceDataCallback faceDataCallback){
        if(faceDataCallbacks.get(faceDataCallback) == null){
            Log.d("TCameraManager","no contains");
            return;
        }
        Log.d("TCameraManager", "removeFaceDataCallback: "+faceDataCallback);
        faceDataCallbacks.remove(faceDataCallback);
    }
    /**
     * Unregisters a camera callback; does nothing by default
     */
    public void unregisterCallback(int id, CameraCallback callback){}

    /**
     * An inner, non-static class, so creating one needs an enclosing manager instance.
     */
    public final class DeviceInfo {

        @Override
        public String toString() {
            throw null;
        }
        public int deviceId;
    }

}
