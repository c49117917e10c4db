package com.ralsadex.tvmanager.vo;

public enum PowerSuspendSupport {
    EN_TCL_POWER_SUSPEND_SUPPORT_NONE, // Not support
    EN_TCL_POWER_SUSPEND_SUPPORT_STR, // Support STR
    EN_TCL_POWER_SUSPEND_SUPPORT_STD, // Support STD
    EN_TCL_POWER_SUSPEND_SUPPORT_MAX
}
