/*
 * Bit masks tagging caption visibility for UI, app or small window; combine with OR, e.g. UI|APP
 * is 0x03.
 */
package tvos.tv.closedcaption;

/**
 * CC visible flag.
 */
public enum CcVisibleFlag {
    EN_CC_VISIBLE_UI(0x01),
    EN_CC_VISIBLE_APP(0x02),
    EN_CC_VISIBLE_SMALL_WINDOW(0x04),
    /**
     * MAX covers the low 16 bits, including all three defined flags.
     */
    EN_CC_VISIBLE_MAX(0xFFFF);

    private final int value;

    CcVisibleFlag(int flag) {
        value = flag;
    }

    public int getValue() {
        return value;
    }
}
