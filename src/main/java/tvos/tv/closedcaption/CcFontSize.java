/*
 * Caption font size choices; NUM sits last, so its ordinal 4 counts the real sizes.
 */
package tvos.tv.closedcaption;

public enum CcFontSize {
    EN_CC_FONT_SIZE_DEFAULT,
    EN_CC_FONT_SIZE_SMALL,
    EN_CC_FONT_SIZE_STANDARD,
    EN_CC_FONT_SIZE_LARGE,
    EN_CC_FONT_SIZE_NUM,
}
