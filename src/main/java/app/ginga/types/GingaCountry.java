/*
 * Country choices: two named countries plus a catch-all OTHER constant.
 */
package app.ginga.types;

public enum GingaCountry {
    EN_GINGA_COUNTRY_BRAZIL,
    EN_GINGA_COUNTRY_ARGENTINA,
    EN_GINGA_COUNTRY_OTHER,
}
