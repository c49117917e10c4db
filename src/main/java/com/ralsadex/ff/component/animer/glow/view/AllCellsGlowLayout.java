/*
 * A RelativeLayout whose focus glow, border, fill colours and scale animation are all handled by
 * one GlowFocusHelper created together with the view. Construction passes the XML attributes to
 * the helper. Attach, detach, measure, layout and focus events are forwarded to it, and every
 * public setter or getter hands its value straight to the helper. The public names differ from the
 * helper's method names, so this class alone holds the mapping between them.
 */
package com.ralsadex.ff.component.animer.glow.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralsadex.ff.component.animer.glow.view.animation.ScaleAnimController;

public class AllCellsGlowLayout extends RelativeLayout {
    /**
     * Built in the field initializer, so it already exists when the constructor body calls
     * initFromAttributes.
     */
    private GlowFocusHelper layoutWrapper = new GlowFocusHelper(this);

    /**
     * Both shorter constructors chain to the three-argument one, so the attributes are read in one
     * place.
     */
    public AllCellsGlowLayout(Context context) {
        this(context, null);
    }

    public AllCellsGlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllCellsGlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so the helper reads attributes from a fully constructed view; attrs is
        // null when the view is built from code.
        layoutWrapper.initFromAttributes(attrs, defStyleAttr);
    }

    public boolean focusChange(boolean focus) {
        return layoutWrapper.handleFocusChange(focus);
    }

    public int getBorderRadius() {
        return layoutWrapper.getBorderRadius();
    }

    public GlowType getGlowTypeParam() {
        return layoutWrapper.getGlowStyle();
    }

    public float getScaleEndValue() {
        return layoutWrapper.getEndScale();
    }

    /**
     * Returning false tells the framework that this view need not be drawn into an offscreen
     * buffer when its alpha is below one.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    public boolean isEatFocusState() {
        return layoutWrapper.isSkipFocusHandling();
    }

    public boolean isFocusedState() {
        return layoutWrapper.isFocused();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        layoutWrapper.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        layoutWrapper.onDetachedFromWindow();
    }

    @Override
    protected void onFocusChanged(boolean focus, int direction, Rect rect) {
        // The helper sees the focus change before super runs, so its state is already updated when
        // focus-change listeners on this view are notified.
        layoutWrapper.onFocusChanged(focus, direction, rect);
        super.onFocusChanged(focus, direction, rect);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The helper runs after super, so children are already positioned when it updates.
        super.onLayout(changed, left, top, right, bottom);
        layoutWrapper.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper runs after super, so the measured size is already set when it reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutWrapper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void selected(boolean select) {
        layoutWrapper.setSelected(select);
    }

    public void setAnimUpdateListener(ScaleAnimController.ValueListener mValueListener) {
        layoutWrapper.setAnimListener(mValueListener);
    }

    public void setBlurShape(int shapeType) {
        layoutWrapper.setShapeType(shapeType);
    }

    public void setBorderCircleRadius(int radius) {
        layoutWrapper.setBorderRadius(radius);
    }

    public void setBorderColor(int borderColor) {
        layoutWrapper.setBorderColor(borderColor);
    }

    public void setBorderLayerType(int layerType) {
        layoutWrapper.setBorderLayerType(layerType);
    }

    /**
     * Applies one value to all four sides.
     */
    public void setBorderPadding(int padding) {
        setBorderPadding(padding, padding, padding, padding);
    }

    /**
     * The parameter order is top, bottom, left, right, not the usual left, top, right, bottom.
     */
    public void setBorderPadding(int top, int bottom, int left, int right) {
        layoutWrapper.setBorderPadding(top, bottom, left, right);
    }

    public void setBorderStrokeWidth(int borderStrokeWidth) {
        layoutWrapper.setBorderWidth(borderStrokeWidth);
    }

    public void setEatFocusState(boolean eatFocus) {
        layoutWrapper.setSkipFocusHandling(eatFocus);
    }

    /**
     * The three fill setters map to the helper's colour for the unfocused, focused and selected
     * states respectively.
     */
    public void setFillContentColor(int fillColor) {
        layoutWrapper.setUnfocusedColor(fillColor);
    }

    public void setFillContentFocusedColor(int fillFocusColor) {
        layoutWrapper.setFocusedColor(fillFocusColor);
    }

    public void setFillContentSelectedColor(int fillSelectColor) {
        layoutWrapper.setSelectedColor(fillSelectColor);
    }

    public void setGlowRadius(int glowRadius) {
        layoutWrapper.setGlowSize(glowRadius);
    }

    public void setGlowTypeParam(GlowType paramType) {
        layoutWrapper.setGlowStyle(paramType);
    }

    public void setNeedBorder(boolean needBorder) {
        layoutWrapper.setBorderShown(needBorder);
    }

    public void setNeedBorderAnimation(boolean needBorderAnim) {
        layoutWrapper.setNeedBorderAnimation(needBorderAnim);
    }

    public void setNeedChildViewSize(boolean needChildSize) {
        layoutWrapper.setAutoFocusChild(needChildSize);
    }

    public void setNeedFillContent(boolean needFill) {
        layoutWrapper.setUseGlowView(needFill);
    }

    public void setNeedFocus(boolean needFocus) {
        layoutWrapper.setFocusable(needFocus);
    }

    public void setNeedGlowAnim(boolean needGlowAnim) {
        layoutWrapper.setKeepFocus(needGlowAnim);
    }

    public void setNeedShimmerView(boolean needShimmer) {
        layoutWrapper.setShimmerEnabled(needShimmer);
    }

    public void setScaleAnimStartValue(float startValue) {
        layoutWrapper.setStartScale(startValue);
    }

    public void setScaleAnimerDelay(int delay) {
        layoutWrapper.setFocusDelay(delay);
    }

    public void setScaleValue(float scale) {
        layoutWrapper.setEndScale(scale);
    }

    public void setShimmerOnce(boolean shimmerOnce) {
        layoutWrapper.setFocusLock(shimmerOnce);
    }

    public void setSize(int width, int height) {
        layoutWrapper.setContainerSize(width, height);
    }

    /**
     * Calls the helper's resume rather than a restart, pairing with stopShowAnim, which pauses.
     */
    public void startShowAnim() {
        layoutWrapper.resumeFromPause();
    }

    public void stopShowAnim() {
        layoutWrapper.pauseAnimation();
    }

}
