package com.ralsadex.tvmanager.vo;

/**
* @description 视频PQ特性设置类型
*/
public enum PqEffectType {
	
	/**动态对比度*/
	EN_PQ_EFFECT_DYNAMIC_CONTRAST,
	
	/**动态背光*/
	EN_PQ_EFFECT_DYNAMIC_BACKLIGHT,
	
	/**光线传感器*/
	EN_PQ_EFFECT_LIGHT_SENSOR,
	
	/**黑电平伸展*/
	EN_PQ_EFFECT_BLACK_STRETCH,
	
	/**肤色鲜明*/
	EN_PQ_EFFECT_FLESH_TONE,
	
	/**游戏模式*/
	EN_PQ_EFFECT_GAME_MODE,
	
	/**图像清晰*/
	EN_PQ_EFFECT_MOTION_CLARITY,
	
	/**混合调光*/
	EN_PQ_EFFECT_MIX_DIMMING,
	
	/**运动补偿*/
	EN_PQ_EFFECT_MOTION_INTERPORATION,
	
	/**电影模式*/
	EN_PQ_EFFECT_FILM_MODE,
	
	/**区域调光*/
	EN_PQ_EFFECT_LOCAL_DIMMING,
	
	EN_PQ_EFFECT_APPLY_MODE,
	
	EN_PQ_EFFECT_SMART_LIGHT_QUALITY,
	
	EN_PQ_EFFECT_BOOST_HIGH_OVERLOAD,
	
	/**微点调光*/
	EN_PQ_EFFECT_MICRO_DIMMING,
		
	/**用户自定义色温*/
	EN_PQ_EFFECT_USER_COLOR_TEMP_ENABLE,
	
	/**色彩增强*/
	EN_PQ_EFFECT_COLOR_ENHANCE,
	
	/**motion 相关参数*/
	EN_PQ_EFFECT_MOTION_TOTAL,
		
	/**动态色调映射*/
	EN_PQ_EFFECT_DYNAMIC_TONE_MAPPING,
	
	/**VRR 工作模式设置*/
	EN_PQ_EFFECT_VRR_WORK_MODE,
		
	/**ALLM 工作模式设置*/
	EN_PQ_EFFECT_ALLM_WORK_MODE,
	
	/**DDC配对模式*/
	EN_PQ_EFFECT_DDC_PAIRING,
	
	/**EOTF 模式设置*/
	EN_PQ_EFFECT_EOTF_MODE,
	
	/**最大值*/
	EN_PQ_EFFECT_MAX
}
