/*
 * Suspend and resume work modes for STR and STD, NONE first, NUM last.
 */
package com.ralsadex.tvmanager.vo;

public enum WorkMode {
    EN_WORK_MODE_NONE,
    EN_WORK_MODE_STR_SUSPEND,
    EN_WORK_MODE_STR_RESUME,
    EN_WORK_MODE_STD_SUSPEND,
    EN_WORK_MODE_STD_RESUME,
    EN_WORK_MODE_NUM,
}
