/*
 * Opacity choices for CcStyle's font, foreground and background opacity fields; NUM's ordinal 5
 * counts the real entries.
 */
package tvos.tv.closedcaption;

public enum CcOpacity {
    EN_CC_OPACITY_DEFAULT,
    EN_CC_SOLID,
    EN_CC_TRANSLUCENT,
    EN_CC_TRANSPARENT,
    EN_CC_FLASHING,
    EN_CC_NUM,
}
