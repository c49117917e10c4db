/*
 * Singleton that, when built, initializes the HbbtvApi instance and registers with the shared
 * TManagerImpl for the status-update handler-added callback. On each callback it caches the event
 * manager on first use and logs the message type. It registers no event listeners of its own.
 */
package tvos.tv.hbbtv;

import android.content.Context;

import com.ralsadex.tosapi.hbbtv.HbbtvApi;

import app.tv.event.HandlerAddedListener;
import tvos.tv.TManager;
import tvos.tv.TUtils;
import tvos.tv.event.EventManager;
import tvos.tv.impl.TManagerImpl;

public class HbbtvManager implements HandlerAddedListener{
    private EventManager eventRegister;
    private static volatile HbbtvManager instance;
    private TManagerImpl tManager;

    private HbbtvManager(Context context) {
	HbbtvApi.getInstance();
	tManager = (TManagerImpl) TManager.getInstance(context);
	tManager.addHandlerAddedListener(TUtils.MESSAGE_TYPE_STATUS_UPDATE, this);
    }

    /**
     * Double-checked lazy singleton on a volatile field; only the first call that builds the
     * instance uses the context.
     */
    public static HbbtvManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HbbtvManager.class) {
	        if (instance == null) {
	            instance = new HbbtvManager(context);
	        }
            }
        }
        return instance;
    }

    @Override
    public void onHanderAdded(int messageType) {
        if (this.eventRegister == null) {
            this.eventRegister = this.tManager.getEventManager();
        }
        TUtils.logd("THbbtvManager", "onHanderAdded()messageType=" + messageType + "mTEventRegister=" + this.eventRegister);
    }
}
