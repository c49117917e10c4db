/*
 * Cable QAM modes; the trailing EN_TCL_CAB_MAX has ordinal 6, one past the other constants.
 */
package com.ralsadex.tvmanager.vo;

public enum CabQamMode {

    EN_TCL_CAB_QAM16,
    EN_TCL_CAB_QAM32,
    EN_TCL_CAB_QAM64,
    EN_TCL_CAB_QAM128,
    EN_TCL_CAB_QAM256,
    EN_TCL_CAB_QAMAUTO,
    EN_TCL_CAB_MAX
}
