/*
 * Holds two public short values, low and high, each zero until assigned.
 */
package com.ralsadex.tvmanager.vo;

public class ShortPair {
	
	public short low;
	
	public short high;
}
