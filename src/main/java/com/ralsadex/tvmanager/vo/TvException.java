/*
 * Checked exception whose constructor passes the given message on to Exception.
 */
package com.ralsadex.tvmanager.vo;

/**
 * @description TV管理自定义的异常信息类型
 */
public class TvException extends Exception{
	
	public TvException(String msg){
		super(msg);
	}
}
