/*
 * Recording problem codes: three start errors, then two stop warnings, then one start-timeout
 * warning. The start errors therefore take ordinals 0 to 2.
 */
package com.ralsadex.tvmanager.arib;

public enum AribRecordException {
	
	EN_TCL_EXCEPTION_START_REC_ERROR_MANUAL_CANCEL,       /**< 录制启动错误，手动取消启动 */
	EN_TCL_EXCEPTION_START_REC_ERROR_HDD,					/**< 录制启动错误，硬盘 */
	EN_TCL_EXCEPTION_START_REC_ERROR_RECORDER,           /**< 录制启动错误，录制器 */
	EN_TCL_EXCEPTION_STOP_REC_WARNING_FAIL,             /**< 录制停止警告，失败 */
	EN_TCL_EXCEPTION_STOP_REC_WARNING_MANUAL_STOP,      /**< 录制停止警告，手动停止 */
	EN_TCL_EXCEPTION_START_WARNING_TIMEOUT;          /**< 录制启动警告，超时 */
}
