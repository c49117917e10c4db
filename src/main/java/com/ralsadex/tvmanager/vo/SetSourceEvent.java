/*
 * Set-source event kinds, ending with EN_TCL_CALLBACK_MAX at ordinal 4.
 */
package com.ralsadex.tvmanager.vo;

public enum SetSourceEvent {

    EN_TCL_SET_SOURCE_START,
    EN_TCL_SET_SOURCE_END_SUCCEED,
    EN_TCL_SET_SOURCE_END_FAILED,
    EN_TCL_SET_SOURCE_SESSION_CLIENT,
    EN_TCL_CALLBACK_MAX,
}
