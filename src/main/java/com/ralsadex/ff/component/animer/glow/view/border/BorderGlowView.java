/*
 * Draws a stroked border supplied by a subclass's drawShape and, while an animation runs, overlays
 * a rotating sweep gradient on that stroke so a bright band circles the frame.
 * startBorderAnimation advances a three-step state and starts a repeating 2-second rotation. A
 * fade-in or fade-out animator reports its fraction, and every second rotation frame rebuilds the
 * gradient's alpha from that fraction and redraws. The border is drawn only while the draw-border
 * flag is set, and detaching, clearing the flag or stopBorderAnimation ends the animators and
 * removes the pending fade-out. Layout supplies the bounds and covering radius that drawing and
 * the gradient use.
 */
package com.ralsadex.ff.component.animer.glow.view.border;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralsadex.ff.component.animer.glow.view.GlowColors;
import com.ralsadex.ff.component.animer.glow.view.animation.GlowLogger;

/**
 * Draw border glow with given color
 */
public abstract class BorderGlowView extends View {
    private static final String TAG = BorderGlowView.class.getSimpleName();

    /**
     * States run NORMAL (frame only), then START_FADE_IN after the first startBorderAnimation
     * call, then PLAY_FULL after later calls; only NORMAL skips the gradient overlay.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_START_FADE_IN = 2;
    private static final int STATE_PLAY_FULL = 3;

    private Paint paint;
    protected RectF bounds;
    protected int borderRadius;
    private Matrix matrix;
    private SweepGradient sweepGradient;
    private float[] gradientPositions;
    private PorterDuffXfermode xfermode;
    private ValueAnimator rotateAnimator;
    private ValueAnimator fadeInAnimator;
    private ValueAnimator fadeOutAnimator;
    /**
     * Half the diagonal of bounds, so a circle of this radius around the centre covers the whole
     * rectangle.
     */
    private int radius;
    /**
     * Current gradient angle in degrees, taken from the rotate animator's 0 to 360 value.
     */
    private int rotation;
    private int borderColor = GlowColors.whiteColor;
    private int borderWidth = 4;
    /**
     * Gates onDraw: nothing is drawn while false.
     */
    private boolean drawBorderFlag = false;
    /**
     * Cached channels of borderColor; the gradient rebuilds its colors from them with its own
     * alpha, so the border color's alpha is not used there.
     */
    private int greenValue = Color.green(borderColor);
    private int redValue = Color.red(borderColor);
    private int blueValue = Color.blue(borderColor);

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean needMeasure = true;

    /**
     * Last fraction reported by a fade animator; -1 means none has reported since startRotation,
     * so rotation frames keep the gradient that startBorderAnimation built.
     */
    private float animatedFraction = -1f;
    private boolean fractionIncreasing = true;
    /**
     * Counts rotation updates so only every second one rebuilds and redraws.
     */
    private int frameCount = 0;
    private int state = STATE_NORMAL;
    /**
     * Posted 750 ms after a start; cancelAnimators removes it so a pending fade-out cannot start
     * after stopping.
     */
    private Runnable fadeOutStarter = new Runnable() {
        @Override
        public void run() {
            if (fadeOutAnimator != null) {
                fadeOutAnimator.start();
            }
        }
    };
    private boolean needBorderAnimation = true;

    /**
     * Draws in two passes on the same paint: first the subclass stroke in borderColor, then,
     * outside NORMAL state, the gradient overlay. The paint is reset first because the previous
     * overlay pass left a shader on it.
     */
    private void drawBorder(Canvas canvas) {
        //draw border frame
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        drawShape(canvas, paint);

        if (state != STATE_NORMAL) {
            //draw moving border
            paint.setShader(sweepGradient);
            // SRC_IN keeps the gradient only where the stroke already has pixels, so the filled
            // circle recolours the frame and nothing else; this compositing against the view's own
            // pixels relies on the hardware layer set in initView.
            paint.setXfermode(xfermode);
            paint.setStyle(Paint.Style.FILL);
            matrix.reset();
            matrix.postRotate(rotation, bounds.centerX(), bounds.centerY());
            canvas.save();
            canvas.concat(matrix);
            // Radius plus half the stroke plus one pixel reaches past the outer edge of the stroke
            // at the corners. Example: bounds 300 by 400 give radius 250, and with width 4 the
            // circle radius is 253.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius + borderWidth / 2 + 1, paint);
            // Cleared so later uses of the paint do not composite in SRC_IN.
            paint.setXfermode(null);
            canvas.restore();
        }
    }

    public BorderGlowView(Context context) {
        this(context, null);
    }

    public BorderGlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderGlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses end(), not cancel(), so each animator jumps to its final value instead of stopping
     * where it is; the state field is left unchanged.
     */
    private void cancelAnimators() {
        removeCallbacks(fadeOutStarter);
        if (fadeInAnimator != null) {
            fadeInAnimator.end();
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.end();
        }
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
    }

    private void initView() {
        // Needed so onDraw runs; a plain View otherwise skips drawing.
        setWillNotDraw(false);
        bounds = new RectF();
        matrix = new Matrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        //Gradient map
        gradientPositions = new float[]{
                0,
                0.3f,
                0.5f,
                0.7f,
                1
        };
        // A hardware layer gives the view its own offscreen buffer, which the SRC_IN overlay in
        // drawBorder composites against.
        setLayerType(LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Creates each fade animator once and reuses it: fade-in 250 ms and fade-out 500 ms, both
     * linear; only their fraction is read, not the 0 to 100 value.
     */
    private void initFadeAnimators() {
        if (fadeInAnimator == null) {
            fadeInAnimator = ValueAnimator.ofInt(0, 100);
            fadeInAnimator.setDuration(250);
            fadeInAnimator.setInterpolator(new LinearInterpolator());
            fadeInAnimator.addUpdateListener(animation -> onFadeInUpdate(animation));
        }
        if (fadeOutAnimator == null) {
            fadeOutAnimator = ValueAnimator.ofInt(100, 0);
            fadeOutAnimator.setDuration(500);
            fadeOutAnimator.setInterpolator(new LinearInterpolator());
            fadeOutAnimator.addUpdateListener(animation -> onFadeOutUpdate(animation));
        }
    }

    /**
     * Resets the angle and restarts the repeating 2-second linear rotation from 0, clearing
     * frameCount and the fade fraction so the first update redraws and no stale fade fraction is
     * applied.
     */
    private void startRotation() {
        rotation = 0;
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofInt(0, 360);
            rotateAnimator.setDuration(2000);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.addUpdateListener(animation -> onRotateUpdate(animation));
        }
        // Cancelling first makes start() begin again from 0 even when the animator is already
        // running.
        rotateAnimator.cancel();
        frameCount = 0;
        animatedFraction = -1f;
        rotateAnimator.start();
    }

    /**
     * On border fade in animation progress or finish
     */
    private void onFadeInUpdate(ValueAnimator animation) {
        // A fade-in fraction from 0 to 1 raises the gradient alpha toward full; see
        // updateGradient.
        animatedFraction = animation.getAnimatedFraction();
        fractionIncreasing = true;
    }

    /**
     * On border fade out animation progress or finish
     */
    private void onFadeOutUpdate(ValueAnimator animation) {
        // Fade-out also reports 0 to 1; the false flag makes updateGradient lower the alpha as the
        // fraction grows.
        animatedFraction = animation.getAnimatedFraction();
        fractionIncreasing = false;
    }

    /**
     * On border rotate animation progress. Used to control fading by transformation of alpha color.
     */
    private void onRotateUpdate(ValueAnimator animation) {
        // frameCount is set to 0 and then incremented to 1, so the next update is skipped and the
        // one after runs: every other frame is applied.
        if (frameCount % 2 == 0) {
            rotation = (Integer) animation.getAnimatedValue();
            // Negative means no fade has reported yet, so the gradient set by startBorderAnimation
            // stays.
            if (animatedFraction >= 0f) {
                updateGradient(animatedFraction, fractionIncreasing);
            }
            frameCount = 0;
            invalidate();
        }
        frameCount++;
    }

    /**
     * Update bounds used to draw border. Set inner padding to supported better match, when parent view has inner padding.
     */
    private void updateBounds(int left, int top, int right, int bottom) {
        // The incoming rectangle is already inset by half the stroke width in onLayout; padding
        // from setInnerPadding shrinks it further.
        bounds.set(left + paddingLeft, top + paddingTop, right - paddingRight, bottom - paddingBottom);
        // The integer cast happens before the halving, so the truncated diagonal is halved with
        // integer division; 300 by 400 gives 500, then 250.
        radius = (int) Math.sqrt(bounds.width() * bounds.width() + bounds.height() * bounds.height()) / 2;
    }

    /**
     * Builds a symmetric five-stop sweep centred on bounds: opaque color at 0 and 1, alpha0 at 0.3
     * and 0.7, alpha75 at 0.5. Rising (true) moves alpha0 and alpha75 from 166 and 77 up to 255
     * and 255; falling moves them from 255 and 255 down to 166 and 77. Example: fraction 0.5
     * rising gives alpha0 210 and alpha75 166.
     */
    private void updateGradient(float fraction, boolean fractionIncreasing) {
        int alpha0;
        int alpha75;
        if (fractionIncreasing) {
            alpha0 = (int) (89f * fraction + 166f);
            alpha75 = (int) (fraction * 178f + 77f);
        } else {
            alpha75 = (int) (255f - fraction * 178f);
            alpha0 = (int) (255f - 89f * fraction);
        }
        int color0 = Color.argb(255, redValue, greenValue, blueValue);
        int color75 = Color.argb(alpha75, redValue, greenValue, blueValue);
        int colorAlpha0 = Color.argb(alpha0, redValue, greenValue, blueValue);
        sweepGradient = new SweepGradient(bounds.centerX(), bounds.centerY(), new int[]{
                color0, //As start position
                colorAlpha0,
                color75,  //As middle position
                colorAlpha0,
                color0  //As end position
        }, gradientPositions);
    }

    /**
     * Returns to NORMAL so only the plain frame is drawn until startBorderAnimation runs;
     * animators are not touched.
     */
    private void resetState() {
        state = STATE_NORMAL;
        invalidate();
    }

    /**
     * Subclasses draw the outline with the given paint, using bounds and borderRadius; the pixels
     * it sets are the only ones the overlay recolours.
     */
    protected abstract void drawShape(Canvas canvas, Paint paint);

    /**
     * Only stored; bounds pick it up at the next onLayout.
     */
    public void setInnerPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * Sets the layer type when it differs and is not -1, then updates the draw-border flag.
     */
    public void updateLayerType(boolean visible, int layerType) {
        Log.i(TAG, "updateLayerType: " + layerType + "   getLayerType: " + getLayerType());
        // -1 keeps the current layer type; the draw flag is applied either way.
        if (getLayerType() != layerType && layerType != -1) {
            setLayerType(layerType, paint);
        }
        setIsDrawBorderFlag(visible);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimators();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBorderFlag) {
            drawBorder(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        GlowLogger.log(TAG, "onLayout, left: " + left + ", top: " + top + ", right: " + right + ", bottom: " + bottom);
        // Bounds are inset by half the stroke width so a stroke centred on them stays inside the
        // view. Example: width 4 in a 100 by 50 view gives bounds 2,2 to 98,48 before padding.
        // When the check fails, the previous bounds remain.
        if (right >= borderWidth && bottom >= borderWidth)//避免 right为0或bottom为0时->failed borderRadius threshold
            updateBounds(borderWidth / 2, borderWidth / 2, right - left - borderWidth / 2, bottom - top - borderWidth / 2);
    }

    /**
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With needMeasure false the parent's specs are used unchanged.
        if (!needMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // AT_MOST and UNSPECIFIED sizes are replaced by 0, so only an EXACTLY spec keeps its size;
        // under AT_MOST the measured size becomes 0.
        if (wMode == MeasureSpec.AT_MOST || wMode == MeasureSpec.UNSPECIFIED) {
            wSize = 0;
        }
        if (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.UNSPECIFIED) {
            hSize = 0;
        }

        GlowLogger.log(TAG, "onMeasure--wSize: " + wSize + ", height: " + hSize);

        super.onMeasure(MeasureSpec.makeMeasureSpec(wSize, wMode), MeasureSpec.makeMeasureSpec(hSize, hMode));
    }

    /**
     * Caches the channels updateGradient uses; no redraw is requested, and the current gradient
     * keeps the old color until it is rebuilt.
     */
    public void setBorderColor(int color) {
        borderColor = color;
        greenValue = Color.green(color);
        redValue = Color.red(color);
        blueValue = Color.blue(color);
    }

    public void setBorderRadius(int radius) {
        borderRadius = radius;
    }

    /**
     * The stroke uses it at the next draw, but bounds keep the old inset until the next layout.
     */
    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public void setIsDrawBorderFlag(boolean isDrawBorderFlag) {
        GlowLogger.log(TAG, "isDrawBorderFlag :" + isDrawBorderFlag);
        // Ignores a repeated enable so a running animation is not reset to NORMAL; a repeated
        // disable still ends the animators.
        if (isDrawBorderFlag && drawBorderFlag) {
            GlowLogger.log(TAG, "has drawed");
            return;
        }

        drawBorderFlag = isDrawBorderFlag;
        invalidate();
        // Enabling drops to NORMAL, so the overlay waits for startBorderAnimation; disabling ends
        // the animators but leaves the state.
        if (drawBorderFlag) {
            resetState();
        } else {
            cancelAnimators();
        }
    }

    public void setNeedBorderAnimation(boolean needBorderAnimation) {
        // No-op on an unchanged value; enabling resets to NORMAL, and disabling ends the animators
        // without resetting state.
        if (needBorderAnimation == this.needBorderAnimation) {
            return;
        }
        this.needBorderAnimation = needBorderAnimation;
        if (this.needBorderAnimation) {
            resetState();
        } else {
            cancelAnimators();
        }
    }

    public void setNeedMeasure(boolean needMeasure) {
        this.needMeasure = needMeasure;
    }

    /**
     * border highlight
     *
     *  @param onStart whether to start the fade-in animation once the glow is fully playing.
     */
    public void startBorderAnimation(boolean onStart) {
        // The rotation restarts on every call, even when the state check below returns without
        // scheduling a fade.
        if (!needBorderAnimation) {
            return;
        }
        startRotation();
        initFadeAnimators();
        // First call: NORMAL becomes START_FADE_IN with an opaque gradient (fraction 0 falling
        // gives both alphas 255), and fade-out follows after 750 ms. Second call: PLAY_FULL; if
        // onStart, the dimmer starting gradient fades in over 250 ms and fade-out follows at 750
        // ms. In PLAY_FULL with onStart false the method returns without a fade.
        if (state == STATE_NORMAL) {
            state = STATE_START_FADE_IN;
        } else if (state == STATE_START_FADE_IN) {
            state = STATE_PLAY_FULL;
        }
        if (state == STATE_START_FADE_IN) {
            updateGradient(0.0f, false);
        } else if (state == STATE_PLAY_FULL && onStart) {
            updateGradient(0, true);
            fadeInAnimator.start();
        } else {
            return;
        }
        //Start fading out after a delay
        postDelayed(fadeOutStarter, 750);
    }

    /**
     * Ends the animators and returns to NORMAL so the next draw shows only the frame; the next
     * start begins at START_FADE_IN again.
     */
    public void stopBorderAnimation() {
        state = STATE_NORMAL;
        cancelAnimators();
        invalidate();
    }
}
