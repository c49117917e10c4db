package com.ralsadex.camera;

/**
 * Camera callback APIs
 */
public abstract class CameraCallback {
    /**
     * Override for get frame data callback
     */
    public void onData(byte[] frame) {}

    /**
     * Override for get device parameters callback
     */
    public void onStatus(final int statusClass, final int event) {}

    /**
     * Override for get device String event callback
     */
    public void onStringEvent(String data){}
}
