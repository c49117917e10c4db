/*
 * Holds panel width and height, both zero until set, and formats them in toString.
 */
package com.ralsadex.tvmanager.vo;

public class PanelProperty {
	
	public int width = 0;
	
	public int height = 0;
	
	@Override
	public String toString() {
		return "PanelProperty:width: " + width + ", height: " + height;
	}
}
