/*
 * Drives the focus visuals of a host ViewGroup. On focus gain it posts delayed runnables that
 * scale the container, or its fill view, through ScaleAnimController and start the shimmer and
 * border animation. On focus loss it cancels those posts and scales back to 1. It lazily adds
 * border, fill and shimmer child views to the container and lays them out around the container, an
 * inset area of it, or its largest child. The package-private onMeasure, onLayout, onFocusChanged,
 * onAttachedToWindow and onDetachedFromWindow mirror the host's View callbacks. The animator
 * exists only between attach and detach, so focus changes before attach are retried through a
 * post.
 */
package com.ralsadex.ff.component.animer.glow.view;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import base.common.design.animer.glow.GlowAttrs;
import app.shimmer.ShimmerLayout;

import com.ralsadex.ff.component.animer.glow.view.animation.BezierInterpolator;
import com.ralsadex.ff.component.animer.glow.view.animation.GlowLogger;
import com.ralsadex.ff.component.animer.glow.view.animation.ScaleAnimController;
import com.ralsadex.ff.component.animer.glow.view.border.BorderGlowView;
import com.ralsadex.ff.component.animer.glow.view.border.OvalBorderGlowView;
import com.ralsadex.ff.component.animer.glow.view.border.RectBorderGlowView;
import com.ralsadex.ff.component.animer.glow.view.border.RoundRectBorderGlowView;
import com.ralsadex.ff.component.animer.glow.view.fill.FillShapeView;
import com.ralsadex.ff.component.animer.glow.view.fill.OvalFillView;
import com.ralsadex.ff.component.animer.glow.view.fill.RectFillView;
import com.ralsadex.ff.component.animer.glow.view.fill.RoundRectFillView;

/**
 * Each instance serves one container: every glow view it creates is added to that container, and
 * every runnable is posted on it, so removeCallbacks on the same container cancels them.
 */
class GlowFocusHelper {

    private static final String TAG = "GlowFocusHelper";

    private ViewGroup container;
    /**
     * Last style given to applyStyle; it stays null until then, so the first setGlowStyle call
     * always applies its style.
     */
    private GlowType glowStyle;
    /**
     * Border, shimmer and fill layers start null and are created lazily; each create method first
     * removes any existing instance from the container.
     */
    private BorderGlowView borderView;
    private ShimmerLayout shimmerLayer;
    private FillShapeView glowView;
    /**
     * Created by createAnimer and set to null on detach; handleFocusChange treats null as not
     * ready and retries later.
     */
    private ScaleAnimController animerUtil;
    /**
     * Kept so that every controller built later by createAnimer gets the same listener again.
     */
    private ScaleAnimController.ValueListener animListener;
    private boolean selected;
    /**
     * Focus state last passed to handleFocusChange; the delayed runnables check it when they run,
     * so a start that lands after focus loss does nothing.
     */
    private boolean focused;

    /**
     * Bounds last given to layoutGlow, replayed by the first handleFocusChange; all zero until a
     * layout with positive right and bottom.
     */
    private int lastLeft;
    private int lastTop;
    private int lastRight;
    private int lastBottom;

    /**
     * Insets handed to the border view and to the shimmer layer.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private boolean useGlowView;
    private boolean borderShown;
    private boolean focusable;
    private boolean shimmerEnabled;
    private boolean keepFocus;
    private boolean autoFocusChild;
    private boolean useInnerPadding;
    private boolean focusLock;
    private boolean needBorderAnimation;
    /**
     * Milliseconds before showRunnable starts the scale animation on focus gain; 60 unless
     * changed.
     */
    private int focusDelay;
    private int borderWidth;
    private int borderColor;
    /**
     * 1 selects the oval views, 2 the round-rect views, and any other value the rect views.
     */
    private int shapeType;
    private int borderRadius;
    /**
     * Passed to the border view's updateLayerType on focus gain and loss; the setter keeps it
     * within LAYER_TYPE_NONE to LAYER_TYPE_HARDWARE.
     */
    private int borderLayerType;

    private int unfocusedColor;
    private int focusedColor;
    private int selectedColor;
    private float startScale;
    private float endScale;
    private int glowSize;
    private int glowColor;

    /**
     * Computed in onAttachedToWindow from glowSize, plus borderWidth and 2 when the border is
     * shown; used for inner padding and for the border offset.
     */
    private int layoutPadding;

    private float tension;
    private float friction;
    private BezierInterpolator interpolator;

    /**
     * Raw integer from XML; value 1 makes the fill view scale instead of the container, and
     * excludes the container from being scaled back on focus loss.
     */
    private int glowType;
    /**
     * Index of the largest non-glow child found in onLayout; -1 means none found yet.
     */
    private int focusedChildIndex;
    /**
     * Makes onMeasure apply its padding logic only once for the lifetime of this helper.
     */
    private boolean measured;

    /**
     * The first handleFocusChange creates the border view and replays the cached layout, then sets
     * this flag so that work runs only once.
     */
    private boolean blurMaskInitialized;
    private boolean skipFocusHandling;
    private boolean shimmerRunning;
    /**
     * Set by pauseAnimation; cleared by resumeFromPause and by every focus change.
     */
    private boolean pausedByFocus;

    /**
     * Retry hook: calls handleFocusChange again with the current focused value, which reposts
     * itself until the animator exists.
     */
    private Runnable focusRunnable = () -> refreshFocus();

    /**
     * Starts the shimmer and the border animation, then reposts itself every 6000 ms while shimmer
     * is enabled. The loop ends only when the callback is removed or when it runs after focus is
     * lost.
     */
    private Runnable shimmerRunnable = new Runnable() {
        @Override
        public void run() {
            if (!focused) {
                return;
            }
            if (shimmerLayer == null) {
                // createShimmerView builds a layer only when shimmer is enabled, so the layer can
                // still be null after this call.
                createShimmerView();
            }
            if (shimmerLayer != null) {
                // With focus lock on, later runs of the loop leave a shimmer that is already
                // running alone and return early.
                if (focusLock && shimmerRunning) {
                    return;
                }
                shimmerRunning = true;
                shimmerLayer.startShimmer();
            }
            if (borderView != null) {
                // Border animation gets true only with focus lock off and shimmer on, e.g. a
                // border-only style passes false.
                borderView.startBorderAnimation(!focusLock && shimmerEnabled);
            }
            if (shimmerEnabled) {
                // Reschedules the loop; animateFocus, pauseAnimation and onDetachedFromWindow
                // remove this callback.
                container.postDelayed(this, 6000);
            }
        }
    };

    /**
     * Posted with focusDelay on focus gain to start the scale animation.
     */
    private Runnable showRunnable = () -> startGlowAnimation();


    /**
     * Only sets defaults and stores the container; child views and the animator come later from
     * attach, focus or setter calls.
     */
    public GlowFocusHelper(ViewGroup group) {
        this.focusedChildIndex = -1;
        this.measured = false;
        this.blurMaskInitialized = false;
        this.focusDelay = 60;
        this.skipFocusHandling = false;
        this.shimmerRunning = false;
        this.pausedByFocus = false;
        this.borderLayerType = View.LAYER_TYPE_HARDWARE;
        container = group;
    }

    private void refreshFocus() {
        handleFocusChange(focused);
    }

    /**
     * Animate focus change
     */
    private void startGlowAnimation() {
        // Focus may have been lost between the post and this run; skip so a stale start doesn't
        // scale up an unfocused view.
        if (!focused) {
            return;
        }
        applyGlowState();
        if (borderView != null) {
            // Enables the border layer type while focused; animateFocus(false) passes false to
            // undo it.
            borderView.updateLayerType(true, borderLayerType);
        }
    }

    /**
     * Caches the bounds and lays out all three layers. Bounds with a non-positive right or bottom,
     * as before the first real layout, are ignored.
     */
    private void layoutGlow(int l, int t, int r, int b) {

        if (r <= 0 || b <= 0) {
            return;
        }

        if (r != lastRight || b != lastBottom) {
            lastLeft = l;
            lastTop = t;
            lastRight = r;
            lastBottom = b;
        }

        GlowLogger.debug(TAG,
                "setChildredLayout, left" + l + ", top: " + t + ", r: " + r + ", b: " + b + ", mRight:" + lastRight  + ", "
                        + "layout: " + this.toString());
        if (borderView != null) {
            GlowLogger.debug(TAG, "width: "+borderView.getWidth()+", left: " + l + ", right: " + r + ", mBorder: " + borderView.toString());
            // Border grows by layoutPadding - glowSize on every side, e.g. layoutPadding 16 and
            // glowSize 10 turn (0,0,100,50) into (-6,-6,106,56).
            int diff = layoutPadding - glowSize;
            borderView.layout(l - diff, t - diff, r + diff, b + diff);
        }

        if (glowView != null) {
            // Fill and shimmer layers use the exact bounds without the border offset.
            glowView.layout(l, t, r, b);
        }

        if (shimmerLayer != null) {
            GlowLogger.debug(TAG, "mFocusShimmerLayer.layout, left" +

                    ", layout: " + this.toString() + ", mShimmer: " + shimmerLayer.toString());
            shimmerLayer.layout(l, t, r, b);
        }
    }

    /**
     * Apply style with the selected style.
     *
     * @param style The target style
     */
    private void applyStyle(GlowType style) {
        // Copies the style's values only; focus lock, padding, border animation and the focus
        // flags keep their values, and callers must recreate views to apply the new shape.
        glowStyle = style;
        glowSize = style.glowSize;
        glowColor = style.glowColor;
        shapeType = style.shapeType;
        borderRadius = style.borderRadius;
        borderShown = style.borderShown;
        borderColor = style.borderColor;
        borderWidth = style.borderWidth;
        shimmerEnabled = style.shimmerEnabled;
        useGlowView = style.useGlowView;
        focusedColor = style.focusedColor;
        unfocusedColor = style.unfocusedColor;
        selectedColor = style.selectedColor;
        startScale = style.startScale;
        endScale = style.endScale;
        this.tension = style.tension;
        this.friction = style.friction;
        this.interpolator = style.interpolator;
    }

    /**
     * Focus path used when skipFocusHandling is set. On gain it only creates and colors views,
     * without setting focused or posting animations; on loss it runs the full teardown.
     */
    private void onFocusStateChanged(boolean focused) {
        GlowLogger.debug(TAG, "deployFocusState : onFocusChanged, gainFocus: focused: " + focused + ",mFocused: " + this.focused + ",id: " +
                "" + this.toString());
        pausedByFocus = false;
        // Border and fill views are created lazily on the first focus gain that needs them.
        if (focused && borderView == null && borderShown) {
            createBorderView();
        }
        if (focused && glowView == null && useGlowView) {
            createGlowView();
        }

        if (borderView != null) {
            borderView.setIsDrawBorderFlag(focused);
        }
        if (glowView != null) {
            // Color precedence is focused, then selected, then unfocused.
            glowView.setColor(focused ? focusedColor : (selected ? selectedColor : unfocusedColor)); // different between focus and normal state
        }
        // Reset when focus is lost
        if (!focused) {
            // Clearing focused before animateFocus makes any runnable still queued return at its
            // guard.
            this.focused = false;
            animateFocus(false);
        }
    }

    /**
     * Removes all three pending runnables first so that rapid focus changes never stack posts.
     * Gain schedules shimmerRunnable at 400 ms, when shimmer or border is on, and showRunnable at
     * focusDelay. Loss stops the shimmer, drops the border layer type and scales back to 1.
     */
    private void animateFocus(boolean focused) {
        container.removeCallbacks(shimmerRunnable);
        container.removeCallbacks(showRunnable);
        container.removeCallbacks(focusRunnable);
        if (focused) {
            if (shimmerEnabled || borderShown) { // wait 400ms before shimmer and border animation start
                container.postDelayed(shimmerRunnable, 400);
            }
            container.postDelayed(showRunnable, focusDelay);
        } else {
            shimmerRunning = false;
            if (shimmerLayer != null) {
                shimmerLayer.stopShimmer();
            }
            if (borderView != null) {
                borderView.updateLayerType(false, borderLayerType);
            }
            // With glowType 1 the fill view, not the container, was scaled, so the container is
            // not reset here.
            if (glowType != 1) {
                // On O and later the glow animation is cancelled and rerun toward scale 1 with
                // fixed values 650 and 50 in place of the style's tension and friction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    animerUtil.cancelGlow();
                    animerUtil.setGlowRange(650, 50);
                    animerUtil.setGlowEnd(1f); // not scaled
                } else {
                    // Before O the container scales from its current scaleX back to 1, so an
                    // interrupted scale-up reverses smoothly.
                    animerUtil.updateBackwardScale(container.getScaleX(), 1f);
                }
            }
            if (glowView != null) {
                glowView.setColor(selected ? selectedColor : unfocusedColor);
            }
        }
    }

    /**
     * Applies the focused look once showRunnable fires. With glowType 1 nothing animates unless a
     * fill view exists. Otherwise the container animates to endScale.
     */
    private void applyGlowState() {
        int sdk = Build.VERSION.SDK_INT;
        if (glowType == 1) {
            if (glowView != null) {
                glowView.setColor(focusedColor);
                if (sdk >= Build.VERSION_CODES.O) {
                    animerUtil.setGlowStart(startScale);
                    animerUtil.setGlowEnd(endScale);
                } else {
                    animerUtil.updateForwardScale(startScale, endScale);
                }
            }
        } else {
            if (sdk >= Build.VERSION_CODES.O) {
                animerUtil.cancelGlow();
                animerUtil.setGlowRange(tension, friction);
                animerUtil.setGlowStart(startScale);
                animerUtil.setGlowEnd(endScale);
            } else { // backport
                // Starts from the container's current scaleX rather than startScale, so a
                // scale-down still in progress continues upward from where it is.
                animerUtil.updateForwardScale(container.getScaleX(), endScale);
            }
            if (glowView != null) {
                glowView.setColor(focusedColor);
            }
        }
    }

    /**
     * Create animator
     */
    private void createAnimer() {
        // The previous controller is cancelled before it is replaced, so two controllers never
        // drive the same view.
        if (animerUtil != null) {
            animerUtil.cancelAll();
            animerUtil.cancelGlow();
        }
        animerUtil = new ScaleAnimController();
        if (glowType == 1) {
            // Binds to the fill view; if that view doesn't exist yet, nothing is started for this
            // controller.
            animateGlowView();
            setAnimListener(animListener);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The null completion callback means nothing runs when the glow animation ends.
            animerUtil.startGlow(container, tension, friction, null);
        } else {
            animerUtil.startScaleAnimation(
                    container,
                    startScale, endScale, interpolator, 400, null);
        }
        setAnimListener(animListener);
    }

    /**
     * Create border (border) view.
     */
    private void createBorderView() {
        // Removes any existing border first, so repeated calls never stack border views; a new one
        // is built only when borderShown is set.
        if (borderView != null) {
            container.removeView(borderView);
            borderView = null;
        }
        if (borderShown) {
            if (shapeType == 2) {
                borderView = new RoundRectBorderGlowView(container.getContext());
            } else if (shapeType == 1) {
                borderView = new OvalBorderGlowView(container.getContext());
            } else {
                borderView = new RectBorderGlowView(container.getContext());
            }
            borderView.setBorderRadius(borderRadius);
            borderView.setBorderColor(borderColor);
            borderView.setNeedBorderAnimation(needBorderAnimation);
            borderView.setBorderWidth(borderWidth);
            borderView.setInnerPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            // Zero-size params keep the border out of the container's own sizing; its real bounds
            // come from layoutGlow.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
            container.addView(borderView, layoutParams);
        }
    }

    /**
     * Create glow view
     */
    private void createGlowView() {
        // Removes the old fill view even when useGlowView is now false, so turning it off also
        // removes the view.
        if (glowView != null) {
            container.removeView(glowView);
            glowView = null;
        }
        if (useGlowView) {
            if (shapeType == 1) {
                glowView = new OvalFillView(container.getContext());
            } else if (shapeType == 2) {
                glowView = new RoundRectFillView(container.getContext());
            } else {
                glowView = new RectFillView(container.getContext());
            }
            glowView.setBorderCircleRadius(borderRadius);
            glowView.setColor(unfocusedColor);
            // Index 0 places the fill view behind the container's other children.
            container.addView(glowView, 0);
        }
    }

    /**
     * Create shimmer view
     */
    private void createShimmerView() {
        // The shimmer layer is rebuilt only while shimmer is enabled; otherwise this leaves it
        // null.
        if (shimmerLayer != null) {
            container.removeView(shimmerLayer);
            shimmerLayer = null;
        }
        if (shimmerEnabled) {
            shimmerLayer = new ShimmerLayout(container.getContext());
            shimmerLayer.setBorderRadius(borderRadius);
            shimmerLayer.setShimmerShape(shapeType);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
            container.addView(shimmerLayer, layoutParams);
        }
    }


    /**
     * Start to animate the glow view instead of the container.
     */
    private void animateGlowView() {
        // A no-op without a fill view, so glowType 1 with useGlowView off never scales anything.
        if (glowView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            animerUtil.startGlow(glowView, tension, friction,
                    () -> {
                    });
        } else {
            animerUtil.startScaleAnimation(glowView, startScale, endScale, interpolator, 400, () -> {
            });
        }
    }

    /**
     * Maps glowType to a preset: 0 Button, 1 Tab, 2 Icon, 4 Setting_Icon, 5 List_Item, 6 Poster.
     * Any other value, including the XML default 3, gives Round_Border.
     */
    private void resolveStyleFromType() {
        GlowType t;

        switch (glowType) {
            case 0:
                t = GlowType.Button;
                break;

            case 1:
                t = GlowType.Tab;
                break;

            case 2:
                t = GlowType.Icon;
                break;

            case 4:
                t = GlowType.Setting_Icon;
                break;

            case 5:
                t = GlowType.List_Item;
                break;

            case 6:
                t = GlowType.Poster;
                break;

            default:
                t = GlowType.Round_Border;
                break;
        }

        applyStyle(t);
    }

    /**
     * 0xFFFFFF is white with zero alpha and Color.WHITE is opaque white; the result is the XML
     * default for needBorderAnimation.
     */
    private boolean isDefaultColor(int color) {
        // white with or without alpha
        return color == 0xFFFFFF || color == Color.WHITE;
    }

    /**
     * Init focus delay.
     *
     * @param focusDelay The focus delay.
     */
    public void setFocusDelay(int focusDelay) {
        // Negative delays are ignored; zero posts showRunnable for the next loop pass.
        if (focusDelay < 0) {
            return;
        }
        this.focusDelay = focusDelay;
    }

    /**
     * Set apply color select.
     *
     * @param selected Select set
     */
    public void setSelected(boolean selected) {
        // While the container has focus the new flag is only stored; the selected color shows when
        // focus is lost and animateFocus recolors the fill view.
        if (selected == this.selected) {
            return;
        }
        this.selected = selected;
        if (container.isFocused()) return;
        // container not get focus, only change glow color
        if (glowView != null) {
            glowView.setColor(this.selected ? selectedColor : unfocusedColor);
        }
    }

    /**
     * Set animation listener for scale animer; kept for the animers made on attach or style change.
     */
    public void setAnimListener(ScaleAnimController.ValueListener s) {
        // A null listener is stored but not pushed to the current controller, which keeps its
        // previous listener.
        animListener = s;
        if (animerUtil != null && s != null) {
            animerUtil.setValueListener(s);
        }
    }

    /**
     * Set blur area shape.
     *
     * @param shape The fill shape.
     */
    public void setShapeType(int shape) {
        // Only the fill view is rebuilt with the new shape; the border and shimmer layers keep
        // theirs until they are recreated.
        if (shapeType == shape) {
            return;
        }
        shapeType = shape;
        createGlowView();
    }

    /**
     * Set border radius.
     */
    public void setBorderRadius(int radius) {
        // Negative radii are ignored; only the border view is updated here, and the fill and
        // shimmer layers pick the radius up when recreated.
        if (radius == borderRadius || radius < 0) {
            return;
        }
        borderRadius = radius;
        if (borderView == null) {
            return;
        }
        borderView.setBorderRadius(radius);
    }

    /**
     * Set border color.
     */
    public void setBorderColor(int color) {
        // The border animation flag is reapplied after each color change.
        if (borderColor != color) {
            borderColor = color;
            if (borderView == null) {
                return;
            }
            borderView.setBorderColor(color);
            borderView.setNeedBorderAnimation(needBorderAnimation);
        }
    }

    public void setBorderLayerType(int type) {
        // Accepts LAYER_TYPE_NONE through LAYER_TYPE_HARDWARE; the value takes effect at the next
        // focus gain or loss.
        if (type < View.LAYER_TYPE_NONE || type > View.LAYER_TYPE_HARDWARE) return;
        Log.i("Border", "setBorderLayerType: " + type);
        borderLayerType = type;
    }

    /**
     * Always rebuilds the shimmer layer, so a running shimmer stops here. The new layer starts
     * only on the next shimmerRunnable run.
     */
    public void setBorderPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        if (borderView != null) {
            borderView.setInnerPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // recreate the shimmer layer with the new insets
        if (shimmerLayer != null)
            shimmerLayer.stopShimmer();
        createShimmerView();
        if (shimmerLayer != null) {
            shimmerLayer.setInsets(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Set border width.
     */
    public void setBorderWidth(int width) {
        if (borderWidth != width) {
            borderWidth = width;
            if (borderView != null) {
                borderView.setBorderWidth(width);
            }
        }
    }

    /**
     * Set flag to skip focus handling.
     */
    public void setSkipFocusHandling(boolean skipFocusHandling) {
        this.skipFocusHandling = skipFocusHandling;
    }

    /**
     * The fill view shows this color right away only when the container is neither focused nor
     * selected, as a background selector would.
     */
    public void setUnfocusedColor(int unfocusedColor) {
        this.unfocusedColor = unfocusedColor;
        // similar to using selector in background
        if (glowView != null && !container.isFocused() && !selected) {
            glowView.setColor(this.unfocusedColor);
        }
    }

    public void setFocusedColor(int focusedColor) {
        this.focusedColor = focusedColor;
        // similar to using selector in background
        if (glowView != null && container.isFocused()) {
            glowView.setColor(this.focusedColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        // similar to using selector in background
        if (glowView != null && !container.isFocused() && selected) {
            glowView.setColor(this.selectedColor);
        }
    }

    /**
     * Set glow distance.
     */
    public void setGlowSize(int size) {
        // Negative sizes are ignored. layoutPadding is derived from glowSize only on attach, so a
        // later change shifts the border offset layoutPadding - glowSize until the next attach and
        // layout.
        if (size == glowSize || size < 0) {
            return;
        }
        this.glowSize = size;
    }

    /**
     * Applies the given style and recreates the glow view and the animator.
     * Default: {@link GlowType#Round_Border}.
     *
     * @param style The target style
     */
    public void setGlowStyle(GlowType style) {
        // Reapplying the same instance is ignored. This can run before attach; onAttachedToWindow
        // then creates the fill view and the animator again.
        if (glowStyle == null || glowStyle != style) {
            applyStyle(style);
            createGlowView();
            createAnimer();
        }
    }

    /**
     * Set border enabled.
     */
    public void setBorderShown(boolean borderShown) {
        // Changes only the flag; an existing border view stays until recreated, and layoutPadding
        // reflects the flag only at the next attach.
        if (this.borderShown == borderShown) {
            return;
        }
        this.borderShown = borderShown;
    }

    /**
     * Set whether the border, shine light should flicker
     *
     * @param needBorderAnimation The flag.
     */
    public void setNeedBorderAnimation(boolean needBorderAnimation) {
        this.needBorderAnimation = needBorderAnimation;
        if (borderView != null) {
            borderView.setNeedBorderAnimation(needBorderAnimation);
        }
    }

    /**
     * If true, the glow is laid out around the largest child of the container
     * instead of the container itself.
     *
     * @param autoFocusChild If focus around child
     */
    public void setAutoFocusChild(boolean autoFocusChild) {
        // Read on every onLayout pass.
        this.autoFocusChild = autoFocusChild;
    }

    public void setUseGlowView(boolean useGlowView) {
        if (this.useGlowView == useGlowView) {
            return;
        }
        this.useGlowView = useGlowView;
        createGlowView();
    }

    /**
     * Sets whether the container is focusable, also in touch mode.
     *
     * @param focusable focusable
     */
    public void setFocusable(boolean focusable) {
        // The same flag is reapplied on each attach, but only when true.
        this.focusable = focusable;
        container.setFocusable(focusable);
        container.setFocusableInTouchMode(focusable);
    }

    /**
     * Set keep focus flag.
     */
    public void setKeepFocus(boolean keepFocus) {
        // Stored only; nothing in this helper reads it afterwards.
        if (keepFocus != this.keepFocus) {
            this.keepFocus = keepFocus;
        }
    }

    public void setShimmerEnabled(boolean shimmerEnabled) {
        if (this.shimmerEnabled == shimmerEnabled) {
            return;
        }
        // Takes effect on the next shimmerRunnable run: layer creation and the 6000 ms repost both
        // check it.
        this.shimmerEnabled = shimmerEnabled;
    }

    public void setStartScale(float startScale) {
        this.startScale = startScale;
    }

    public void setEndScale(float endScale) {
        this.endScale = endScale;
    }

    /**
     * Order matters: focused is set first so the runnables see it. The one-time init then creates
     * the border and replays the cached layout before the animator check. Returns false and posts
     * focusRunnable while no animator exists, e.g. a focus change before attach.
     */
    public boolean handleFocusChange(boolean gainFocus) {
        GlowLogger.debug(TAG, "focusChange: " + gainFocus + " mInitBlurMaskViewFlag: " + blurMaskInitialized);
        pausedByFocus = false;
        this.focused = gainFocus;
        if (!blurMaskInitialized) {
            if (borderView == null) {
                createBorderView();
            }
            blurMaskInitialized = true;
            // Bounds are all zero until the first valid layout, so equal left and right means
            // there is nothing to replay yet.
            if (lastLeft != lastRight) {
                layoutGlow(lastLeft, lastTop, lastRight, lastBottom);
            }
        }
        if (animerUtil == null) {
            // retry later, the animator is created in onAttachedToWindow()
            GlowLogger.error(TAG, "mAnimerUtil hasn't initialed!");
            container.post(focusRunnable);
            return false;
        }
        animateFocus(gainFocus);
        return true;
    }

    public void setFocusLock(boolean focusLock) {
        this.focusLock = focusLock;
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    /**
     * Requires the container to already have layout params, which it gets when added to a parent.
     */
    public void setContainerSize(int width, int height){
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = width;
        params.height = height;
        container.setLayoutParams(params);
    }

    public GlowType getGlowStyle() {
        return glowStyle;
    }

    /**
     * Restarts only the shimmer and border loop after 400 ms, and only if pauseAnimation paused it
     * during the current focus.
     */
    public void resumeFromPause() {
        if (focused && pausedByFocus) {
            container.postDelayed(shimmerRunnable, 400);
            pausedByFocus = false;
        }
    }

    public float getEndScale() {
        return endScale;
    }

    /**
     * Stops the shimmer and border loop but leaves the scale as it is; without focus it does
     * nothing and resumeFromPause stays inert.
     */
    public void pauseAnimation() {
        if (focused) {
            container.removeCallbacks(shimmerRunnable);
            if (shimmerLayer != null) {
                shimmerLayer.stopShimmer();
            }
            if (borderView != null) {
                borderView.stopBorderAnimation();
            }
            pausedByFocus = true;
        }
    }

    /**
     * Lays out the glow layers for the host.
     */
    void onLayout(boolean changed, int l, int t, int r, int b) {
        GlowLogger.debug(TAG, "onLayout--l: " + l + ", t: " + t + ", r: " + r + ", b: " + b);
        if (autoFocusChild) {
            // find the largest child, ignoring the glow layers
            int w = 0, h = 0;
            int count = container.getChildCount();

            for (int i = 0; i < count; i++) {
                View child = container.getChildAt(i);
                if (child instanceof BorderGlowView
                        || child instanceof ShimmerLayout
                        || child instanceof FillShapeView) {
                    continue;
                }
                if (w + h < child.getMeasuredWidth() + child.getMeasuredHeight()) {
                    focusedChildIndex = i;
                    w = child.getMeasuredWidth();
                    h = child.getMeasuredHeight();
                }
            }
            if (count > focusedChildIndex && focusedChildIndex > -1) {
                View foc = container.getChildAt(focusedChildIndex);
                // Child bounds are already relative to the container, while onLayout's l,t,r,b are
                // in parent coordinates, hence the subtraction below.
                layoutGlow(foc.getLeft(), foc.getTop(), foc.getRight(), foc.getBottom());
                return;
            }
        }

        if (useInnerPadding) {
            layoutGlow(layoutPadding, layoutPadding,
                    r - l - layoutPadding, b - t - layoutPadding);
        } else {
            // Converts the container's parent-relative bounds to its own coordinates.
            layoutGlow(0, 0, r - l, b - t);
        }
    }

    /**
     * Runs once. With inner padding, each axis that is not EXACTLY gets layoutPadding on both
     * sides so a wrapping container reserves room for the glow, while exact axes get 0. setPadding
     * overwrites all four sides.
     */
    void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        GlowLogger.debug(TAG, "onMeasure--widthMeasureSpec: " + widthMeasureSpec + ", heightMeasureSpec: " + heightMeasureSpec);
        if (measured) {
            return;
        }
        if (useInnerPadding) {
            // set into container's boundary
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            GlowLogger.debug(TAG, "widthMode: " + widthMode + ", heightMode: " + heightMode);
            if (widthMode != View.MeasureSpec.EXACTLY || heightMode != View.MeasureSpec.EXACTLY) {
                int horizontalPadding = (widthMode == View.MeasureSpec.EXACTLY) ?
                        0 : layoutPadding;
                int verticalPadding = (heightMode == View.MeasureSpec.EXACTLY) ?
                        0 : layoutPadding;
                container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            }
        }
        measured = true;
    }

    /**
     * Routes focus either to the full animation path or, when skipping, to the color-only path.
     */
    void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (!isSkipFocusHandling()) {
            handleFocusChange(gainFocus);
        } else {
            onFocusStateChanged(gainFocus);
        }
    }

    /**
     * Drops the animator and every pending post; the child glow views stay in the container.
     */
    void onDetachedFromWindow() {
        if (animerUtil != null) {
            animerUtil.cancelAll();
            animerUtil = null;
        }
        container.removeCallbacks(shimmerRunnable);
        container.removeCallbacks(showRunnable);
        container.removeCallbacks(focusRunnable);
    }

    /**
     * Without inner padding the glow and scale draw outside the container, so the parent must not
     * clip children.
     */
    void onAttachedToWindow() {
        GlowLogger.debug(TAG, "onAttachedToWindow: ");
        if (!useInnerPadding) {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.setClipChildren(false);
            }
        }

        createGlowView();
        // Must run after createGlowView, because glowType 1 binds the controller to the fill view.
        createAnimer();

        if (focusable) {
            container.setFocusable(true);
            container.setFocusableInTouchMode(true);
        }

        // e.g. glowSize 10 with a shown 4 px border gives 16.
        layoutPadding = glowSize;
        // if border shown then plus borderWidth, otherwise no.
        if (borderShown) {
            layoutPadding += borderWidth + 2;
        }
    }

    /**
     * The style is chosen from glow type first, then each XML attribute overrides it, falling back
     * to the style's value. clipToPadding is turned off so the glow can draw into the padding.
     */
    void initFromAttributes(AttributeSet attrs, int def){
        GlowLogger.debug(TAG, "init, attributeSet: " + attrs + ", def: " + def);
        container.setClipToPadding(false);
        TypedArray ta = container.getContext().obtainStyledAttributes(attrs, GlowAttrs.GLOW_ATTRS, def, 0);
        if (ta != null) {
            // choose style first
            glowType = ta.getInt(GlowAttrs.GLOW_TYPE, 3);
            GlowLogger.debug(TAG, "mGlowType: " + glowType);
            resolveStyleFromType();

            // xml attrs set, override style set
            glowSize = ta.getDimensionPixelSize(GlowAttrs.GLOW_SIZE, glowSize);
            borderWidth = ta.getDimensionPixelSize(GlowAttrs.BORDER_WIDTH, borderWidth);
            glowColor = ta.getColor(GlowAttrs.GLOW_COLOR, glowColor);
            shapeType = ta.getInt(GlowAttrs.SHAPE_TYPE, shapeType);
            borderShown = ta.getBoolean(GlowAttrs.BORDER_SHOWN, borderShown);
            borderColor = ta.getColor(GlowAttrs.BORDER_COLOR, borderColor);
            borderRadius = ta.getDimensionPixelSize(GlowAttrs.BORDER_RADIUS, borderRadius);
            useGlowView = ta.getBoolean(GlowAttrs.USE_GLOW_VIEW, useGlowView);
            unfocusedColor = ta.getColor(GlowAttrs.UNFOCUSED_COLOR, unfocusedColor);
            focusedColor = ta.getColor(GlowAttrs.FOCUSED_COLOR, focusedColor);
            selectedColor = ta.getColor(GlowAttrs.SELECTED_COLOR, selectedColor);
            shimmerEnabled = ta.getBoolean(GlowAttrs.SHIMMER_ENABLED, shimmerEnabled);
            startScale = ta.getFloat(GlowAttrs.START_SCALE_X, startScale);
            endScale = ta.getFloat(GlowAttrs.START_SCALE_Y, endScale);
            focusable = ta.getBoolean(GlowAttrs.FOCUSABLE, true);
            keepFocus = ta.getBoolean(GlowAttrs.KEEP_FOCUS, true);
            useInnerPadding = ta.getBoolean(GlowAttrs.USE_INNER_PADDING, false);
            autoFocusChild = ta.getBoolean(GlowAttrs.AUTO_FOCUS_CHILD, true);
            focusLock = ta.getBoolean(GlowAttrs.FOCUS_LOCK, false);
            // Defaults to true exactly when the border color just read is white, opaque or with
            // zero alpha.
            needBorderAnimation = ta.getBoolean(GlowAttrs.NEED_BORDER_ANIMATION, isDefaultColor(borderColor));
            ta.recycle();
        }
    }

    public boolean isSkipFocusHandling() {
        return skipFocusHandling;
    }

    /**
     * Reports the helper's own focus state, set by handleFocusChange and cleared by the skip path
     * on loss, which can differ from container.isFocused().
     */
    public boolean isFocused(){
        return focused;
    }



}
