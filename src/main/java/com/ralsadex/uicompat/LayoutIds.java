package com.ralsadex.uicompat;

import com.ralsadex.ball.erase.R;

// The layouts the TCL widgets inflate into themselves; the styles and alt styles differ in code only
final class LayoutIds {

    static final int LIST_SWITCH = R.layout.tcl_list_switch;
    static final int LIST_SWITCH_ALT = R.layout.tcl_list_switch;
    static final int LIST_SWITCH_STYLE1 = R.layout.tcl_list_switch;
    static final int LIST_SWITCH_STYLE1_ALT = R.layout.tcl_list_switch;
    static final int LIST_SWITCH_STYLE2 = R.layout.tcl_list_switch;
    static final int LIST_SWITCH_STYLE2_ALT = R.layout.tcl_list_switch;
    static final int LAYOUT_NORMAL = R.layout.tcl_item_small;
    static final int LAYOUT_COMPACT = R.layout.tcl_item_small_compact;
}
