package com.ralsadex.tosapi.common;

/**
 * The audio stream of the playing program, returned by the native side.
 */
public class AudioStreamInfo {
    public int audioType;
    public int audioFormat;
    public boolean isAtmos;
    public int dtsLogoType;
}
