package com.ralsadex.tosapi.model;

/**
 * The resolution of the playing video; the native side fills it.
 */
public class VideoResolution {
    public int hResolution;
    public int vResolution;
    public int frameRate;
    public int scanType;

    public VideoResolution(int hResolution, int vResolution, int frameRate, int scanType) {
        this.hResolution = hResolution;
        this.vResolution = vResolution;
        this.frameRate = frameRate;
        this.scanType = scanType;
    }
}
