/*
 * Enumerates broadcast standards such as DVB-C, DTMB, DVB-T, ATSC, CQAM and ISDB; ALL sits before
 * the later ISDB entries, not at the end.
 */
package com.ralsadex.tvmanager.vo;

public enum BroadcastType {
    EN_TCL_DVBC, // DVB_C
    EN_TCL_DTMB, // DTMB
    EN_TCL_DVBT, // DVB_T
    EN_TCL_ATSC, // ATSC
    EN_TCL_DVBT2,
    EN_TCL_DVBS,
    EN_TCL_CQAM, // CQAM
    EN_TCL_ISDB, // ISDB-T
    EN_TCL_ALL,
    EN_TCL_ISDB_C,
    EN_TCL_ISDB_S,
    EN_TCL_ISDB_S3,
    EN_TCL_MAX
}
