/*
 * Fills a subclass-defined shape with a single color: onDraw loads the color into a fill paint and
 * calls drawShape, which subclasses implement using bounds and cornerRadius. onLayout sets bounds
 * to the view's own local rectangle, and onMeasure keeps only EXACTLY sizes. setColor redraws only
 * on a real change, and a fully transparent color skips drawing.
 */
package com.ralsadex.ff.component.animer.glow.view.fill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralsadex.ff.component.animer.glow.view.animation.GlowLogger;

/**
 * 按照特定形状填充颜色的glowView
 *
 */
public abstract class FillShapeView extends View {
    private static final String TAG = FillShapeView.class.getSimpleName();
    /**
     * Package-private, so code in this package reads the paint, color, radius and bounds directly.
     */
    Paint paint;
    int color;
    int cornerRadius;
    RectF bounds;

    public FillShapeView(Context context) {
        this(context, null);
    }

    public FillShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setWillNotDraw(false);
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        color = Color.WHITE;
    }

    public abstract void drawShape(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Transparent skips drawShape entirely instead of painting an invisible shape.
        if (color != Color.TRANSPARENT) {
            paint.setColor(color);
            drawShape(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Local coordinates with origin 0,0: a view laid out at 10,20,110,70 gets bounds
        // 0,0,100,50.
        bounds.set(0, 0, right - left, bottom - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // AT_MOST and UNSPECIFIED sizes become 0, so only EXACTLY specs keep their size.
        if (wMode == MeasureSpec.AT_MOST || wMode == MeasureSpec.UNSPECIFIED) {
            wSize = 0;
        }
        if (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.UNSPECIFIED) {
            hSize = 0;
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(wSize, wMode), MeasureSpec.makeMeasureSpec(hSize, hMode));
    }

    /**
     * Stored without a redraw; it shows at the next draw.
     */
    public void setBorderCircleRadius(int radius) {
        this.cornerRadius = radius;
    }

    public void setColor(int color) {
        GlowLogger.log(TAG, "setColor: " + color);
        // Skips the invalidate when the color is unchanged.
        if (this.color == color) {
            return;
        }
        this.color = color;
        invalidate();
    }
}
