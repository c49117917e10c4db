/*
 * Gathers the styleable arrays and attribute indexes of five widget kinds: button, text view, edit
 * text, list switch and item. Each int[] is what obtainStyledAttributes takes, and each int is a
 * position in the TypedArray it returns. An index means something only with its own array. For
 * example, TCL_TEXT_VIEW_BOLD_ON_FOCUS, which FocusBoldHelper reads with a default of false, works
 * only on a TypedArray obtained with TCL_TEXT_VIEW.
 */
package com.ralsadex.uicompat;

import com.ralsadex.ball.erase.R;

// The styleables the TCL widgets read (res/values/attrs_uicompat.xml)
final class StyleableAttrs {

    static final int[] BUTTON_ATTRS = R.styleable.TCLButton;
    static final int BUTTON_FOCUS_BIGGER_ATTR = R.styleable.TCLButton_focusBigger;
    static final int BUTTON_SCALE_ATTR = R.styleable.TCLButton_focusBiggerScale;
    static final int BUTTON_ICON_WIDTH_ATTR = R.styleable.TCLButton_iconWidth;
    static final int BUTTON_ICON_HEIGHT_ATTR = R.styleable.TCLButton_iconHeight;
    static final int BUTTON_NEED_BREATH_ATTR = R.styleable.TCLButton_needBreath;
    static final int BUTTON_SELECT_FOCUS_ATTR = R.styleable.TCLButton_selectFocus;
    static final int BUTTON_SOUND_TYPE_ATTR = R.styleable.TCLButton_soundType;
    /**
     * The underline indexes of the button, text view and edit text share an attr name but are
     * separate constants, each valid only in its own styleable.
     */
    static final int BUTTON_UNDERLINE_ATTR = R.styleable.TCLButton_underline;
    /**
     * TypefaceStyles.toTypeface turns a typefaceStyle value into a face: 1 gives sans-serif-medium
     * and any other value gives Typeface.DEFAULT.
     */
    static final int BUTTON_TYPEFACE_ATTR = R.styleable.TCLButton_typefaceStyle;

    static final int[] TCL_TEXT_VIEW = R.styleable.TCLTextView;
    static final int TCL_TEXT_VIEW_UNDERLINE = R.styleable.TCLTextView_underline;
    static final int TCL_TEXT_VIEW_SET_LINE_HEIGHT = R.styleable.TCLTextView_setLineHeight;
    static final int TCL_TEXT_VIEW_LINE_HEIGHT = R.styleable.TCLTextView_tclLineHeight;
    static final int TCL_TEXT_VIEW_TEXT_GRADIENT = R.styleable.TCLTextView_textGradient;
    static final int TCL_TEXT_VIEW_BOLD_ON_FOCUS = R.styleable.TCLTextView_textBoldOnFocus;

    static final int[] EDIT_TEXT_ATTRS = R.styleable.TCLEditText;
    static final int EDIT_TEXT_MASK_ATTR = R.styleable.TCLEditText_needMask;
    static final int EDIT_TEXT_TYPEFACE_ATTR = R.styleable.TCLEditText_typefaceStyle;
    static final int EDIT_TEXT_UNDERLINE_ATTR = R.styleable.TCLEditText_underline;

    static final int[] TCL_LIST_SWITCH = R.styleable.TCLListSwitch;
    static final int TCL_LIST_SWITCH_ALT_STYLE = R.styleable.TCLListSwitch_altStyle;
    /**
     * All six list switch layout ids in LayoutIds, styles and alt styles alike, name the same
     * tcl_list_switch layout.
     */
    static final int TCL_LIST_SWITCH_STYLE = R.styleable.TCLListSwitch_listSwitchStyle;
    static final int TCL_LIST_SWITCH_NEED_GLOW_ANIM = R.styleable.TCLListSwitch_needGlowAnim;
    static final int TCL_LIST_SWITCH_ARROW_SIZE = R.styleable.TCLListSwitch_arrowSize;
    static final int TCL_LIST_SWITCH_ARROW_MARGIN = R.styleable.TCLListSwitch_arrowMargin;
    static final int TCL_LIST_SWITCH_SCALE_VALUE = R.styleable.TCLListSwitch_scaleValue;
    static final int TCL_LIST_SWITCH_NEED_SELF_CHANGE_LISTENER = R.styleable.TCLListSwitch_needSelfChangeListener;

    static final int[] ITEM_ATTRS = R.styleable.TCLItemSmall;
    /**
     * android:enabled is a framework attr listed in the TCLItemSmall styleable, so its index is
     * read from the same TypedArray as the custom item attrs.
     */
    static final int ITEM_ENABLED_ATTR = R.styleable.TCLItemSmall_android_enabled;
    static final int ITEM_LEFT_ICON_ATTR = R.styleable.TCLItemSmall_leftIcon;
    static final int ITEM_TITLE_ATTR = R.styleable.TCLItemSmall_itemTitle;
    static final int ITEM_TITLE_ICON_ATTR = R.styleable.TCLItemSmall_titleIcon;
    static final int ITEM_DESC_TEXT_ATTR = R.styleable.TCLItemSmall_descText;
    static final int ITEM_RIGHT_ICON_ATTR = R.styleable.TCLItemSmall_rightIcon;
    static final int ITEM_RIGHT_INFO_ATTR = R.styleable.TCLItemSmall_rightInfo;
    static final int ITEM_POSITION_ATTR = R.styleable.TCLItemSmall_itemPosition;
    static final int ITEM_SWITCH_VISIBLE_ATTR = R.styleable.TCLItemSmall_switchVisible;
    static final int ITEM_SHOW_PROGRESS_ATTR = R.styleable.TCLItemSmall_showProgress;
    static final int ITEM_TITLE_MAX_WIDTH_ATTR = R.styleable.TCLItemSmall_titleMaxWidth;
    static final int ITEM_PROGRESS_MAX_ATTR = R.styleable.TCLItemSmall_progressMax;
    static final int ITEM_PROGRESS_ATTR = R.styleable.TCLItemSmall_itemProgress;
    static final int ITEM_COMPACT_ATTR = R.styleable.TCLItemSmall_compact;
}
