/*
 * Callback receiving a notification as a type, a message, an event code and an untyped payload.
 */
package app.tv.ipc;

public interface TvCamNotifyListener {
    void onNotify(int type, String msg, int event, Object data);
}
