package com.ralsadex.uicompat.util;

public class ColorUtils {

    /**
     * The colour with the given alpha (0-255).
     */
    public static int changeAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
