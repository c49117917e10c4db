/*
 * Main and sub screen indices, followed by EN_TCL_MAX at ordinal 2.
 */
package com.ralsadex.tvmanager.vo;

public enum ScreenIndex {

    EN_TCL_MAIN,
    EN_TCL_SUB,
    EN_TCL_MAX,
}
