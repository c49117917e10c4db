/*
 * An EditText subclass that reads mask, typeface and underline settings from XML attributes when
 * constructed. If masking is enabled, it adds a glow mask layout through MaskUtils when attached
 * to a window and keeps that mask in step with its focus and visibility. The mask is built on the
 * first attach and reused on later ones.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.mask.MaskUtils;
import com.ralsadex.uicompat.util.TypefaceUtils;

public class TCLEditText extends EditText {

    /**
     * Stays null until the first attach with masking enabled, so setVisibility checks for null
     * first.
     */
    private AllCellsGlowLayout maskLayout;
    private boolean maskEnabled = false;

    public TCLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setIncludeFontPadding(false);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.EDIT_TEXT_ATTRS);
        maskEnabled = array.getBoolean(StyleableAttrs.EDIT_TEXT_MASK_ATTR, false);
        // Uses 9 when the attribute is absent, and TypefaceStyles maps the number to a typeface.
        int typeface = array.getInt(StyleableAttrs.EDIT_TEXT_TYPEFACE_ATTR, 9);
        boolean underlineText = array.getBoolean(StyleableAttrs.EDIT_TEXT_UNDERLINE_ATTR, false);
        // Recycled only after every value is read, because the array can't be read once it is
        // recycled.
        array.recycle();

        TypefaceUtils.setup(this, TypefaceStyles.toTypeface(typeface));
        if (underlineText){
            // Sets the flags to exactly underline plus anti-alias instead of adding them to the
            // existing flags.
            setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        Context context = getContext();

        if (maskEnabled) {
            if (maskLayout == null) {
                // The mask is created with the current focus state, and any later reattach only
                // refreshes its focus.
                maskLayout = MaskUtils.addButtonMask(context, this, isFocused(), 1.0f);
            } else {
                maskLayout.focusChange(isFocused());
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Called on every focus change, so the enabled flag and the layout, which may be null, are
        // passed on for MaskUtils to handle.
        MaskUtils.onFocusChange(maskLayout, this, maskEnabled, focused, 1.0f, 1.0f);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (maskLayout != null) {
            // Only GONE hides the mask, so an INVISIBLE field still shows its mask as VISIBLE.
            if (visibility == View.GONE) {
                maskLayout.setVisibility(GONE);
            } else {
                maskLayout.setVisibility(VISIBLE);
            }
        }
    }
}
