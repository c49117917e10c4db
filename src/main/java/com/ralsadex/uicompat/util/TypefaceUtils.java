package com.ralsadex.uicompat.util;

import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceUtils {

    /**
     * Sets the typeface, keeping the text style (bold, italic) of the view.
     */
    public static void setup(TextView textView, Typeface typeface) {
        Typeface current = textView.getTypeface();
        textView.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
    }
}
