/*
 * Gives the rest of the program one shared MdsApi object whose methods hand requests to native
 * implementations and return what those fill in. Nearly every public method follows the same path:
 * when TUtils reports debug enabled it logs an entering line naming the calling method, then it
 * creates an empty result object or ArrayList, passes it with the arguments to the matching native
 * method, logs a leaving line and returns the container or the native value. getAppList,
 * getAppGroupList and getLaucherUrl first turn an MdsLocation into a lowercase key string, and the
 * methods taking an int array also pass its length. The only state held in Java is the lazily
 * created singleton, so request and fetch methods share nothing on the Java side.
 */
package com.ralsadex.tosapi.mds;

import java.util.ArrayList;
import java.util.List;

import tvos.tv.TUtils;
import tvos.tv.mds.MdsApplicationInfo;
import tvos.tv.mds.MdsDetailInfo;
import tvos.tv.mds.MdsLocation;
import tvos.tv.mds.MdsOndemandInfo;
import tvos.tv.mds.MdsRestartInfo;
import tvos.tv.mds.MdsServiceInfo;
import tvos.tv.mds.boxset.MdsBoxSetGroupInfo;
import tvos.tv.mds.moreepisodes.MdsMoreEpisodesGroupInfo;

/**
 * Every native entry point below is public, so code can call one directly and skip the wrapper;
 * the wrappers add only debug logging, allocation of the result container, the array length
 * argument and, in three cases, the location-to-string mapping.
 */
public class MdsApi {

    /**
     * Log tag used by every TUtils.logd call in this class, including the unconditional one in
     * getInstance.
     */
    private static final String TAG = "MdsApi";

    /**
     * Lazily created shared instance; it stays null until the first getInstance call and this
     * class never assigns it again afterwards.
     */
    private static MdsApi sInstance;

    /*
     * Get singleton
     */
    public static MdsApi getInstance() {

        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test under the class lock stops a second thread that also saw null from creating
        // another object.
        if (sInstance == null) {
            synchronized (MdsApi.class) {
                if (sInstance == null) {
                    sInstance = new MdsApi();
                }
            }
        }

        // This log line runs on every call, not only when debug is enabled, so each getInstance
        // pays for building a stack trace; frame 2 is the frame above getInstance, usually its
        // caller, so the message names who asked for the instance.
        TUtils.logd(TAG, "getInstance entering " + Thread.currentThread()
                .getStackTrace()[2].getMethodName());

        return sInstance;
    }

    /*
    * Set MDS mode.
    */
    public int set_mode(boolean mode) {

        // Guarding with isDebugEnabled keeps the cost of Thread.getStackTrace off the normal path;
        // index 0 is usually getStackTrace itself and 1 this method, so index 2 names the caller
        // of set_mode rather than set_mode. Every wrapper below repeats this entering and leaving
        // pattern.
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // The native status code is returned unchanged; this class attaches no meaning to its
        // values.
        int ret = setMode_native(mode);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
     * Get MDS mode.
     */
    public boolean get_mode() {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        boolean res = getMode_native();

        // res is appended directly after the caller's name with no separator, so a caller named
        // refresh with a true result is logged as leaving refreshtrue.
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName() + res);
        }
        return res;
    }

    /*
     * Get MDS service info.
     */
    public MdsServiceInfo get_service(int id) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // A fresh MdsServiceInfo is created on every call and filled in place by the native call,
        // so the returned reference is never null.
        MdsServiceInfo res = new MdsServiceInfo();
        // The int status of getService_native is dropped, so callers see only the fields the
        // native code wrote into res; id arrives in the native parameter declared as nCountryCode.
        getService_native(id, res);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return res;
    }

    /*
     * Get program count in a specific period.
     */
    public int get_program_count(int id, long begin_time, long end_time, int version) {
        int res;

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Arguments are passed by position: begin_time arrives as lStartTime, end_time as llen and
        // version as usDuration, so changing the order on either side silently mixes the two long
        // values.
        res = getProgramCount_native(id, begin_time, end_time, version);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return res;
    }

    /*
     * Get program list in a specific period.
     */
    public List<Object> get_program_list(int id, long begin_time, long end_time, int version,
            int length) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list;

        // A new list per call means each result is a separate object owned by the caller.
        list = new ArrayList<>();

        // The native call adds entries to list in place and its int status is discarded, so an
        // empty list is the only sign that nothing came back; length is passed as the native
        // nCount argument.
        getProgramList_native(id, begin_time, end_time, version, list, length);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return list;
    }

    /*
    * Delete cookies.
     */
    public int deleteCookies() {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Status from deleteCookie_native is passed through; the method takes no arguments and
        // returns nothing else.
        int ret = deleteCookie_native();

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
    * Get BoxSet categories group count.
     */
    public int getBoxSetCategoriesGroupCount(int[] platformInfo) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // platformInfo.length is read here, so a null array throws NullPointerException before any
        // native code runs; the length travels alongside the array because the native signature
        // takes both.
        int ret = getBoxSetCategoriesGroupCount_native(platformInfo, platformInfo.length);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
    * Get BoxSet categories group info.
     */
    public List<Object> getBoxSetCategoriesGroupInfos(int count) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // count is handed to the native parameter declared as nStartIndex; the list starts empty
        // and is filled in place, with the native status discarded.
        getBoxSetCategoriesGroupInfos_native(list, count);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return list;
    }

    /*
     * Request BoxSet content.
      */
    public int requestBoxSetContent(String GroupId, int[] platformInfo) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Argument order differs between the request methods: this one takes the group id first,
        // requestBoxSetLists takes the array first, and both natives receive array, length, then
        // group id.
        int ret = requestBoxSetContent_native(platformInfo, platformInfo.length , GroupId);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
    * Get BoxSet content.
     */
    public MdsBoxSetGroupInfo getBoxSetContentGroup(String groupID, int platformInfo[]){

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // The group info object is created here and filled by the native call; its int result is
        // ignored, so the returned object is non-null even when nothing was written into it.
        MdsBoxSetGroupInfo boxSetGroupInfo = new MdsBoxSetGroupInfo();
        getBoxSetContentGroup_native(platformInfo, platformInfo.length,
                groupID, boxSetGroupInfo);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return boxSetGroupInfo;
    }

    /*
    * Get BoxSet content medium synopsis description.
     */
    public String getBoxSetContentMediumSynopsisDescription(String boxsetId) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // The native string is returned without a null or empty check, so callers handle whatever
        // value comes back.
        String ret = getBoxSetContentMediumSynopsisDescription_native(boxsetId);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
     * Request BoxSet Lists.
      */
    public int requestBoxSetLists(int[] platformInfo, String GroupId) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Same shape as requestBoxSetContent with the parameters in the other order; a null
        // platformInfo fails on .length before the native call.
        int ret = requestBoxSetLists_native(platformInfo, platformInfo.length, GroupId);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
    * Get BoxSet Lists group info.
     */
    public MdsBoxSetGroupInfo getBoxSetListsGroup(int[] platformInfo, String GroupId) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        MdsBoxSetGroupInfo boxSetGroupInfo = new MdsBoxSetGroupInfo();
        // Mirrors getBoxSetContentGroup for the Lists variant: a new MdsBoxSetGroupInfo is filled
        // in place and returned, and the native status is not reported.
        getBoxSetListsGroup_native(platformInfo, platformInfo.length, GroupId, boxSetGroupInfo);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return boxSetGroupInfo;
    }

    /*
    * Request search by Key word.
     */
    public int requestSearch(String strSearch, int[] platformInfo) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2].getMethodName());
        }

        // Unlike the box set requests, the search text goes first, and the int status is returned
        // to the caller unchanged.
        int ret = requestSearch_native(strSearch, platformInfo, platformInfo.length);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2].getMethodName());
        }

        return ret;
    }

    /*
     * Request search suggestions by Key word.
      */
    public List<String> requestSearchSuggestions(String strSearch) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2].getMethodName());
        }
        List<String> list = new ArrayList<>();
        // Despite the request name, suggestions are delivered synchronously: the native call fills
        // list before this method returns, and its status is dropped.
        requestSearchSuggestions_native(strSearch, list);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2].getMethodName());
        }

        return list;
    }


    /**
     * Get detail info of program.
     *
     * @param strProgramID program id
     * @return detail info of the program
     */
    public MdsDetailInfo getDetailProgram(String strProgramID) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        MdsDetailInfo res = new MdsDetailInfo();

        // The program id is passed through unchanged; the detail object is non-null on return
        // because it is allocated above, whatever the native outcome.
        getDetailProgram_native(strProgramID, res);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return res;
    }

    /*
    *  Get BoxSet content results count.
     */
    public int getBoxSetContentResultsCount(int nPageNumber) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // The page number is forwarded as is; this class keeps no page or cursor state of its own,
        // so the count for a page comes only from the native call.
        int ret = getBoxSetContentResultsCount_native(nPageNumber);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
     * Get BoxSet content results info.
      */
    public List<Object> getBoxSetContentResultsInfos(int nPageNumber, int count) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // nPageNumber selects the page and count goes to the native count parameter; entries are
        // added to the new list in place and the native status is discarded.
        getBoxSetContentResultsInfos_native(nPageNumber, list, count);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return list;
    }

    /*
    * Get BoxSet Lists results count.
     */
    public int getBoxSetListsResultsCount(int nPageNumber) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Lists counterpart of getBoxSetContentResultsCount, forwarding the page number and
        // returning the native count unchanged.
        int ret = getBoxSetListsResultsCount_native(nPageNumber);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
    * Get BoxSet Lists results info.
     */
    public List<Object> getBoxSetListsResultsInfos(int nPageNumber, int count) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // Same fill-in-place pattern as getBoxSetContentResultsInfos, using the Lists native call.
        getBoxSetListsResultsInfos_native(nPageNumber, list, count);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return list;
    }

    /*
     * Get quick launch application info.
     *
     * @return MdsApplicationInfo
     */
    public MdsApplicationInfo getQuicklaunchApp() {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        MdsApplicationInfo res = new MdsApplicationInfo();

        // ret is used only in the debug log below; res is returned whatever ret is, so callers
        // cannot tell from the result alone whether the native call reported a problem.
        int ret = getQuicklaunchApp_native(res);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName() + ", ret:" + ret);
        }

        return res;

    }

    /*
    * Get recommendation group count.
     */
    public int getRecommendGroupCount(){
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // No arguments: the native side alone decides the group count, which is returned
        // unchanged.
        int ret = getRecommendGroupCount_native();

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return ret;
    }

    /*
     * Get application list in specific group.
     */
    public List<MdsApplicationInfo> getAppList(MdsLocation location, String groupId) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<MdsApplicationInfo> list = new ArrayList<>();
        // "other" is the fallback key for any MdsLocation constant that has no case below,
        // including constants added to the enum later.
        String localstr = "other";

        // Switching on an enum reads its ordinal, so a null location throws NullPointerException
        // here before any native call; each matched constant maps to one lowercase key, for
        // example EN_MDS_LOCATION_EPG becomes epg.
        switch (location) {
            case EN_MDS_LOCATION_HOMEPAGE:
                localstr = "homepage";
                break;
            case EN_MDS_LOCATION_PLAYERPAGE:
                localstr = "playerpage";
                break;
            case EN_MDS_LOCATION_EPG:
                localstr = "epg";
                break;
            case EN_MDS_LOCATION_MINIGUIDE:
                localstr = "miniguide";
                break;
            case EN_MDS_LOCATION_SEARCH:
                localstr = "search";
                break;
            case EN_MDS_LOCATION_RECOMMENDATIONS:
                localstr = "recommendations";
                break;
            case EN_MDS_LOCATION_BROWSE:
                localstr = "browse";
                break;
            case EN_MDS_LOCATION_COMPANIONSCREEN:
                localstr = "companionscreen";
                break;
            case EN_MDS_LOCATION_SPEECH:
                localstr = "speech";
                break;
            default:
                break;
        }
        // The native side receives the key string, not the enum, so the strings above are what it
        // matches against; the list is declared with MdsApplicationInfo elements, but the compiler
        // does not check the type of entries added from native code.
        getAppList_native(localstr, groupId, list);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return list;

    }

    /*
    * Get application group list.
     */
    public List<Object> getAppGroupList(MdsLocation location, int[] platformInfo){

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // Same fallback and mapping as getAppList; the three copies of this switch must stay
        // identical or the same location would reach the native side under different keys.
        String localstr = "other";

        switch (location) {
            case EN_MDS_LOCATION_HOMEPAGE:
                localstr = "homepage";
                break;
            case EN_MDS_LOCATION_PLAYERPAGE:
                localstr = "playerpage";
                break;
            case EN_MDS_LOCATION_EPG:
                localstr = "epg";
                break;
            case EN_MDS_LOCATION_MINIGUIDE:
                localstr = "miniguide";
                break;
            case EN_MDS_LOCATION_SEARCH:
                localstr = "search";
                break;
            case EN_MDS_LOCATION_RECOMMENDATIONS:
                localstr = "recommendations";
                break;
            case EN_MDS_LOCATION_BROWSE:
                localstr = "browse";
                break;
            case EN_MDS_LOCATION_COMPANIONSCREEN:
                localstr = "companionscreen";
                break;
            case EN_MDS_LOCATION_SPEECH:
                localstr = "speech";
                break;
            default:
                break;
        }

        // platformInfo is passed without its length here, unlike the box set calls, and is not
        // dereferenced in Java, so a null array reaches the native call.
        getAppGroupList_native(localstr, platformInfo, list);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return list;
    }

    /**
     * Get the launcher url for a location.
     *
     * @param location location the url is requested for
     * @param param launch parameter
     * @return launcher url
     */
    public String getLaucherUrl(MdsLocation location, String param) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2].getMethodName());
        }
        // Same location-to-key mapping as the two app list methods; param is forwarded untouched
        // and the native URL string is returned as is.
        String localstr = "other";

        switch (location) {
            case EN_MDS_LOCATION_HOMEPAGE:
                localstr = "homepage";
                break;
            case EN_MDS_LOCATION_PLAYERPAGE:
                localstr = "playerpage";
                break;
            case EN_MDS_LOCATION_EPG:
                localstr = "epg";
                break;
            case EN_MDS_LOCATION_MINIGUIDE:
                localstr = "miniguide";
                break;
            case EN_MDS_LOCATION_SEARCH:
                localstr = "search";
                break;
            case EN_MDS_LOCATION_RECOMMENDATIONS:
                localstr = "recommendations";
                break;
            case EN_MDS_LOCATION_BROWSE:
                localstr = "browse";
                break;
            case EN_MDS_LOCATION_COMPANIONSCREEN:
                localstr = "companionscreen";
                break;
            case EN_MDS_LOCATION_SPEECH:
                localstr = "speech";
                break;
            default:
                break;
        }
        String ret = getLaucherUrl_native(localstr, param);
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2].getMethodName());
        }
        return ret;
    }

    /**
     * Get the image url of a program.
     *
     * @param strProgramID program id.
     * @param type image type.
     * @return image url
     */

    public String getImage(String strProgramID, int type) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        // type is passed through as a raw int; this class defines no constants or range check for
        // it.
        String res = getImage_native(strProgramID, type);
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return res;
    }

    /**
     * Get MDS program list info for now and next.
     *
     * @param channelId Channel ID.
     * @param startIndex Start index.
     * @param count Program count.
     * @return program list
     */

    public List<Object> getNowAndNextProgramList(int channelId, int startIndex, int count) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> nowAndNextList = new ArrayList<>();

        // Arguments map by position onto the native parameters: channelId to nServiceID,
        // startIndex to nCount, the list, then count to index, so keep this order if either
        // signature changes.
        getNowAndNextProgramList_native(channelId,
                startIndex, nowAndNextList, count);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return nowAndNextList;
    }

    public List<Object> getAppPackageLists(){

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // The native call fills list in place; its status is discarded, and the leaving log
        // reports the resulting size, for example size=0 when nothing was added.
        getAppPackageList_native(list);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName() + ", size=" + list.size());
        }

        return list;
    }

    public int getNowAndNextProgramCount(int channelId, int startIndex) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // channelId arrives in the native parameter declared nStartIndex and startIndex in nCount,
        // matched by position only.
        int ret = getNowAndNextProgramCount_native(channelId, startIndex);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    public String getChannelLogoByProgramid(String channelId) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // The argument is forwarded unchanged to getChannelLogoByProgramid_native, and the string
        // result is returned without checks.
        String ret = getChannelLogoByProgramid_native(channelId);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return ret;
    }

    /*
    * Get program long synopsis description.
     */
    public String getProgramLongSynopsisDescription(String strProgramID) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // One of three synopsis getters that differ only in the native call; each returns the
        // native string directly.
        String res = getProgramLongSynopsisDescription_native(strProgramID);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return res;
    }

    /*
     * Get program medium synopsis description.
      */
    public String getProgramMediumSynopsisDescription(String strProgramID) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Medium variant of the synopsis lookup; same single pass-through with no caching, so each
        // call reaches the native side.
        String res = getProgramMediumSynopsisDescription_native(strProgramID);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return res;
    }

    /*
    * Get program short synopsis description.
     */
    public String getProgramShortSynopsisDescription(String strProgramID) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Short variant; like the other two, it does no null check on strProgramID before passing
        // it on.
        String res = getProgramShortSynopsisDescription_native(strProgramID);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return res;
    }

    /*
    * Get program ondemand info.
     */
    public MdsOndemandInfo getProgramOndemand(String strProgramID) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Allocated here and filled by getProgramOndemand_native; the native status is ignored,
        // and the object is returned even if no field was set.
        MdsOndemandInfo res = new MdsOndemandInfo();

        getProgramOndemand_native(strProgramID, res);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return res;
    }

    /*
     * Get restart info.
     */
    public MdsRestartInfo getRestartInfo(String programID) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        MdsRestartInfo restartInfo = new MdsRestartInfo();
        // Fill-in-place like the other info getters: restartInfo is created, handed to the native
        // call and returned regardless of its int result.
        getRestartInfo_native(programID, restartInfo);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return restartInfo;
    }
    /*
            * More episode apis.
            */

    /*
     * Request more episodes.
      */
    public int requestMoreEpisodes(String strProgramId, int[] platformInfo) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Passes the program id, the array and its length; a null platformInfo fails on .length in
        // Java, and the native status is returned unchanged.
        int ret = requestMoreEpisodes_native(strProgramId, platformInfo, platformInfo.length);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
     * Get more episodes group info.
     */
    public MdsMoreEpisodesGroupInfo getMoreEpisodesGroup(String strProgramId, int[] platformInfo){

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        MdsMoreEpisodesGroupInfo moreEpisodesGroupInfo = new MdsMoreEpisodesGroupInfo();
        // platformInfo and its length go with the program id into the native call, which fills
        // moreEpisodesGroupInfo in place; its status is dropped.
        getMoreEpisodesGroup_native(strProgramId, platformInfo, platformInfo.length,
                moreEpisodesGroupInfo);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return moreEpisodesGroupInfo;
    }

    /*
     * Get more episodes results count.
      */
    public int getMoreEpisodesResultsCount(int nPageNumber) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Forwards the page number and returns the native count unchanged, with no page state kept
        // in Java.
        int ret = getMoreEpisodesResultsCount_native(nPageNumber);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
     * Get more episodes results info.
      */
    public List<Object> getMoreEpisodesResultsInfos(int nPageNumber, int count) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // Entries for page nPageNumber are added to the new list in place, with count forwarded as
        // the native count argument.
        getMoreEpisodesResultsInfos_native(nPageNumber, list, count);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return list;
    }

    /*
     * Get search results count.
      */
    public int getSearchResultsCount(int count) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // The parameter named count is forwarded as the only argument to
        // getSearchResultsCount_native; its result is returned unchanged.
        int ret = getSearchResultsCount_native(count);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /*
     * Get search results info.
      */
    public List<Object> getSearchResultsInfos(int nPageNumber, int count) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // Same fill-in-place pattern as the other results getters; the native status is discarded.
        getSearchResultsInfos_native(nPageNumber, list, count);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return list;
    }

    public List<Object> getRecommendGroupInfos(int startIndex) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        List<Object> list = new ArrayList<>();

        // startIndex is the only input; the native call appends groups to the empty list, and its
        // status is not reported.
        getRecommendGroupInfos_native(list, startIndex);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return list;
    }

    public int getRecommendProgramCntByGroupId(String groupId) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Group-id variant of the recommendation counts; the id string is forwarded without a null
        // check.
        int ret = getRecommendProgramCntByGroupId_native(groupId);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return ret;
    }

    public int getRecommendProgramCntByAppId(String appId) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // App-id variant; same pass-through and unchanged return as the group-id count.
        int ret = getRecommendProgramCntByAppId_native(appId);
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return ret;
    }

    public int getRecommendProgramCntByChannel(int channelId) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        // Channel variant, taking an int id instead of a string.
        int ret = getRecommendProgramCntByChannel_native(channelId);
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return ret;
    }

    public List<Object> getRecommendProgramInfosByGroupId(String groupId, int startIndex) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // startIndex reaches the native parameter declared START_INDEX_DEFAULT; entries are added
        // to the new list and the status is discarded.
        getRecommendProgramInfosByGroupId_native(groupId, list, startIndex);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return list;
    }

    public List<Object> getRecommendProgramInfosByAppId(String appId, int startIndex) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // Same as the group-id listing, keyed by app id.
        getRecommendProgramInfosByAppId_native(appId, list, startIndex);
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return list;
    }

    public List<Object> getRecommendProgramInfosByChannel(int channelId, int startIndex) {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        List<Object> list = new ArrayList<>();
        // Same again, keyed by an int channel id.
        getRecommendProgramInfosByChannel_native(channelId, list, startIndex);

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }
        return list;
    }

    /* native methods */

    public native String getAuthUrl_native();
    /**
     * Wrapper for getAuthUrl_native, declared among the native methods but following the same
     * logging and pass-through pattern as the others.
     */
    public String getAuthUrl() {
        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "entering " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        String ret = getAuthUrl_native();

        if (TUtils.isDebugEnabled()) {
            TUtils.logd(TAG, "leaving " + Thread.currentThread().getStackTrace()[2]
                    .getMethodName());
        }

        return ret;
    }

    /**
     * Receives set_mode's mode flag as bRetail.
     */
    public native int setMode_native(boolean bRetail);

    public native boolean getMode_native();

    /**
     * get_service passes its id in as nCountryCode.
     */
    public native int getService_native(int nCountryCode, MdsServiceInfo mdsServiceInfo);

    public native int getProgramCount_native(int nServiceID, long lStartTime, long llen,
            int usDuration);

    /**
     * Like every native here that takes a List, it receives a new empty ArrayList from its wrapper
     * and is expected to add entries; the wrapper ignores the int it returns.
     */
    public native int getProgramList_native(int nServiceID, long lStartTime, long llen,
            int usDuration, List<Object> list, int nCount);

    public native int deleteCookie_native();

    /**
     * Natives taking platformInfo with a length receive that length from the wrapper as
     * platformInfo.length, so the two always agree when called through the wrappers.
     */
    public native int getBoxSetCategoriesGroupCount_native(int[] platformInfo, int length);

    public native int getBoxSetCategoriesGroupInfos_native(List<Object> list, int nStartIndex);

    public native int requestBoxSetContent_native(int[] platformInfo, int length, String strGroupID);

    public native int getBoxSetContentGroup_native(int[] platformInfo, int length, String strGroupID,
            MdsBoxSetGroupInfo boxsetGroupInfo);

    public native String getBoxSetContentMediumSynopsisDescription_native(String strBoxsetID);

    public native int requestBoxSetLists_native(int[] platformInfo, int length, String strGroupID);

    public native int getBoxSetListsGroup_native(int[] platformInfo, int length, String strGroupID,
            MdsBoxSetGroupInfo boxsetGroupInfo);

    public native int requestSearch_native(String strSearch, int[] platformInfo, int length);

    /**
     * The only native here taking a List of String; requestSearchSuggestions gives it an empty
     * ArrayList.
     */
    public native int requestSearchSuggestions_native(String strSearch, List<String> list);

    public native int getDetailProgram_native(String strProgramID,  MdsDetailInfo detailInfo);

    public native int getBoxSetContentResultsCount_native(int nPageNumber);

    public native int getBoxSetContentResultsInfos_native(int nPageNumber, List<Object> list, int count);

    public native int getBoxSetListsResultsCount_native(int nPageNumber);

    public native int getBoxSetListsResultsInfos_native(int nPageNumber, List<Object> list, int count);

    /**
     * getQuicklaunchApp logs this status when debug is enabled but does not return it.
     */
    public native int getQuicklaunchApp_native(MdsApplicationInfo mdsApplicationInfo);

    public native int getRecommendGroupCount_native();

    public native int getAppList_native(String location, String groupID, List<MdsApplicationInfo> list);

    /**
     * Takes platformInfo with no length, the only native here that does so.
     */
    public native int getAppGroupList_native(String location, int[] platformInfo, List<Object> list);

    public native String getLaucherUrl_native(String location, String strParam);

    /**
     * Filled by position from getNowAndNextProgramList: channelId, startIndex, the list, then
     * count.
     */
    public native int getNowAndNextProgramList_native(int nServiceID, int nCount,
            List<Object> list, int index);

    public native int getAppPackageList_native(List<Object> list);

    public native int getNowAndNextProgramCount_native(int nStartIndex, int nCount);

    public native String getChannelLogoByProgramid_native(String channelId);

    public native int getProgramOndemand_native(String strProgramID, MdsOndemandInfo mdsOndemandInfo);

    public native String getProgramLongSynopsisDescription_native(String strProgramID);
    public native String getProgramMediumSynopsisDescription_native(String strProgramID);

    public native String getProgramShortSynopsisDescription_native(String strProgramID);

    public native int requestMoreEpisodes_native(String strProgramId, int[] platformInfo, int length);

    public native int getMoreEpisodesGroup_native(String strProgramId, int[] platformInfo, int length,
            MdsMoreEpisodesGroupInfo moreEpisodesGroupInfo);

    public native int getMoreEpisodesResultsCount_native(int nPageNumber);

    public native int getMoreEpisodesResultsInfos_native(int nPageNumber, List<Object> list, int count);

    public native int getSearchResultsCount_native(int count);

    public native int getSearchResultsInfos_native(int nPageNumber, List<Object> list, int count);

    public native int getRecommendGroupInfos_native(List<Object> list, int startIndex);

    public native int getRecommendProgramCntByGroupId_native(String groupId);

    public native int getRecommendProgramCntByAppId_native(String appId);

    public native int getRecommendProgramCntByChannel_native(int channelId);

    /**
     * START_INDEX_DEFAULT is a parameter name here; the wrapper passes its startIndex argument in
     * that slot.
     */
    public native int getRecommendProgramInfosByGroupId_native(String GroupId, List<Object> list,
            int START_INDEX_DEFAULT);

    public native int getRecommendProgramInfosByAppId_native(String appId, List<Object> list,
            int START_INDEX_DEFAULT);

    public native int getRecommendProgramInfosByChannel_native(int channelId, List<Object> list,
            int START_INDEX_DEFAULT);

    public native String getImage_native(String strProgramID, int type);

    /**
     * Used by getRestartInfo, which allocates mdsRestartInfo and ignores the returned int.
     */
    public native int getRestartInfo_native(String programID, MdsRestartInfo mdsRestartInfo);
}
