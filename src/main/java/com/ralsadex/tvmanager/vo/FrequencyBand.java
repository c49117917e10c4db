package com.ralsadex.tvmanager.vo;

public enum FrequencyBand {
    EN_TCL_100HZ,    /* 100 Hz */
    EN_TCL_300HZ,    /* 300 Hz */
    EN_TCL_1KHZ,     /* 1KHz */
    EN_TCL_3KHZ,     /* 3KHz */
    EN_TCL_10KHZ,    /* 10KHz */
    EN_TCL_MAX
    /* number of frequency bands */
}
