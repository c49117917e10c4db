/*
 * Outcome of unpacking OAD data: success, failure, or waiting for a later update.
 */
package com.ralsadex.tvmanager.arib;

public enum AribOadUnzipResult {
	EN_OAD_UNZIP_SUCCESS ,    /**<解压缩成功*/
	EN_OAD_UNZIP_FAIL ,        /**<解压缩失败*/
	EN_NETWORK_UPDATE_NEXT_TIME;    /**<下次更新*/
}
