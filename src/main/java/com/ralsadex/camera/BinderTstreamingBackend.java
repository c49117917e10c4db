/*
 * Connects to the "tstreamingservice" system binder and relays calls and events between it and a
 * TstreamingManager. Each public method reconnects lazily when no client is held. It then forwards
 * one call and turns a missing service or a RemoteException into a false or 0 result. Service
 * events arrive on one callback stub and go to every CameraCallback in the manager's callbackIds
 * map, and text events also go to CameraManager2's face-data callbacks. A death recipient reports
 * the loss to those callbacks, clears the client and the registration flag, then reconnects and
 * re-registers.
 */
package com.ralsadex.camera;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import app.streaming.ipc.IStreamingCallback;
import app.streaming.ipc.IStreamingService;

import java.util.Iterator;
import java.util.Map;

public class BinderTstreamingBackend extends TstreamingBackend {
    private final static String TAG = "BinderTstreamingBackend";
    private IStreamingService tstreamingClient = null;
    /**
     * Tracks whether the stub is registered with the current service, so registerCallback(int)
     * calls the service only once. It is cleared on unregister and on service death so that the
     * next registration reaches the new service.
     */
    private boolean callbackRegistered = false;

    public BinderTstreamingBackend(Context context, TstreamingManager manager) {
        super(context, manager);
        connectService();
    }
    /**
     * Looks up the binder by name and links a death recipient before wrapping it. If linking
     * throws, the binder is treated as absent and the client keeps its prior value.
     */
    private void connectService() {
        IBinder b = ServiceManager.getService("tstreamingservice");
        if (b != null) {
            try {
                b.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        Log.w(TAG, "tstreamingservice died; reconnecting");
                        // Every registered camera callback is told of the loss through onStatus
                        // before reconnecting.
                        Iterator<Map.Entry<CameraCallback, Integer>> iter = manager.callbackIds.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<CameraCallback, Integer> entry = iter.next();
                            entry.getKey().onStatus(0, 9002);
                        }
                        // Both fields are reset first, so the registration below reaches the new
                        // service rather than being skipped as already done.
                        tstreamingClient = null;
                        callbackRegistered = false;
                        registerCallbackOnService();
                    }
                }, 0);
            } catch (RemoteException e) {
                b = null;
            }
        } else {
            Log.d(TAG, "tstreamingservice no find");
        }
        if (b != null) {
            tstreamingClient = IStreamingService.Stub.asInterface(b);
        }
    }

    /**
     * Used after a service death to reconnect and register the stub without checking
     * callbackRegistered. If the service is still missing, the flag stays false so a later
     * registerCallback(int) can retry.
     */
    private void registerCallbackOnService() {
        connectService();
        try {
            if (tstreamingClient != null) {
                tstreamingClient.registerCallback(callback);
                callbackRegistered = true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * One stub instance serves all listeners, so registering and unregistering with the service
     * refer to the same object. Its methods run on binder threads.
     */
    private IStreamingCallback.Stub callback = new IStreamingCallback.Stub() {
        @Override
        public void onData(byte[] data) {
            Log.d(TAG, "onProtoBuf " + data.length);
            Iterator<Map.Entry<CameraCallback, Integer>> iter = manager.callbackIds.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<CameraCallback, Integer> entry = iter.next();
                entry.getKey().onData(data);
            }
        }

        @Override
        public void onText(String text) {
            // Text goes to the face-data listeners first, then to the camera callbacks as string
            // events.
            Iterator<Map.Entry<CameraManager2.FaceDataCallback, Integer>> faceDataIter = CameraManager2.faceDataCallbacks.entrySet().iterator();
            while (faceDataIter.hasNext()) {
                faceDataIter.next().getKey().onFaceData(text);
            }

            Iterator<Map.Entry<CameraCallback, Integer>> iter = manager.callbackIds.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<CameraCallback, Integer> entry = iter.next();
                entry.getKey().onStringEvent(text);
            }
        }
    };
    @Override
    public boolean getAIdetectStatus(int id) {
        // Retries the connection once per call, and if the service is still missing, logs and
        // reports false. The other methods below follow the same pattern with their own fallback
        // values.
        if (tstreamingClient == null) {
            connectService();
        }
        if (tstreamingClient == null) {
            Log.e(TAG, "getAIdetectStatus tstreamingClient is null");
            return false;
        }
        try {
            // The service status is reduced to a boolean: 0 means enabled, and any other value
            // gives false.
            return tstreamingClient.getAIdetectStatus() == 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public int getSupportAItype(int id) {
        if (tstreamingClient == null) {
            connectService();
        }
        if (tstreamingClient == null) {
            Log.e(TAG, "getSupportAItype tstreamingClient is null");
            return 0;
        }
        try {
            return tstreamingClient.getSupportAItype();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
    @Override
    public boolean getZoomStatus(int id) {
        if (tstreamingClient == null) {
            connectService();
        }
        if (tstreamingClient == null) {
            Log.e(TAG, "getZoomStatus tstreamingClient is null");
            return false;
        }
        try {
            return tstreamingClient.getZoomStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public boolean registerCallback(int id) {
        if (tstreamingClient == null) {
            connectService();
        }
        if (tstreamingClient == null) {
            Log.e(TAG, "registerCallback tstreamingClient is null");
            return false;
        }
        // Later registrations for other ids return true without a remote call, since one stub
        // carries events for all callbacks.
        if (callbackRegistered) {
            Log.d(TAG, "already registerCallback");
            return true;
        }
        try {
            tstreamingClient.registerCallback(callback);
            callbackRegistered = true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    @Override
    public boolean setAIdetectStatus(int id, int flag) {
        if (tstreamingClient == null) {
            connectService();
        }
        if (tstreamingClient == null) {
            Log.e(TAG, "setAIdetectStatus tstreamingClient is null");
            return false;
        }
        try {
            // The id is not sent, only the flag. True means only that no RemoteException was
            // raised.
            tstreamingClient.setAIdetectStatus(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    @Override
    public boolean setZoomStatus(int id, boolean flag) {
        if (tstreamingClient == null) {
            connectService();
        }
        if (tstreamingClient == null) {
            Log.e(TAG, "setZoomStatus tstreamingClient is null");
            return false;
        }
        try {
            tstreamingClient.setZoomStatus(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    @Override
    public boolean unregisterCallback() {
        if (tstreamingClient == null) {
            connectService();
        }
        if (tstreamingClient == null) {
            Log.e(TAG, "unregisterCallback tstreamingClient is null");
            return false;
        }
        try {
            tstreamingClient.unregisterCallback(callback);
            callbackRegistered = false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
