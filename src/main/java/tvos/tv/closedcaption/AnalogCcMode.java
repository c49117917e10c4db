/*
 * Enumerates analog caption selections; the trailing NUM constant has ordinal 10, which equals the
 * number of real entries before it.
 */
package tvos.tv.closedcaption;

public enum  AnalogCcMode {

    EN_ANALOG_CC_OFF,
    EN_ANALOG_CC_CC1,
    EN_ANALOG_CC_CC2,
    EN_ANALOG_CC_CC3,
    EN_ANALOG_CC_CC4,
    EN_ANALOG_CC_TEXT1,
    EN_ANALOG_CC_TEXT2,
    EN_ANALOG_CC_TEXT3,
    EN_ANALOG_CC_TEXT4,
    EN_ANALOG_CC_XDS,
    EN_ANALOG_CC_NUM;
}
