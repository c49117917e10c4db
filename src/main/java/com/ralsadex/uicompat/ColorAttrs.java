package com.ralsadex.uicompat;

import com.ralsadex.ball.erase.R;

// Theme colour attrs the TCL widgets resolve
final class ColorAttrs {

    static final int HIGHLIGHT_TEXT_COLOR = R.attr.highlightTextColor;
    static final int LOWLIGHT_TEXT_COLOR = R.attr.lowlightTextColor;
}
