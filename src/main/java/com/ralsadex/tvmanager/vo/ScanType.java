package com.ralsadex.tvmanager.vo;

public enum ScanType {
    EN_TCL_NONE,                     //no scan mode
    EN_TCL_PROGRESSIVE,              //progressive scan mode
    EN_TCL_INTERLACED,               //interlaced scan mode
    EN_TCL_MAX
}
