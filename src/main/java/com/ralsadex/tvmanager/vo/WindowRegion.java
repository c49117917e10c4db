/*
 * Declares no fields; its five-argument constructor has an empty body and stores nothing.
 */
package com.ralsadex.tvmanager.vo;

public class WindowRegion {

	public WindowRegion(int x, int y, int width, int height, boolean on) {
	}
}
