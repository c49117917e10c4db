package tvos.tv.mds;

/**
 * MDS location enumerate
 *
 */
public enum MdsLocation {
    EN_MDS_LOCATION_HOMEPAGE,	/*Home page*/
    EN_MDS_LOCATION_PLAYERPAGE,	/*player page*/
    EN_MDS_LOCATION_EPG,		/*EPG*/
    EN_MDS_LOCATION_MINIGUIDE,	/*Mini guide*/
    EN_MDS_LOCATION_SEARCH,		/*Search*/

    EN_MDS_LOCATION_RECOMMENDATIONS,	/*recommendations*/
    EN_MDS_LOCATION_BROWSE,			/*browsing*/

    EN_MDS_LOCATION_OTHER,			/*other*/
    EN_MDS_LOCATION_COMPANIONSCREEN,
    EN_MDS_LOCATION_SPEECH,			/*speech*/
    EN_MDS_LOCATION_MAX
}
