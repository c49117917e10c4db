package com.ralsadex.tvmanager.vo;

public enum DtsLogoType {
    EN_TCL_AUDIO_DTS_LOGO_TYPE_NONE,           // no logo
    EN_TCL_AUDIO_DTS_LOGO_TYPE_DTS,            // dts
    EN_TCL_AUDIO_DTS_LOGO_TYPE_DTS_EXPRESS,    // dts express
    EN_TCL_AUDIO_DTS_LOGO_TYPE_DTS_HD_MASTER_AUDIO, // dts hd master audio
    EN_TCL_AUDIO_DTS_LOGO_TYPE_DTS_X,
}
