/*
 * Lists network connection states: no network, or a wired or wireless link that is connected or
 * disconnected.
 */
package com.ralsadex.tvmanager.vo;

/**
* @description 定义网络连接状态类型
*/
public enum NetworkState {
	
	/**无网络*/
	EN_TCL_NETWORK_NONE,
	    
	/**有线网络已连接*/
	EN_TCL_NETWORK_WIRED_CONNECTED,   
	    
	/**有线网络已断开*/
	EN_TCL_NETWORK_WIRED_DISCONNECTED, 
	    
	/**无线网络已连接*/
	EN_TCL_NETWORK_WIRELESS_CONNECTED, 
	    
	/**无线网络已断开*/
	EN_TCL_NETWORK_WIRELESS_DISCONNECTED, 
	  
	/**
	 * Its ordinal is 5, equal to the number of states above it.
	 */
	EN_TCL_NETWORK_TYPE_NUM 
}
