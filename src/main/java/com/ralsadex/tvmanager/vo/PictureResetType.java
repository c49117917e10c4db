package com.ralsadex.tvmanager.vo;

/**
 * @description 图像复位类型
 */
public enum PictureResetType {
	
	/**图像复位为默认*/
	EN_PICTURE_RESET_DEFAULT,
	
	/**图像伽马复位*/
	EN_PICTURE_RESET_COLOR_GAMMA,
	
	/**图像空间复位*/
	EN_PICTURE_RESET_COLOR_SPACE,
	
	/**图像清晰度复位*/
	EN_PICTURE_RESET_MOTION_CLARITY,
	
	/**用户色温复位*/
	EN_PICTURE_RESET_USER_COLOR_TEMP,
	
	/**最大值*/
	EN_PICTURE_RESET_MAX
}
