/*
 * Receives gesture lifecycle events; EvaManager's forwarder relays the service's gesture callbacks
 * here.
 */
package app.gesture.listener;

public interface GestureListener {
    void onGestureReset();

    void onGestureStart(String gesture);

    void onGestureEnd(String gesture);

    void onGestureContinue(String gesture, float value);

    void onGestureCancel(String gesture);
}
