/*
 * Declares a type with no fields, overriding only toString.
 */
package com.ralsadex.tvmanager.vo;

public class ExternalDeviceInfo {
	
	@Override
	public String toString() {
		return null;
	}
}
