/*
 * Network link states, disconnected or connected, as two enum constants.
 */
package app.ginga.types;

public enum GingaNetworkEvent {
    EN_GINGA_NETWORK_DISCONNECTED,
    EN_GINGA_NETWORK_CONNECTED,
}
