/*
 * Plain data record for one channel, with public fields only: ids, tuning values, PIDs, flags and
 * names. Java defaults apply until filled: 0 for ints, false for flags, and null for serviceName
 * and provideName.
 */
package com.ralsadex.tosapi.model;

/**
 * One channel record as the native channel database holds it (jni_channel_info_t).
 */
public class DvbChannelInfo {
    public int serviceType;
    public int deliveryType;
    public int channelId;
    public int channelNumber;
    public int frequency;
    public int satelliteId;
    public int audioPid;
    public int videoPid;
    public int muxInfoId;
    public int originalNetworkId;
    public int transportStreamId;
    public int serviceID;
    public int real_service_type;
    public boolean is_ci_op;
    public boolean is_favor;
    public boolean is_skip;
    public boolean is_lock;
    public boolean is_hd;
    public boolean is_have_unlocked;
    public boolean is_deleted;
    public boolean is_scramble;
    public boolean is_numeric;
    public boolean is_subtitle_on;
    public boolean is_teletext_on;
    public int colorSystem;
    public int soundSystem;
    public int channelDBPrimaryKey;
    public int lcn;
    public int simuLcn;
    /**
     * Starts null rather than empty, so check it before use.
     */
    public String serviceName;
    public boolean is_app_visible;
    public String provideName;
    public int categoryMask;
}
