/*
 * Lists input sources; EN_TCL_MAX comes last, at ordinal 12, after twelve other constants.
 */
package com.ralsadex.tvmanager.vo;

public enum InputSource {
    EN_TCL_ATV,
    EN_TCL_DTV,
    EN_TCL_AV1,
    EN_TCL_AV2,
    EN_TCL_YPBPR,
    EN_TCL_PC,
    EN_TCL_HDMI1,
    EN_TCL_HDMI2,
    EN_TCL_HDMI3,
    EN_TCL_HDMI4,
    EN_TCL_STORAGE,
    EN_TCL_SCART1,
    EN_TCL_MAX,
}
