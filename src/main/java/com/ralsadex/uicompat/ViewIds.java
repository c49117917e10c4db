/*
 * Holds view ids in two groups: three for the switch layout and seven for the item layout. A
 * lookup with an id absent from the inflated layout returns null.
 */
package com.ralsadex.uicompat;

import com.ralsadex.ball.erase.R;

// The views the TCL widgets look up in their layouts
final class ViewIds {

    static final int LEFT_VIEW = R.id.tcl_switch_left;
    static final int TEXT_CONTENT = R.id.tcl_switch_text;
    static final int RIGHT_VIEW = R.id.tcl_switch_right;

    static final int LEFT_ICON = R.id.tcl_item_left_icon;
    static final int TITLE = R.id.tcl_item_title;
    static final int DESC_INFO = R.id.tcl_item_desc;
    static final int RIGHT_ICON = R.id.tcl_item_right_icon;
    static final int RIGHT_INFO = R.id.tcl_item_right_info;
    static final int TOGGLE_SWITCH = R.id.tcl_item_switch;
    static final int PROGRESS_BAR = R.id.tcl_item_progress;
}
