/*
 * The only constructor takes frame size, frame rate, scan type, HDR and Dolby flags, and a display
 * mode.
 */
package com.ralsadex.tvmanager.vo;

public class VideoFormat {
    public VideoFormat(int width, int height, int frameRate, ScanType scanType, boolean enableHdr, boolean enableDolby, DisplayMode mode) {

    }
}
