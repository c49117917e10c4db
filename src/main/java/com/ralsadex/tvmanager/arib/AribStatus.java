/*
 * Run status: stopped, running or unknown, in that ordinal order.
 */
package com.ralsadex.tvmanager.arib;

public enum AribStatus {
	EN_STATUS_STOPPED,
	EN_STATUS_RUNNING,
	EN_STATUS_UNKNOWN;
}
