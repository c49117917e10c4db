/*
 * Two record slots, main and sub, as enum constants.
 */
package app.tv.ipc;

public enum RecordId {
    EN_TCL_RECORD_ID_MAIN,
    EN_TCL_RECORD_ID_SUB,
}
