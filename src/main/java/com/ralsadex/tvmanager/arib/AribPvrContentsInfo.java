/*
 * Mutable pair of a contents index and its type. contentsType stays null until setContentsType is
 * called, and that setter stores null without complaint.
 */
package com.ralsadex.tvmanager.arib;

public class AribPvrContentsInfo {
	private int contentsIndex;
	private AribPvrContentsType contentsType;

	public int getContentsIndex() {
		return contentsIndex;
	}

	public AribPvrContentsType getContentsType() {
		return contentsType;
	}

	public void setContentsIndex(int contentsIndex) {
		this.contentsIndex = contentsIndex;
	}

	public void setContentsType(AribPvrContentsType contentsType) {
		this.contentsType = contentsType;
	}

}
