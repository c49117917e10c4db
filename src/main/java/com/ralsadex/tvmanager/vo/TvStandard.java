/*
 * Analog TV standards BG, DK, I, L, M, N and auto; AUTO sits before N.
 */
package com.ralsadex.tvmanager.vo;

public enum TvStandard {
    EN_TCL_BG,
    EN_TCL_DK,
    EN_TCL_I,
    EN_TCL_L,
    EN_TCL_M,
    EN_TCL_AUTO,
    EN_TCL_N,
    EN_TCL_MAX
}
