/*
 * Declares notifications for connecting to and disconnecting from a service.
 */
package app.gesture.listener;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();
}
