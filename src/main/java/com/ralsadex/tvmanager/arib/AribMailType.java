/*
 * Mail kinds: one card message, six OAD-stage messages, and an invalid marker declared last.
 */
package com.ralsadex.tvmanager.arib;

/**
 * @hide
 */

public enum AribMailType {

	EN_MAIL_TYPE_CAS_EMM,             /**< 数字卡邮件 */
	EN_MAIL_TYPE_OAD_SDTT_RECEIVED,   /**< OAD输送信息表邮件 */
	EN_MAIL_TYPE_OAD_DL_FAILED,         /**< OAD下载失败邮件 */
	EN_MAIL_TYPE_OAD_DL_SUCCESSED,    /**< OAD下载成功邮件 */
	EN_MAIL_TYPE_OAD_FREQUENCY_CHANGE,/**< OAD频率改变邮件 */
	EN_MAIL_TYPE_OAD_UPDATE_FAIL,     /**< OAD数据更新失败邮件 */
	EN_MAIL_TYPE_OAD_UPDATE_SUCCESS,  /**< OAD数据更新成功邮件 */
	/**
	 * Declared last, so its ordinal, 7, equals the number of valid kinds before it.
	 */
	EN_MAIL_TYPE_INVALID              /**< 无效类型 */
}
