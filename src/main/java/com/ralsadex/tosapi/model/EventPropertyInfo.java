/*
 * Plain data record of one event's properties, with public fields only. Several values come as a
 * single value plus an array and a multi flag, such as genre with epgGenre and isMultiGenre.
 */
package com.ralsadex.tosapi.model;

import com.ralsadex.tvmanager.vo.ReservedInfo;

import java.util.List;

/**
 * The properties of one EPG event as the native EPG database fills them.
 */
public class EventPropertyInfo {
    public int parental_rate;
    public int genre;
    public int userContentType;
    public int resolutionRatio;
    public boolean independentFlag;
    public boolean associatedContentsFlag;
    public String subtitleContent;
    public String dataContent;
    public ReservedInfo eventRealyInfo;
    public boolean isMutiview;
    /**
     * The elements are typed as Object, so callers must cast each one.
     */
    public List<Object> epgMutiviewList;
    public int[] audioComTypeList;
    public boolean isMultiLingual;
    public String flexibleItemChar;
    public int[] epgUserContentType;
    public boolean isMultiUserContentType;
    public int[] epgUserContentTypeCS;
    public int copyControlType;
    public int[] epgGenre;
    public boolean isMultiGenre;
    public Series epgSeries;

    /**
     * Nested series details; epgSeries stays null until filled, so check it before reading these.
     */
    public static class Series {
        public int programPattern;
        public boolean expireDateValidFlag;
        public long expireDate;
        public int episodeNumber;
        public int lastEpisodeNumber;
    }
}
