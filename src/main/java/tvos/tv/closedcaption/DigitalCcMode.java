/*
 * Digital caption selections: off plus S1 to S8; NUM's ordinal 9 counts the real entries.
 */
package tvos.tv.closedcaption;

public enum DigitalCcMode {
    EN_DIGITAL_CC_OFF,
    EN_DIGITAL_CC_S1,
    EN_DIGITAL_CC_S2,
    EN_DIGITAL_CC_S3,
    EN_DIGITAL_CC_S4,
    EN_DIGITAL_CC_S5,
    EN_DIGITAL_CC_S6,
    EN_DIGITAL_CC_S7,
    EN_DIGITAL_CC_S8,
    EN_DIGITAL_CC_NUM,
}
