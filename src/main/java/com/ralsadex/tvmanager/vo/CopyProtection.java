package com.ralsadex.tvmanager.vo;

/**
* @description 拷贝保护类型
*/
public enum CopyProtection {
	
	EN_TCL_COPY_ALLOW, //allow copy
	EN_TCL_COPY_ONCE,  //allow once
	EN_TCL_COPY_FORBID //forbid
}
