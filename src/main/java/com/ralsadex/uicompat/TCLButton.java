/*
 * A Button that reads its style and behaviour flags from XML attributes when constructed, then
 * applies a typeface and an optional underline. When breathing is on, onAttachedToWindow either
 * adds a glow mask through MaskUtils or updates the mask it already has. Focus changes, enable
 * changes and, with selectFocus, selection changes all go through setFocusState. setFocusState
 * passes the scale chosen by focusBigger to MaskUtils and removes the underline while the button
 * has focus. When a left compound drawable is present, onSizeChanged sets the left padding so that
 * the icon and the text are centred together.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.mask.MaskUtils;
import com.ralsadex.uicompat.util.TypefaceUtils;

public class TCLButton extends Button {

    /**
     * Created on the first attach only when needBreath is true, and stays null otherwise;
     * setFocusState passes it to MaskUtils either way.
     */
    private AllCellsGlowLayout maskLayout;
    private boolean needBreath = false;
    private boolean focusBigger = false;
    /**
     * Used only while focusBigger is true; otherwise a scale of 1 is passed.
     */
    private float focusBiggerScale = 1.0f;
    private boolean selectFocus = false;
    private int iconWidth = 0, iconHeight = 0;
    /**
     * Zero keeps the framework click sound. Any other value turns that sound off and plays this
     * type through KeypressSoundPlayer instead.
     */
    private int soundType = 0;
    private boolean underlineText = false;

    public TCLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.BUTTON_ATTRS);

        focusBigger = array.getBoolean(StyleableAttrs.BUTTON_FOCUS_BIGGER_ATTR, false);
        focusBiggerScale = array.getFloat(StyleableAttrs.BUTTON_SCALE_ATTR, 1.0f);
        // If the attribute is not set, the icon size falls back to dimension resources.
        iconWidth = array.getDimensionPixelOffset(StyleableAttrs.BUTTON_ICON_WIDTH_ATTR, getResources().getDimensionPixelOffset(DimenIds.BUTTON_ICON_WIDTH));
        iconHeight = array.getDimensionPixelOffset(StyleableAttrs.BUTTON_ICON_HEIGHT_ATTR, getResources().getDimensionPixelOffset(DimenIds.BUTTON_ICON_HEIGHT));
        needBreath = array.getBoolean(StyleableAttrs.BUTTON_NEED_BREATH_ATTR, false);
        selectFocus = array.getBoolean(StyleableAttrs.BUTTON_SELECT_FOCUS_ATTR, false);
        soundType = array.getInt(StyleableAttrs.BUTTON_SOUND_TYPE_ATTR, 0);
        underlineText = array.getBoolean(StyleableAttrs.BUTTON_UNDERLINE_ATTR, false);

        int typeface = array.getInt(StyleableAttrs.BUTTON_TYPEFACE_ATTR, TypefaceStyles.MEDIUM);

        // The typeface value is read into a local first so the array can be recycled before it is
        // used.
        array.recycle();

        TypefaceUtils.setup(this, TypefaceStyles.toTypeface(typeface));
        if (underlineText){
            // setPaintFlags replaces every flag, so the paint keeps only underline and
            // anti-aliasing.
            setPaintFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }
        if (soundType != 0) {
            // Turns off the framework sound so that a click does not play two sounds.
            setSoundEffectsEnabled(false);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        setIncludeFontPadding(false);
        loadAttributes(context, attrs);
        // setElegantTextHeight exists only from Lollipop on, so older platforms skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            setElegantTextHeight(true);
        }
    }

    private void setFocusState(boolean hasFocus) {
        // The underline is removed while the button has focus and restored when it loses focus;
        // each call replaces the whole flag set.
        MaskUtils.onFocusChange(maskLayout, this, needBreath, hasFocus, focusBigger ? focusBiggerScale : 1, 1);
        if (underlineText){
            if(hasFocus){
                setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            }else{
                setPaintFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            }

        }
    }

    public AllCellsGlowLayout getMaskRelativeLayout() {
        return maskLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        Context context = getContext();

        if (needBreath) {
            boolean hasFocus = false;
            // With selectFocus, a selected but unfocused button also counts as focused for the
            // initial glow.
            if (selectFocus) {
                if (isSelected() || isFocused()) {
                    hasFocus = true;
                }
            } else {
                hasFocus = isFocused();
            }
            // On the first attach the mask is created. On later attaches the existing mask is
            // reused and only its focus state is updated.
            if (maskLayout == null) {
                maskLayout = MaskUtils.addButtonMask(context, this, hasFocus, focusBigger ? focusBiggerScale : 1.0f);
            } else {
                maskLayout.focusChange(hasFocus);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        setFocusState(gainFocus);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        if (leftDrawable != null) {
            String text = getText().toString();
            Paint paint = getPaint();
            float titleWidth = paint.measureText(text);
            int padding = getCompoundDrawablePadding();
            // The cast applies before the halving. For example, w=300, text width 100, padding 10
            // and icon 40 give (int)150/2 = 75, so the 150-pixel block of icon and text is
            // centred.
            int left = (int) (w - titleWidth - padding - iconWidth) / 2;
            // Left gravity makes the computed left padding the only thing that places the content.
            setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            setPadding(left, 0, getPaddingRight(), 0);
            // Bounds are set by hand and passed to setCompoundDrawables, so the configured icon
            // size is used instead of the intrinsic size.
            leftDrawable.setBounds(0, 0, iconWidth, iconHeight);
            setCompoundDrawablePadding(padding);
            setCompoundDrawables(leftDrawable, null, null, null);
        }
    }

    @Override
    public boolean performClick() {
        if(soundType != 0) {
            // The sound plays before super runs the click listener.
            KeypressSoundPlayer.playSound(getContext(),soundType);
        }
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        boolean hasFocus = false;
        // Disabling always applies the unfocused state. Enabling re-applies the focused state only
        // when the view already has focus; otherwise it does nothing more.
        if (enabled) {
            if (!isFocused()) {
                return;
            }
            hasFocus = true;
        }

        setFocusState(hasFocus);
    }

    public void setFocusBigger(boolean focusBigger) {
        this.focusBigger = focusBigger;
    }

    public void setFocusBiggerFloat(float scale) {
        this.focusBiggerScale = scale;
    }

    public void setNeedBreath(boolean needBreath) {
        this.needBreath = needBreath;
    }

    public void setSelectFocus(boolean selectFocus) {
        this.selectFocus = selectFocus;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selectFocus) {
            setFocusState(selected);
        }
    }

    public void setSoundType(int soundType) {
        // Framework sounds are turned off whatever value is passed, including 0.
        setSoundEffectsEnabled(false);
        this.soundType = soundType;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (maskLayout != null){
            // Only GONE hides the mask; INVISIBLE leaves the mask visible.
            if(visibility == View.GONE){
                maskLayout.setVisibility(GONE);
            }else {
                maskLayout.setVisibility(VISIBLE);
            }
        }
    }
}
