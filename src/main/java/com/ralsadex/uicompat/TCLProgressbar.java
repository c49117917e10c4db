/*
 * Subclasses the platform ProgressBar without adding behaviour, so layouts can name this type.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TCLProgressbar extends ProgressBar {
    public TCLProgressbar(Context context, AttributeSet attrs) {
        // Passing 0 skips the theme's default progress bar style that ProgressBar's own
        // two-argument constructor would apply.
        this(context, attrs, 0);
    }

    public TCLProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
