package com.ralsadex.tvmanager.vo;

public enum EnergySaveMode {
    /* all energy save features enabled*/
    EN_TCL_ENERGYSAVE_ALL,
    EN_TCL_ENERGYSAVE_LIGHTSENSOR,
    EN_TCL_ENERGYSAVE_TYPE_MAX
}
