/*
 * White colour constants for GlowType presets, at about 80%, 12% and 90% opacity, plus opaque
 * white.
 */
package com.ralsadex.ff.component.animer.glow.view;

import android.graphics.Color;

public class GlowColors {
    protected static final int defaultStrokeColor = Color.argb(204, 255, 255, 255);
    protected static final int faintFillColor = Color.argb(31, 255, 255, 255);
    protected static final int strongFillColor = Color.argb(230, 255, 255, 255);
    public static int whiteColor = Color.WHITE;
}
