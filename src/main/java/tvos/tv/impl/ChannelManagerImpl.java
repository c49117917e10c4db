/*
 * Turns TV middleware int events into Android Messages posted through the shared TManagerImpl, and
 * reads EPG rows from an on-disk SQLite database. ChannelEventListener handles service-context,
 * booking, EPG-update and scan-progress events, and ScheduleEventListener handles channel-update,
 * FVP and scan-complete events. Both pack event parameters into what, the arg fields, obj or a
 * Bundle, then post the message under the status-update, booking-remind or scan message type.
 * onHanderAdded adds each registration once, tracked by the handle fields. The constructor
 * registers the scan and status listeners at once, and the booking listener when that handler is
 * added.
 */
package tvos.tv.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;

import com.ralsadex.tosapi.dtv.Tuner;
import com.ralsadex.tosapi.listener.EventNotify;
import com.ralsadex.tvmanager.vo.EpgEventInfo;
import com.ralsadex.tvmanager.vo.ChannelType;
import com.ralsadex.tvmanager.vo.ScanStatus;
import com.ralsadex.tvmanager.vo.TvEvent;
import com.ralsadex.tvmanager.vo.WindowRegion;

import java.util.ArrayList;

import app.tv.event.HandlerAddedListener;
import app.tv.proxy.impl.TvChannelProxy;
import app.tv.proxy.impl.TvPlayerProxy;
import app.tv.service.core.TvServiceManager;
import tvos.tv.TManager;
import tvos.tv.TMessageListener;
import tvos.tv.TUtils;
import tvos.tv.channel.Channel;
import tvos.tv.channel.ChannelManager;
import tvos.tv.channel.ScanType;
import tvos.tv.event.IntEventListener;

public class ChannelManagerImpl extends ChannelManager implements HandlerAddedListener {
    private Tuner tuner;
    /**
     * Each handle holds what addIntListener returned for one event registration. A value of 0
     * means not yet registered, and onHanderAdded registers only while it is 0, so repeated
     * handler-added callbacks never add a listener twice.
     */
    private int channelUpdateHandle = 0;
    private int channelBlockHandle = 0;
    private int epgUpdateHandle = 0;
    private int scheduleHandle = 0;
    private int scanHandle = 0;
    private int eventHandle = 0;
    private int scanAtvHandle = 0;
    private int scanDtvHandle = 0;
    private int fvpHandle = 0;
    private static volatile ChannelManagerImpl instance = null;
    private ChannelEventListener channelListener;
    private ScheduleEventListener epgListener;
    private TMessageListener messageListener = null;
    /**
     * Static, so shared by all instances. sendAtvScanStatus reports a manual ATV scan only when
     * this equals TYPE_MANUAL, and an auto scan otherwise, including when it is null.
     */
    private static ScanType scanType;
    /**
     * Opened lazily and read-only by queryEpgCursor, then kept open for later queries.
     */
    private SQLiteDatabase database = null;

    /**
     * Double-checked lazy singleton over the volatile field. If the constructor throws, the
     * exception is swallowed, null is returned and the next call tries again.
     */
    public static ChannelManagerImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (ChannelManagerImpl.class) {
                if (instance == null) {
                    try {
                        instance = new ChannelManagerImpl(context);
                    } catch (Exception e) {
                        instance = null;
                    }
                }
            }
        }
        return ChannelManagerImpl.instance;
    }

    private ChannelManagerImpl(Context context) {
        super(context);
        // Set first because onHanderAdded and registerReceiveChannelMessage read it, and both
        // listeners post every message through it.
        this.manager = (TManagerImpl) TManager.getInstance(context);

        TvServiceManager.getInstance(context);

        // Both listeners must exist before the onHanderAdded calls below, which pass them to
        // addIntListener.
        this.channelListener = new ChannelEventListener();
        this.tuner = Tuner.getInstance();
        TvPlayerProxy.getInstance(context);
        this.epgListener = new ScheduleEventListener();
        // These callbacks let listeners be added when a handler of that type appears. The direct
        // calls below register the scan and status-update listeners now instead of waiting, while
        // the booking-remind listener waits for its callback.
        this.manager.addHandlerAddedListener(TUtils.MESSAGE_TYPE_STATUS_UPDATE, this);
        this.manager.addHandlerAddedListener(TUtils.MESSAGE_TYPE_BOOKING_REMIND_EVENT, this);
        this.manager.addHandlerAddedListener(TUtils.MESSAGE_TYPE_SCAN, this);
        onHanderAdded(TUtils.MESSAGE_TYPE_SCAN);
        onHanderAdded(TUtils.MESSAGE_TYPE_STATUS_UPDATE);
        registerReceiveChannelMessage();
    }

    /**
     * Receives service-context, booking-remind, EPG-update and scan-progress events. The event
     * type decides which message is built and under which message type it is posted.
     */
    private class ChannelEventListener implements IntEventListener {
        @Override
        public void onEvent(int eventType, int param0, int param1, int param2, int param3) {
            Message message = Message.obtain();
            Bundle bundle = null;
            TUtils.logd("TChannelManagerInner", "onEvent:eventType=" + eventType + ",param0=" + param0 + ",param1=" + param1 + ",param2=" + param2 + ",param3=" + param3);
            if (eventType == EventNotify.DTV_SVCTXT_EVENT) {
                // Only the five param0 codes below produce a block or play-end message. Any other
                // code leaves what at -1 and skips it, but the scramble-change message further
                // down is still posted for every service-context event.
                int what = -1;
                if (1008 == param0) {
                    what = TvEvent.EN_TCL_PARENTAL_BLOCK.ordinal();
                } else if (1134 == param0) {
                    what = TvEvent.EN_TCL_INPUT_BLOCK.ordinal();
                } else if (1007 == param0) {
                    what = TvEvent.EN_TCL_CHANNEL_BLOCK.ordinal();
                } else if (1122 == param0) {
                    what = TvEvent.EN_TCL_CHANNEL_PLAY_END.ordinal();
                } else if (1340 == param0) {
                    what = TvEvent.EN_TCL_UNSUPPORT_SIGNAL.ordinal();
                }
                TUtils.logd("TChannelManagerInner", " key=" + param0 + ", data=" + param1 + ", what=" + what);
                if (what >= 0) {
                    message.what = what;
                    message.arg1 = param1;
                    message.arg2 = param3;
                    // param2 is used as a ChannelType ordinal, so a value outside the enum's range
                    // throws ArrayIndexOutOfBoundsException before anything is sent.
                    message.obj = ChannelType.values()[param2];
                    ChannelManagerImpl.this.manager.sendMessage(TUtils.MESSAGE_TYPE_STATUS_UPDATE, message);
                }
                // Only param1 == 7 marks the service scrambled. Example: param0 1007, param1 7,
                // param2 0, param3 5 posts a channel-block message with arg1 7, arg2 5 and the
                // first ChannelType. It then posts a scramble message with isScramble true and
                // ScrambleState CHBlock.
                boolean isScramble = false;
                if (param1 == 2) {
                    isScramble = false;
                } else if (param1 == 7) {
                    isScramble = true;
                } else {
                    isScramble = false;
                }
                bundle = new Bundle();
                Message ScrambleMsg = Message.obtain();
                ScrambleMsg.what = TvEvent.EN_TCL_DTV_SCRAMBLE_CHANGE.ordinal();
                bundle.putBoolean("isScramble", isScramble);
                // Null for any param0 code getScrambleStateName does not list; the Bundle then
                // holds a null string.
                String states = getScrambleStateName(param0);
                bundle.putString("ScrambleState", states);
                ScrambleMsg.setData(bundle);
                ChannelManagerImpl.this.manager.sendMessage(TUtils.MESSAGE_TYPE_STATUS_UPDATE, ScrambleMsg);
            } else if (eventType == EventNotify.BOOKING_REMIND_EVENT) {
                // param1 selects the program. If no program matches, nothing is posted for this
                // event.
                Channel program = ChannelManagerImpl.this.getProgram(param1);
                if (program != null) {
                    message.what = param0;
                    bundle = new Bundle();
                    // For what 2049 the Bundle carries only chkRslt. Every other booking code
                    // carries the program's channel number, its service-type and tuner-mode
                    // ordinals, param2 as the schedule id and param3 as isShow.
                    if (message.what == 2049) {
                        bundle.putInt("chkRslt", param1);
                    } else {
                        bundle.putInt("channelNumber", program.getChannelNumber());
                        bundle.putInt("serviceType", program.getServiceType().ordinal());
                        bundle.putInt("scheduleId", param2);
                        bundle.putInt("tunerMode", program.getTuner().getMode().ordinal());
                        bundle.putInt("isShow", param3);
                    }
                    message.setData(bundle);
                    ChannelManagerImpl.this.manager.sendMessage(TUtils.MESSAGE_TYPE_BOOKING_REMIND_EVENT, message);
                }
            } else if (eventType == EventNotify.DTV_EPG_UPDATE_EVENT) {
                bundle = new Bundle();
                // Posts param0 as the reason and param1 as the program index, as Bundle ints under
                // status update.
                message.what = TvEvent.EN_TCL_DTV_EPG_UPDATE.ordinal();
                bundle.putInt("reason", param0);
                bundle.putInt("programIndex", param1);
                message.setData(bundle);
                TUtils.logd("TChannelManagerInner", "onEpgUpdate,reason=" + param0 + ";progIndex=" + param1);
                ChannelManagerImpl.this.manager.sendMessage(TUtils.MESSAGE_TYPE_STATUS_UPDATE, message);
            } else if (EventNotify.DTV_SCAN_EVENT == eventType) {
                // Scan-progress events are decoded by the shared helpers, which the scan-complete
                // events in ScheduleEventListener also use.
                ChannelManagerImpl.this.sendDtvScanStatus(eventType, param0, param1, param2, param3);
            } else if (EventNotify.ATV_SCAN_EVENT == eventType) {
                ChannelManagerImpl.this.sendAtvScanStatus(eventType, param0, param1, param2, param3);
            }
        }
    }

    /**
     * Receives channel-update, FVP and scan-complete events. Before posting, it creates the
     * TvChannelProxy if it is missing. For every event except the DTV scan-complete one, it also
     * calls updateByEvent(5), so the proxy is updated before receivers get the message.
     */
    private class ScheduleEventListener implements IntEventListener {
        @Override
        public void onEvent(int eventType, int param0, int param1, int param2, int param3) {
            Message message = Message.obtain();
            if (eventType == EventNotify.DTV_CHANNEL_UPDATE_EVENT) {
                Bundle bundle = new Bundle();
                if (ChannelManagerImpl.this.channelInfoDb == null) {
                    ChannelManagerImpl.this.channelInfoDb = TvChannelProxy.getInstance(ChannelManagerImpl.this.context);
                }
                ChannelManagerImpl.this.channelInfoDb.updateByEvent(5);

                message.what = TvEvent.EN_TCL_DTV_CHANNEL_UPDATE.ordinal();
                bundle.putInt("condition", param0);
                // Any nonzero param1 means a full update.
                bundle.putBoolean("updateAll", param1 != 0);
                bundle.putInt("deliveryType", param2);
                bundle.putInt("noplayflag", param3);
                message.setData(bundle);
                TUtils.logd("TChannelManagerInner", "onEvent:eventType=" + eventType + ",param0=" + param0 + ",param1=" + param1 + ",param2=" + param2 + ",param3=" + param3);
                ChannelManagerImpl.this.manager.sendMessage(TUtils.MESSAGE_TYPE_STATUS_UPDATE, message);
            } else if (eventType == EventNotify.FVP_NCND) {
                Bundle bundle = new Bundle();
                if (ChannelManagerImpl.this.channelInfoDb == null) {
                    ChannelManagerImpl.this.channelInfoDb = TvChannelProxy.getInstance(ChannelManagerImpl.this.context);
                }
                ChannelManagerImpl.this.channelInfoDb.updateByEvent(5);

                message.what = TvEvent.EN_TCL_FVP_NCND.ordinal();
                // The four raw parameters are passed through unchanged under their own names.
                bundle.putInt("param0", param0);
                bundle.putInt("param1", param1);
                bundle.putInt("param2", param2);
                bundle.putInt("param3", param3);
                message.setData(bundle);
                ChannelManagerImpl.this.manager.sendMessage(TUtils.MESSAGE_TYPE_STATUS_UPDATE, message);
            } else {
                // Event types other than the four handled in this listener are ignored.
                if (eventType == EventNotify.DTV_SCAN_COMPLEMENT_EVENT) {    // scan dtv
                    if (ChannelManagerImpl.this.channelInfoDb == null) {
                        ChannelManagerImpl.this.channelInfoDb = TvChannelProxy.getInstance(ChannelManagerImpl.this.context);
                    }
                    ChannelManagerImpl.this.sendDtvScanStatus(eventType, param0, param1, param2, param3);
                } else if (eventType == EventNotify.ATV_SCAN_COMPLEMENT_EVENT) {   // scan atv
                    if (ChannelManagerImpl.this.channelInfoDb == null) {
                        ChannelManagerImpl.this.channelInfoDb = TvChannelProxy.getInstance(ChannelManagerImpl.this.context);
                    }
                    ChannelManagerImpl.this.channelInfoDb.updateByEvent(5);
                    ChannelManagerImpl.this.sendAtvScanStatus(eventType, param0, param1, param2, param3);
                }
            }
        }
    }

    /**
     * Builds the ATV scan status posted under the scan message type. Whether it reports a manual
     * or an auto scan depends only on the static scanType.
     */
    private void sendAtvScanStatus(int eventType, int param0, int param1, int param2, int param3) {
        Message message = Message.obtain();
        WindowRegion wnd = null;

        if (scanType == ScanType.TYPE_MANUAL) {
            message.what = ScanStatus.EN_TCL_ATV_MANUAL_SCAN_STATUS.ordinal();
        } else {
            message.what = ScanStatus.EN_TCL_ATV_AUTO_SCAN_STATUS.ordinal();
        }

        TUtils.logd("TChannelManagerInner", "onEvent(),ATV_SCAN_EVENT,percent=" + param0 + ",scannedChannelCount=" + param1);
        // WindowRegion gets param0, param2, param1, a fixed 0, and whether param3 is positive. The
        // log reads param0 as the percent and param1 as the scanned channel count.
        wnd = new WindowRegion(param0,param2,param1,0,param3>0?true:false);
        message.obj = wnd;
        manager.sendMessage(TUtils.MESSAGE_TYPE_SCAN, message);
    }

    /**
     * Unpacks bit-packed scan counters into a Bundle posted under the scan message type.
     */
    private void sendDtvScanStatus(int eventType, int param0, int param1, int param2, int param3) {
        int dtvSrvCount = 0, radioSrvCount = 0, scanstatus = 0, percent = 0, dataSrvCount = 0, notifySelectBouquet = 0;
        Message message = Message.obtain();
        Bundle bundle = new Bundle();

        // param1 carries the TV count in its high 16 bits and the radio count in its low 16; for
        // example, 0x000A0003 gives 10 and 3. The mask after each shift keeps sign bits of a
        // negative int out of the results.
        dtvSrvCount = (param1 >> 16)&0xffff;
        radioSrvCount = (param1)&0xffff;
        // The high half of param2 is the scan status. Its low half, tested below, sets
        // isOperatorScanning when nonzero.
        scanstatus = (param2 >> 16) & 0xffff;
        // param0 packs three fields: bits 24-31 are notifySelectBouquet, bits 16-23 the percent,
        // bits 0-15 dataSrvCount. For example, 0x01320005 gives 1, 50 and 5.
        percent = (param0 >> 16)&0xff;
        notifySelectBouquet = (param0 >> 24)&0xff;
        dataSrvCount = (param0)&0xffff;
        message.what = ScanStatus.EN_TCL_DTV_SCAN_STATUS.ordinal();
        bundle.putInt("dtvSrvCount", dtvSrvCount);
        bundle.putInt("radioSrvCount", radioSrvCount);
        bundle.putInt("percent", percent);
        bundle.putInt("notifySelectBouquet", notifySelectBouquet);
        bundle.putInt("scanstatus", scanstatus);
        bundle.putInt("dataSrvCount", dataSrvCount);
        bundle.putInt("frequency", param3);
        bundle.putBoolean("isOperatorScanning", (param2&0xffff)>0?true:false);
        // The tuner value is narrowed to a byte, which keeps its low 8 bits.
        bundle.putByte("antennaType", (byte) this.tuner.getTuner());
        TUtils.logd("TChannelManagerInner", "onEvent(),DTV_SCAN_EVENT,dtvCount=" + dtvSrvCount + ",radioCount=" + radioSrvCount + ",dataSrvCount=" + dataSrvCount + ",progress=" + percent
                + ",notifySelectBouquet=" + notifySelectBouquet + ",scanStatus=" + scanstatus + ",frequency=" + param3);
        message.setData(bundle);
        manager.sendMessage(TUtils.MESSAGE_TYPE_SCAN, message);
    }

    /**
     * Adds one listener for scan messages. The null check stops repeated calls from adding
     * another, and the method returns early when the manager is missing.
     */
    private void registerReceiveChannelMessage() {
        if (this.manager == null) {
            TUtils.logd("TChannelManagerInner", "registerReceiveChannelMessage fail if  mTManager is null");
            return ;
        }
        if (this.messageListener == null) {
                this.messageListener = new TMessageListener()
                {
                    public void onMessage(int clientid, Message msg)
                    {
                    }
                };
                this.manager.addListener(TUtils.MESSAGE_TYPE_SCAN, this.messageListener);
            }
    }

    @Override
    public void onHanderAdded(int messageType) {
        if (eventRegister == null) {
            eventRegister = this.manager.getEventManager();
        }
        if (eventRegister != null) {
            try {
                if (messageType == TUtils.MESSAGE_TYPE_STATUS_UPDATE) {
                    if (this.channelUpdateHandle == 0) {
                        this.channelUpdateHandle = eventRegister.addIntListener(EventNotify.DTV_CHANNEL_UPDATE_EVENT, this.epgListener);
                    }
                    if (this.channelBlockHandle == 0) {
                        this.channelBlockHandle = eventRegister.addIntListener(EventNotify.DTV_SVCTXT_EVENT, this.channelListener);
                    }
                    if (this.epgUpdateHandle == 0) {
                        this.epgUpdateHandle = eventRegister.addIntListener(EventNotify.DTV_EPG_UPDATE_EVENT, this.channelListener);
                    }
                    if (this.fvpHandle == 0) {
                        this.fvpHandle = eventRegister.addIntListener(EventNotify.FVP_NCND, this.epgListener);
                    }
                } else if (messageType == TUtils.MESSAGE_TYPE_BOOKING_REMIND_EVENT) {
                    if (this.scheduleHandle == 0) {
                        this.scheduleHandle = eventRegister.addIntListener(EventNotify.BOOKING_REMIND_EVENT, this.channelListener);
                    }
                } else if (messageType == TUtils.MESSAGE_TYPE_SCAN) {
                    if (this.scanHandle == 0) {
                        this.scanHandle = eventRegister.addIntListener(EventNotify.DTV_SCAN_EVENT, this.channelListener);
                    }
                    if (this.eventHandle == 0) {
                        this.eventHandle = eventRegister.addIntListener(EventNotify.ATV_SCAN_EVENT, this.channelListener);
                    }
                    if (this.scanAtvHandle == 0) {
                        this.scanAtvHandle = eventRegister.addIntListener(EventNotify.ATV_SCAN_COMPLEMENT_EVENT, this.epgListener);
                    }
                    if (this.scanDtvHandle == 0) {
                        this.scanDtvHandle = eventRegister.addIntListener(EventNotify.DTV_SCAN_COMPLEMENT_EVENT, this.epgListener);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Maps the ten listed service-context codes to names for the scramble message; any other code
     * returns null.
     */
    private String getScrambleStateName(int state) {
        String name = null;
        if (state == 1122) {
            name = "ChannelPlayEnd";
        } else if (state == 1010) {
            name = "DataOnly";
        } else if (state == 1009) {
            name = "AudioOnly";
        } else if (state == 1008) {
            name = "ParentalBlock";
        } else if (state == 1134) {
            name = "InputBlock";
        } else if (state == 1007) {
            name = "CHBlock";
        } else if (state == 1006) {
            name = "ScrambledProgram";
        } else if (state == 1011) {
            name = "CommonVideo";
        } else if (state == 1004) {
            name = "NoCIModule";
        } else if (state == 1003) {
            name = "InvalidService";
        }
        return name;
    }

    /**
     * Returns a cursor over the rows matching the three ids. It reads the present/following table
     * when present is true and the schedule table otherwise; the caller owns the cursor and must
     * close it. On any exception, including failure to open the database, the trace is printed and
     * null is returned.
     */
    public Cursor queryEpgCursor(int onId, int tsId, int serviceId, boolean present) {
        Cursor cursor = null;

        java.lang.String tableName = present ? "EPGEventPFItemTbl" : "EPGEventScheItemTbl";
        try {
            if (present) {
                // The ids are ints, so only digits and a minus sign reach the SQL. Example: ids 1,
                // 2, 3 with present true give select * from EPGEventPFItemTbl where OnID=1 and
                // TsID=2 and ServiceID=3.
                final StringBuffer select = new StringBuffer().append("select * from ").append(tableName).append(" where ").append("OnID").append('=').append(onId).append(" and ").append("TsID").append('=').append(tsId).append(" and ").append("ServiceID").append('=').append(serviceId);

                // The database is opened once, read-only, and reused by later calls.
                if (this.database == null) {
                    this.database = SQLiteDatabase.openDatabase("/userdata/epg/EpgData.db", null, SQLiteDatabase.OPEN_READONLY);
                }
                cursor = this.database.rawQuery(select.toString(), null);
            } else {
                final StringBuffer select = new StringBuffer().append("select * from ").append(tableName).append(" where ").append("OnID").append('=').append(onId).append(" and ").append("TsID").append('=').append(tsId).append(" and ").append("ServiceID").append('=').append(serviceId);

                if (this.database == null) {
                    this.database = SQLiteDatabase.openDatabase("/userdata/epg/EpgData.db", null, SQLiteDatabase.OPEN_READONLY);
                }
                cursor = this.database.rawQuery(select.toString(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Returns null when queryEpgCursor returned null, and an empty list when no row matches.
     * Otherwise it returns one EpgEventInfo per row, in cursor order, and then closes the cursor.
     */
    public ArrayList<EpgEventInfo> getEpgEvents(int onId, int tsId, int serviceId, boolean present, int u32toime) {
        final Cursor cursor = queryEpgCursor(onId, tsId, serviceId, present);

        String eventName = null;
        String desString = null;
        String eventDesString = null;
        int eventId = 0;
        long startTime = 0;
        long endTime = 0;
        long duration = 0;
        int classes = 0;
        int parentalrating = 0;
        EpgEventInfo epgevent = null;

        ArrayList<EpgEventInfo> epgEventList = null;
        if (cursor != null) {
            epgEventList = new ArrayList<EpgEventInfo>();
            while (cursor.moveToNext()) {
                eventName = cursor.getString(cursor.getColumnIndex("SZEventName"));
                desString = cursor.getString(cursor.getColumnIndex("SZEventShortDescription"));
                eventDesString = cursor.getString(cursor.getColumnIndex("SZEventExtendedDescription"));
                eventId = cursor.getInt(cursor.getColumnIndex("Un16EventID"));

                startTime = cursor.getInt(cursor.getColumnIndex("Un32StartTime"));
                duration = cursor.getInt(cursor.getColumnIndex("Un32Duration"));

                classes = cursor.getInt(cursor.getColumnIndex("Un8Genre"));
                parentalrating = cursor.getInt(cursor.getColumnIndex("Un8ParentalRating"));

                epgevent = new EpgEventInfo();
                // The same rating column fills both rating fields, the second narrowed to short.
                epgevent.parentalRate = parentalrating;

                epgevent.parentalRating = (short) parentalrating;
                epgevent.name = eventName;
                // The short and extended descriptions are joined with no separator, and a null
                // part counts as empty.
                epgevent.description = (desString == null ? "" : desString) + (eventDesString == null ? "" : eventDesString);
                epgevent.eventId = eventId;

                epgevent.startTime = startTime;
                // End time is start plus duration; for example, start 1000 and duration 1800 give
                // 2800.
                epgevent.endTime = startTime + duration;
                epgEventList.add(epgevent);
            }
            cursor.close();
        }
        return epgEventList;
    }
}
