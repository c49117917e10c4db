package com.ralsadex.tvmanager.vo;

/**
* @description 定义频道搜索的类型
*/
public enum ChannelFilterType {

	/**频道搜索全部频道*/
	EN_CHANNEL_ALL,
	
	/**频道搜索 数字频道*/
	EN_CHANNEL_DIGINAL,
	
	/**频道搜索 模拟频道*/
	EN_CHANNEL_ANALOGUE,
	
	/**频道搜索收音机频道*/
	EN_CHANNEL_RADIO,
	
	/**频道搜索free频道*/
	EN_CHANNEL_FREE,
	
	/**频道搜索收藏*/
	EN_CHANNEL_FAVORITES,
	
	/**频道搜索 全部数字频道（包括顺序到达的service）*/
	EN_CHANNEL_ALL_COMPLETE,

}
