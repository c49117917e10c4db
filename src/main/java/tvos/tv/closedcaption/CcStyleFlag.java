/*
 * Single-bit masks, one per style attribute in the same order as CcStyle's fields; values combine
 * with OR, e.g. FONT_SIZE|BG_COLOR gives 0x102.
 */
package tvos.tv.closedcaption;

public enum CcStyleFlag {
    EN_CC_STYLE_FONT_STYLE(0x01),
    EN_CC_STYLE_FONT_SIZE(0x02),
    EN_CC_STYLE_FONT_COLOR(0x04),
    EN_CC_STYLE_FONT_OPACITY(0x08),
    EN_CC_STYLE_FONT_EDGE_STYLE(0x10),
    EN_CC_STYLE_FONT_EDGE_COLOR(0x20),
    EN_CC_STYLE_FG_COLOR(0x40),
    EN_CC_STYLE_FG_OPACITY(0x80),
    EN_CC_STYLE_BG_COLOR(0x100),
    EN_CC_STYLE_BG_OPACITY(0x200),
    /**
     * ALL sets the low 16 bits, a superset of the ten defined bits, which together total 0x3FF.
     */
    EN_CC_STYLE_ALL(0xFFFF);

    private final int value;

    CcStyleFlag(int flag) {
        value = flag;
    }

    /**
     * Returns the raw mask, for combining with bitwise OR or testing with AND.
     */
    public int getValue() {
        return value;
    }
}
