/*
 * Extends EpgEventInfo with a public field that refers back to the instance itself.
 */
package com.ralsadex.tvmanager.vo;

public class RecursiveInfo extends EpgEventInfo {
	
	public EpgEventInfo self = this; 
}
