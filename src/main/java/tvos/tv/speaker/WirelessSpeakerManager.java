/*
 * Forwards wireless-speaker status events from the event manager to the shared TManagerImpl as
 * status-update messages. The singleton constructor registers for the status-update handler-added
 * callback. onHanderAdded then adds SpeakerListener to the event manager once. Each matching event
 * becomes a Message carrying only the group value.
 */
package tvos.tv.speaker;

import android.content.Context;
import android.os.Message;

import com.ralsadex.tosapi.atv.TvAudioApi;
import com.ralsadex.tosapi.atv.TvVideoApi;
import com.ralsadex.tosapi.listener.EventNotify;
import com.ralsadex.tvmanager.vo.TvEvent;

import app.tv.event.HandlerAddedListener;
import tvos.tv.TManager;
import tvos.tv.TUtils;
import tvos.tv.event.EventManager;
import tvos.tv.event.IntEventListener;
import tvos.tv.impl.TManagerImpl;

public class WirelessSpeakerManager implements HandlerAddedListener{

    private int speakerHandle = 0;
    private SpeakerListener speakerListener;

    private EventManager eventRegister;
    private TManagerImpl tManager;
    private static volatile WirelessSpeakerManager instance = null;

    /**
     * Double-checked lazy singleton. If the constructor throws, the instance stays null, null is
     * returned and a later call retries.
     */
    public static WirelessSpeakerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WirelessSpeakerManager.class) {
                if (instance == null) {
	                try {
	                        instance = new WirelessSpeakerManager(context);
	                } catch (Exception e) {
	                        instance = null;
	                }
                }
            }
        }
        return instance;
    }

    private WirelessSpeakerManager(Context context) {
	TvAudioApi.getInstance();
	TvVideoApi.getInstance();
        this.speakerListener = new SpeakerListener();
        this.tManager = (TManagerImpl) TManager.getInstance(null);
        this.tManager.addHandlerAddedListener(TUtils.MESSAGE_TYPE_STATUS_UPDATE, this);
    }

    @Override
    public void onHanderAdded(int messageType) {
        // The event manager is fetched again on every call rather than cached. The zero-handle
        // check still limits registration to one. An exception from addIntListener is swallowed,
        // and the handle stays 0 for a later retry.
        this.eventRegister = this.tManager.getEventManager();
        if (this.eventRegister != null) {
            if (messageType == TUtils.MESSAGE_TYPE_STATUS_UPDATE) {
	        try {
	            if (this.speakerHandle == 0)
	                this.speakerHandle = this.eventRegister.addIntListener(EventNotify.AUDIO_WIRELESS_SPK_STATUS_EVENT, this.speakerListener);
	        }
	        catch (Exception e) {
	        }
             }
        }
    }

    public class SpeakerListener implements IntEventListener {
        @Override
        public void onEvent(int eventType, int program_action, int program_group, int param2, int param3) {
            Message message = Message.obtain();

            if (eventType == EventNotify.AUDIO_WIRELESS_SPK_STATUS_EVENT) {
                message.what = TvEvent.EN_TCL_AUDIO_WIRELESS_SPEAKER_STATUS.ordinal();
                // Only program_group is forwarded, as arg1; program_action and the other
                // parameters are dropped.
                message.arg1 = program_group;
                WirelessSpeakerManager.this.tManager.sendMessage(TUtils.MESSAGE_TYPE_STATUS_UPDATE, message);
            }
        }
    }
}
