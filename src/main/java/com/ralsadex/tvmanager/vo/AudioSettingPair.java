/*
 * Pairs a DTS stream output type with a DTS logo type; both are null until assigned.
 */
package com.ralsadex.tvmanager.vo;

public class AudioSettingPair {
	public DtsStreamType outputType;
	public DtsLogoType logoType;
}
