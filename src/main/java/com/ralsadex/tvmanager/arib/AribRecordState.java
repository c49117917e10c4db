/*
 * Three recorder states, ordered stopping, preparing, then recording.
 */
package com.ralsadex.tvmanager.arib;

public enum AribRecordState {

	EN_TCL_RECORD_STATE_STOPPING,
	EN_TCL_RECORD_STATE_PREPAREING,
	EN_TCL_RECORD_STATE_RECORDING;
}
