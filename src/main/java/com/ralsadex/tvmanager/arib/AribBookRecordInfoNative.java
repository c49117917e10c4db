/*
 * Read-only booking id, channel id and end time; the class never assigns them, so they stay zero
 * unless set by other means.
 */
package com.ralsadex.tvmanager.arib;

public class AribBookRecordInfoNative {
	private int bookId;
	private int channelId;
	private int endTime;
	public int getBookId() {
		return bookId;
	}
	public int getEndTime() {
		return endTime;
	}
	public int getChannelId() {
		return channelId;
	}
	
}
