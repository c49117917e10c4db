package com.ralsadex.tvmanager.vo;

public enum AudioAttribute {
    EN_TCL_AUDIO_ATTRIBUTE_MICWORK, // mic work
    EN_TCL_AUDIO_ATTRIBUTE_VOD_STATE, // voice detect state
    EN_TCL_AUDIO_ATTRIBUTE_NUM
}
