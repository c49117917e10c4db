/*
 * ISDB caption language choices, Japanese or English; NUM's ordinal 2 counts them.
 */
package tvos.tv.closedcaption;

public enum IsdbSiLanguage {
    EN_ISDB_CC_SI_LANG_JPN,
    EN_ISDB_CC_SI_LANG_ENG,
    EN_ISDB_CC_SI_LANG_NUM,
}
