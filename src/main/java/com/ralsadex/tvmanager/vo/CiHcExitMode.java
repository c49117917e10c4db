package com.ralsadex.tvmanager.vo;

/**
 * Two exit modes, normal or forced, for CI HC handling.
 */
public enum  CiHcExitMode {
    EN_TCL_CI_HC_EXIT_NORMAL,
    EN_TCL_CI_HC_EXIT_FORCE,
}
