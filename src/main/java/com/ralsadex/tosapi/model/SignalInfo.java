package com.ralsadex.tosapi.model;

/**
 * The quality and strength of the tuned signal; the native side fills it.
 */
public class SignalInfo {
    private int sigQuality;
    private int sigStrength;

    public int getSigQuality() {
        return sigQuality;
    }

    public int getSigStrength() {
        return sigStrength;
    }
}
