/*
 * Number of ISDB caption languages: none, one or two; each ordinal equals the count it names.
 */
package tvos.tv.closedcaption;

public enum IsdbSiLangStatus {
    EN_ISDB_CC_SI_LANG_IS_NULL,
    EN_ISDB_CC_SI_LANG_IS_ONE,
    EN_ISDB_CC_SI_LANG_IS_TWO,
}
