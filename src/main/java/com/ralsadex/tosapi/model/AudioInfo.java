package com.ralsadex.tosapi.model;

/**
 * The audio of the playing program; the native side fills it.
 */
public class AudioInfo {
    private int mts;

    public int getMts() {
        return mts;
    }
}
