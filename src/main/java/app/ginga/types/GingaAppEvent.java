/*
 * Two app lifecycle states, stopped and started, as enum constants.
 */
package app.ginga.types;

public enum GingaAppEvent {
    EN_GINGA_APP_STOPPED,
    EN_GINGA_APP_STARTED,
}
