/*
 * Declares integer condition codes for notifications, one per kind of event, each defined as the
 * previous code plus one starting from CAM_NTY_COND_CARD_INSERT at 0.
 */
package com.ralsadex.tosapi.common;

public class CamNtyCommon {
	private static final String TAG = "CamNtyCommon";

	public static final int CAM_NTY_COND_CARD_INSERT = 0x00;
	/**
	 * Because each code is chained off the one above, the run covers 0 to 18 with no gaps:
	 * CARD_REMOVE is 2, MMI_CLOSE 6, UPGR_START 7 and AI_HDS_DISP_END 18. Inserting a code in the
	 * middle shifts every later value by one.
	 */
	public static final int CAM_NTY_COND_CARD_NAME = (CAM_NTY_COND_CARD_INSERT + 1);
	public static final int CAM_NTY_COND_CARD_REMOVE= (CAM_NTY_COND_CARD_NAME + 1);
	public static final int CAM_NTY_COND_MMI_ENQUIRY= (CAM_NTY_COND_CARD_REMOVE + 1);
	public static final int CAM_NTY_COND_MMI_MENU= (CAM_NTY_COND_MMI_ENQUIRY + 1);
	public static final int CAM_NTY_COND_MMI_LIST= (CAM_NTY_COND_MMI_MENU + 1);
	public static final int CAM_NTY_COND_MMI_CLOSE= (CAM_NTY_COND_MMI_LIST + 1);

	public static final int CAM_NTY_COND_UPGR_START= (CAM_NTY_COND_MMI_CLOSE + 1);
	public static final int CAM_NTY_COND_UPGR_END= (CAM_NTY_COND_UPGR_START + 1);

	public static final int CAM_NTY_COND_HC_UPDATE_PROG_INFO= (CAM_NTY_COND_UPGR_END + 1);
	public static final int CAM_NTY_COND_OP_UPDATE_INFO= (CAM_NTY_COND_HC_UPDATE_PROG_INFO + 1);
	public static final int CAM_NTY_COND_OP_UPDATE_CHANNEL= (CAM_NTY_COND_OP_UPDATE_INFO + 1);
	public static final int CAM_NTY_COND_OP_UPDATE_NIT= (CAM_NTY_COND_OP_UPDATE_CHANNEL + 1);

	public static final int CAM_NTY_COND_MHEG_OPEN= (CAM_NTY_COND_OP_UPDATE_NIT + 1);
	public static final int CAM_NTY_COND_MHEG_CLOSE= (CAM_NTY_COND_MHEG_OPEN + 1);
	public static final int CAM_NTY_COND_AI_PROHIBIT_POWER_OFF= (CAM_NTY_COND_MHEG_CLOSE + 1);
	public static final int CAM_NTY_COND_AI_POWER_OFF= (CAM_NTY_COND_AI_PROHIBIT_POWER_OFF + 1);
	public static final int CAM_NTY_COND_AI_HDS_DISP_REQ= (CAM_NTY_COND_AI_POWER_OFF + 1);
	public static final int CAM_NTY_COND_AI_HDS_DISP_END= (CAM_NTY_COND_AI_HDS_DISP_REQ + 1);
}
