package com.ralsadex.tvmanager.vo;

/**
* @description 关机类型
*/
public enum PowerOffType {
	
	/**在关机信号产生前需要进行的动作, 主要处理没有很好处理的行为类*/
	EN_POWEROFF_TYPE_PRE_POWEROFF, 
	
	/**重启，不是关机*/
	EN_POWEROFF_TYPE_REBOOT,       
	
	/**正常关机*/
	EN_POWEROFF_TYPE_NORMAL,       
	
	/**强制关机*/
	EN_POWEROFF_TYPE_FORCE,        
	
	/**CI关机*/
	EN_POWEROFF_TYPE_CI,           
	
	/**bgm下电事件*/
	EN_POWEROFF_TYPE_POST_BGM,     
	
	/**模拟关机状态*/
	EN_POWEROFF_TYPE_FAKE          
}
