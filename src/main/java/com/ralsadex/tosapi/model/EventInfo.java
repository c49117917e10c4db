/*
 * Plain data record for one EPG event, with public fields only. Its object fields, such as
 * eventTitle, eventShareGroup and tripletInfo, start null and need checks before use.
 */
package com.ralsadex.tosapi.model;

import com.ralsadex.tvmanager.vo.TripletInfo;

import java.util.List;

/**
 * One EPG event as the native EPG database fills it.
 */
public class EventInfo {
    public int channelId;
    public int eventId;
    public long startTime;
    public long duration;
    public String eventTitle;
    public int parental_rate;
    public int genre;
    public int genre_mask;
    public boolean subtitle_state;
    public boolean teletext_state;
    public boolean hard_hearing_state;
    public boolean IsEventShare;
    public boolean isEventShareParent;
    public List<Object> eventShareGroup;
    public String strShortDes;
    public TripletInfo tripletInfo;
}
