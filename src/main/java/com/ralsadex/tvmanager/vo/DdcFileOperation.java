package com.ralsadex.tvmanager.vo;

/** 
* @description 对DDC文件的操作类型
*  
*/
public enum DdcFileOperation {
	
	/**导入DDC文件*/
	EN_DDC_FILE_IMPORT,
	
	/**导出DDC文件*/
	EN_DDC_FILE_EXPORT,

	/**删除DDC文件*/
	EN_DDC_FILE_DELETE,

	/**最大值*/
	EN_DDC_FILE_MAX, 

}
