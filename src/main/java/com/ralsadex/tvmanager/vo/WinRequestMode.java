/*
 * Two window request modes: auto at ordinal 0 and demand at ordinal 1.
 */
package com.ralsadex.tvmanager.vo;

public enum WinRequestMode {

    EN_TCL_WIN_REQUEST_AUTO,
    EN_TCL_WIN_REQUEST_DEMAND,
}
