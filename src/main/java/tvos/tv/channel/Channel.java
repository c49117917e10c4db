/*
 * Represents one broadcast service as a snapshot of the record returned by the TV channel API,
 * plus calls back into that API for its EPG data. fromDvbChannelInfo copies the record's fields
 * and picks a satellite, air or plain channel class by delivery type. After that, the getters only
 * read the copied values, while the event methods query the API on each call using channelId.
 */
package tvos.tv.channel;

import android.text.format.Time;

import com.ralsadex.tosapi.common.TvChannelApi;
import com.ralsadex.tosapi.model.DvbChannelInfo;
import com.ralsadex.tvmanager.vo.ChannelType;
import com.ralsadex.tvmanager.vo.EpgEventInfo;
import com.ralsadex.tvmanager.vo.InfoLevel;
import com.ralsadex.tvmanager.vo.RecursiveInfo;

import java.util.ArrayList;

import tvos.tv.TManager;
import tvos.tv.TUtils;

public class Channel {
    protected boolean appVisible;
    protected int channelId;
    protected int channelNumber;
    protected int dbPrimaryKey;
    protected boolean deleted;
    protected boolean favorite;
    protected boolean hd;
    protected boolean haveUnlocked;
    protected boolean locked;
    protected int lcn;
    protected int originalNetworkId;
    protected ChannelType serviceType;
    protected String serviceName;
    protected boolean scrambled;
    protected int serviceId;
    protected boolean skipped;
    protected int simuLcn;
    protected BaseTuner tuner;
    protected int transportStreamId;
    private TvChannelApi channelApi;

    /**
     * Calling getInstance with null makes sure the TManager singleton exists, using its
     * application-context fallback if this is the first use.
     */
    protected Channel() {
        TManager.getInstance(null);
        this.channelNumber = 0;
        this.channelApi = TvChannelApi.getInstance();
    }

    /**
     * Returns null for null input. deliveryType and serviceType are used as ordinals into
     * TunerType and ChannelType, so they must lie within those enums' ranges or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    protected static Channel fromDvbChannelInfo(DvbChannelInfo info) {
        Channel impl;
        if (info != null) {
            TunerType tunerType = TunerType.values()[info.deliveryType];
            // Satellite types (DVB-S, ISDB-S, ISDB-S3) also carry a satellite id; ATSC and cable
            // QAM become AirChannel; all other types use the base class.
            if (tunerType == TunerType.TUNER_DVBS || tunerType == TunerType.TUNER_ISDB_S || tunerType == TunerType.TUNER_ISDB_S3) {
                SatelliteChannel satelliteChannel = new SatelliteChannel();
                impl = satelliteChannel;
                satelliteChannel.satelliteId = info.satelliteId;
            } else if (tunerType == TunerType.TUNER_ATSC || tunerType == TunerType.TUNER_CQAM) {
                impl = new AirChannel();
            } else {
                impl = new Channel();
            }
            impl.dbPrimaryKey = info.channelDBPrimaryKey;
            impl.channelNumber = info.channelNumber;
            impl.skipped = info.is_skip;
            impl.deleted = info.is_deleted;
            impl.serviceType = ChannelType.values()[info.serviceType];
            impl.serviceName = info.serviceName;
            // The tuner only receives the frequency here; its bandwidth keeps the default of 0.
            impl.tuner = BaseTuner.createTuner(tunerType);
            impl.tuner.frequency = info.frequency;
            impl.favorite = info.is_favor;
            impl.locked = info.is_lock;
            impl.scrambled = info.is_scramble;
            impl.serviceId = info.serviceID;
            impl.transportStreamId = info.transportStreamId;
            impl.originalNetworkId = info.originalNetworkId;
            impl.haveUnlocked = info.is_have_unlocked;
            impl.channelId = info.channelId;
            impl.hd = info.is_hd;
            impl.lcn = info.lcn;
            impl.simuLcn = info.simuLcn;
            impl.appVisible = info.is_app_visible;
            return impl;
        }
        return null;
    }

    public int getDbPrimaryKey() {
        return this.dbPrimaryKey;
    }

    public int getEventCount(long fromTime, long toTime) {
        // The time bounds pass straight through to the API, keyed by channelId rather than channel
        // number.
        int ret = this.channelApi.getEventCount(this.channelId, fromTime, toTime);
        TUtils.logd("TVService", "getEventCount(" + this.channelId + "," + fromTime + "," + toTime + ")=" + ret);
        return ret;
    }

    public String getEventDescriptor(Time when, InfoLevel infoLevel) {
        // toMillis(true) ignores the daylight-saving flag of the Time when converting it to epoch
        // milliseconds.
        long timeStamp = when.toMillis(true);
        // The info level is sent as its enum ordinal, so its declaration order must match what the
        // API expects.
        String ret = this.channelApi.getEventDescriptor(this.channelId, timeStamp, infoLevel.ordinal());
        TUtils.logd("TVService", "getEventDescriptor(" + this.channelId + "," + when + "," + infoLevel + ")=" + ret);
        return ret;
    }

    public ArrayList<EpgEventInfo> getEventInfo(long fromTime, long toTime, int maxEvent) {
        // The scrambled flag is forwarded with the query, and the result is cast to ArrayList, so
        // the API must return one.
        ArrayList<EpgEventInfo> ret = (ArrayList) this.channelApi.getEventInfo(this.channelId, fromTime, toTime, maxEvent, this.scrambled);
        TUtils.logd("TVService", "getEventInfo(" + this.channelId + "," + fromTime + "," + toTime + ")=" + ret);
        return ret;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public int getLcn() {
        return this.lcn;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public int getChannelNumber() {
        return this.channelNumber;
    }

    public int getOriginalNetworkId() {
        return this.originalNetworkId;
    }

    public RecursiveInfo getPresentFollowingEvent(boolean last, InfoLevel infoLevel) {
        // Forwards last and the info-level ordinal together with this channel's scrambled flag.
        return this.channelApi.getPresentFollowingEventInfo(this.channelId, last, infoLevel.ordinal(), this.scrambled);
    }

    public int getServiceId() {
        return this.serviceId;
    }

    public ChannelType getServiceType() {
        return this.serviceType;
    }

    public int getSimuLcn() {
        return this.simuLcn;
    }

    public BaseTuner getTuner() {
        return this.tuner;
    }

    public int getTransportStreamId() {
        return this.transportStreamId;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public boolean isHd() {
        return this.hd;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isAppVisible() {
        return this.appVisible;
    }

    public boolean isScrambled() {
        return this.scrambled;
    }

    public boolean isSkipped() {
        return this.skipped;
    }

    public String toString() {
        return super.toString();
    }

    public boolean isHaveUnlocked() {
        return this.haveUnlocked;
    }
}
