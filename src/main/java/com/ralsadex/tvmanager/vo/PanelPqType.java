package com.ralsadex.tvmanager.vo;

public enum  PanelPqType {
    EN_TCL_VIDEO_PANEL_PQ_BINGVISION,  // for panel pq bingvision
    EN_TCL_VIDEO_PANEL_PQ_NUM
}
