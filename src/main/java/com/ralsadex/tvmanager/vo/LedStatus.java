/*
 * LED states, with EN_TOS_LED_STATUS_MAX at ordinal 4 after four other constants.
 */
package com.ralsadex.tvmanager.vo;

public enum LedStatus {

    EN_TOS_LED_STATUS_OFF,
    EN_TOS_LED_STATUS_ON,
    EN_TOS_LED_STATUS_BREATH,
    EN_TOS_LED_STATUS_FLASHING,
    EN_TOS_LED_STATUS_MAX,
}
