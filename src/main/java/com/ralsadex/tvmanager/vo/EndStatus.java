package com.ralsadex.tvmanager.vo;

/**
 * How an operation ended: success, failure or timeout; MAX comes last.
 */
public enum EndStatus {
    EN_TCL_END_SUCESSED,
    EN_TCL_END_FAILED,
    EN_TCL_END_TIMEOUT,
    EN_TCL_MAX
}
