/*
 * Preset glow styles for focusable views, where each constant bundles shape, glow, border, fill
 * colours, scale range, and spring and easing parameters. The constructor copies its seventeen
 * arguments into public mutable fields, so changing a field changes that preset for every user of
 * it.
 */
package com.ralsadex.ff.component.animer.glow.view;

import com.ralsadex.ff.component.animer.glow.view.animation.BezierInterpolator;

public enum GlowType {
    /**
     * Arguments follow the constructor order, which differs from the field order: shape, glow
     * size, glow colour, shimmer, border shown, border radius, border width, border colour, use
     * glow view, then the unfocused, focused and selected fills, start and end scale, tension,
     * friction and interpolator. Poster, for example, scales from 1.0 to 1.2 with tension 300 and
     * friction 20.
     */
    Poster(2, 32, GlowColors.defaultStrokeColor, true,
            true, 6, 4, GlowColors.whiteColor, false, 0,
            0, 0, 1.0F, 1.2F, 300.0F, 20.0F,  new BezierInterpolator(0.11F, 1.6F, 0.55F, 1.0F)),
    /**
     * List_Item and Setting_Icon use fill colours instead of a border: a strong fill when focused,
     * a faint fill when selected and zero when unfocused.
     */
    List_Item(2, 24, GlowColors.defaultStrokeColor, false,
            false, 6, 0, 0, true, 0,
            GlowColors.strongFillColor, GlowColors.faintFillColor, 1.0F, 1.04F, 350.0F, 15.0F,
            new BezierInterpolator(0.11F, 1.8F, 0.55F, 1.0F)),
    Setting_Icon(1, 24, GlowColors.defaultStrokeColor, false,
            false, 0, 0, 0, true, 0,
            GlowColors.strongFillColor, GlowColors.faintFillColor, 1.0F, 1.16F, 350.0F, 17.0F,
            new BezierInterpolator(0.11F, 1.8F, 0.55F, 1.0F)),
    Round_Border(2, 24, GlowColors.defaultStrokeColor,
            false, true, 6, 4, GlowColors.whiteColor,
            false, 0, 0, 0, 1.0F, 1.08F, 400.0F, 20.0F, new BezierInterpolator(0.11F, 1.6F, 0.55F, 1.0F)),
    Icon(1, 24, GlowColors.defaultStrokeColor, false,
            true, 0, 4, GlowColors.whiteColor, false,
            0, 0, 0, 1.0F, 1.16F, 400.0F, 20.0F, new BezierInterpolator(0.11F, 1.6F, 0.55F, 1.0F)),
    /**
     * Button shows no shimmer, no border and no fill.
     */
    Button(2, 24, GlowColors.defaultStrokeColor,
            false, false, 6, 0, 0, false, 0, 0,
            0, 1.0F, 1.08F, 500.0F, 20.0F, new BezierInterpolator(0.11F, 1.8F, 0.55F, 1.0F)),
    /**
     * Tab alone starts below full size, growing from 0.8 to 1.0, and uses a border radius of 60.
     */
    Tab(2, 24, GlowColors.defaultStrokeColor,
            false, false, 60, 0, 0, true, 0, GlowColors.whiteColor,
            GlowColors.faintFillColor, 0.8F, 1.0F, 300.0F, 20.0F, new BezierInterpolator(0.11F, 1.8F, 0.55F, 1.0F));

    public int shapeType;
    public int unfocusedColor;
    public int borderColor;
    public int borderRadius;
    public int borderWidth;
    public int glowColor;
    public int glowSize;
    public float tension;
    public float friction;
    public float startScale;
    public float endScale;
    public boolean shimmerEnabled;
    public boolean borderShown;
    public boolean useGlowView;
    public int focusedColor;//fillContentFocusedColor
    public int selectedColor;//fillContentSelectedColor
    public BezierInterpolator interpolator;
    
    GlowType(int shapeType, int glowSize, int glowColor,
                    boolean shimmerEnabled,boolean borderShown, int borderRadius,
                    int borderWidth, int borderColor, boolean useGlowView, int unfocusedColor,
                    int focusedColor, int selectedColor,
                    float startScale, float endScale, float tension, float friction, BezierInterpolator interpolator) {
        this.shapeType = shapeType;
        this.glowSize = glowSize;
        this.glowColor = glowColor;
        this.shimmerEnabled = shimmerEnabled;
        this.borderShown = borderShown;
        this.borderRadius = borderRadius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.useGlowView = useGlowView;
        this.unfocusedColor = unfocusedColor;
        this.focusedColor = focusedColor;
        this.selectedColor = selectedColor;
        this.startScale = startScale;
        this.endScale = endScale;
        this.tension = tension;
        this.friction = friction;
        this.interpolator = interpolator;
    }
}
