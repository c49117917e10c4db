package com.ralsadex.ff.component.animer.glow.view;

import com.ralsadex.ff.component.animer.glow.view.animation.BezierInterpolator;

public enum GlowType {
    Poster(2, 32, GlowColors.defaultStrokeColor, true,
            true, 6, 4, GlowColors.whiteColor, false, 0,
            0, 0, 1.0F, 1.2F, 300.0F, 20.0F,  new BezierInterpolator(0.11F, 1.6F, 0.55F, 1.0F)),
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
    Button(2, 24, GlowColors.defaultStrokeColor,
            false, false, 6, 0, 0, false, 0, 0,
            0, 1.0F, 1.08F, 500.0F, 20.0F, new BezierInterpolator(0.11F, 1.8F, 0.55F, 1.0F)),
    Tab(2, 24, GlowColors.defaultStrokeColor,
            false, false, 60, 0, 0, true, 0, GlowColors.whiteColor,
            GlowColors.faintFillColor, 0.8F, 1.0F, 300.0F, 20.0F, new BezierInterpolator(0.11F, 1.8F, 0.55F, 1.0F));

    public int blurShape;
    public int borderCircleRadius;
    public int borderColor;
    public int borderPadding;
    public int borderStrokeWidth;
    public int fillColor;
    public int size;
    public float animDuration;
    public float glowRadius;
    public float scaleAnimStartValue;
    public float scaleValue;
    public boolean needBorder;
    public boolean needBorderAnimation;
    public boolean needShimmerView;
    public int fillContentFocusedColor;//fillContentFocusedColor
    public int fillContentSelectedColor;//fillContentSelectedColor
    public BezierInterpolator animCurve;
    
    GlowType(int blurShape, int size, int fillColor,
                    boolean needBorder,boolean needBorderAnimation, int borderPadding,
                    int borderStrokeWidth, int borderColor, boolean needShimmerView, int borderCircleRadius,
                    int fillContentFocusedColor, int fillContentSelectedColor,
                    float scaleAnimStartValue, float scaleValue, float duration, float glowRadius, BezierInterpolator curve) {
        this.blurShape = blurShape;
        this.size = size;
        this.fillColor = fillColor;
        this.needBorder = needBorder;
        this.needBorderAnimation = needBorderAnimation;
        this.borderPadding = borderPadding;
        this.borderStrokeWidth = borderStrokeWidth;
        this.borderColor = borderColor;
        this.needShimmerView = needShimmerView;
        this.borderCircleRadius = borderCircleRadius;
        this.fillContentFocusedColor = fillContentFocusedColor;
        this.fillContentSelectedColor = fillContentSelectedColor;
        this.scaleAnimStartValue = scaleAnimStartValue;
        this.scaleValue = scaleValue;
        this.animDuration = duration;
        this.glowRadius = glowRadius;
        this.animCurve = curve;
    }
}
