/*
 * Channel types, closed by EN_TCL_MAX at ordinal 6, after six other constants.
 */
package com.ralsadex.tvmanager.vo;

public enum ChannelType {

    EN_TCL_ATV,
    EN_TCL_DTV,
    EN_TCL_RADIO,
    EN_TCL_DATA,
    EN_TCL_UNITED_TV,
    EN_TCL_INVALID,
    EN_TCL_MAX
}
