package com.ralsadex.tvmanager.vo;

/**
* @description 单色屏单色选择类型
*/
public enum ColorChannel {

	/**都不选*/
	EN_COLOR_OFF, 
	
	/**选择红色*/
	EN_COLOR_RED, 
	
	/**选择绿色*/
	EN_COLOR_GREEN, 
	
	/**选择蓝色*/
	EN_COLOR_BLUE, 
	
	/**最大值*/
	EN_COLOR_MAX, 
}
