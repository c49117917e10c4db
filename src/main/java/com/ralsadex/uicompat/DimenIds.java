/*
 * Gathers dimension resource ids under short names for this package. The values are resource ids,
 * not pixels, and must be resolved through Resources, as ItemBackgroundHelper does with
 * getDimension for ITEM_CORNER_RADIUS.
 */
package com.ralsadex.uicompat;

import com.ralsadex.ball.erase.R;

// The dimens of the TCL widgets (res/values/dimens_uicompat.xml)
final class DimenIds {

    static final int BUTTON_ICON_WIDTH = R.dimen.tcl_button_icon_width;
    static final int BUTTON_ICON_HEIGHT = R.dimen.tcl_button_icon_height;
    static final int ITEM_LEFT_ICON_WIDTH = R.dimen.tcl_item_left_icon_width;
    static final int ITEM_LEFT_ICON_HEIGHT = R.dimen.tcl_item_left_icon_height;
    static final int ITEM_LEFT_ICON_PADDING = R.dimen.tcl_item_left_icon_padding;
    static final int ITEM_HEIGHT_DEFAULT = R.dimen.tcl_item_height_default;
    static final int ITEM_HEIGHT_WITH_DESC = R.dimen.tcl_item_height_with_desc;
    static final int ITEM_CORNER_RADIUS = R.dimen.tcl_item_corner_radius;
}
