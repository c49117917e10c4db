package com.ralsadex.tvmanager.vo;

public enum OperationStatus {
    EN_TCL_START, //means when cmd transmitted, it is not cmd end status
    EN_TCL_END_SUCESSED, //means cmd is done
    EN_TCL_END_FAILED,
    EN_TCL_MAX
}
