/*
 * Turns picture-related native notifications into Android Messages on the TV manager's
 * status-update channel. The constructor starts a background looper thread with a handler on it,
 * and registers this object to hear when handlers are added. Once a status-update handler is
 * reported, onHanderAdded subscribes one shared EventForwarder to seven event types through the
 * EventManager. The forwarder maps each event to a TvEvent ordinal plus arguments and sends it
 * with tvManager.sendMessage. The looper handler does the same for VGA auto adjust results.
 */
package tvos.tv.picture;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.tosapi.atv.TvVideoApi;
import com.ralsadex.tosapi.listener.EventNotify;
import com.ralsadex.tvmanager.vo.EndStatus;
import com.ralsadex.tvmanager.vo.TvEvent;

import app.tv.event.HandlerAddedListener;
import tvos.tv.TManager;
import tvos.tv.TUtils;
import tvos.tv.event.EventManager;
import tvos.tv.event.IntEventListener;
import tvos.tv.impl.TManagerImpl;

public class PictureManager implements HandlerAddedListener {

    private static final String TAG = "TPictureManager";

    private static volatile PictureManager instance = null;

    /**
     * Background thread whose looper runs AtvHandler; started once in the constructor.
     */
    private HandlerThread atvThread;
    private TManagerImpl tvManager ;
    /**
     * One forwarder object serves all seven subscriptions, which works because EventManager keeps
     * a separate set per type.
     */
    private EventForwarder eventListener;
    private EventManager eventManager;

    /**
     * Each id is 0 until its type is subscribed; afterwards it holds the id from addIntListener,
     * or -1 if that call rejected the listener, and either way that type is not subscribed again.
     */
    private int lightSensorListenerId = 0;	/*light sensor*/
    private int hdrListenerId = 0;
    private int muteListenerId = 0;
    private int signalInfoListenerId = 0;
    private int allmListenerId =  0;
    private int ddcListenerId =  0;
    private int vrrListenerId =  0;

    /**
     * If the constructor throws, the exception is swallowed and null is returned, so a later call
     * tries to build the instance again.
     */
    public static PictureManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PictureManager.class) {
                if(instance == null) {
                    try {
                        instance = new PictureManager(context);
                    } catch (Exception ex) {
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    private PictureManager(Context context){
        TvVideoApi.getInstance();
        atvThread = new HandlerThread("AtvThread");
        atvThread.start();
        // Binding AtvHandler to the new thread's looper makes its handleMessage run on that thread
        // rather than the caller's.
        new AtvHandler(atvThread.getLooper());

        TvVideoApi.getInstance();
        eventListener = new EventForwarder();

        // If TManager.getInstance returns something other than a TManagerImpl, the cast throws
        // ClassCastException, which getInstance turns into a null result.
        tvManager = (TManagerImpl) TManager.getInstance(null);
        // Event subscription is deferred until the manager reports a status-update handler through
        // onHanderAdded.
        tvManager.addHandlerAddedListener(TUtils.MESSAGE_TYPE_STATUS_UPDATE, this);
    }

    /**
     * @param handlerId the added handler id
     */
    @Override
    public void onHanderAdded(int handlerId) {
        // The EventManager is read again on each callback; a null manager or any other handler id
        // subscribes nothing.
        eventManager = tvManager.getEventManager();
        if (eventManager != null && handlerId == TUtils.MESSAGE_TYPE_STATUS_UPDATE) {
            try {
                // Only types whose id is still 0 are subscribed, so repeated callbacks add nothing
                // twice. If one call throws midway, the ids set before the throw are kept, and a
                // later call subscribes the remaining types.
                if (lightSensorListenerId == 0) {
                    lightSensorListenerId = eventManager.addIntListener(EventNotify.LIGHT_SENSOR_EVENT, eventListener);
                }
                if (hdrListenerId == 0) {
                    hdrListenerId = eventManager.addIntListener(EventNotify.HDR_CHANGED_EVENT, eventListener);
                }
                if (muteListenerId == 0) {
                    muteListenerId = eventManager.addIntListener(EventNotify.VIDEO_MUTE_EVENT, eventListener);
                }
                if (signalInfoListenerId == 0) {
                    signalInfoListenerId = eventManager.addIntListener(EventNotify.SIGNAL_INFO_CHANGED_EVENT, eventListener);
                }
                if (allmListenerId == 0) {
                    allmListenerId = eventManager.addIntListener(EventNotify.EVENT_ALLM_CHANGE, eventListener);
                }
                if (ddcListenerId == 0) {
                    ddcListenerId = eventManager.addIntListener(EventNotify.EVENT_DDC_MSG, eventListener);
                }
                if (vrrListenerId == 0) {
                    vrrListenerId = eventManager.addIntListener(EventNotify.EVENT_VRR_EVENT, eventListener);
                }
            } catch (Exception e) {
                // registration failures are ignored
            }
        }
    }

    public class EventForwarder implements IntEventListener {

        @Override
        public void onEvent(int eventType, int param1, int param2, int p3, int p4) {
            // The Message is taken from the pool before the type check, and an unmatched type
            // returns without sending it.
            Message msg = Message.obtain();

            // Parameter names are shifted against the interface: param1 here is the interface's
            // param2, so most branches pass the third and fourth arguments (param2, p3) as arg1
            // and arg2.
            if (eventType == EventNotify.HDR_CHANGED_EVENT) {
                msg.what = TvEvent.EN_TCL_HDR_CHANGED.ordinal();
                msg.arg1 = param2;
                msg.arg2 = p3;
            } else if (eventType == EventNotify.SIGNAL_INFO_CHANGED_EVENT) {
                msg.what = TvEvent.EN_TCL_SIGNAL_INFO_CHANGED.ordinal();
                msg.arg1 = param2;
                msg.arg2 = p3;
                TUtils.logd(TAG, " received " + "EN_TCL_SIGNAL_INFO_CHANGED, param1 = "
                        + param2 + "param2 = " + p3);
            } else if (eventType == EventNotify.LIGHT_SENSOR_EVENT) {
                // Only this branch uses param1. It carries param1 and param2 in a Bundle under
                // LightVal and LightStatus instead of in arg1 and arg2.
                Bundle bundle = new Bundle();
                msg.what = TvEvent.EN_TCL_LIGHT_SENSOR_PROCESS.ordinal();
                bundle.putInt("LightVal", param1);
                bundle.putInt("LightStatus", param2);
                msg.setData(bundle);
            } else if (eventType == EventNotify.VIDEO_MUTE_EVENT) {
                msg.what = TvEvent.EN_TCL_VIDEO_MUTE.ordinal();
                msg.arg1 = param2;
                TUtils.logd(TAG, " received VIDEO_MUTE_EVENT, mute = " + param2);
            } else if (eventType == EventNotify.EVENT_ALLM_CHANGE) {
                msg.what = TvEvent.EN_TCL_ALLM_CHANGED_MSG.ordinal();
                msg.arg1 = param2;
                msg.arg2 = p3;
                TUtils.logd(TAG, " received ALLM_CHANGED_EVENT, status = " + p3);
            } else if (eventType == EventNotify.EVENT_DDC_MSG) {
                msg.what = TvEvent.EN_TCL_DDC_MSG.ordinal();
                msg.arg1 = param2;
                TUtils.loge(TAG,  " received EVENT_DDC_MSG, status = " + param2);
            } else if (eventType == EventNotify.EVENT_VRR_EVENT) {
                msg.what = TvEvent.EN_TCL_VRR_CHANGED_MSG.ordinal();
                msg.arg1 = param2;
                msg.arg2 = p3;
                TUtils.loge(TAG,  " received EVENT_VRR_EVENT, status = " + param2);
            } else {
                return;
            }
            // All seven handled types reach this call and go out on the same status-update
            // channel, told apart by msg.what.
            tvManager.sendMessage(TUtils.MESSAGE_TYPE_STATUS_UPDATE, msg);
        }
    }

    /**
     * Runs on atvThread; a message produces output only when its what is 121, and others are
     * ignored.
     */
    private class AtvHandler extends Handler {
        AtvHandler(Looper looper) {
            super(looper);
            TUtils.logd(TAG, "AtvHandler constructor...");
        }

        @Override
        public void handleMessage(Message msg) {
            // VGA auto adjust result
            if(msg.what == 121){
                TUtils.logd(TAG, " received " + "MESSAGE_VGA_AUTO_ADJUST");
                int value = msg.arg1;
                TUtils.logd(TAG, "will mVgaAutoAdjustCallback.onVgaAutoAdjust(), result:" + value);
                Message setEvent = Message.obtain();
                // Defaults to the success event, so an arg1 that matches none of the three
                // EndStatus ordinals is reported as success. For example, an arg1 equal to the
                // ordinal of EN_TCL_END_TIMEOUT becomes EN_TCL_PC_ADJUST_TIMEOUT.
                int end = TvEvent.EN_TCL_PC_ADJUST_END_SUCESSED.ordinal();
                if (value == EndStatus.EN_TCL_END_SUCESSED.ordinal()) {
                    end = TvEvent.EN_TCL_PC_ADJUST_END_SUCESSED.ordinal();
                } else if (value == EndStatus.EN_TCL_END_FAILED.ordinal()) {
                    end = TvEvent.EN_TCL_PC_ADJUST_END_FAILED.ordinal();
                } else if (value == EndStatus.EN_TCL_END_TIMEOUT.ordinal()) {
                    end = TvEvent.EN_TCL_PC_ADJUST_TIMEOUT.ordinal();
                }
                setEvent.what = end;
                // The adjust result goes out on the same status-update channel as the forwarded
                // events.
                tvManager.sendMessage(TUtils.MESSAGE_TYPE_STATUS_UPDATE, setEvent);
            }
        }
    }
}
