package com.ralsadex.tvmanager.vo;

public enum AudioInputType {
    EN_TCL_AUDIO_INPUT_TYPE_MAIN,
    EN_TCL_AUDIO_INPUT_TYPE_AD,          ///< AD
    EN_TCL_DEVICE_TYPE_ALL,       // input_Main and input_AD
}
