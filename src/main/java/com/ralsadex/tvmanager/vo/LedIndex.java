/*
 * LED indices; EN_TOS_LED_INDEX_MAX at ordinal 3 follows three other constants.
 */
package com.ralsadex.tvmanager.vo;

public enum LedIndex {

    EN_TOS_LED_INDEX_POWER_LED,
    EN_TOS_LED_INDEX_SMART_SOUND,
    EN_TOS_LED_INDEX_MIC_LED,
    EN_TOS_LED_INDEX_MAX,
}
