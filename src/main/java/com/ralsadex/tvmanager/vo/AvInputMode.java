/*
 * AV input modes, ending with EN_TCL_AV_MAX, whose ordinal 5 equals the number of constants before
 * it.
 */
package com.ralsadex.tvmanager.vo;

public enum AvInputMode {

    EN_TCL_AV_AUTO,
    EN_TCL_AV_RGB_CVBS,
    EN_TCL_AV_RGB,
    EN_TCL_AV_CVBS,
    EN_TCL_AV_S_VIDEO,
    EN_TCL_AV_MAX,
}
