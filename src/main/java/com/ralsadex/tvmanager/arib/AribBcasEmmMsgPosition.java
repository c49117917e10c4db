/*
 * Nine message positions on a three-by-three grid, declared column by column, so ordinal = column
 * × 3 + row; for example, RIGHT_TOP is 2 × 3 + 0 = 6.
 */
package com.ralsadex.tvmanager.arib;

public enum AribBcasEmmMsgPosition {
	EN_TCL_BCAS_EMM_MSG_POS_LEFT_TOP , 	/**邮件位置左上*/
	EN_TCL_BCAS_EMM_MSG_POS_LEFT_MIDDLE ,/**邮件位置左中*/
	EN_TCL_BCAS_EMM_MSG_POS_LEFT_BOTTOM ,/**邮件位置左下*/
	EN_TCL_BCAS_EMM_MSG_POS_MIDDLE_TOP ,	/**邮件位置中上*/
	EN_TCL_BCAS_EMM_MSG_POS_MIDDLE_MIDDLE ,	/**邮件位置中中*/
	EN_TCL_BCAS_EMM_MSG_POS_MIDDLE_BOTTOM ,	/**邮件位置中下*/
	EN_TCL_BCAS_EMM_MSG_POS_RIGHT_TOP ,	/**邮件位置右上*/
	EN_TCL_BCAS_EMM_MSG_POS_RIGHT_MIDDLE ,/**邮件位置右中*/
	EN_TCL_BCAS_EMM_MSG_POS_RIGHT_BOTTOM ;	/**邮件位置右下*/
}
