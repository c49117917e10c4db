/*
 * CI menu types, from EN_TCL_NONE at ordinal 0 to EN_TCL_MAX at ordinal 5.
 */
package com.ralsadex.tvmanager.vo;

public enum CiMenuType {

    EN_TCL_NONE,
    EN_TCL_MENU,
    EN_TCL_LIST,
    EN_TCL_ENQ,
    EN_TCL_TEXT,
    EN_TCL_MAX
}
