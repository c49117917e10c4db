/*
 * Routes TV-platform event notifications, which arrive through three static onEventNotify entry
 * points, to at most one registered listener of each kind. The int overload passes a fixed set of
 * event codes through unchanged to the EventLisener. The String overload forwards only
 * EXTEND_PANNEL_EVENT to the ExtendEventLisener. The Object overload casts its payload according
 * to the event code, flattens the fields into four ints, and hands them to the same EventLisener.
 * Listeners live in static fields that the register methods overwrite, so events arriving while a
 * slot is null are dropped, and every entry point catches any Exception, prints it and returns 0.
 */
package com.ralsadex.tosapi.listener;

import android.content.Context;

import com.ralsadex.tosapi.model.AtvScanEvent;
import com.ralsadex.tosapi.model.DtvAribEvent;
import com.ralsadex.tosapi.model.DtvCiResult;
import com.ralsadex.tosapi.model.DtvPvrEvent;
import com.ralsadex.tosapi.model.DtvScanResult;
import com.ralsadex.tosapi.model.FunctionEvent;
import com.ralsadex.tosapi.model.HdrChangedEvent;
import com.ralsadex.tosapi.model.InputSignalEvent;
import com.ralsadex.tosapi.model.LightSensorEvent;
import com.ralsadex.tosapi.model.ObjectEvent;
import com.ralsadex.tosapi.model.OutputSignalEvent;
import com.ralsadex.tosapi.model.SourceSwitchEvent;
import com.ralsadex.tosapi.model.TvCecEvent;
import com.ralsadex.tosapi.model.VideoMuteEvent;

import tvos.tv.TUtils;

public class EventNotify {
    private static final String TAG = "EventNotify";
    /**
     * Event codes in the low range run from 0x01 to 0x29, and no constant has the value 0x02.
     * Callers pass these as eventType, and the switch and if-chains below compare against them, so
     * changing a value changes which branch handles that event.
     */
    public static final int ATV_SCAN_EVENT = 0x01;
    public static final int DTV_SCAN_EVENT = 0x03;
    public static final int DTV_EPG_UPDATE_EVENT = 0x04;
    public static final int DTV_CI_EVENT = 0x05;
    public static final int DTV_CHANNEL_UPDATE_EVENT = 0x06;
    public static final int DTV_SVCTXT_EVENT = 0x07;
    public static final int INPUT_SOURCE_CHANGED_EVENT = 0x08;
    public static final int OUTPUT_SIGANL_STATUS_EVENT = 0x09;
    public static final int SOURCE_SWITCH_EVENT = 0x0A;
    public static final int LIGHT_SENSOR_EVENT = 0x0B;
    public static final int DTV_PVR_EVENT = 0x0C;
    public static final int ATV_SCAN_EVENT_UPDATE = 0x0D;
    public static final int BOOKING_REMIND_EVENT = 0x0E;
    public static final int TV_CEC_EVENT = 0x0F;
    public static final int FUNCTION_EVENT = 0x10;
    public static final int DTV_TOT_UPDATE = 0x11;
    public static final int AUDIO_LANG_UPDATE = 0x12;
    public static final int COLOR_XVYCC_CHANGED_EVENT = 0x13;
    public static final int TTX_NTY_NEWSFLASH = 0x14;
    public static final int HDR_CHANGED_EVENT = 0x15;
    public static final int EVENT_CLIENT_SESSION = 0x16;
    public static final int EVENT_OTA_UPGRADE = 0x17;
    public static final int EVENT_CHANNEL_SELECTED = 0x18;
    public static final int VIDEO_MUTE_EVENT = 0x19;
    public static final int SIGNAL_INFO_CHANGED_EVENT = 0x1A;
    public static final int FACTORY_EVENT = 0x1B;
    public static final int GINGA_EVENT = 0x1C;
    public static final int DTV_SUBTITLE_EVENT = 0x1D;
    public static final int NOTIFY_OTHER_MESSAGE = 0x1E;
    public static final int DTV_SCAN_COMPLEMENT_EVENT = 0x1F;
    public static final int ATV_SCAN_COMPLEMENT_EVENT = 0x20;
    public static final int DTV_ARIB_EVENT = 0x21;
    public static final int FVP_MDS_EVENT = 0x22;
    public static final int AFD_CHANGED_EVENT = 0x23;
    public static final int EXTEND_PANNEL_EVENT = 0x24;
    public static final int FVP_NCND = 0x25;
    public static final int EVENT_ALLM_CHANGE = 0x26;
    public static final int EVENT_DDC_MSG      = 0x27;
    public static final int EVENT_VRR_EVENT      = 0x28;
    public static final int AUDIO_WIRELESS_SPK_STATUS_EVENT = 0x29;

    /**
     * These codes sit far above the low range. Of them, only MULTICHANNEL_CONNECT_STATE_UPDATE is
     * forwarded by onEventNotify; AMP_DSP_UPGRADE_STATE and the BT_SPEAKER codes appear only in
     * eventIdToString.
     */
    public static final int MULTICHANNEL_CONNECT_STATE_UPDATE = 0x539;
    public static final int AMP_DSP_UPGRADE_STATE = 0x53A;

    public static final int BT_SPEAKER_CONNECT = 0x51D;
    public static final int BT_SPEAKER_DISCONNECT = 0x51E;

    public static final int HP_PLUG_IN = 0x4CD;
    public static final int HP_PLUG_OUT = 0x4CE;

    public static final int POWER_OFF_TIME = 0x420;
    public static final int START_FAC_SERVICE_EVENT = 0x501;

    public static final int PROJECTOR_BODY_NEAR     = 0x548;
    public static final int PROJECTOR_FAN_ANOMALY   = 0x549;
    public static final int PROJECTOR_TEMPERATURE_ANOMALY = 0x54a;

    /**
     * 0x32 is above the highest low-range code (0x29) but below values such as 0x420 and 0x539, so
     * it does not bound every constant in this class.
     */
    public static final int MAX_EVENT_TYPE = 0x32;

    /**
     * These share numeric values with event codes (0x0B is also LIGHT_SENSOR_EVENT), so the two
     * sets cannot be told apart by value alone.
     */
    public static final int APP_FACTORY_CMD_HOTKEY_CTRL = 0x00;
    public static final int APP_FACTORY_CMD_RESET_SHOP = 0x0B;
    /**
     * Public and static, so one Context is shared by every caller and is replaced on each
     * setContext call.
     */
    public static Context mContext  = null;

    public static final int NETWORK_INFO_UPDATE = 0x544;

    public static void setContext(Context context) {
        mContext = context;
    }

    /**
     * Each slot holds a single listener rather than a list, so registering again replaces the
     * earlier listener, and registering null stops delivery for that kind.
     */
    private static EventLisener mEventLisener;
    private static ExtendEventLisener mExtendEventLisener;

    /**
     * Both the int and Object entry points end here; when no EventLisener is registered the event
     * is silently dropped.
     */
    private static void onEvent(int event_type, int arg1, int arg2, int arg3,
            int arg4) {
        if (mEventLisener != null) {
            mEventLisener.onEvent(event_type, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Chosen over the other private overload by the String second argument; it feeds only the
     * ExtendEventLisener slot.
     */
    private static void onEvent(int event_type, String module, int arg1, int arg2,
            int arg3) {
        if (mExtendEventLisener != null) {
            mExtendEventLisener.onEvent(event_type, module, arg1, arg2, arg3);
        }
    }

    /**
     * Works as a whitelist: any code not tested below, such as ATV_SCAN_EVENT, is ignored here,
     * even though the Object overload handles it. Unlike that overload, this one is not
     * synchronized, so calls from different threads can reach the listener concurrently. It
     * returns 0 whether or not anything was delivered.
     */
    public static int onEventNotify(int eventType, int arg1, int arg2, int arg3,
            int arg4) {
        try {
            // These 14 codes are forwarded with their arguments untouched and without logging;
            // AFD_CHANGED_EVENT is also accepted by the Object overload, in a different form.
            if ((eventType == EventNotify.DTV_EPG_UPDATE_EVENT) ||
                (eventType == EventNotify.BOOKING_REMIND_EVENT) ||
				(eventType == EventNotify.TTX_NTY_NEWSFLASH) ||
				(eventType == EventNotify.MULTICHANNEL_CONNECT_STATE_UPDATE) ||
                (eventType == EventNotify.DTV_CHANNEL_UPDATE_EVENT) ||
                (eventType == EventNotify.DTV_SVCTXT_EVENT) ||
                (eventType == EventNotify.SIGNAL_INFO_CHANGED_EVENT) ||
                (eventType == EventNotify.FACTORY_EVENT) ||
                (eventType == EventNotify.DTV_SUBTITLE_EVENT) ||
                (eventType == EventNotify.NOTIFY_OTHER_MESSAGE) ||
                (eventType == EventNotify.AFD_CHANGED_EVENT) ||
                (eventType == EventNotify.EVENT_CLIENT_SESSION) ||
                (eventType == EventNotify.EVENT_OTA_UPGRADE) ||
                (eventType == EventNotify.EVENT_CHANNEL_SELECTED)) {
                onEvent(eventType, arg1, arg2, arg3, arg4);
            } else if(eventType == EventNotify.FVP_MDS_EVENT) {
                onEvent(eventType, arg1, arg2, arg3, arg4);
                TUtils.logd(TAG, "onEventNotify FVP_MDS_EVENT onEvent(" + eventType + ","+arg1+","+arg2+","+arg3+","+arg4+")");
            } else if(eventType == EventNotify.FVP_NCND) {
                onEvent(eventType, arg1, arg2, arg3, arg4);
                TUtils.logd(TAG, "onEventNotify FVP_NCND onEvent(" + eventType + ","+arg1+","+arg2+","+arg3+","+arg4+")");
            } else if(eventType == EventNotify.EVENT_ALLM_CHANGE) {
                onEvent(eventType, arg1, arg2, arg3, arg4);
                TUtils.logd(TAG, "onEventNotify EVENT_ALLM_CHANGE onEvent(" + eventType + ","+arg1+","+arg2+","+arg3+","+arg4+")");
            } else if(eventType == EventNotify.EVENT_DDC_MSG) {
                onEvent(eventType, arg1, arg2, arg3, arg4);
                TUtils.logd(TAG, "onEventNotify EVENT_DDS_MSG onEvent(" + eventType + ","+arg1+","+arg2+","+arg3+","+arg4+")");
            } else if(eventType == EventNotify.EVENT_VRR_EVENT) {
                onEvent(eventType, arg1, arg2, arg3, arg4);
                TUtils.logd(TAG, "onEventNotify EVENT_VRR_EVENT onEvent(" + eventType + ","+arg1+","+arg2+","+arg3+","+arg4+")");
            } else if(eventType == EventNotify.AUDIO_WIRELESS_SPK_STATUS_EVENT) {
                onEvent(eventType, arg1, arg2, arg3, arg4);
                TUtils.logd(TAG, "onEventNotify AUDIO_WIRELESS_SPK_STATUS_EVENTonEvent(" + eventType + ","+arg1+","+arg2+","+arg3+","+arg4+")");
            }
        } catch (Exception e) {
            // Swallowing the exception keeps a failing listener from propagating into the caller;
            // the event is lost and only the stack trace remains.
            e.printStackTrace();
        }

        return 0;
    }
    /**
     * Only EXTEND_PANNEL_EVENT passes; module reaches the listener as its strvalue argument, and
     * every other code is ignored. The return value is 0 in every case.
     */
    public static int onEventNotify(int eventType, String module, int arg1, int arg2,
            int arg3) {
                try {
                    if ((eventType == EventNotify.EXTEND_PANNEL_EVENT)) {
                        onEvent(eventType, module, arg1, arg2, arg3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
           
    }

    /**
     * Synchronizing on the class makes payload-based notifications reach the listener one at a
     * time, though int-overload calls can still run alongside them. A payload of the wrong type,
     * or a null payload in a case that reads fields, throws inside the try; the exception is
     * printed and the event dropped.
     */
    public static int onEventNotify(int eventType, Object obj) {
        synchronized (EventNotify.class) {
            try {
                // Slots a case does not fill stay 0, so for example the CI, CEC, PVR and HDR cases
                // always deliver arg4 as 0.
                int arg1 = 0;
                int arg2 = 0;
                int arg3 = 0;
                int arg4 = 0;
                switch (eventType) {
                case EventNotify.ATV_SCAN_EVENT:
                case EventNotify.ATV_SCAN_EVENT_UPDATE:
                case EventNotify.ATV_SCAN_COMPLEMENT_EVENT:
                    // All three ATV scan codes share one payload layout; the boolean scanning flag
                    // becomes 1 or 0 in arg4.
                    AtvScanEvent scanEvent = (AtvScanEvent) obj;
                    arg1 = scanEvent.percent;
                    arg2 = scanEvent.scannedChannelCount;
                    arg3 = scanEvent.frequencyKHz;
                    arg4 = (scanEvent.isScaning ? 1 : 0);
                    onEvent(eventType, arg1, arg2, arg3, arg4);
                    break;
                case EventNotify.DTV_CI_EVENT:
                    arg1 = ((DtvCiResult) obj).getdtvCitype();
                    arg2 = ((DtvCiResult) obj).getciid();
                    arg3 = ((DtvCiResult) obj).getciat();
                    onEvent(eventType, arg1, arg2, arg3, arg4);
                    break;
                case EventNotify.DTV_SCAN_EVENT:
                case EventNotify.DTV_SCAN_COMPLEMENT_EVENT:
                    // Example: progress 50 (0x32) with mDataCount 3 gives arg1 = 0x00320003 =
                    // 3276803. A receiver recovers the halves with >>> 16 and & 0xFFFF, and any
                    // value wider than 16 bits loses its upper bits.
                    DtvScanResult scanResult = (DtvScanResult) obj;
                    // Each argument packs two 16-bit values: high half and low half
                    arg1 = ((scanResult.getProgress()<< 16) & 0xFFFF0000)|(scanResult.mDataCount &0x0000FFFF);
                    // The same packing puts the DTV count in the high half and the radio count in
                    // the low half; arg3 holds scan status over operator status.
                    arg2 = ((scanResult.getDtvCount()<<16 ) & 0xFFFF0000)|(scanResult.getRadioCount() &0x0000FFFF);
                    arg3 = (((scanResult.getScanStatus()<<16 ) & 0xFFFF0000)|(scanResult.getOperatorStatus() &0x0000FFFF));
                    // The frequency is passed whole, not packed.
                    arg4 = scanResult.mCurFrequency;
                    onEvent(eventType, arg1, arg2, arg3, arg4);
                    break;
                case EventNotify.TV_CEC_EVENT:
                    arg1 = ((TvCecEvent) obj).getWhat();
                    arg2 = ((TvCecEvent) obj).getArg1();
                    arg3 = ((TvCecEvent) obj).getArg2();
                    onEvent(eventType, arg1, arg2, arg3, arg4);
                    break;
                case EventNotify.FUNCTION_EVENT:
                    arg1 = ((FunctionEvent) obj).getWhat();
                    arg2 = ((FunctionEvent) obj).getArg1();
                    arg3 = ((FunctionEvent) obj).getArg2();
                    onEvent(eventType, arg1, arg2, arg3, arg4);
                    break;
                case EventNotify.INPUT_SOURCE_CHANGED_EVENT:
                    // data1 is declared in this case and reused by the later cases through Java's
                    // switch-wide scope, so removing this declaration would stop those cases from
                    // compiling.
                    int data1 = ((InputSignalEvent) obj).getSource();
                    boolean signalStatus = ((InputSignalEvent) obj).getSignalStatus();
                    // The signal boolean is sent as 1 or 0 in arg2, with the last two slots fixed
                    // at 0.
                    onEvent(eventType, data1, (signalStatus ? 1 : 0), 0, 0);
                    break;
                case EventNotify.OUTPUT_SIGANL_STATUS_EVENT:
                    data1 = ((OutputSignalEvent) obj).getSource();
                    // data2 is declared here and reused by the SOURCE_SWITCH and LIGHT_SENSOR
                    // cases below, the same scope dependency as data1.
                    int data2 = ((OutputSignalEvent) obj).getSignalStatus();
                    onEvent(eventType, data1, data2, 0, 0);
                    break;
                case EventNotify.SOURCE_SWITCH_EVENT:

                    data1 = ((SourceSwitchEvent) obj).getTargetSource();
                    data2 = ((SourceSwitchEvent) obj).getResult();
                    onEvent(eventType, data1, data2, 0, 0);
                    break;
                case EventNotify.LIGHT_SENSOR_EVENT:

                    data1 = ((LightSensorEvent) obj).getLightVal();
                    data2 = ((LightSensorEvent) obj).getLightStatus();
                    onEvent(eventType, data1, data2, 0, 0);
                    break;
                case EventNotify.DTV_PVR_EVENT:
                    arg1 = ((DtvPvrEvent) obj).getWhat();
                    arg2 = ((DtvPvrEvent) obj).getArg1();
                    arg3 = ((DtvPvrEvent) obj).getArg2();
                    onEvent(eventType, arg1, arg2, arg3, arg4);
                    break;

                // The payload is not read for these codes, so obj may be anything, including null,
                // and the listener receives only the code with four zeros.
                case EventNotify.DTV_TOT_UPDATE:
                case EventNotify.AUDIO_LANG_UPDATE:
                    onEvent(eventType, 0, 0, 0, 0);
                    break;
                case EventNotify.COLOR_XVYCC_CHANGED_EVENT:
                    data1 = ((ObjectEvent) obj).getData1();
                    onEvent(eventType, data1, 0, 0, 0);
                    break;
                case EventNotify.HDR_CHANGED_EVENT:
                    arg1 = ((HdrChangedEvent) obj).getWhat();
                    arg2 = ((HdrChangedEvent) obj).getArg1();
                    arg3 = ((HdrChangedEvent) obj).getArg2();
                    onEvent(eventType, arg1, arg2, arg3, arg4);
                    break;
                case EventNotify.VIDEO_MUTE_EVENT:
                    // The mute value travels in arg2, while arg1 stays 0, unlike the other
                    // single-value cases, which use arg1.
                    onEvent(eventType, 0, ((VideoMuteEvent) obj).getData1(), 0, 0);
                    break;
                case EventNotify.DTV_ARIB_EVENT:
                    arg1 = ((DtvAribEvent) obj).getWhat();
                    arg2 = ((DtvAribEvent) obj).getArg1();
                    arg3 = ((DtvAribEvent) obj).getArg2();
                    onEvent(eventType, arg1, arg2, arg3, arg4);
                    break;
                case EventNotify.AFD_CHANGED_EVENT:
                    // For this code the payload is cast to OutputSignalEvent and only its source
                    // is sent. The int overload forwards the same code with raw arguments, so a
                    // listener can receive either shape.
                    data1 = ((OutputSignalEvent) obj).getSource();
                    onEvent(eventType, data1, 0, 0, 0);
                    break;
                // Codes without a case here, such as DTV_EPG_UPDATE_EVENT, produce no callback
                // from this overload.
                default:
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Receives events from both the int and Object overloads; what arg1 to arg4 mean depends on
     * event_type, including the 16-bit packing used for DTV scan events.
     */
    public interface EventLisener {
        public void onEvent(int event_type, int arg1, int arg2, int arg3,
                int arg4);
    }

    /**
     * The second parameter carries the module string passed to the String overload of
     * onEventNotify.
     */
    public interface ExtendEventLisener {
        public void onEvent(int event_type, String strvalue, int arg2, int arg3,
                int arg4);
    }

    /**
     * Overwrites any previous listener; passing null disables delivery from both the int and
     * Object overloads.
     */
    public static void registerTypedEventListener(EventLisener eventListener) {
        mEventLisener = eventListener;
    }

    /**
     * Overwrites the previous extended listener, so only one module-aware receiver can be active
     * at a time.
     */
    public static void registerTypedExtendEventListener(ExtendEventLisener eventListener) {
        mExtendEventLisener = eventListener;
    }

    /**
     * Maps an event code to a readable name by exact match. Codes with no case, for example
     * HP_PLUG_IN or POWER_OFF_TIME, return "Unknown".
     */
    private static String eventIdToString(int eventId) {
        String eventType;
        switch (eventId) {
            case EventNotify.ATV_SCAN_EVENT:
                eventType = "ATV_SCAN_EVENT";
                break;
            case EventNotify.ATV_SCAN_COMPLEMENT_EVENT:
                eventType = "ATV_SCAN_COMPLEMENT_EVENT";
                break;
            case EventNotify.DTV_SCAN_EVENT:
                eventType = "DTV_SCAN_EVENT";
                break;
            case EventNotify.DTV_SCAN_COMPLEMENT_EVENT:
                eventType = "DTV_SCAN_COMPLEMENT_EVENT";
                break;
            case EventNotify.DTV_EPG_UPDATE_EVENT:
                eventType = "DTV_EPG_UPDATE_EVENT";
                break;
            case EventNotify.DTV_CI_EVENT:
                eventType = "DTV_CI_EVENT";
                break;
            case EventNotify.DTV_CHANNEL_UPDATE_EVENT:
                eventType = "DTV_CHANNEL_UPDATE_EVENT";
                break;
            case EventNotify.DTV_SVCTXT_EVENT:
                eventType = "DTV_SVCTXT_EVENT";
                break;
            case EventNotify.INPUT_SOURCE_CHANGED_EVENT:
                eventType = "INPUT_SOURCE_CHANGED_EVENT";
                break;
            case EventNotify.OUTPUT_SIGANL_STATUS_EVENT:
                eventType = "OUTPUT_SIGANL_STATUS_EVENT";
                break;
            case EventNotify.SOURCE_SWITCH_EVENT:
                eventType = "SOURCE_SWITCH_EVENT";
                break;
            case EventNotify.LIGHT_SENSOR_EVENT:
                eventType = "LIGHT_SENSOR_EVENT";
                break;
            case EventNotify.DTV_PVR_EVENT:
                eventType = "DTV_PVR_EVENT";
                break;
            case EventNotify.ATV_SCAN_EVENT_UPDATE:
                eventType = "ATV_SCAN_EVENT_UPDATE";
                break;
            case EventNotify.BOOKING_REMIND_EVENT:
                eventType = "BOOKING_REMIND_EVENT";
                break;
            case EventNotify.TV_CEC_EVENT:
                eventType = "TV_CEC_EVENT";
                break;
            case EventNotify.FUNCTION_EVENT:
                eventType = "FUNCTION_EVENT";
                break;
            case EventNotify.DTV_TOT_UPDATE:
                eventType = "DTV_TOT_UPDATE";
                break;
            case EventNotify.AUDIO_LANG_UPDATE:
                eventType = "AUDIO_LANG_UPDATE";
                break;
            case EventNotify.COLOR_XVYCC_CHANGED_EVENT:
                eventType = "COLOR_XVYCC_CHANGED_EVENT";
                break;
            case EventNotify.TTX_NTY_NEWSFLASH:
                eventType = "TTX_NTY_NEWSFLASH";
                break;
            case EventNotify.HDR_CHANGED_EVENT:
                eventType = "HDR_CHANGED_EVENT";
                break;
            case EventNotify.EVENT_CLIENT_SESSION:
                eventType = "EVENT_CLIENT_SESSION";
                break;
            case EventNotify.EVENT_OTA_UPGRADE:
                eventType = "EVENT_OTA_UPGRADE";
                break;
            case EventNotify.EVENT_CHANNEL_SELECTED:
                eventType = "EVENT_CHANNEL_SELECTED";
                break;
            case EventNotify.VIDEO_MUTE_EVENT:
                eventType = "VIDEO_MUTE_EVENT";
                break;
            case EventNotify.NOTIFY_OTHER_MESSAGE:
                eventType = "NOTIFY_OTHER_MESSAGE";
                break;
            case EventNotify.BT_SPEAKER_CONNECT:
                eventType = "BT_SPEAKER_CONNECT";
                break;
            case EventNotify.BT_SPEAKER_DISCONNECT:
                eventType = "BT_SPEAKER_DISCONNECT";
                break;
            case EventNotify.SIGNAL_INFO_CHANGED_EVENT:
                eventType = "SIGNAL_INFO_CHANGED_EVENT";
                break;
            case EventNotify.FACTORY_EVENT:
                eventType = "FACTORY_EVENT";
                break;
            case EventNotify.GINGA_EVENT:
                eventType = "GINGA_EVENT";
                break;
            case EventNotify.DTV_SUBTITLE_EVENT:
                eventType = "DTV_SUBTITLE_EVENT";
                break;
            case EventNotify.DTV_ARIB_EVENT:
                eventType = "DTV_ARIB_EVENT";
                break;
            case EventNotify.FVP_MDS_EVENT:
                eventType = "FVP_MDS_EVENT";
                break;
            case EventNotify.AFD_CHANGED_EVENT:
                eventType = "AFD_CHANGED_EVENT";
                break;
            case EventNotify.FVP_NCND:
                eventType = "FVP_NCND";
                break;
            case EventNotify.EVENT_ALLM_CHANGE:
                eventType = "EVENT_ALLM_CHANGE";
                break;
            case EventNotify.MULTICHANNEL_CONNECT_STATE_UPDATE:
                eventType = "MULTICHANNEL_CONNECT_STATE_UPDATE";
                break;
            case EventNotify.AMP_DSP_UPGRADE_STATE:
                eventType = "AMP_DSP_UPGRADE_STATE";
                break;
            case EventNotify.EVENT_DDC_MSG:
                eventType = "EVENT_DDC_MSG";
                break;
            case EventNotify.EVENT_VRR_EVENT:
                // The returned text is "EVENT_VRR_CHANGE", not the constant's name, so searching
                // logs for "EVENT_VRR_EVENT" will not find it.
                eventType = "EVENT_VRR_CHANGE";
                break;
            case EventNotify.AUDIO_WIRELESS_SPK_STATUS_EVENT:
                eventType = "AUDIO_WIRELESS_SPK_STATUS_EVENT";
                break;
            default:
                eventType = "Unknown";
                break;
        }
        return eventType;
    }
}
