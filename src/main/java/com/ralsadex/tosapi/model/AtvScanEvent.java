package com.ralsadex.tosapi.model;

/**
 * Progress of an analog channel scan, sent by the TV library with ATV_SCAN_EVENT.
 */
public class AtvScanEvent {
    public int percent;
    public int scannedChannelCount;
    public int frequencyKHz;
    public boolean isScaning;

    public AtvScanEvent(int percent, int scannedChannelCount, int frequencyKHz, boolean isScaning) {
        this.percent = percent;
        this.scannedChannelCount = scannedChannelCount;
        this.frequencyKHz = frequencyKHz;
        this.isScaning = isScaning;
    }
}
