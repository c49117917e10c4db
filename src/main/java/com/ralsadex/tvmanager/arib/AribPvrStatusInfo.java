/*
 * Read-only flags byte and duration; nothing here assigns them, so both default to zero.
 */
package com.ralsadex.tvmanager.arib;

public class AribPvrStatusInfo {

	    private byte    flags;
	    private int duration;

	    public byte getFlags() {
	        return flags;
	    }

	    public int getDuration() {
	        return duration;
	    }

}
