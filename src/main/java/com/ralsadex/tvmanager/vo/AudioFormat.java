/*
 * Lists audio format choices: none, AC3, EAC3, DTS, then a run of DRA variants, with MAX last.
 */
package com.ralsadex.tvmanager.vo;

public enum AudioFormat {
    EN_TCL_NONE,
    EN_TCL_AC3,
    EN_TCL_EAC3,
    EN_TCL_DTS,
    EN_DRA_NONE,
    EN_DRA_51,
    EN_DRA_50,
    EN_DRA_41,
    EN_DRA_40,
    EN_DRA_31,
    EN_DRA_30,
    EN_DRA_21,
    EN_DRA_20,
    EN_DRA_10,
    EN_TCL_MAX,
}
