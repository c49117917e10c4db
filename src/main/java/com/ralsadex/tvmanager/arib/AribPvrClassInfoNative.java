/*
 * Mutable holder pairing a class id with a one-byte flag.
 */
package com.ralsadex.tvmanager.arib;

public class AribPvrClassInfoNative {
	private int classId;
	/**
	 * Java bytes are signed, so a flag stored as (byte) 0xFF reads back as -1; mask with 0xFF to
	 * get 0 to 255.
	 */
	private byte classFlag;
	public int getClassId() {
		return classId;
	}
	public byte getClassFlag() {
		return classFlag;
	}
	public void setClassId(int classId) {
	this.classId=classId;	
	}
	public void setClassFlag(byte classFlag) {
		this.classFlag=classFlag;	
	}
	

}
