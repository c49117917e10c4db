/*
 * Names whether an action executes, saves, or does both; MAX comes last.
 */
package com.ralsadex.tvmanager.vo;

public enum ActionType {
    EN_TCL_ACT_EXEC,
    EN_TCL_ACT_SAVE,
    EN_TCL_ACT_EXEC_SAVE,
    EN_TCL_ACT_MAX
}
