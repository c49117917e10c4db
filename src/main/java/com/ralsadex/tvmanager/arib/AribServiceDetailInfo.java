/*
 * Read-only snapshot of one service and its event. It holds the channel index, network, transport
 * stream, service and event ids, and the timing values. It also holds the title and texts, genre
 * and content type, audio and subtitle flags, a remote-control key, a rating and a component tag.
 * The constructor assigns nothing and there are no setters, so a new instance holds zeros, false
 * values and null strings until filled by other means.
 */
package com.ralsadex.tvmanager.arib;

public class AribServiceDetailInfo {
    private int channelIndex;
    private boolean sdttAvailable;
    private boolean encrypted;
    private boolean freeCa;

    private int networkId;
    private int transportStreamId;
    private int serviceId;
    private int eventId;
    /**
     * Kept as raw ints. The getters return them unchanged, with no unit conversion and no end time
     * computed from start plus duration.
     */
    private int startTime;
    private int startOffset;
    private int duration;

    private String title;
    private String shortText;
    private String extendedText;
    /**
     * Signed byte, as is componentTag, so a stored 0x80 reads back as -128; mask with 0xFF for the
     * unsigned value.
     */
    private byte genre;
    private int contentType;

    private boolean subtitleEnabled;
    private boolean dualMono;
    private int audioType;
    private int remoteControlKeyId;

    private int ratingCode;
    private byte componentTag;

    public AribServiceDetailInfo() {
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public boolean isSdttAvailable() {
        return sdttAvailable;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isFreeCa() {
        return freeCa;
    }

    public int getNetworkId() {
        return networkId;
    }

    public int getTransportStreamId() {
        return transportStreamId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getShortText() {
        return shortText;
    }

    public String getExtendedText() {
        return extendedText;
    }

    public byte getGenre() {
        return genre;
    }

    public int getContentType() {
        return contentType;
    }

    public boolean isSubtitleEnabled() {
        return subtitleEnabled;
    }

    public boolean isDualMono() {
        return dualMono;
    }

    public int getAudioType() {
        return audioType;
    }

    public int getRemoteControlKeyId() {
        return remoteControlKeyId;
    }

    public int getRatingCode() {
        return ratingCode;
    }

    public byte getComponentTag() {
        return componentTag;
    }
}
