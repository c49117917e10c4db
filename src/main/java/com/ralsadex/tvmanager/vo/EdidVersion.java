package com.ralsadex.tvmanager.vo;

/**
 * EDID version choice: EN_TCL_EDID_ATUO, 1.4 or 2.0, with MAX last.
 */
public enum EdidVersion {
    EN_TCL_EDID_ATUO,
    EN_TCL_EDID_1_4,
    EN_TCL_EDID_2_0,
    EN_TCL_EDID_MAX
}
