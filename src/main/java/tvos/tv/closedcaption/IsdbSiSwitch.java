/*
 * Off/on switch for ISDB captions; the trailing constant's ordinal 2 counts the states.
 */
package tvos.tv.closedcaption;

public enum IsdbSiSwitch {
    EN_ISDB_CC_SI_OFF,
    EN_ISDB_CC_SI_ON,
    EN_DIGITAL_CC_NUM,
}
