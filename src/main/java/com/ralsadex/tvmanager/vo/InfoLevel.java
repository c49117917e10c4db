package com.ralsadex.tvmanager.vo;

/**
 * Info detail levels: short, detail, guidance or none, then MAX.
 */
public enum InfoLevel {
    EN_TCL_SHORT,
    EN_TCL_DETAIL,
    EN_TCL_GUIDANCE,
    EN_TCL_NONE,
    EN_TCL_MAX
}
