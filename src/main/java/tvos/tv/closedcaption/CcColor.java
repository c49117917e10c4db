/*
 * Color choices for caption styling, used by CcStyle's font, edge, foreground and background
 * fields; NUM's ordinal, 9, counts the rest.
 */
package tvos.tv.closedcaption;

public enum CcColor {
    EN_CC_COLOR_DEFAULT,
    EN_CC_COLOR_BLACK,
    EN_CC_COLOR_WHITE,
    EN_CC_COLOR_GREEN,
    EN_CC_COLOR_BLUE,
    EN_CC_COLOR_RED,
    EN_CC_COLOR_CRAN,
    EN_CC_COLOR_YELLOW,
    EN_CC_COLOR_MAGENTA,
    EN_CC_COLOR_NUM;
}
