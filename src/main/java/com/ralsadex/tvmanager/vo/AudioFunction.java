package com.ralsadex.tvmanager.vo;

public enum AudioFunction {
    EN_TCL_AUDIO_FUNCTION_AVC,          // for avc function
    EN_TCL_AUDIO_FUNCTION_ATMOS,        // for ATMOS
    EN_TCL_AUDIO_FUNCTION_BALANCE,      // for Balance control
    EN_TCL_AUDIO_FUNCTION_DSP,          // for Audio DSP
    EN_TCL_AUDIO_FUNCTION_DDP_PASSTHROUGH, ///< for ddp pass through
    EN_TCL_AUDIO_FUNCTION_DTS_DRC,      ///< for dts drc
    EN_TCL_AUDIO_FUNCTION_PASSTHROUGH,   ///< for pass through
    EN_TCL_AUDIO_FUNCTION_WIRELESS_SPEAKER, ///< for wireless speaker
    EN_TCL_AUDIO_FUNCTION_MAX
}
