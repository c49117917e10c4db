/*
 * Java side of a native TV service: channel database access, parsing of packed channel records,
 * EPG event queries, booking reminders, parental-rating (V-Chip) data, country and area settings,
 * TKGS locations and emergency-warning settings. One lazily created instance asks the native layer
 * for the size of one channel record at construction, and that size is later used to split
 * channel-list byte buffers into records. EPG wrappers pass an empty list to a native query, read
 * the EventInfo objects back from it and convert them into EpgEventInfo objects. The schedule and
 * filter queries are serialized on the class monitor. Most native status codes are turned into
 * booleans, with 0 meaning success.
 */
package com.ralsadex.tosapi.common;

import com.ralsadex.tosapi.model.DvbChannelInfo;
import com.ralsadex.tosapi.model.DvbMuxMouleInfo;
import com.ralsadex.tosapi.model.EventInfo;
import com.ralsadex.tosapi.model.EventPropertyInfo;
import com.ralsadex.tosapi.model.ScheduleRemindInfo;
import com.ralsadex.tvmanager.vo.ChannelFilterType;
import com.ralsadex.tvmanager.vo.CopyProtection;
import com.ralsadex.tvmanager.vo.CountryCode;
import com.ralsadex.tvmanager.vo.DtvTkgsConfigInfo;
import com.ralsadex.tvmanager.vo.DtvTkgsLocation;
import com.ralsadex.tvmanager.vo.EWSInfo;
import com.ralsadex.tvmanager.vo.EpgEventInfo;
import com.ralsadex.tvmanager.vo.EpgEventPropertyInfo;
import com.ralsadex.tvmanager.vo.EpgSeries;
import com.ralsadex.tvmanager.vo.Frequency;
import com.ralsadex.tvmanager.vo.InfoLevel;
import com.ralsadex.tvmanager.vo.ProgramPattern;
import com.ralsadex.tvmanager.vo.RecursiveInfo;
import com.ralsadex.tvmanager.vo.ReservedInfo;
import com.ralsadex.tvmanager.vo.ResolutionRatio;
import com.ralsadex.tvmanager.vo.TripletInfo;
import com.ralsadex.tvmanager.vo.TvStandard;
import com.ralsadex.tvmanager.vo.VideoStandard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tvos.tv.TUtils;
import tvos.tv.channel.Channel;
import tvos.tv.channel.TunerType;
import tvos.tv.channel.rating.TCurrentRatingInfo;
import tvos.tv.channel.rating.TEpgRatingInfo;
import tvos.tv.channel.rating.TVChipOpenDimension;
import tvos.tv.channel.rating.TVChipOpenLevel;
import tvos.tv.channel.rating.TVChipOpenRegion;
import tvos.tv.impl.ChipOpenDimensionImpl;
import tvos.tv.impl.ChipOpenLevelImpl;
import tvos.tv.impl.ChipOpenRegionImpl;

/**
 * Process-wide singleton reached through getInstance; its only mutable state is the channel record
 * size and two date formatters that are shared by every caller.
 */
public class TvChannelApi {
    /**
     * Values for the second argument of native_getChannelInfo: the methods below pass the literals
     * 0 (playing channel), 1 (power-on channel) and 2 (lookup by channel id), which match these
     * constants.
     */
    private static final int CHANNELINFO_TYPE_BOOT = 1;
    private static final int CHANNELINFO_TYPE_BY_ID = 2;
    private static final int CHANNELINFO_TYPE_PLAYING = 0;
    /**
     * Data-type code handed to getDataTypeLength to ask for the byte size of one native channel
     * record; the constructor passes the same value, 10, as a literal.
     */
    private static final int DATA_TYPE_jni_channel_info_t = 10;
    public static final int E_TOS_SAFETY_VCHIP_TYPE_BLOCK_UNRATED = 4;
    public static final int E_TOS_SAFETY_VCHIP_TYPE_CAN_ENG_RATING_VALUE = 2;
    public static final int E_TOS_SAFETY_VCHIP_TYPE_CAN_FRE_RATING_VALUE = 3;
    public static final int E_TOS_SAFETY_VCHIP_TYPE_ENABLE_STATE = 5;
    public static final int E_TOS_SAFETY_VCHIP_TYPE_RTT_RESET = 6;
    public static final int E_TOS_SAFETY_VCHIP_TYPE_US_MOVIE_LEVEL = 1;
    public static final int E_TOS_SAFETY_VCHIP_TYPE_US_RATING_VALUE = 0;
    private static final int JINT_LENGTH = 4;
    private static final int JSHORT_LENGTH = 2;
    private static final String TAG = "TvChannelApi";
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile TvChannelApi sInstance;
    /**
     * Stride in bytes of one packed channel record, set once in the constructor;
     * getChannelListByData divides buffers by it.
     */
    private int mLength_jni_channel_info_t;
    /**
     * Used for log output, and in getEventDescriptor to rebuild an end-of-day time; the second
     * formatter produces the date part of that rebuilt string.
     */
    private SimpleDateFormat mDateYMDHMSFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mDateYMDFormater = new SimpleDateFormat("yyyy-MM-dd");

    private native int setAudioStandard_native(int videoSrc, int audioStd);

    private native int addAribBookingRemindItem_native(ScheduleRemindInfo info);

    private native int addBookingRemindItem_native(ScheduleRemindInfo info);

    private native void bookingStart_native(boolean flag);

    private native int getScheduleList_native(List<ScheduleRemindInfo> list);

    private native ScheduleRemindInfo getBookedItemBySchedule_native(int index);

    private native int getBookingAheadSecond_native();

    private native void ciOPSetChannelListType_native(int index);

    private native int ciOPGetChannelListType_native();

    private native int isItemBookingReminded_native(ScheduleRemindInfo item);

    private native int cleanAllChannelList_native(int index);

    private native int deleteBookingRemindItem_native(int index);

    private native int getAftEnabled_native(int fec);

    private native int getAtvFrequency_native();

    /**
     * Returns channel records packed back to back, each getChannelInfoLength() bytes long, for the
     * tuner-type ordinal given.
     */
    private native byte[] getChannelList_native(int listType);

    private native int getAudioStandard_native(int videoSrc);

    private native int getChannelIdByTriplet_native(int onId, int tsId, int serviceId);

    private native int getChannelListType_native();

    private native int getChannelListVersion_native();

    /**
     * Reports the native byte size of a data type; used once, to learn the channel record length.
     */
    private native int getDataTypeLength(int dataType);

    private native EventPropertyInfo getEpgEventProperty_native(int program_id, int event_id);

    private native String getEventDetailDescriptorExt_native(int program_id, int event_id, boolean isExtend);

    private native String getEventDetailDescriptor_native(int program_id, int event_id);

    private native String getEventShortDescriptor_native(int program_id, int event_id);

    private native int getEventsCount_native(int channel_id, long startTime, long endTime);

    private native int getFilterEventsCount_native(long startTime, long endTime, int genre);

    private native int getFilterEvents_native(long startTime, long endTime, int genre, List<EventInfo> list, int maxCount);

    private native int getPFEvents_native(int channel_id, List<EventInfo> list);

    private native int getPowerOnChannelNumber_native();

    private native int getPowerOnOhannelSelectMode_native();

    private native int getSchedulEventsEx_native(int channel_id, long startTime, long endTime, List<EventInfo> list, int maxCount);

    private native int getSchedulEvents_native(int channel_id, long startTime, long endTime, List<EventInfo> list, int maxCount);

    private native int getVideoStandard_native(int videoSrc);

    public native int native_EPGLinkageEnable(boolean enable);

    public native int native_setScanBouquet(int bouquetIndex);

    private native int playLockProgram_native();

    private native int replaceAribBookingRemindItem_native(ScheduleRemindInfo info);

    private native int replaceBookingRemindItem_native(ScheduleRemindInfo info);

    private native int setChannelListType_native(int channelListType);

    private native int setPowerOnChannel_native(int bootChannelIndex);

    private native int setPowerOnOhannelSelectMode_native(int Mode);

    private native int setSystemAreaCode_native(int areaCode);

    private native void setSystemCountry_native(int country);

    private native int setSystemCountryCode_native(String countryCode);

    private native int setVideoStandard_native(int videoSrc, int videoStd);

    private native int getAribScheduleList_native(List<ScheduleRemindInfo> list);

    private native ScheduleRemindInfo getAribBookedItemBySchedule_native(int index);

    private native int getAribPFEvents_native(int channel_id, List<EventInfo> list);

    private native int getAribSchedulEvents_native(int[] channel_id_list, int channel_id_cnt, long startTime, long endTime, List<EventInfo> list, int maxCount);

    private native int getSystemAreaCode_native();

    private native String getSystemCountryCode_native();

    private native int getSystemCountry_native();

    private native int getSystemBGMStatus_native();

    private native boolean moveProgram_native(int nFromIndex, int nToIndex, boolean bSpecialGroup);

    public native int native_channelDbUpdate();

    /**
     * Returns one block flag per level of the addressed dimension, or null; updateLevelBlockStatus
     * copies the flags back by index.
     */
    private native boolean[] native_updateLevelBlock(int region_index, int dimension_index, int level_index, boolean value);

    /**
     * Returns one packed channel record; the second argument selects the playing channel, the
     * power-on channel or the channel with the given id.
     */
    private native byte[] native_getChannelInfo(int program_id, int boot);

    private native int native_getCurrentRatingInfo(TCurrentRatingInfo tout);

    private native int native_getEpgRatingInfo(int network_id, int ts_id, TEpgRatingInfo tout);

    private native int native_getDimension(int region_index, int dimension_index, TVChipOpenDimension tout);

    private native int native_getRegion(int region_index, TVChipOpenRegion tout);

    private native int native_getNetworks(int networksType, int flag, List<Object> list);

    /**
     * Writes a channel back to the native database; the boolean tells whether the data came from
     * the app or from DVB, and the last flag is passed through from the callers.
     */
    private native int native_updateChannelInfo(int channel_id, boolean is_app_or_dvb, DvbChannelInfo dvbChannelInfo, boolean save);

    private native int native_getRegionCount();

    private native int native_addDtvTkgsLocation(DtvTkgsLocation location);

    private native int native_deleteTkgsLocation(int id);

    private native int native_dtvTkgsConfigCertification(boolean certification);

    private native int native_dtvTkgsConfigEnable(boolean enable);

    private native int native_getDtvCategoryList(List<Object> list);

    private native int native_getDtvEWSInfo(EWSInfo info);

    private native int native_getDtvTkgsBroadcastingVersion();

    private native int native_getDtvTkgsConfigInfo(DtvTkgsConfigInfo info);

    private native int native_getDtvTkgsLocationList(int tunerType, boolean isDemo, List<DtvTkgsLocation> list);

    private native int native_getDtvTkgsServicegroupList(List<Object> list);

    private native String native_getDtvTkgsUserinfo();

    private native int native_getEwsAreaCode();

    private native int native_getSelectCategory();

    private native int native_resetDtvTkgsConfigVersion();

    private native int native_setDtvTkgsConfigProfile(int profile);

    private native void native_setEwsAreaCode(int areaCode);

    private native void native_setEwsEnable(int enableMask);

    private native int native_setPreferedServicelist(int servicelistType);

    private native int native_setSelectCategory(int index);

    private native int native_updateDtvTkgsLocation(DtvTkgsLocation location);

    public native int native_DtvChannelSortByRules(int rules);

    public native int native_getEwbsAreaCode();

    public native int native_getEwbsChannelIndex();

    public native int native_getFavoriteNetworkId();

    public native int native_getRating(int type);

    public native int native_getScanBouquets(List<Object> list);

    public native String native_get_eas_string();

    public native boolean native_isRRTAvailable();

    public native boolean native_isSupportArib();

    public native void native_setEwbsAreaCode(int areaCode);

    public native int native_setFavoriteNetworkId(int networkId);

    public native int native_setRating(int type, int value);

    public native int native_stopPlay();

    public native int native_stopPlayStream();

    /**
     * First call constructs the instance, and with it the native length query; later calls return
     * the same object without locking.
     */
    public static TvChannelApi getInstance() {
        if (sInstance == null) {
            // Second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (TvChannelApi.class) {
                if (sInstance == null) {
                    sInstance = new TvChannelApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private so that instances come only from getInstance; the native library must already be
     * able to answer getDataTypeLength when this runs.
     */
    private TvChannelApi() {
        this.mLength_jni_channel_info_t = getDataTypeLength(10);
        TUtils.logd("TvChannelApi", "data type jni_channel_info_t's len=" + this.mLength_jni_channel_info_t);
    }

    /**
     * Copies the app-side Channel fields into a DvbChannelInfo for saving; a null channel yields
     * null, which saveProgram turns into -1.
     */
    private DvbChannelInfo innerDvbChannel2TVService(Channel channel) {
        DvbChannelInfo result = null;
        if (channel != null) {
            result = new DvbChannelInfo();
            result.channelDBPrimaryKey = channel.getDbPrimaryKey();
            // Narrowed to short, so channel numbers above 32767 wrap around.
            result.channelNumber = (short) channel.getChannelNumber();
            result.is_skip = channel.isSkipped();
            result.is_deleted = channel.isDeleted();
            // Stores the enum position, not a broadcast service-type code, so the order of the
            // service-type enum is part of the stored value.
            result.serviceType = (byte) channel.getServiceType().ordinal();
            result.serviceName = channel.getServiceName();
            result.frequency = channel.getTuner().getFrequency();
            result.is_favor = channel.isFavorite();
            result.is_app_visible = channel.isAppVisible();
            result.is_lock = channel.isLocked();
            result.is_scramble = channel.isScrambled();
            result.serviceID = channel.getServiceId();
            result.transportStreamId = channel.getTransportStreamId();
            result.originalNetworkId = channel.getOriginalNetworkId();
            result.is_have_unlocked = channel.isHaveUnlocked();
            result.channelId = channel.getChannelId();
            result.is_hd = channel.isHd();
            result.lcn = channel.getLcn();
            result.simuLcn = channel.getSimuLcn();
        }
        return result;
    }

    /**
     * Logs bData as hex, 16 bytes per log line; for length 40 it logs lines of 16, 16 and 8 bytes.
     * length must not exceed bData.length.
     */
    public void printHextString(String desc, byte[] bData, int length) {
        int i = 0;
        while (i < length) {
            int len = 16;
            // Shortens the last chunk to the bytes that are left, so indexing never goes past
            // length.
            if (length - i <= 16) {
                len = length - i;
            }
            String str = "";
            for (int idx = 0; idx < len; idx++) {
                // Masking with 255 prints negative bytes as 80..ff instead of sign-extended
                // values; there is no zero padding, so 0x0a prints as "a".
                str = str + Integer.toHexString(bData[i + idx] & 255) + ",";
            }
            TUtils.logd("TvChannelApi", desc + ":" + str);
            i += 16;
        }
    }

    public int getChannelInfoLength() {
        return this.mLength_jni_channel_info_t;
    }

    // Parses one native channel record; multi-byte fields are little-endian.
    public DvbChannelInfo getChannelByData(byte[] data, int pos, int len) {
        // Every numeric field below is built with +=, so each one must start at zero in the new
        // object for the little-endian sums to be right.
        DvbChannelInfo result = new DvbChannelInfo();
        try {
            int cur = pos;
            // Bytes 0x34,0x12,0x00,0x00 give 0x34 + (0x12 << 8) = 0x1234 = 4660. Offsets from pos:
            // serviceType 0, deliveryType 4, channelId 8.
            for (int i = 0; i < 4; i++) {
                result.serviceType += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.deliveryType += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.channelId += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            // The four bytes at offset 12 are skipped and not read into any field.
            cur += 4;
            // From here: channelNumber at 16, frequency 20, satelliteId 24, audioPid 28, videoPid
            // 32, muxInfoId 36, originalNetworkId 40, transportStreamId 44, serviceID 48.
            for (int i = 0; i < 4; i++) {
                result.channelNumber += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.frequency += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.satelliteId += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.audioPid += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.videoPid += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.muxInfoId += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.originalNetworkId += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.transportStreamId += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.serviceID += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            // Offset 52 holds a single unsigned byte, so values range from 0 to 255.
            result.real_service_type = data[cur] & 255;
            cur++;
            // Offsets 53 to 63 are one-byte flags, read in this order; any nonzero byte means
            // true.
            result.is_ci_op = data[cur] != 0;
            cur++;
            result.is_favor = data[cur] != 0;
            cur++;
            result.is_skip = data[cur] != 0;
            cur++;
            result.is_lock = data[cur] != 0;
            cur++;
            result.is_hd = data[cur] != 0;
            cur++;
            result.is_have_unlocked = data[cur] != 0;
            cur++;
            result.is_deleted = data[cur] != 0;
            cur++;
            result.is_scramble = data[cur] != 0;
            cur++;
            result.is_numeric = data[cur] != 0;
            cur++;
            result.is_subtitle_on = data[cur] != 0;
            cur++;
            result.is_teletext_on = data[cur] != 0;
            cur++;
            // colorSystem at offset 64, soundSystem at 68, channelDBPrimaryKey at 72.
            for (int i = 0; i < 4; i++) {
                result.colorSystem += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.soundSystem += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            for (int i = 0; i < 4; i++) {
                result.channelDBPrimaryKey += (data[cur + i] & 255) << (i * 8);
            }
            cur += 4;
            // lcn at offset 76 and simuLcn at 78 are two-byte fields, so each one only reaches
            // 65535.
            for (int i = 0; i < 2; i++) {
                result.lcn += (data[cur + i] & 255) << (i * 8);
            }
            cur += 2;
            for (int i = 0; i < 2; i++) {
                result.simuLcn += (data[cur + i] & 255) << (i * 8);
            }
            cur += 2;
            int nameLen = 0;
            // Name field at offset 80 is a fixed 64-byte slot; the length is counted up to the
            // first zero byte, or is 64 when the slot holds no zero byte.
            for (int i = 0; i < 64; i++) {
                if (data[cur + i] == 0) {
                    break;
                }
                nameLen++;
            }
            if (nameLen > 0) {
                // Decoded as UTF-8 from the counted bytes only, so trailing padding is never part
                // of the name.
                result.serviceName = new String(data, cur, nameLen, "UTF-8");
            } else {
                result.serviceName = "";
            }
            // Advances by the full slot size whatever the name length, keeping later offsets
            // fixed.
            cur += 64;
            result.is_app_visible = data[cur] != 0;
            // Flag read from the single byte at offset 144, but four bytes are consumed; the
            // provider name then sits in a 64-byte slot at 148.
            cur += 4;
            nameLen = 0;
            for (int i = 0; i < 64; i++) {
                if (data[cur + i] == 0) {
                    break;
                }
                nameLen++;
            }
            if (nameLen > 0) {
                result.provideName = new String(data, cur, nameLen, "UTF-8");
            } else {
                result.provideName = "";
            }
            cur += 64;
            // categoryMask at offset 212, so a record must hold at least 216 bytes after pos;
            // shorter data throws inside the try.
            for (int i = 0; i < 4; i++) {
                result.categoryMask += (data[cur + i] & 255) << (i * 8);
            }
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
            return result;
        }
        return result;
    }

    /**
     * Cuts bData into whole records of the native record size and appends each one that parses to
     * list; null arguments leave list unchanged.
     */
    public void getChannelListByData(byte[] bData, List<DvbChannelInfo> list) {
        if (bData != null && list != null) {
            // Integer division drops a trailing partial record: with a 216-byte record and 650
            // bytes of data, 3 records are read and the last 2 bytes are ignored.
            int nNum = bData.length / this.mLength_jni_channel_info_t;
            int nPos = 0;
            for (int i = 0; i < nNum; i++) {
                DvbChannelInfo channel_info = getChannelByData(bData, nPos, this.mLength_jni_channel_info_t);
                // Records that fail to parse are skipped, but nPos still moves on by one stride so
                // the records after them stay aligned.
                if (channel_info != null) {
                    list.add(channel_info);
                }
                nPos += this.mLength_jni_channel_info_t;
            }
        }
    }

    /**
     * Channel id -1 with mode 0 asks for the channel that is playing now; a null buffer or a parse
     * failure gives null.
     */
    public DvbChannelInfo getCurrentProgramInfo() {
        byte[] data = native_getChannelInfo(-1, 0);
        return getChannelByData(data);
    }

    /**
     * Mode 1 selects the configured power-on channel; the id is not used for the lookup, so -1 is
     * passed.
     */
    public DvbChannelInfo getPowerOnChannel() {
        byte[] data = native_getChannelInfo(-1, 1);
        return getChannelByData(data);
    }

    /**
     * Mode 2 looks the channel up by channel_id.
     */
    public DvbChannelInfo getProgramByChannelId(int channel_id) {
        byte[] data = native_getChannelInfo(channel_id, 2);
        return getChannelByData(data);
    }

    /**
     * Parses one record that starts at index 0; a null buffer returns null without parsing.
     */
    public DvbChannelInfo getChannelByData(byte[] data) {
        if (data != null) {
            return getChannelByData(data, 0, data.length);
        }
        return null;
    }

    /**
     * Raw packed buffer; pass it to getChannelListByData to get DvbChannelInfo objects.
     */
    public byte[] getChannelListData(int tunerType) {
        return getChannelList_native(tunerType);
    }

    public int getChannelListVersion() {
        return getChannelListVersion_native();
    }

    /**
     * Locks this instance, not the class monitor used by the EPG queries, so clearing does not
     * wait for those queries. Success means the native call returned 0.
     */
    public synchronized boolean clearChannelListByTuner(int tunerType) {
        return cleanAllChannelList_native(tunerType) == 0;
    }

    public synchronized boolean clearAllChannelList() {
        // The nested call is allowed because Java monitors are reentrant.
        return clearChannelListByTuner(TunerType.TUNER_ALL.ordinal());
    }

    /**
     * Returns -1 without calling native code when channel is null; otherwise returns the native
     * status unchanged.
     */
    public int saveProgram(Channel channel, boolean saveLCNConflict) {
        TUtils.logd("TvChannelApi", "entering saveProgram(" + channel + ")");
        DvbChannelInfo dvbChannelInfo = innerDvbChannel2TVService(channel);
        if (dvbChannelInfo == null) {
            return -1;
        }
        // false marks the data as coming from the app side, unlike updateChannelInfo, which passes
        // true and never asks for an LCN-conflict save.
        int ret = native_updateChannelInfo(dvbChannelInfo.channelId, false, dvbChannelInfo, saveLCNConflict);
        TUtils.logd("TvChannelApi", "leaving saveProgram()=" + ret);
        return ret;
    }

    public int updateChannelInfo(int program_id, DvbChannelInfo dvbChannelInfo) {
        return native_updateChannelInfo(program_id, true, dvbChannelInfo, false);
    }

    /**
     * The filter type is sent as its enum ordinal; the result is true only when the native call
     * returns 0.
     */
    public boolean setChannelListType(ChannelFilterType type, boolean immediately) {
        return setChannelListType_native(type.ordinal()) == 0;
    }

    public int getCurChannelListType() {
        return getChannelListType_native();
    }

    /**
     * Returns true whatever the native side does, since the native call returns nothing.
     */
    public boolean setCIOPChannelListType(int index) {
        ciOPSetChannelListType_native(index);
        return true;
    }

    public int getCIOPChannelListType() {
        return ciOPGetChannelListType_native();
    }

    /**
     * Returns the native success flag after logging it.
     */
    public boolean selectProgram(int program_id) {
        boolean ret = selectProgram_native(program_id);
        TUtils.logd("TvChannelApi", "selectProgram(" + program_id + ")=" + ret);
        return ret;
    }

    private native boolean selectProgram_native(int channelIndex);

    public boolean playLockProgram() {
        return playLockProgram_native() == 0;
    }

    /**
     * Only the destination group flag reaches the native call, as its special-group argument.
     */
    public boolean moveProgram(int nFromIndex, int nToIndex, boolean bInnerSrcGroupIndex, boolean bInnerDestGroupIndex) {
        TUtils.logd("TvChannelApi", "moveProgram(" + nFromIndex + "," + nToIndex + ")");
        return moveProgram_native(nFromIndex, nToIndex, bInnerDestGroupIndex);
    }

    /**
     * Returns true unconditionally; the native setter returns no status.
     */
    public boolean setSystemCountry(int nCountryCode) {
        setSystemCountry_native(nCountryCode);
        return true;
    }

    /**
     * Native codes outside [0, EN_TCL_COUNTRY_NUM.ordinal()) fall back to EN_TCL_ARAB, so -1 gives
     * EN_TCL_ARAB instead of an index exception.
     */
    public CountryCode getSystemCountry() {
        CountryCode beCountryCode = CountryCode.EN_TCL_ARAB;
        int nCountryCode = getSystemCountry_native();
        if (nCountryCode < 0 || nCountryCode >= CountryCode.EN_TCL_COUNTRY_NUM.ordinal()) {
            return beCountryCode;
        }
        return CountryCode.values()[nCountryCode];
    }

    public boolean setSystemCountryCode(String sCountryCode) {
        setSystemCountryCode_native(sCountryCode);
        return true;
    }

    public String getSystemCountryCode() {
        return getSystemCountryCode_native();
    }

    public boolean setSystemAreaCode(int areaCode) {
        return setSystemAreaCode_native(areaCode) == 0;
    }

    public int getSystemAreaCode() {
        return getSystemAreaCode_native();
    }

    /**
     * true only when the native status is exactly 1; 0, negative values and values above 1 all
     * read as false.
     */
    public boolean getSystemBGMStatus() {
        return getSystemBGMStatus_native() == 1;
    }

    /**
     * Any positive native result counts as enabled.
     */
    public boolean isAftEnabled(int fec) {
        return getAftEnabled_native(fec) > 0;
    }

    /**
     * level must be a ChipOpenLevelImpl whose dimension and region are the Impl classes, because
     * of the casts below; a null native result returns false and changes nothing.
     */
    public boolean updateLevelBlockStatus(ChipOpenLevelImpl level) {
        boolean ret = false;
        ChipOpenDimensionImpl dim = (ChipOpenDimensionImpl) level.getDimension();
        // Sends the region number, dimension index, level index and wanted block state; the native
        // side answers with the block state of each level in that dimension.
        boolean[] result = native_updateLevelBlock(((ChipOpenRegionImpl) dim.getRegion()).getRegionNumber(), dim.getIndex(), level.getLevelIndex(), level.isBlock());
        if (result != null) {
            ret = true;
            List<TVChipOpenLevel> levels = dim.getLevels();
            // Each level takes result[i] by position, so the returned array must be at least as
            // long as the dimension's level list.
            for (int i = 0; i < levels.size(); i++) {
                ((ChipOpenLevelImpl) levels.get(i)).updateBlock(result[i]);
            }
        }
        return ret;
    }

    /**
     * Builds the rating region tree from native data: a region count of zero or less returns null,
     * not an empty list.
     */
    public List<TVChipOpenRegion> getOpenChipRegions() {
        int nRegionCnt = native_getRegionCount();
        if (nRegionCnt <= 0) {
            return null;
        }
        int i;
        int j;
        List<TVChipOpenRegion> regionList = new ArrayList();
        for (i = 0; i < nRegionCnt; i++) {
            ChipOpenRegionImpl regionImpl = new ChipOpenRegionImpl(i);
            // The status of the region query is not checked; getSubIndex() on the filled region
            // gives how many dimensions to ask for.
            native_getRegion(i, regionImpl);
            for (j = 0; j < regionImpl.getSubIndex(); j++) {
                ChipOpenDimensionImpl dimension = new ChipOpenDimensionImpl(regionImpl, j);
                // A dimension is attached only when its query returns 0, so failed dimensions are
                // left out while the region itself is still listed.
                if (native_getDimension(i, j, dimension) == 0) {
                    regionImpl.addDimension(dimension);
                }
            }
            regionList.add(regionImpl);
        }
        return regionList;
    }

    /**
     * Returns null when the native call reports a nonzero status.
     */
    public TCurrentRatingInfo getCurrentRatingInfo() {
        TCurrentRatingInfo out = new TCurrentRatingInfo();
        if (native_getCurrentRatingInfo(out) != 0) {
            out = null;
        }
        return out;
    }

    /**
     * Returns null on a nonzero native status; the two ids are passed to the native call in their
     * given order.
     */
    public TEpgRatingInfo getEpgRatingInfo(int channelId, int eventId) {
        TEpgRatingInfo epgrat = new TEpgRatingInfo();
        if (native_getEpgRatingInfo(channelId, eventId, epgrat) != 0) {
            epgrat = null;
        }
        return epgrat;
    }

    /**
     * endTime of 0 asks for events from now: baseTime is replaced by the current time and 0 is
     * passed through unchanged as the end. A negative endTime returns an empty list without a
     * native call.
     */
    public List<EpgEventInfo> getEventInfo(int channel_index, long baseTime, long endTime, int nEventCnt, boolean isScrambled) {
        List<EpgEventInfo> retList = new ArrayList();
        TUtils.logd("TvChannelApi", "getEventInfo() channel_id=" + channel_index + ",startTime=" + this.mDateYMDHMSFormater.format(new Date(baseTime)) + ",endTime=" + this.mDateYMDHMSFormater.format(new Date(endTime)) + ",maxCount=" + nEventCnt);
        long baseTimeByMs;
        if (endTime != 0) {
            baseTimeByMs = baseTime;
        } else {
            baseTimeByMs = System.currentTimeMillis();
        }
        if (endTime >= 0) {
            List<EventInfo> eventList = new ArrayList();
            getScheduleEvents(channel_index, baseTimeByMs, endTime, eventList, nEventCnt);
            if (eventList.size() > 0) {
                int cnt = eventList.size();
                for (int i = 0; i < cnt; i++) {
                    EventInfo evt = eventList.get(i);
                    // Keeps at most nEventCnt + 1 events: with nEventCnt 5 and 8 events returned,
                    // indexes 0 to 5 are kept, 6 in all.
                    if (i < nEventCnt + 1) {
                        EpgEventInfo event = new EpgEventInfo();
                        event.startTime = evt.startTime;
                        // The end time is derived as start plus duration, e.g. start 1000 with
                        // duration 600 gives 1600, in whatever unit the native events use.
                        event.endTime = evt.startTime + evt.duration;
                        event.name = evt.eventTitle;
                        event.eventId = evt.eventId;
                        event.isScrambled = isScrambled;
                        // parentalRating is set to the fixed value 1 for every event; the actual
                        // rating is carried in parentalRate.
                        event.parentalRating = 1;
                        event.parentalRate = evt.parental_rate;
                        int genre = evt.genre;
                        boolean isSubtitle = evt.subtitle_state;
                        boolean isTeletext = evt.teletext_state;
                        boolean isHardhearing = evt.hard_hearing_state;
                        // Every event is tagged with the requested channel, since this query
                        // covers one channel.
                        event.channelIndex = channel_index;
                        retList.add(event);
                    }
                }
            }
        }
        TUtils.logd("TvChannelApi", "getEventInfo()=" + retList.size());
        return retList;
    }

    /**
     * Multi-channel form of the schedule query; nChannelIndexCnt goes to the native call with the
     * array, and the same endTime rules as getEventInfo apply.
     */
    public List<EpgEventInfo> getAribEventInfo(int[] channel_index_list, int nChannelIndexCnt, long baseTime, long endTime, int nEventCnt) {
        List<EpgEventInfo> retList = new ArrayList();
        TUtils.logd("TvChannelApi", "getAribEventInfo(enter) channel_index_list=" + channel_index_list + ",startTime=" + this.mDateYMDHMSFormater.format(new Date(baseTime)) + ",endTime=" + this.mDateYMDHMSFormater.format(new Date(endTime)) + ",maxCount=" + nEventCnt);
        if (endTime == 0) {
            baseTime = System.currentTimeMillis();
        }
        if (endTime >= 0) {
            List<EventInfo> eventList = new ArrayList();
            getAribScheduleEvents(channel_index_list, nChannelIndexCnt, baseTime, endTime, eventList, nEventCnt);
            if (eventList.size() > 0) {
                int cnt = eventList.size();
                for (int i = 0; i < cnt; i++) {
                    EventInfo evt = eventList.get(i);
                    if (i < nEventCnt + 1) {
                        EpgEventInfo event = new EpgEventInfo();
                        event.startTime = evt.startTime;
                        event.endTime = evt.startTime + evt.duration;
                        event.name = evt.eventTitle;
                        event.eventId = evt.eventId;
                        event.parentalRating = 1;
                        event.parentalRate = evt.parental_rate;
                        int genre = evt.genre;
                        int extGenre = evt.genre_mask;
                        // Here the channel comes from each event, because one result list mixes
                        // several channels.
                        event.channelIndex = evt.channelId;
                        event.isEventShare = evt.IsEventShare;
                        event.isEventShareParent = evt.isEventShareParent;
                        event.eventShareGroup = evt.eventShareGroup;
                        String eventPPVDes = evt.strShortDes;
                        retList.add(event);
                    }
                }
            }
        }
        TUtils.logd("TvChannelApi", "getAribEventInfo(exit), cnt=" + retList.size());
        return retList;
    }

    public int getEventsCount(int channel_index, long baseTime, long endTime) {
        return getEventsCount_native(channel_index, baseTime, endTime);
    }

    /**
     * Same conversion and limits as getEventInfo, but the events come from the extended native
     * schedule query.
     */
    public List<EpgEventInfo> getEventInfoEx(int channel_index, long baseTime, long endTime, int nEventCnt, boolean isScrambled) {
        List<EpgEventInfo> retList = new ArrayList();
        TUtils.logd("TvChannelApi", "getEventInfoEx() channel_id=" + channel_index + ",startTime=" + this.mDateYMDHMSFormater.format(new Date(baseTime)) + ",endTime=" + this.mDateYMDHMSFormater.format(new Date(endTime)) + ",maxCount=" + nEventCnt);
        long baseTimeByMs;
        if (endTime != 0) {
            baseTimeByMs = baseTime;
        } else {
            baseTimeByMs = System.currentTimeMillis();
        }
        if (endTime >= 0) {
            List<EventInfo> eventList = new ArrayList();
            getScheduleEventsEx(channel_index, baseTimeByMs, endTime, eventList, nEventCnt);
            if (eventList.size() > 0) {
                int cnt = eventList.size();
                for (int i = 0; i < cnt; i++) {
                    EventInfo evt = eventList.get(i);
                    if (i < nEventCnt + 1) {
                        EpgEventInfo event = new EpgEventInfo();
                        event.startTime = evt.startTime;
                        event.endTime = evt.startTime + evt.duration;
                        event.name = evt.eventTitle;
                        event.eventId = evt.eventId;
                        event.isScrambled = isScrambled;
                        event.parentalRating = 1;
                        event.parentalRate = evt.parental_rate;
                        int genre = evt.genre;
                        boolean isSubtitle = evt.subtitle_state;
                        boolean isTeletext = evt.teletext_state;
                        boolean isHardhearing = evt.hard_hearing_state;
                        event.channelIndex = channel_index;
                        retList.add(event);
                    }
                }
            }
        }
        TUtils.logd("TvChannelApi", "getEventInfoEx()=" + retList.size());
        return retList;
    }

    public String getEventDetailDescriptor(int channel_index, int event_id) {
        return getEventDetailDescriptor_native(channel_index, event_id);
    }

    public String getEventShortDescriptor(int channel_index, int event_id) {
        String ret = getEventShortDescriptor_native(channel_index, event_id);
        TUtils.logd("TvChannelApi", "getEventShortDescriptor(channel_id=" + channel_index + ",eventId=" + event_id + ")=" + ret);
        return ret;
    }

    /**
     * present picks the first event and otherwise the second; when too few events exist, self in
     * the returned RecursiveInfo is left untouched.
     */
    public RecursiveInfo getPresentFollowingEventInfo(int channel_index, boolean present, int infoLevel, boolean isScrambled) {
        RecursiveInfo parserRet = new RecursiveInfo();
        EpgEventInfo programInfo = new EpgEventInfo();
        List<EventInfo> eventList = new ArrayList();
        getPFEvents(channel_index, eventList);
        int cnt = eventList.size();
        // infoLevel is only used here, and it must be a valid InfoLevel ordinal because it indexes
        // InfoLevel.values().
        TUtils.logd("TvChannelApi", "getPresentFollowingEventInfo() channel_id=" + channel_index + ",present=" + present + ",epgType=" + InfoLevel.values()[infoLevel] + ",event_count=" + cnt);
        // Needs at least one event for present and at least two for following: with cnt 1 and
        // present false, 1 > 1 fails and nothing is set.
        if (cnt > (present ? 0 : 1)) {
            EventInfo event;
            if (present) {
                event = eventList.get(0);
            } else {
                event = eventList.get(1);
            }
            programInfo.startTime = event.startTime;
            programInfo.endTime = event.startTime + event.duration;
            programInfo.name = event.eventTitle;
            programInfo.eventId = event.eventId;
            programInfo.isScrambled = isScrambled;
            programInfo.parentalRating = 1;
            programInfo.parentalRate = event.parental_rate;
            int genre = event.genre;
            boolean isSubtitle = event.subtitle_state;
            boolean isTeletext = event.teletext_state;
            boolean isHardhearing = event.hard_hearing_state;
            programInfo.channelIndex = channel_index;
            parserRet.self = programInfo;
        }
        TUtils.logd("TvChannelApi", "getPresentFollowingEventInfo()=" + parserRet.self);
        return parserRet;
    }

    /**
     * Same selection as getPresentFollowingEventInfo, with events from getPFEventsEx, which asks
     * the extended schedule query for at most two events.
     */
    public RecursiveInfo getPresentFollowingEventInfoEx(int channel_index, boolean present, int infoLevel, boolean isScrambled) {
        RecursiveInfo parserRet = new RecursiveInfo();
        EpgEventInfo programInfo = new EpgEventInfo();
        List<EventInfo> eventList = new ArrayList();
        getPFEventsEx(channel_index, eventList);
        int cnt = eventList.size();
        TUtils.logd("TvChannelApi", "getPresentFollowingEventInfoEx() channel_id=" + channel_index + ",present=" + present + ",epgType=" + InfoLevel.values()[infoLevel] + ",event_count=" + cnt);
        if (cnt > (present ? 0 : 1)) {
            EventInfo event;
            if (present) {
                event = eventList.get(0);
            } else {
                event = eventList.get(1);
            }
            programInfo.startTime = event.startTime;
            programInfo.endTime = event.startTime + event.duration;
            programInfo.name = event.eventTitle;
            programInfo.eventId = event.eventId;
            programInfo.isScrambled = isScrambled;
            programInfo.parentalRating = 1;
            programInfo.parentalRate = event.parental_rate;
            int genre = event.genre;
            boolean isSubtitle = event.subtitle_state;
            boolean isTeletext = event.teletext_state;
            boolean isHardhearing = event.hard_hearing_state;
            programInfo.channelIndex = channel_index;
            parserRet.self = programInfo;
        }
        TUtils.logd("TvChannelApi", "getPresentFollowingEventInfoEx()=" + parserRet.self);
        return parserRet;
    }

    /**
     * A negative endTime returns 0 without asking the native side; other values pass straight to
     * getEventsCount.
     */
    public int getEventCount(int channel_index, long baseTime, long endTime) {
        int ret;
        TUtils.logd("TvChannelApi", "getEventCount() channel_id=" + channel_index + ",baseTime=" + baseTime + ",endTime=" + endTime);
        if (endTime >= 0) {
            ret = getEventsCount(channel_index, baseTime, endTime);
        } else {
            ret = 0;
        }
        TUtils.logd("TvChannelApi", "getEventCount()=" + ret);
        return ret;
    }

    /**
     * Genre-filtered count with the same negative-endTime rule as getEventCount.
     */
    public int getFilterEventCount(long baseTime, long endTime, int genre) {
        int ret;
        TUtils.logd("TvChannelApi", "getFilterEventCount() genre=" + genre + ",baseTime=" + baseTime + ",endTime=" + endTime);
        if (endTime >= 0) {
            ret = getFilterEventsCount(baseTime, endTime, genre);
        } else {
            ret = 0;
        }
        TUtils.logd("TvChannelApi", "getFilterEventCount()=" + ret);
        return ret;
    }

    public int getFilterEventsCount(long baseTime, long endTime, int genre) {
        return getFilterEventsCount_native(baseTime, endTime, genre);
    }

    /**
     * Copies native event properties into the EPG form; ResolutionRatio, CopyProtection and
     * ProgramPattern are looked up by index, so a native index outside an enum's range throws.
     */
    public EpgEventPropertyInfo getEpgEventProperty(int program_id, int event_id) {
        EpgEventPropertyInfo programInfo = new EpgEventPropertyInfo();
        EventPropertyInfo tcEventInfo = getEpgEventProperty_native(program_id, event_id);
        programInfo.parentalRate = tcEventInfo.parental_rate;
        int genre = tcEventInfo.genre;
        programInfo.userContentType = tcEventInfo.userContentType;
        programInfo.resolutionRatio = ResolutionRatio.values()[tcEventInfo.resolutionRatio];
        programInfo.independentFlag = tcEventInfo.independentFlag;
        programInfo.associatedContentsFlag = tcEventInfo.associatedContentsFlag;
        programInfo.subtitleContent = tcEventInfo.subtitleContent;
        programInfo.dataContent = tcEventInfo.dataContent;
        ReservedInfo eventRealyInfo = tcEventInfo.eventRealyInfo;
        programInfo.isMutiview = tcEventInfo.isMutiview;
        programInfo.epgMutiviewList = tcEventInfo.epgMutiviewList;
        programInfo.audioComTypeList = tcEventInfo.audioComTypeList;
        programInfo.isMultiLingual = tcEventInfo.isMultiLingual;
        programInfo.flexibleItemChar = tcEventInfo.flexibleItemChar;
        programInfo.epgUserContentType = tcEventInfo.epgUserContentType;
        programInfo.isMultiUserContentType = tcEventInfo.isMultiUserContentType;
        programInfo.epgUserContentTypeCS = tcEventInfo.epgUserContentTypeCS;
        programInfo.copyControlType = CopyProtection.values()[tcEventInfo.copyControlType];
        programInfo.epgGenre = tcEventInfo.epgGenre;
        programInfo.isMultiGenre = tcEventInfo.isMultiGenre;
        // A series block is created only when the native event has one; otherwise epgSeries stays
        // as the new object left it.
        if (tcEventInfo.epgSeries != null) {
            programInfo.epgSeries = new EpgSeries();
            ProgramPattern programPattern = ProgramPattern.values()[tcEventInfo.epgSeries.programPattern];
            // Field mapping: flag takes the expiry-valid flag, timestamp the expiry date, count
            // the episode number and index the last episode number.
            programInfo.epgSeries.flag = tcEventInfo.epgSeries.expireDateValidFlag;
            programInfo.epgSeries.timestamp = tcEventInfo.epgSeries.expireDate;
            programInfo.epgSeries.count = tcEventInfo.epgSeries.episodeNumber;
            programInfo.epgSeries.index = tcEventInfo.epgSeries.lastEpisodeNumber;
        }
        return programInfo;
    }

    /**
     * Events across channels filtered by genre; endTime 0 means from now and a negative endTime
     * gives an empty list. channelIndex is not filled in for these events.
     */
    public List<EpgEventInfo> getFilterEventInfo(long baseTime, long endTime, int nEventCnt, int genre) {
        List<EpgEventInfo> retList = new ArrayList();
        TUtils.logd("TvChannelApi", "getFilterEventInfo() genre=" + genre + ",startTime=" + this.mDateYMDHMSFormater.format(new Date(baseTime)) + ",endTime=" + this.mDateYMDHMSFormater.format(new Date(endTime)) + ",maxCount=" + nEventCnt);
        if (endTime == 0) {
            baseTime = System.currentTimeMillis();
        }
        if (endTime >= 0) {
            List<EventInfo> eventList = new ArrayList();
            // The genre parameter is used for the query here, before the loop below overwrites the
            // local variable with each event's genre.
            getFilterEvents(baseTime, endTime, genre, eventList, nEventCnt);
            if (eventList.size() > 0) {
                int cnt = eventList.size();
                for (int i = 0; i < cnt; i++) {
                    EventInfo evt = eventList.get(i);
                    if (i < nEventCnt + 1) {
                        EpgEventInfo event = new EpgEventInfo();
                        event.startTime = evt.startTime;
                        event.endTime = evt.startTime + evt.duration;
                        event.name = evt.eventTitle;
                        event.eventId = evt.eventId;
                        event.parentalRating = 1;
                        event.parentalRate = evt.parental_rate;
                        genre = evt.genre;
                        boolean isSubtitle = evt.subtitle_state;
                        boolean isTeletext = evt.teletext_state;
                        boolean isHardhearing = evt.hard_hearing_state;
                        event.isEventShare = evt.IsEventShare;
                        event.isEventShareParent = evt.isEventShareParent;
                        event.eventShareGroup = evt.eventShareGroup;
                        String eventAriPPVDes = evt.strShortDes;
                        TripletInfo tripletInfo = evt.tripletInfo;
                        retList.add(event);
                    }
                }
            }
        }
        TUtils.logd("TvChannelApi", "getFilterEventInfo()=" + retList.size());
        return retList;
    }

    /**
     * Returns the detail descriptor of the event running at baseTime, or a single space when none
     * is found or when infoLevel is not EN_TCL_SHORT.
     */
    public String getEventDescriptor(int channel_index, long baseTime, int infoLevel) {
        String ret = " ";
        TUtils.logd("TvChannelApi", "getEventDescriptor() channel_id=" + channel_index + ",baseTime=" + baseTime + ",type=" + InfoLevel.values()[infoLevel]);
        Date dt = new Date(baseTime);
        long endTime;
        // Builds the last second of baseTime's day in the formatter's default time zone: a base
        // time of 14:30 becomes 23:59:59 of the same day.
        String strEndTime = this.mDateYMDFormater.format(dt) + " 23:59:59";
        try {
            endTime = this.mDateYMDHMSFormater.parse(strEndTime).getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
            // On a parse failure the end starts from zero, so after the offset below the search
            // still runs with that small end value.
            endTime = 0;
        }
        // search until six days after the end of the base day
        endTime += 518400000L;
        if (endTime >= 0) {
            List<EventInfo> eventList = new ArrayList();
            // A maxEvents of 0 is passed to the native query.
            getScheduleEvents(channel_index, baseTime, endTime, eventList, 0);
            TUtils.logd("TvChannelApi", "in getEventDescriptor desevents.size()=" + eventList.size());
            if (infoLevel == InfoLevel.EN_TCL_SHORT.ordinal() && eventList.size() > 0) {
                for (int i = 0; i < eventList.size(); i++) {
                    EventInfo evt = eventList.get(i);
                    // An event covers baseTime when start <= baseTime < start + duration; the
                    // first such event in list order wins.
                    if (evt.startTime <= baseTime && evt.startTime + evt.duration > baseTime) {
                        // Fetches the detail descriptor, not the short one, even though the check
                        // above is for EN_TCL_SHORT.
                        ret = getEventDetailDescriptor(channel_index, evt.eventId);
                        break;
                    }
                }
            }
        }
        TUtils.logd("TvChannelApi", "getEventDescriptor()=\"" + ret + "\"");
        return ret;
    }

    /**
     * Chains two lookups, the playing channel and then its mux record, and returns null if either
     * one fails.
     */
    public Frequency getCurrentMuxInfo() {
        DvbChannelInfo currentChannelInfo = getCurrentProgramInfo();
        if (currentChannelInfo == null) {
            return null;
        }
        DvbMuxMouleInfo currentMuxInfo = getDvbMuxInfo(currentChannelInfo.muxInfoId);
        if (currentMuxInfo == null) {
            return null;
        }
        Frequency result = new Frequency();
        int frequency = currentMuxInfo.getFrequency();
        int modulation = currentMuxInfo.getMod();
        int symbolRate = currentMuxInfo.getSymRate();
        // Only the network name and network id reach the result; the other mux values are read but
        // not stored in it.
        result.label = currentMuxInfo.getNetworkName();
        result.index = currentMuxInfo.getNetworkId();
        int originalNetworkId = currentMuxInfo.getOriginalNetworkId();
        int transportStreamId = currentMuxInfo.getTransportStreamId();
        int bandWidth = currentMuxInfo.getBandWidth();
        int antennaType = currentMuxInfo.getAntennaType();
        TUtils.logd("TvChannelApi", "getCurrentMuxInfo:" + result.label + ", " + result.index);
        return result;
    }

    /**
     * Returns null when the native query reports a nonzero status.
     */
    private DvbMuxMouleInfo getDvbMuxInfo(int muxId) {
        DvbMuxMouleInfo muxMouleInfo = new DvbMuxMouleInfo();
        if (getDvbMuxInfo_native(muxId, muxMouleInfo) != 0) {
            muxMouleInfo = null;
        }
        return muxMouleInfo;
    }

    private native int getDvbMuxInfo_native(int muxId, DvbMuxMouleInfo tout);

    /**
     * A native count of zero or less returns null rather than an empty list.
     */
    public List<Object> getNetworks(TunerType type, int flag) {
        List<Object> networksList = new ArrayList();
        if (native_getNetworks(type.ordinal(), flag, networksList) <= 0) {
            return null;
        }
        return networksList;
    }

    /**
     * Converts every present/following event with no count cap; each is tagged with the requested
     * channel.
     */
    public List<EpgEventInfo> getAribPresentFollowingEventInfo(int channel_index) {
        List<EpgEventInfo> retList = new ArrayList();
        List<EventInfo> eventList = new ArrayList();
        getAribPFEvents(channel_index, eventList);
        int cnt = eventList.size();
        TUtils.logd("TvChannelApi", "getAribPresentFollowingEventInfo(enter) channel_id=" + channel_index);
        for (int i = 0; i < cnt; i++) {
            EventInfo evt = eventList.get(i);
            EpgEventInfo event = new EpgEventInfo();
            event.startTime = evt.startTime;
            event.endTime = evt.startTime + evt.duration;
            event.name = evt.eventTitle;
            event.eventId = evt.eventId;
            event.parentalRating = 1;
            event.parentalRate = evt.parental_rate;
            int genre = evt.genre;
            event.channelIndex = channel_index;
            event.isEventShare = evt.IsEventShare;
            event.isEventShareParent = evt.isEventShareParent;
            event.eventShareGroup = evt.eventShareGroup;
            retList.add(event);
        }
        TUtils.logd("TvChannelApi", "getAribPresentFollowingEventInfo(exit)=" + retList);
        return retList;
    }

    /**
     * Holds the class monitor during the native call, so it runs one at a time with the other
     * schedule queries and with first-time instance creation in getInstance.
     */
    public int getFilterEvents(long baseTime, long endTime, int genre, List<EventInfo> list, int maxEvents) {
        int filterEvents_native;
        synchronized (TvChannelApi.class) {
            filterEvents_native = getFilterEvents_native(baseTime, endTime, genre, list, maxEvents);
        }
        return filterEvents_native;
    }

    public int getEwbsAreaCode() {
        return native_getEwbsAreaCode();
    }

    public void setEwbsAreaCode(int areaCode) {
        native_setEwbsAreaCode(areaCode);
    }

    /**
     * Not locked, unlike the schedule queries.
     */
    public int getPFEvents(int channel_id, List<EventInfo> list) {
        return getPFEvents_native(channel_id, list);
    }

    public int getPFEventsEx(int channel_id, List<EventInfo> list) {
        // Start and end of 0 with a maximum of 2 make the extended schedule query return at most
        // the present and following events; this bypasses the class lock used by
        // getScheduleEventsEx.
        return getSchedulEventsEx_native(channel_id, 0, 0, list, 2);
    }

    public int getAribPFEvents(int channel_id, List<EventInfo> list) {
        return getAribPFEvents_native(channel_id, list);
    }

    /**
     * Returns the native result and leaves the events in list.
     */
    public int getScheduleEvents(int channel_id, long baseTime, long endTime, List<EventInfo> list, int maxEvents) {
        int schedulEvents_native;
        synchronized (TvChannelApi.class) {
            schedulEvents_native = getSchedulEvents_native(channel_id, baseTime, endTime, list, maxEvents);
        }
        return schedulEvents_native;
    }

    /**
     * Locked on the class monitor like getScheduleEvents, so the two forms never run at the same
     * time.
     */
    public int getScheduleEventsEx(int channel_id, long baseTime, long endTime, List<EventInfo> list, int maxEvents) {
        int schedulEventsEx_native;
        synchronized (TvChannelApi.class) {
            schedulEventsEx_native = getSchedulEventsEx_native(channel_id, baseTime, endTime, list, maxEvents);
        }
        return schedulEventsEx_native;
    }

    /**
     * channel_id_list and nChannelIndexCnt go to the native call as they are.
     */
    public int getAribScheduleEvents(int[] channel_id_list, int nChannelIndexCnt, long baseTime, long endTime, List<EventInfo> list, int maxEvents) {
        int aribSchedulEvents_native;
        synchronized (TvChannelApi.class) {
            aribSchedulEvents_native = getAribSchedulEvents_native(channel_id_list, nChannelIndexCnt, baseTime, endTime, list, maxEvents);
        }
        return aribSchedulEvents_native;
    }

    /**
     * The native status is dropped; the list passed to the native call is returned, even when it
     * is empty.
     */
    public List<ScheduleRemindInfo> getScheduleList() {
        List<ScheduleRemindInfo> list = new ArrayList();
        getScheduleList_native(list);
        TUtils.logd("TvChannelApi", "== getScheduleList == getBookingRemindEvents == size is " + list.size() + "===========");
        return list;
    }

    public List<ScheduleRemindInfo> getAribScheduleList() {
        List<ScheduleRemindInfo> list = new ArrayList();
        getAribScheduleList_native(list);
        TUtils.logd("TvChannelApi", "getAribScheduleList, size=" + list.size());
        return list;
    }

    /**
     * Returns true in every case; the native call returns no status.
     */
    public boolean bookingStart(boolean isStart) {
        bookingStart_native(isStart);
        return true;
    }

    public int setPreferedServicelist(int eServicelistType) {
        return native_setPreferedServicelist(eServicelistType);
    }

    public int addBookingRemindItem(ScheduleRemindInfo item) {
        return addBookingRemindItem_native(item);
    }

    public int getBookingAheadSecond() {
        return getBookingAheadSecond_native();
    }

    public ScheduleRemindInfo getBookedItemBySchedule(int schedule) {
        return getBookedItemBySchedule_native(schedule);
    }

    /**
     * true only when the native result is exactly 1.
     */
    public boolean isItemBookingReminded(ScheduleRemindInfo taritem) {
        return isItemBookingReminded_native(taritem) == 1;
    }

    /**
     * true only when the native status is 0.
     */
    public boolean deleteBookingRemindItem(int schedule) {
        return deleteBookingRemindItem_native(schedule) == 0;
    }

    public int addAribBookingRemindItem(ScheduleRemindInfo item) {
        return addAribBookingRemindItem_native(item);
    }

    public int replaceBookingRemindItem(ScheduleRemindInfo item) {
        return replaceBookingRemindItem_native(item);
    }

    public int replaceAribBookingRemindItem(ScheduleRemindInfo item) {
        return replaceAribBookingRemindItem_native(item);
    }

    public ScheduleRemindInfo getAribBookedItemBySchedule(int schedule) {
        return getAribBookedItemBySchedule_native(schedule);
    }

    /**
     * true only when the native status is 0.
     */
    public boolean setPowerOnChannel(int channelIndex) {
        return setPowerOnChannel_native(channelIndex) == 0;
    }

    public int getPowerOnChannelNumber() {
        return getPowerOnChannelNumber_native();
    }

    public String getEventDetailDescriptorExt(int channel_index, int event_id, boolean isExtend) {
        return getEventDetailDescriptorExt_native(channel_index, event_id, isExtend);
    }

    /**
     * Maps the native index to a TvStandard; an index out of range, or any other exception,
     * returns EN_TCL_MAX.
     */
    public TvStandard getAudioStandard(int videoSrc) {
        int index = 0;
        try {
            index = getAudioStandard_native(videoSrc);
            return TvStandard.values()[index];
        } catch (Exception ex) {
            ex.printStackTrace();
            return TvStandard.EN_TCL_MAX;
        }
    }

    public int setAudioStandard(int videoSrc, int audioStd) {
        return setAudioStandard_native(videoSrc, audioStd);
    }

    /**
     * Same fallback as getAudioStandard: any exception while mapping yields
     * VideoStandard.EN_TCL_MAX.
     */
    public VideoStandard getVideoStandard(int videoSrc) {
        try {
            return VideoStandard.values()[getVideoStandard_native(videoSrc)];
        } catch (Exception ex) {
            ex.printStackTrace();
            return VideoStandard.EN_TCL_MAX;
        }
    }

    public int setVideoStandard(int videoSrc, int videoStd) {
        return setVideoStandard_native(videoSrc, videoStd);
    }

    /**
     * The native status is discarded and true is returned.
     */
    public boolean setPowerOnChannelSelectMode(int Mode) {
        setPowerOnOhannelSelectMode_native(Mode);
        return true;
    }

    public int getPowerOnChannelSelectMode() {
        return getPowerOnOhannelSelectMode_native();
    }

    public int getAtvFrequcy() {
        return getAtvFrequency_native();
    }

    public int setSelectCategory(int index) {
        return native_setSelectCategory(index);
    }

    public int getSelectCategory() {
        return native_getSelectCategory();
    }

    /**
     * A nonzero native status returns null; otherwise the size is logged and the filled list is
     * returned.
     */
    public List<Object> getDtvTkgsServicegroupList() {
        List<Object> Servicegrouplist = new ArrayList();
        if (native_getDtvTkgsServicegroupList(Servicegrouplist) != 0) {
            Servicegrouplist = null;
            TUtils.logd("TvChannelApi", " getDtvTkgsServicegroupList null");
        }
        if (Servicegrouplist != null) {
            TUtils.logd("TvChannelApi", "getDtvTkgsServicegroupList size " + Servicegrouplist.size());
        }
        return Servicegrouplist;
    }

    public String getDtvTkgsUserinfo() {
        return native_getDtvTkgsUserinfo();
    }

    public int getDtvTkgsBroadcastingVersion() {
        return native_getDtvTkgsBroadcastingVersion();
    }

    public int dtvTkgsConfigEnable(boolean enable) {
        return native_dtvTkgsConfigEnable(enable);
    }

    public int dtvTkgsConfigCertification(boolean certification) {
        return native_dtvTkgsConfigCertification(certification);
    }

    public int setDtvTkgsConfigProfile(int profile) {
        return native_setDtvTkgsConfigProfile(profile);
    }

    public int resetDtvTkgsConfigVersion() {
        return native_resetDtvTkgsConfigVersion();
    }

    /**
     * The native status is ignored, so the returned object comes back even when the native query
     * failed.
     */
    public DtvTkgsConfigInfo getDtvTkgsConfigInfo() {
        DtvTkgsConfigInfo info = new DtvTkgsConfigInfo();
        native_getDtvTkgsConfigInfo(info);
        return info;
    }

    /**
     * The tuner type is sent as its ordinal; a nonzero native status returns null.
     */
    public List<DtvTkgsLocation> getDtvTkgsLocationList(TunerType type, boolean isDemo) {
        int tunertype = type.ordinal();
        List<DtvTkgsLocation> locationlist = new ArrayList();
        if (native_getDtvTkgsLocationList(tunertype, isDemo, locationlist) != 0) {
            locationlist = null;
            TUtils.logd("TvChannelApi", " DtvTkgsLocationList null");
        }
        if (locationlist != null) {
            TUtils.logd("TvChannelApi", "getDtvTkgsLocationList size " + locationlist.size());
        }
        return locationlist;
    }

    public int addDtvTkgsLocation(DtvTkgsLocation info) {
        return native_addDtvTkgsLocation(info);
    }

    public int updateDtvTkgsLocation(DtvTkgsLocation info) {
        return native_updateDtvTkgsLocation(info);
    }

    public int deleteDtvTkgsLocation(int id) {
        return native_deleteTkgsLocation(id);
    }

    public int getChannelIdByTriplet(int originalnetworkid, int transportstramid, int serviceid) {
        return getChannelIdByTriplet_native(originalnetworkid, transportstramid, serviceid);
    }

    /**
     * ret is only logged; info is returned whatever the native status was.
     */
    public EWSInfo getDtvEWSInfo() {
        TUtils.logd("TvChannelApi", "Enter getDtvEWSInfo");
        EWSInfo info = new EWSInfo();
        int ret = native_getDtvEWSInfo(info);
        TUtils.logd("TvChannelApi", "Leave getDtvEWSInfo ret: " + ret);
        return info;
    }

    public int getEwsAreaCode() {
        return native_getEwsAreaCode();
    }

    public void setEwsAreaCode(int area_code) {
        native_setEwsAreaCode(area_code);
    }

    public void setEwsEnable(int enableMask) {
        native_setEwsEnable(enableMask);
    }

    public String getEasString() {
        return native_get_eas_string();
    }

    /**
     * A nonzero native status returns null; otherwise the size is logged and the list is returned.
     */
    public List<Object> getDtvCategoryList() {
        List<Object> CategoryList = new ArrayList();
        if (native_getDtvCategoryList(CategoryList) != 0) {
            CategoryList = null;
            TUtils.logd("TvChannelApi", " DtvCategoryList null");
        }
        if (CategoryList != null) {
            TUtils.logd("TvChannelApi", "getDtvCategoryList size " + CategoryList.size());
        }
        return CategoryList;
    }
}
