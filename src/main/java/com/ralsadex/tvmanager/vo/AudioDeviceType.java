package com.ralsadex.tvmanager.vo;

public enum AudioDeviceType {
    EN_TCL_DEVICE_TYPE_MAIN,      ///< for all main dac
    EN_TCL_DEVICE_TYPE_HEADPHONE, ///< Headphone dac
    EN_TCL_DEVICE_TYPE_CAPTURE,   ///< capture dac
    EN_TCL_DEVICE_TYPE_SPDIF,     ///< spdif dac
    EN_TCL_DEVICE_TYPE_AVOUT,     ///< av out
    EN_TCL_DEVICE_TYPE_AMP,       ///< amplifier
    EN_TCL_DEVICE_TYPE_ARC,
    EN_TCL_DEVICE_TYPE_MAX,
    EN_TCL_DEVICE_TYPE_ALL_EXCEPT_AMP,      ///<dac except amp
    EN_TCL_DEVICE_TYPE_ALL,                 ///< all dac

    EN_TCL_DEVICE_TYPE_TV_INPUT,   ///< special for tv input
    EN_TCL_DEVICE_TYPE_FFVR_ENGINE,   ///< special for ffvr
    EN_TCL_DEVICE_TYPE_SUBWOOFER,		///<sub woofer
    EN_TCL_DEVICE_TYPE_MULTI_DEVOUT_MAIN_AND_HEADPHONE,
    EN_TCL_DEVICE_TYPE_MULTI_DEVOUT_MAIN_AND_CAPTURE,
    EN_TCL_DEVICE_TYPE_MULTI_DEVOUT_AUTO ,
}
