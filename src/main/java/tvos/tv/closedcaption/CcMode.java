/*
 * Caption on/off setting, including on-only-when-muted; NUM's ordinal 3 counts the modes.
 */
package tvos.tv.closedcaption;

public enum CcMode {
    EN_CC_OFF,
    EN_CC_ON,
    EN_CC_ON_WHEN_MUTE,
    EN_CC_NUM,
}
