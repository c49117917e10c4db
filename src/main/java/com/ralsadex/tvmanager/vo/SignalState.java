package com.ralsadex.tvmanager.vo;

public enum SignalState {
    EN_TCL_NULL,            //unknown
    EN_TCL_NO_SIGNAL,       //no signal
    EN_TCL_UNSTABLE,        //unstable
    EN_TCL_UNSUPPORTED,     //unsupported
    EN_TCL_STABLE,          //stable
    EN_TCL_MAX
}
