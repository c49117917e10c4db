/*
 * A singleton that registers one listener for the factory event with the TV event manager and
 * passes each such event to the handlers added through addListener. The first getInstance call
 * does the registration with its Context, and later calls return the same object. Handlers live in
 * a list guarded by the class lock, which the broadcast also holds, so an addition never overlaps
 * a running broadcast.
 */
package app.update.factory;

import android.content.Context;

import com.ralsadex.tosapi.atv.TFactoryApi;
import com.ralsadex.tosapi.listener.EventNotify;

import java.util.ArrayList;
import java.util.List;

import tvos.tv.TManager;
import tvos.tv.TUtils;
import tvos.tv.event.EventManager;
import tvos.tv.event.IntEventListener;
import tvos.tv.impl.TManagerImpl;

public class FactoryCommands implements FactoryCommandApi {

    private static final String TAG = "FactoryCommandsImpl";
    private static FactoryCommands instance;
    private final List<FactoryEventHandler> listeners = new ArrayList<>();
    private Context context;
    private TManagerImpl manager;
    private EventManager eventManager;

    private FactoryCommands(Context context) {
        this.context = context;
        this.manager = (TManagerImpl) TManager.getInstance(context);
        eventManager = manager.getEventManager();

        TFactoryApi.getInstance();

        try {
            // A failed registration is swallowed; the instance still exists, but no events reach
            // its handlers.
            eventManager.addIntListener(EventNotify.FACTORY_EVENT, new FactoryEventListener());
        } catch (Exception e) {
        }

    }

    public static FactoryCommands getInstance(Context context) {
        if (instance == null) {
            synchronized(FactoryCommands.class) {
                if (instance == null) {
                    instance = new FactoryCommands(context);
                }
            }
        }
        return instance;
    }

    public boolean addListener(FactoryEventHandler handler) {
        synchronized(FactoryCommands.class) {
            // ArrayList.add accepts duplicates, so a handler added twice is called twice per
            // event.
            return listeners.add(handler);
        }
    }

    private class FactoryEventListener implements IntEventListener {

        @Override
        public void onEvent(int event, int arg0, int arg1, int arg2, int arg3) {
            TUtils.logd(TAG, "in FactoryEventListener onEvent(" +event + "," + arg0 + "," + arg1 +","+ arg2 +"," + arg3 +")");
            FactoryEventData data;
            // Other event ids are only logged.
            if (EventNotify.FACTORY_EVENT == event) {
                synchronized(FactoryCommands.class) {
                    // The count is read once; a handler added during the broadcast, which the
                    // reentrant lock allows, is first called on the next event.
                    int n = listeners.size();
                    TUtils.logd(TAG, "Broadcast,N:" + n);

                    for (int i = 0; i < n; i++) {
                        try {
                            // Each handler gets its own data object holding arg0 to arg2, and arg3
                            // is only logged; exceptions are caught per handler so the rest still
                            // run.
                            data = new FactoryEventData();
                            data.setArg1(arg0);
                            data.setArg2(arg1);
                            data.setArg3(arg2);
                            listeners.get(i).handle(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
