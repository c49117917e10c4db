/*
 * Extends TManager with registries indexed by a client id: handlerAddCallbackList, listenerList
 * and handlerList are lists of lists guarded by the TManager class lock. addHandlerAddedListener
 * registers a callback at most once per index. onListenerAdded and sendMessage copy the lists
 * under the lock and call out only after releasing it, so a callback may register listeners
 * without hitting a ConcurrentModificationException in the loops here.
 */
package tvos.tv.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import app.tv.event.HandlerAddedListener;
import tvos.tv.TManager;
import tvos.tv.TMessageListener;
import tvos.tv.TUtils;
import tvos.tv.event.EventManager;

public class TManagerImpl extends TManager {
    private static final String TAG = "TManagerImpl";

    public TManagerImpl(Context context) {
        super(context);
    }

    public EventManager getEventManager() {
        // The EventManager is fetched on the first call and cached in the inherited field for
        // later calls.
        if (this.mTEventRegister == null) {
            this.mTEventRegister = EventManager.getInstance();
        }
        return this.mTEventRegister;
    }

    public void addHandlerAddedListener(int i, HandlerAddedListener handlerAddedListener) {
        synchronized (TManager.class) {
            // A null listener, an out-of-range index or a duplicate is dropped silently. For
            // example, with three lists, index 3 is ignored.
            if (handlerAddedListener != null && i > -1 && i < this.handlerAddCallbackList.size()
                    && !this.handlerAddCallbackList.get(i).contains(handlerAddedListener)) {
                this.handlerAddCallbackList.get(i).add(handlerAddedListener);
            }
        }
    }

    public void onListenerAdded(int i) {
        if (i <= -1 || i >= this.handlerAddCallbackList.size()) {
            return;
        }
        ArrayList<HandlerAddedListener> callbacks;
        synchronized (TManager.class) {
            callbacks = new ArrayList<>(this.handlerAddCallbackList.get(i));
        }
        for (HandlerAddedListener callback : callbacks) {
            callback.onHanderAdded(i);
        }
    }

    public void sendMessage(int i, Message message) {
        if (i <= -1 || i >= this.listenerList.size()) {
            return;
        }
        ArrayList<TMessageListener> listeners;
        ArrayList<Handler> handlers;
        synchronized (TManager.class) {
            listeners = new ArrayList<>(this.listenerList.get(i));
            handlers = new ArrayList<>(this.handlerList.get(i));
        }
        TUtils.logd(TAG, "sendMessage(" + i + ", what=" + message.what + ") to " + listeners.size() + " listeners");
        for (TMessageListener listener : listeners) {
            // All listeners receive the same Message object, synchronously on the calling thread,
            // before any handler gets a copy.
            listener.onMessage(i, message);
        }
        for (Handler handler : handlers) {
            // Each handler gets its own Message.obtain copy, because one Message cannot sit in two
            // queues at once; the caller's message itself is never enqueued.
            handler.sendMessage(Message.obtain(message));
        }
    }
}
