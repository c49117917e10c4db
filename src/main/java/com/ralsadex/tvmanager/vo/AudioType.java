/*
 * Three audio types, whose declaration order fixes each constant's ordinal.
 */
package com.ralsadex.tvmanager.vo;

public enum AudioType {

    EN_TCL_AUDIO_TYPE_DOBLY,
    EN_TCL_AUDIO_TYPE_DTS,
    EN_TCL_AUDIO_TYPE_NORMAL,
}
