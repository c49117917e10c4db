/*
 * Scan status kinds; EN_TCL_MAX sits at ordinal 3, after three other constants.
 */
package com.ralsadex.tvmanager.vo;

public enum ScanStatus {

    EN_TCL_DTV_SCAN_STATUS,
    EN_TCL_ATV_AUTO_SCAN_STATUS,
    EN_TCL_ATV_MANUAL_SCAN_STATUS,
    EN_TCL_MAX,
}
