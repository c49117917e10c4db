package com.ralsadex.tvmanager.vo;

/**
* @description 定义唤醒方式类型
*/
public enum WakeupMode {

	/**无线唤醒*/
	EN_TCL_WIRELESS_WAKEUP_MODE, 
	
	/**以太网唤醒*/ 
	EN_TCL_ETHERNET_WAKEUP_MODE,
	
	/**最大值*/
	EN_TCL_WAKEUP_MODE_NUM
}
