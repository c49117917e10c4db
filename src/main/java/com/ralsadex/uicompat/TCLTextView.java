/*
 * TextView that, with text gradient on and text wider than the view, fades the tail out with a
 * horizontal gradient while it is neither focused nor selected. While focused or selected it
 * scrolls as a marquee with the original shader. onDraw picks the shader on each draw,
 * updateGradient rebuilds the gradient only when colour or width changes, and updateGravity
 * left-aligns overflowing text while keeping the caller's gravity. A FocusBoldHelper follows focus
 * and selection, and setTCLLineHeight can pad lines to a fixed height.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.ralsadex.uicompat.util.ColorUtils;

public class TCLTextView  extends TextView {
    /**
     * Colour and width the current gradient was built for; a change in either causes a rebuild.
     */
    private int lastTextColor;
    private int lastWidth;
    /**
     * Paint shader as it was when the view was built, put back whenever the gradient is not drawn.
     */
    private Shader shader;
    private LinearGradient gradient;
    private boolean textGradient = false;
    /**
     * Gravity asked for through setGravity, kept apart from the left-aligned gravity that
     * updateGravity applies.
     */
    private int gravity;
    private FocusBoldHelper boldHelper = new FocusBoldHelper(this);

    private static final String TAG = TCLTextView.class.getSimpleName();

    public TCLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.TCL_TEXT_VIEW);
        boolean simpleUnderline = ta.getBoolean(StyleableAttrs.TCL_TEXT_VIEW_UNDERLINE, false);
        boolean setLineHeight = ta.getBoolean(StyleableAttrs.TCL_TEXT_VIEW_SET_LINE_HEIGHT,false);
        int lineHeight = ta.getDimensionPixelSize(StyleableAttrs.TCL_TEXT_VIEW_LINE_HEIGHT, -1);
        textGradient = ta.getBoolean(StyleableAttrs.TCL_TEXT_VIEW_TEXT_GRADIENT, false);
        // Must run before recycle, since it reads the same typed array.
        boldHelper.initAttributes(ta);
        ta.recycle();

        if(simpleUnderline){
            setPaintFlags(getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }

        /*
         * setting this flag for removing extra padding
         */
        setIncludeFontPadding(false);
        initGradientState();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElegantTextHeight(true);
        }
        if (setLineHeight) {
            setTCLLineHeight(lineHeight);
        }
    }

    private void initGradientState() {
        if (textGradient) {
            // Without an ellipsis, the gradient alone marks where the text runs past the edge.
            setEllipsize(null);
            gravity = getGravity();
        }
        shader = getPaint().getShader();
    }

    public void updateGravity() {
        Paint paint = getPaint();
        final int width = getWidth();
        // Width 0 means the view is not laid out yet, so nothing is measured. With centre gravity,
        // 300 px of text in a 200 px view is drawn left-aligned so its start shows; once it fits,
        // the stored gravity returns. super.setGravity is used so the stored value is not
        // overwritten.
        if (textGradient && paint != null  && width != 0) {
            float tw = paint.measureText(getText().toString());
            if (tw > width) {
                super.setGravity(gravity | Gravity.LEFT);
            } else if (getGravity() != gravity){
                super.setGravity(gravity);
            }
        }
    }

    public void updateGradient(){
        int currentTextColor = getCurrentTextColor();
        int currentWidth = getWidth();

        // A zero width returns before the cache is updated, so the next draw tries again.
        if(currentTextColor != lastTextColor || currentWidth != lastWidth) {
            if(currentWidth <= 0) {
                return;
            }
            // The gradient spans the last third of the width, with stops at 0, 2/3 and 1 of that
            // span, and CLAMP carries the first colour to the left edge. For width 300 it runs
            // from 200 to 300, reaching the plain text colour near 267 and full transparency at
            // 300.
            gradient = new LinearGradient(2.0f/3 * currentWidth, 0, currentWidth, 0,
                    new int[] { ColorUtils.changeAlpha(currentTextColor, 255),
                            currentTextColor, Color.TRANSPARENT }, new float[] { 0, 2f/3, 1 },
                    Shader.TileMode.CLAMP);
            lastTextColor = currentTextColor;
            lastWidth = currentWidth;
            updateGravity();
        }
    }

    public LinearGradient getGradient(){
        return gradient;
    }

    public Shader getShader(){
        return shader;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader must be on the paint before super.onDraw, which draws the text with that
        // paint.
        if (textGradient && getPaint().measureText(getText().toString()) > getMeasuredWidth()) {
            if (hasFocus() || isSelected()) {
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
                getPaint().setShader(shader);
            } else {
                updateGradient();
                setEllipsize(null);
                if(gradient != null ) {
                    getPaint().setShader(gradient);
                }
            }
        } else {
            getPaint().setShader(shader);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Redraws so that onDraw switches between marquee and gradient.
        if (textGradient) {
            postInvalidate();
        }
        boldHelper.updateBold(focused);
    }

    public void setGradient(LinearGradient gradient) {
        this.gradient = gradient;
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        this.gravity = gravity;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection turns bold on or off in the same way focus does.
        boldHelper.updateBold(selected);
    }

    public void setShader(Shader shader){
        this.shader = shader;
    }

    /**
     * Pads lines to lineHeight pixels, or to 1.5 times the text size when lineHeight is not
     * positive. Descent 5.2 and ascent -18.6 give 5 - (-19) = 24, and a height of 30 leaves 6.
     * From Lollipop on, 3 goes on top and 3 on the bottom, and 6 plus the existing extra becomes
     * line spacing with multiplier 1. A difference of 0 or less changes nothing.
     */
    public void setTCLLineHeight(int lineHeight) {
        float descent = getPaint().getFontMetrics().descent + 0.5f;
        float ascent = getPaint().getFontMetrics().ascent - 0.5f;
        int rawHeight = (int)descent - (int)ascent;
        int height = lineHeight<=0 ? (int)(getTextSize()*1.5) : lineHeight;
        int different =  height - rawHeight;
        if(different>0) {
            float spacingExtra = 0.0f;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                spacingExtra = getLineSpacingExtra();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setPadding(getPaddingLeft(),getPaddingTop()+(different+1)/2,getPaddingRight(),getPaddingBottom()+different/2);
            }else {
                setPadding(getPaddingLeft(),getPaddingTop()+(different+1)/2,getPaddingRight(),getPaddingBottom()-(different+1)/2);
            }
            setLineSpacing(different+spacingExtra,1);
        }else{
            Log.e(TAG, "initLineHeight: different is smaller than zero");
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // New text may now fit or run past the edge, so the alignment is checked again.
        updateGravity();
    }

    public void setTextBoldOnFocus(boolean isTextBold) {
        boldHelper.setTextBoldOnFocus(isTextBold);
    }

    public void setTextGradient(boolean textGradient) {
        // Only a real change causes a redraw.
        if (this.textGradient != textGradient) {
            this.textGradient = textGradient;
            postInvalidate();
        }
    }
}
