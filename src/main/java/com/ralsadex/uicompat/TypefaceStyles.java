/*
 * Maps style 1 to a sans-serif-medium typeface of normal style, and every other value, zero
 * included, to Typeface.DEFAULT.
 */
package com.ralsadex.uicompat;

import android.graphics.Typeface;

// The typefaces of the typefaceStyle attr
final class TypefaceStyles {

    static final int MEDIUM = 1;

    static Typeface toTypeface(int style) {
        if (style == MEDIUM) {
            return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return Typeface.DEFAULT;
    }
}
