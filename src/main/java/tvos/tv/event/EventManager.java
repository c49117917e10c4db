/*
 * Keeps, for each event type index, one set of int-style and one set of string-style listeners,
 * and fans out native events to them. The constructor fills every set and then hands two inner
 * dispatchers to EventNotify. EventNotify calls a dispatcher back with the event type and four
 * values. The dispatcher calls every listener in that type's set, so a listener hears only the
 * types it was added for. The add methods fill those sets and return numeric ids built from the
 * type and a running counter.
 */
package tvos.tv.event;

import com.ralsadex.tosapi.listener.EventNotify;

import java.util.HashSet;
import java.util.Set;

/**
 * Event manager
 */
public class EventManager {
    /**
     * Set once under the class lock in getInstance; being volatile, a thread that reads it as
     * non-null also sees the sets built by the constructor.
     */
    private static volatile EventManager instance = null;

    /**
     * Low parts of listener ids; being static they are shared across instances, and they advance
     * only when an add succeeds.
     */
    private static int intListenerSeq = 1;
    private static int stringListenerSeq = 1;

    /**
     * Indexed by event type, so valid types run from 0 to MAX_EVENT_TYPE - 1.
     */
    private final Set<IntEventListener>[] intListeners = new HashSet[EventNotify.MAX_EVENT_TYPE];
    private final Set<StringEventListener>[] stringListeners = new HashSet[EventNotify.MAX_EVENT_TYPE];
    private IntDispatcher intDispatcher = new IntDispatcher();
    private StringDispatcher stringDispatcher = new StringDispatcher();

    public EventManager() {
        for(int i = 0; i < EventNotify.MAX_EVENT_TYPE; ++i) {
            intListeners[i] = new HashSet<IntEventListener>();
        }
        // Registration comes after the int sets are filled, so a callback arriving at once finds a
        // set for every type.
        EventNotify.registerTypedEventListener(intDispatcher);


        for(int i = 0; i < EventNotify.MAX_EVENT_TYPE; ++i) {
            stringListeners[i] = new HashSet<StringEventListener>();
        }
        EventNotify.registerTypedExtendEventListener(stringDispatcher);
    }

    public static EventManager getInstance() {
        if(null == instance) {
            synchronized (EventManager.class) {
                if(null == instance) {
                    instance = new EventManager();
                }
            }
        }

        return instance;
    }

    /**
     * Add event listener with specific event type
     *
     * @param eventType
     * @param eventListener
     * @return listener Id is internal allocated. listenerId = ((eventType << 24) + newSerialNumber). Returns -1 if submit invalid parameters
     * or if the listener is already added
     */
    public int addIntListener(int eventType, IntEventListener eventListener) {
        // Out-of-range types and null listeners are rejected before any set is touched.
        int listenerId = -1;
        if((eventType < 0 || eventType >= EventNotify.MAX_EVENT_TYPE) || null == eventListener) {
            return listenerId;
        }

        Set<IntEventListener> listeners = intListeners[eventType];
        // Example: type 3 with counter 5 gives (3 << 24) + 5 = 50331653; the id is returned to the
        // caller but not stored in this class.
        listenerId = (eventType << 24) + intListenerSeq;
        // HashSet.add returns false when this listener object is already in this type's set, so a
        // duplicate gets -1 and the counter stays put; the same object may still be added under
        // other types.
        if(listeners.add(eventListener)) {
            // If incrementing past Integer.MAX_VALUE wraps to a negative value, the counter
            // restarts at 1, so the low part stays positive.
            if(++intListenerSeq <= 0) {
                intListenerSeq = 1;
            }
        } else {
            listenerId = -1;
        }

        return listenerId;
    }

    /**
     * Same checks, id layout and counter handling as addIntListener, applied to the string sets
     * and the string counter.
     */
    public int addStringListener(int eventType, StringEventListener eventListener) {
        int listenerId = -1;
        if((eventType < 0 || eventType >= EventNotify.MAX_EVENT_TYPE) || null == eventListener) {
            return listenerId;
        }

        Set<StringEventListener> listeners = stringListeners[eventType];
        listenerId = (eventType << 24) + stringListenerSeq;
        if(listeners.add(eventListener)) {
            if(++stringListenerSeq <= 0) {
                stringListenerSeq = 1;
            }
        } else {
            listenerId = -1;
        }

        return listenerId;
    }

    private class IntDispatcher implements EventNotify.EventLisener {
        @Override
        public void onEvent(int eventType, int param2, int param3, int param4, int param5) {
            // Types outside the array range are dropped without notice.
            if(eventType >= 0 && eventType < EventNotify.MAX_EVENT_TYPE) {
                Set<IntEventListener> nListener = intListeners[eventType];
                if(nListener == null) {
                    return;
                }

                for(IntEventListener listener : nListener) {
                    // Each listener call is guarded separately, so an exception from one is
                    // printed and the rest of the set still gets the event.
                    try {
                        listener.onEvent(eventType, param2, param3, param4, param5);
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private class StringDispatcher implements EventNotify.ExtendEventLisener {
        @Override
        public void onEvent(int eventType, String param2, int param3, int param4, int param5) {
            if(eventType >= 0 && eventType < EventNotify.MAX_EVENT_TYPE) {
                Set<StringEventListener> nListener = stringListeners[eventType];
                if(nListener == null) {
                    return;
                }

                for(StringEventListener listener : nListener) {
                    try {
                        listener.onEvent(eventType, param2, param3, param4, param5);
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
