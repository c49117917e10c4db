/*
 * Draws a ring whose arc grows with value on a 0 to 100 scale, with a seconds digit in the center
 * counting 3, 2, 1. animateToValue runs a linear animator that updates value and redraws each
 * frame, timed so the full range takes three seconds. setValueNoAnimExt jumps straight to a value
 * and stops any running animation.
 */
package com.ralsadex.ai.elimination.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The 3-2-1 ready countdown: a ring filling from 0 to the maximum value with the remaining seconds inside.
 */
public class CountDownCircleProgress extends View {
    private static final float MAX_VALUE = 100f;
    private static final int COUNT_DOWN_SECONDS = 3;

    private float value = 0f;
    private ValueAnimator animator;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    public CountDownCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(12f);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getValue() {
        return value;
    }

    public float getMaxValue() {
        return MAX_VALUE;
    }

    public void setValueNoAnimExt(float newValue) {
        value = newValue;
        if (animator != null) {
            // Listeners are removed before cancel so the caller's end and cancel callbacks do not
            // fire for a jump.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    public void animateToValue(float target, Animator.AnimatorListener listener) {
        // The old animator is cancelled with its listeners removed, so its end callbacks never
        // fire. The new one starts from the value reached so far.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(value, target);
        animator.setInterpolator(new LinearInterpolator());
        // Duration scales with the distance to travel. 0 to 100 gives 100/100*3*1000 = 3000 ms, 50
        // to 100 gives 1500 ms, and a target equal to value gives 0 ms.
        animator.setDuration((long) (Math.abs(target - value) / MAX_VALUE * COUNT_DOWN_SECONDS * 1000));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centered on the path, so subtracting its full width keeps the ring inside
        // the view. For example, a 200 px square gives 100 - 12 = 88.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        ringBounds.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        // Starts at 12 o'clock (-90 degrees) and sweeps clockwise; value 50 sweeps 180 degrees.
        canvas.drawArc(ringBounds, -90f, 360f * value / MAX_VALUE, false, ringPaint);
        // value 0 shows 3, 40 shows 3 - (int) 1.2 = 2, and 70 shows 3 - 2 = 1. At 100 the result
        // would be 0, but the max holds it at 1.
        int seconds = Math.max(1, COUNT_DOWN_SECONDS - (int) (value / MAX_VALUE * COUNT_DOWN_SECONDS));
        textPaint.setTextSize(radius);
        // The baseline sits a third of the radius below center so the digit, sized to the radius,
        // sits near the middle.
        canvas.drawText(String.valueOf(seconds), getWidth() / 2f, getHeight() / 2f + radius / 3f, textPaint);
    }
}
