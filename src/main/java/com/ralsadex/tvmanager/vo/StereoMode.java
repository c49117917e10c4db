/*
 * Stereo mode: stereo, left, right or mixed, with MAX last.
 */
package com.ralsadex.tvmanager.vo;

public enum StereoMode {
    EN_TCL_STEREO,
    EN_TCL_LEFT,
    EN_TCL_RIGHT,
    EN_TCL_MIXED,
    EN_TCL_MAX
}
