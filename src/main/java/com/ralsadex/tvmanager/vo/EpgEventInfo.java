/*
 * Holds one program-guide event as plain public fields with fixed defaults, and renders them as a
 * single line of text. Nothing here checks or links the fields, so callers may set them in any
 * order.
 */
package com.ralsadex.tvmanager.vo;

import java.util.List;

public class EpgEventInfo {

    public long startTime = 0;
    public long endTime = 0;
    public String name = "";
    public int eventId = 0;
    public boolean isScrambled = false;
    public short parentalRating = 0;
    public String description = "";
    public int parentalRate = 0;
    public int channelIndex = 0;
    public boolean isEventShare = false;
    public boolean isEventShareParent = false;
    public List<Object> eventShareGroup = null;
    public TripletInfo tripletInfo;

    @Override
    public String toString() {
        // The duration is not stored but computed here as endTime minus startTime; e.g. start 1000
        // and end 4600 print durationTime=3600. A null eventShareGroup or tripletInfo prints as
        // null.
        return "EpgEventInfo(" +
                "startTime=" + startTime +
                ",endTime=" + endTime +
                ",endTime=" + endTime +
                ",durationTime=" + (endTime - startTime) +
                ",name=" + name +
                ",isScrambled=" + isScrambled +
                ",eventId=" + eventId +
                ",parentalRating=" + parentalRating +
                ",parental_rate=" + parentalRate +
                ",description=" + description +
                ",channelIndex=" + channelIndex +
                ",IsEventShare=" + isEventShare +
                ",isEventShareParent=" + isEventShareParent +
                ",eventShareGroup=" + eventShareGroup +
                ",tripletInfo=" + tripletInfo;
    }
}
