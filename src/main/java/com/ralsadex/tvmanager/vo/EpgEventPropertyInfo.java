/*
 * Collects extra attributes of a program-guide event, such as rating, content types, resolution,
 * copy control, genres, series and audio lists, as public mutable fields. A toString joins every
 * field into one comma-separated line. The array fields start null and are printed through
 * Arrays.toString.
 */
package com.ralsadex.tvmanager.vo;

import java.util.Arrays;
import java.util.List;

public class EpgEventPropertyInfo {

    public String flexibleItemChar = "";
    public int parentalRate = 0;
    public int userContentType = 0;
    public ResolutionRatio resolutionRatio = ResolutionRatio.EN_RESOLUTION_RATIO_480I_4_3;
    public boolean independentFlag = false;
    public boolean associatedContentsFlag = false;
    public String subtitleContent = "";
    public String dataContent = "";
    public ReservedInfo eventRelayInfo;
    public boolean isMutiview = false;
    public List<Object> epgMutiviewList = null;
    public int[] audioComTypeList = null;
    public boolean isMultiLingual = false;
    public CopyProtection copyControlType = CopyProtection.EN_TCL_COPY_ALLOW;
    public boolean isMultiGenre = false;
    public int[] epgGenre = null;
    public EpgSeries epgSeries = null;
    public boolean isMultiUserContentType = false;
    public int[] epgUserContentType;
    public int[] epgUserContentTypeCS;

    /**
     * Assigns four fields the same values their declarations already give, so a new instance
     * matches the declared defaults.
     */
    public EpgEventPropertyInfo() {
        this.flexibleItemChar = "";
        this.isMultiUserContentType = false;
        this.epgUserContentType = null;
        this.epgUserContentTypeCS = null;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null array as null and a filled one by its elements; e.g.
        // epgGenre {1, 4} prints [1, 4]. The list and object fields print through their own
        // toString.
        return "EpgEventPropertyInfo," +
                "parental_rate=" + this.parentalRate +
                ",userContentType=" + this.userContentType +
                ",resolutionRatio=" + this.resolutionRatio +
                ",independentFlag=" + this.independentFlag +
                ",associatedContentsFlag=" + associatedContentsFlag +
                ",subtitleContent=" + subtitleContent +
                ",dataContent=" + dataContent +
                ",eventRealyInfo=" + this.eventRelayInfo +
                ",isMutiview=" + this.isMutiview +
                ",epgMutiviewList=" + this.epgMutiviewList +
                ",audioComTypeList=" + Arrays.toString(this.audioComTypeList) +
                ",isMultiLingual=" + this.isMultiLingual +
                ",copyControlType=" + this.copyControlType +
                ",isMultiGenre=" + this.isMultiGenre +
                ",epgGenre=" + Arrays.toString(this.epgGenre) +
                ",epgSeries=" + this.epgSeries +
                ",flexibleItemChar=" + this.flexibleItemChar +
                ",isMultiUserContentType=" + this.isMultiUserContentType +
                ",epgUserContentType=" + Arrays.toString(this.epgUserContentType) +
                ",epgUserContentTypeCS=" + Arrays.toString(this.epgUserContentTypeCS);
    }
}
