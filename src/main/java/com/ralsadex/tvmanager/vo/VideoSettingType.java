package com.ralsadex.tvmanager.vo;

/**
* @description 定义video设置功能类型
*/
public enum VideoSettingType {
	
	/**白平衡20P修正类型*/
    EN_TCL_VIDEO_SET_20_POINT_WHITE_BALANCE_OFFSET_TYPE,
    
    /**demo状态模式处理*/
    EN_TCL_VIDEO_SET_DEMO_MODE_STATUS,
    
    /**参考标准*/
	EN_TCL_VIDEO_REFERENCE_STANDARD,
	
	/**最大值*/	
    EN_TCL_VIDEO_SETTING_NUM 
}
