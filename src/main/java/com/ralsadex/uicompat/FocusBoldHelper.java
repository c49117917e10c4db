/*
 * Reads a flag from the TCLTextView styleable; while the flag is on, updateBold sets fake bold on
 * the text view's paint and then invalidates so the change is redrawn. Until initAttributes or
 * setTextBoldOnFocus turns the flag on, updateBold changes nothing.
 */
package com.ralsadex.uicompat;

import android.content.res.TypedArray;
import android.widget.TextView;

// Makes a text view's text bold while it is focused or selected
class FocusBoldHelper {

    private final TextView textView;
    private boolean textBoldOnFocus;

    FocusBoldHelper(TextView textView) {
        this.textView = textView;
    }

    void initAttributes(TypedArray ta) {
        textBoldOnFocus = ta.getBoolean(StyleableAttrs.TCL_TEXT_VIEW_BOLD_ON_FOCUS, false);
    }

    void updateBold(boolean bold) {
        if (!textBoldOnFocus) {
            return;
        }
        textView.getPaint().setFakeBoldText(bold);
        textView.invalidate();
    }

    void setTextBoldOnFocus(boolean textBoldOnFocus) {
        this.textBoldOnFocus = textBoldOnFocus;
    }
}
