package com.ralsadex.tvmanager.vo;

/**
 * Picture aspect and zoom modes, from auto and fixed ratios like 16:9 and 4:3 through zoom
 * variants, native and dot-by-dot; MAX is last.
 */
public enum DisplayMode{
    EN_TCL_AUTO,
    EN_TCL_16X9,
    EN_TCL_4X3,
    EN_TCL_SUPERLIVE,
    EN_TCL_CINERAMA,
    EN_TCL_14X9_ZOOM, //14:9
    EN_TCL_16X9_ZOOM, //16:9
    EN_TCL_16X9_ZOOMUP,
    EN_TCL_14X9, //14:9
    EN_TCL_STRETCH_ZOOM, //STR
    EN_TCL_WIDE_ZOOM,
    EN_TCL_ZOOM_2,
    EN_TCL_WIDE_ZOOM2,
    EN_TCL_NATIVE,
    EN_TCL_DOT_BY_DOT,
    EN_TCL_MAX
}
