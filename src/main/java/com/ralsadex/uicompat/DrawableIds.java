/*
 * Holds package-private ids of the normal, focused and disabled background drawables.
 */
package com.ralsadex.uicompat;

import com.ralsadex.ball.erase.R;

// The backgrounds of TCLListSwitch
final class DrawableIds {

    static final int NORMAL_BACKGROUND = R.drawable.tcl_list_switch_bg_normal;
    static final int FOCUSED_BACKGROUND = R.drawable.tcl_list_switch_bg_focused;
    static final int DISABLED_BACKGROUND = R.drawable.tcl_list_switch_bg_disabled;
}
