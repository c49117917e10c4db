/*
 * Subclasses the platform ScrollView without adding behaviour, so layouts can name this type.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TCLScrollView extends ScrollView {
    public TCLScrollView(Context context, AttributeSet attrs) {
        // Passing 0 skips the theme's default scroll view style that ScrollView's own two-argument
        // constructor would apply.
        this(context, attrs, 0);
    }

    public TCLScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
