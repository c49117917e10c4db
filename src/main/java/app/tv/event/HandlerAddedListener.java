/*
 * Callback interface that receives the integer id of each handler as it is added.
 */
package app.tv.event;

public interface HandlerAddedListener {
    void onHanderAdded(int handlerid);
}
