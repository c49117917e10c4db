/*
 * Keeps an in-memory copy of the TV's channel data, split into one list per broadcast delivery
 * type, and answers id lookups against it. The package-private constructor is reached through
 * getInstance. It fills the lists from TvChannelApi and picks the list for the current tuner type
 * as channelList. Rebuilds run synchronously through refreshChannelLists and updateByEvent, or are
 * requested by broadcast. For a broadcast, ChannelUpdateReceiver either posts a full rebuild to
 * the ChannelHandler thread or pushes single cached records back through TvChannelApi. The
 * per-type lists are created once and then only cleared and refilled. Both methods that change
 * their contents are synchronized on the instance.
 */
package app.tv.proxy.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.tosapi.atv.TvVideoApi;
import com.ralsadex.tosapi.common.TvChannelApi;
import com.ralsadex.tosapi.dtv.Tuner;
import com.ralsadex.tosapi.model.DvbChannelInfo;
import com.ralsadex.tvmanager.vo.BroadcastType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tvos.tv.TUtils;

public class TvChannelProxy {

    /**
     * Static but set from the constructor, so it is null until the first instance is built.
     */
    private  static TvChannelApi channelApi;
    private Tuner tuner;

    private HandlerThread handlerThread;
    private Map<BroadcastType, List<DvbChannelInfo>> channelLists = new HashMap<BroadcastType, List<DvbChannelInfo>>();
    /**
     * Aliases one of the per-type lists, chosen at construction or by the fallback stage of
     * findChannelById; because lists are refilled in place, a rebuild updates it without
     * reassignment.
     */
    private List<DvbChannelInfo> channelList = null;

    private Context context;

    private IntentFilter intentFilter = new IntentFilter();
    private ChannelUpdateReceiver receiver = null;
    private  final  ChannelHandler handler;
    /**
     * True from clearLists until the end of the next mode-0 rebuild; updateChannelLists reads it
     * to avoid clearing again when a broadcast already emptied the lists.
     */
    private boolean cleared = false;

    private List<DvbChannelInfo> dvbcList;
    private List<DvbChannelInfo> dvbsList;
    private List<DvbChannelInfo> dvbtList;
    private List<DvbChannelInfo> isdbList;
    private List<DvbChannelInfo> isdbcList;
    private List<DvbChannelInfo> isdbsList;
    private List<DvbChannelInfo> isdbs3List;
    private List<DvbChannelInfo> dtmbList;
    private List<DvbChannelInfo> atscList;
    private List<DvbChannelInfo> cqamList;


    TvChannelProxy(Context context) {
        this.context = context;

        dvbcList = new ArrayList<DvbChannelInfo>();
        dtmbList = new ArrayList<DvbChannelInfo>();
        dvbsList = new ArrayList<DvbChannelInfo>();
        dvbtList = new ArrayList<DvbChannelInfo>();
        atscList = new ArrayList<DvbChannelInfo>();
        cqamList = new ArrayList<DvbChannelInfo>();
        isdbList = new ArrayList<DvbChannelInfo>();
        isdbcList = new ArrayList<DvbChannelInfo>();
        isdbsList = new ArrayList<DvbChannelInfo>();
        isdbs3List = new ArrayList<DvbChannelInfo>();


        channelApi = TvChannelApi.getInstance();
        tuner = Tuner.getInstance();
        TvVideoApi.getInstance();

        // Full rebuilds requested by broadcast run on this thread rather than on the main thread,
        // where a receiver registered without a Handler gets its broadcasts.
        handlerThread = new HandlerThread("ChannelProxyHander");
        handlerThread.start();
        handler = new ChannelHandler(handlerThread.getLooper());

        // The initial fill runs on the constructing thread, so getInstance returns with populated
        // lists.
        refreshChannelLists();

        // getTuner is read as a BroadcastType ordinal; an unmapped value leaves channelList null,
        // and findChannelById then goes straight to its later stages.
        channelList = getChannelListByTunerType(tuner.getTuner());

        //receiver
        receiver =  new ChannelUpdateReceiver();
        intentFilter.addAction(CHANNEL_UPDATE_BY_APP);
        // With a null context nothing is registered and this instance never receives update
        // broadcasts; a registration exception is only printed.
        if (this.context != null) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    // only this app sends the update; the TV enforces the flag from Android 13 on
                    this.context.getApplicationContext().registerReceiver(receiver, intentFilter,
                            Context.RECEIVER_NOT_EXPORTED);
                } else {
                    this.context.getApplicationContext().registerReceiver(receiver,intentFilter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a BroadcastType ordinal to its list, returning the same object on each call; for
     * example, the ordinal of EN_TCL_DVBS gives dvbsList. Ordinals outside 0 to EN_TCL_MAX - 1,
     * and types with no list here such as EN_TCL_ALL, give null.
     */
    private List<DvbChannelInfo> getChannelListByTunerType(int tunerType) {
        List<DvbChannelInfo> list = null;
        if ((tunerType >= 0) && (tunerType < BroadcastType.EN_TCL_MAX.ordinal())) {
            BroadcastType broadcastType = BroadcastType.values()[tunerType];
            if (broadcastType == BroadcastType.EN_TCL_DVBC) {
                list = dvbcList;
            } else if (broadcastType == BroadcastType.EN_TCL_DTMB) {
                list = dtmbList;
            } else if (broadcastType == BroadcastType.EN_TCL_DVBT) {
                list = dvbtList;
            } else if (broadcastType == BroadcastType.EN_TCL_ATSC) {
                list = atscList;
            } else if (broadcastType == BroadcastType.EN_TCL_CQAM) {
                list = cqamList;
            } else if (broadcastType == BroadcastType.EN_TCL_ISDB) {
                list = isdbList;
            } else if (broadcastType == BroadcastType.EN_TCL_ISDB_C) {
                list = isdbcList;
            } else if (broadcastType == BroadcastType.EN_TCL_DVBS) {
                list = dvbsList;
            } else if (broadcastType == BroadcastType.EN_TCL_ISDB_S) {
                list = isdbsList;
            } else if (broadcastType == BroadcastType.EN_TCL_ISDB_S3) {
                list = isdbs3List;
            }
        }
        if (list != null) {
            TUtils.logd("TvChannelProxy", "in getChannelListByTunerType(" + tunerType + "),list size="
                    + list.size());
        }
        return list;
    }

    /**
     * 双重验证器实现单例对象
     */
    private static volatile TvChannelProxy instance = null;

    /**
     * Only the first caller's context is kept; contexts passed once the instance exists are
     * ignored.
     */
    public static TvChannelProxy getInstance(Context context) {
        if (instance == null) {
            synchronized (TvChannelProxy.class) {
                if (instance == null) {
                    instance = new TvChannelProxy(context);
                }
            }
        }
        return instance;
    }

    /**
     * Searches in three stages and stops at the first channelId match. It checks the cached
     * channelList first, then the list for the tuner's current type, which also replaces
     * channelList. Last, it checks every type's list in ordinal order. It returns null when no
     * list has the id. The first stage resets channelInfo to null on each miss so the last record
     * scanned is never returned by mistake.
     */
    private synchronized DvbChannelInfo findChannelById(int channelId) {
        DvbChannelInfo channelInfo = null;
        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                channelInfo = channelList.get(i);
                if (channelInfo.channelId == channelId) {
                    break;
                } else {
                    channelInfo = null;
                }
            }
        }
        if (channelInfo == null) {
            channelList = getChannelListByTunerType(tuner.getTuner());
            if (channelList != null) {
                for (int i = 0; i < channelList.size(); i++) {
                    DvbChannelInfo tmpInfo = channelList.get(i);
                    if (tmpInfo.channelId == channelId) {
                        channelInfo = tmpInfo;
                        break;
                    }
                }
            }
        }
        // This sweep rechecks the current type's list as well, so an unknown id costs a pass over
        // every list.
        if (channelInfo == null) {
            for (int t = 0; t < BroadcastType.EN_TCL_MAX.ordinal(); t++) {
                List<DvbChannelInfo> list = getChannelListByTunerType(t);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        DvbChannelInfo tmpInfo = list.get(i);
                        if (tmpInfo.channelId == channelId) {
                            channelInfo = tmpInfo;
                            return channelInfo;
                        }
                    }
                }
            }
        }
        return channelInfo;
    }

    /**
     * arg1 and arg2 carry the broadcast's channel ids but are not used; only a true flag triggers
     * a full mode-0 rebuild.
     */
    private void handleUpdateAll(int arg1, int arg2, boolean updateAll) {
        if (updateAll) {
            updateChannelLists(0);
        }
    }

    private static final String CHANNEL_UPDATE_BY_APP = "com.ralsadex.channelUpdate_by_app";

    private class ChannelUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CHANNEL_UPDATE_BY_APP.equals(action)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Bundle.getInt returns 0 for a missing key, so an absent id becomes 0 and is
                    // looked up rather than skipped like -1; a missing updateAll reads as false.
                    int channelId_0 = bundle.getInt("channelId_0");
                    int channelId_1 = bundle.getInt("channelId_1");
                    boolean isUpdateAll = bundle.getBoolean("updateAll");
                    updateChannelInfoFromReceiver(channelId_0, channelId_1, isUpdateAll);
                }
            }
        }
    };

    /**
     * With updateAll, the lists are emptied at once on this thread and refilled later on the
     * handler thread, so lookups in between find nothing. Otherwise, each id other than -1 is
     * looked up, and its cached record is passed to TvChannelApi.updateChannelInfo. An id that is
     * not found is skipped.
     */
    private void updateChannelInfoFromReceiver(int channelId_0, int channelId_1, boolean updateAll) {
        TUtils.logd("TvChannelProxy", "enter updateChannelInfo_from_reciver(" + channelId_0
                + "," + channelId_1 + "," + updateAll + ")");

        if (updateAll) {
            // What 3 is the full-rebuild code in ChannelHandler; clearing first sets cleared, so
            // the rebuild does not clear a second time.
            Message msg = handler.obtainMessage(3);
            clearLists();
            msg.arg1 = channelId_0;
            msg.arg2 = channelId_1;
            // The flag is boxed to a Boolean here and cast back in handleMessage.
            msg.obj = updateAll;
            msg.sendToTarget(); // 在处理线程中重建列表
        } else {
            if (channelId_0 != -1) {
                DvbChannelInfo channelInfo_0 = findChannelById(channelId_0);
                if (channelInfo_0 != null) {
                    channelApi.updateChannelInfo(channelId_0, channelInfo_0);
                }
            }
            if (channelId_1 != -1) {
                DvbChannelInfo channelInfo_1 = findChannelById(channelId_1);
                if (channelInfo_1 != null) {
                    channelApi.updateChannelInfo(channelId_1, channelInfo_1);
                }
            }
        }
    }

    /**
     * Empties each list in place rather than replacing it, so channelList and any other held
     * references stay valid, then marks the lists as cleared.
     */
    public synchronized void clearLists() {
        dvbcList.clear();
        dtmbList.clear();
        dvbsList.clear();
        dvbtList.clear();
        atscList.clear();
        cqamList.clear();
        isdbList.clear();
        isdbcList.clear();
        isdbsList.clear();
        isdbs3List.clear();
        cleared = true;
    }

    public synchronized void refreshChannelLists() {
        updateChannelLists(0);
    }

    /**
     * Only event codes 5 and 7 rebuild the lists; every other code is just logged.
     */
    public synchronized void updateByEvent(int event) {
        TUtils.logd("TvChannelProxy", "updateByEvent : " + event);
        if (event == 5 || event == 7) {
            updateChannelLists(0);
        }
    }

    private class ChannelHandler extends Handler {

        ChannelHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // What 2 refreshes the lists and what 3 runs a broadcast-requested full update; other
            // codes are dropped. Both end in updateChannelLists(0) on this thread, which waits for
            // the instance lock while a lookup or another rebuild holds it.
            switch (msg.what) {
                case 2:
                    refreshChannelLists();
                    break;
                case 3:
                    Boolean updateAll = (Boolean)msg.obj;
                    handleUpdateAll(msg.arg1, msg.arg2, updateAll);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only mode 0 does anything. It reads all channels as one byte array of fixed-size records and
     * sorts each parsed record into the list for its deliveryType. Records that fail to parse, or
     * whose delivery type has no list, are dropped, and cleared is reset at the end.
     */
    public synchronized void updateChannelLists(int mode) {

        if (mode == 0) {
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mCleared=" + cleared);

            if (!cleared) {
                clearLists();
            }
            // A null array leaves the lists empty after the clear above.
            byte[] channelData = channelApi.getChannelListData(BroadcastType.EN_TCL_ALL.ordinal());
            if (channelData != null) {
                // Only whole records are read. With a 1000-byte array and 200-byte records, count
                // is 5 and offsets run 0, 200, 400, 600, 800; a 1090-byte array also gives 5, and
                // its last 90 bytes are ignored.
                int count = channelData.length / channelApi.getChannelInfoLength();
                int offset = 0;
                for (int i = 0; i < count; i++) {
                    DvbChannelInfo info = channelApi.getChannelByData(channelData, offset,
                            channelApi.getChannelInfoLength());
                    if (info != null) {
                        List<DvbChannelInfo> tmpList = null;
                        if (info.deliveryType == BroadcastType.EN_TCL_DVBC.ordinal()) {
                            tmpList = dvbcList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_DTMB.ordinal()) {
                            tmpList = dtmbList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_DVBT.ordinal()) {
                            tmpList = dvbtList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_DVBS.ordinal()) {
                            tmpList = dvbsList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_ATSC.ordinal()) {
                            tmpList = atscList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_CQAM.ordinal()) {
                            tmpList = cqamList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_ISDB.ordinal()) {
                            tmpList = isdbList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_ISDB_C.ordinal()) {
                            tmpList = isdbcList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_ISDB_S.ordinal()) {
                            tmpList = isdbsList;
                        } else if (info.deliveryType == BroadcastType.EN_TCL_ISDB_S3.ordinal()) {
                            tmpList = isdbs3List;
                        }
                        if (tmpList != null) {
                            tmpList.add(info);
                        }
                    }
                    // The offset advances even when a record fails to parse, keeping later records
                    // aligned.
                    offset += channelApi.getChannelInfoLength();
                }
            }

            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListDVBC.size()="
                    + dvbcList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListDTMB.size()="
                    + dtmbList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListDVBT.size()="
                    + dvbtList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListDVBS.size()="
                    + dvbsList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListATSC.size()="
                    + atscList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListCQAM.size()="
                    + cqamList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListISDB.size()="
                    + isdbList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListISDBC.size()="
                    + isdbcList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListISDBS.size()="
                    + isdbsList.size());
            TUtils.logd("TvChannelProxy", "in updateChannelLists() mChannelListISDBS3.size()="
                    + isdbs3List.size());

            cleared = false;
        }
    }
}
