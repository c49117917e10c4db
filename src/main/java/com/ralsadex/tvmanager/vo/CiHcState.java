package com.ralsadex.tvmanager.vo;

/**
 * CI HC state: closed, or open as V1, V2 or V3.
 */
public enum CiHcState {
    EN_TCL_CI_HC_CLOSE,
    EN_TCL_CI_HC_V1_OPEN,
    EN_TCL_CI_HC_V2_OPEN,
    EN_TCL_CI_HC_V3_OPEN,
}
