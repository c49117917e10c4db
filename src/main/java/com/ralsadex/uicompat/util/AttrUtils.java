package com.ralsadex.uicompat.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class AttrUtils {

    /**
     * The colours of a theme attr, or the default when the theme has none.
     */
    public static ColorStateList getColorStateList(Context context, int attr, ColorStateList defaultValue) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        ColorStateList colors = ta.getColorStateList(0);
        ta.recycle();
        return colors != null ? colors : defaultValue;
    }
}
