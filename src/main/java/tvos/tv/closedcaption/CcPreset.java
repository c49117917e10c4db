/*
 * Chooses between default and custom caption styling; NUM's ordinal 2 counts the choices.
 */
package tvos.tv.closedcaption;

/**
 * CC preset
 */
public enum CcPreset {
    EN_CC_PRESET_DEFAULT,
    EN_CC_PRESET_CUSTOM,
    EN_CC_PRESET_NUM,
}
