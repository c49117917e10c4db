/*
 * Collects integer codes for channel handling: database ids set as literals, service types taken
 * from ChannelType ordinals, list filters counted from 0, single-bit flags and a screen state
 * enum.
 */
package com.ralsadex.tosapi.common;

import com.ralsadex.tvmanager.vo.ChannelType;

public class ChannelCommon {
	private static final String TAG = "ChannelCommon";

	/**
	 * Database ids are fixed literals 0 to 5, and -1 lies outside that range for an invalid id.
	 */
	public static final int DB_ID_ATV = 0x00;
	public static final int DB_ID_DTV_DVBC = 0x01;
	public static final int DB_ID_DTV_DTMB = 0x02;
	public static final int DB_ID_DTV_DVBT = 0x03;
	public static final int DB_ID_DTV_ATSC = 0x04;
	public static final int DB_ID_DTV_DVBT2 = 0x05;
	public static final int DB_ID_INVALID = -1;

	/**
	 * These come from ordinal(), so they follow the declaration order of ChannelType and change if
	 * that enum is reordered. Because they are method results, they are set when the class
	 * initializes and are not inlined as compile-time constants.
	 */
	public static final int SERVICE_TYPE_ATV = ChannelType.EN_TCL_ATV.ordinal();
	public static final int SERVICE_TYPE_DTV = ChannelType.EN_TCL_DTV.ordinal();
	public static final int SERVICE_TYPE_RADIO = ChannelType.EN_TCL_RADIO.ordinal();
	public static final int SERVICE_TYPE_DATA = ChannelType.EN_TCL_DATA.ordinal();
	public static final int SERVICE_TYPE_INVALID = ChannelType.EN_TCL_INVALID.ordinal();

	/**
	 * List filters run from 0 to 6, so TYPE_CHANNEL_ALL_COMPLETE is 6.
	 */
	public static final int TYPE_CHANNEL_ALL = 0x00;
	public static final int TYPE_CHANNEL_DIGINAL = (TYPE_CHANNEL_ALL + 1);
	public static final int TYPE_CHANNEL_ANALOGUE = (TYPE_CHANNEL_DIGINAL + 1);
	public static final int TYPE_CHANNEL_RADIO = (TYPE_CHANNEL_ANALOGUE + 1);
	public static final int TYPE_CHANNEL_FREE = (TYPE_CHANNEL_RADIO + 1);
	public static final int TYPE_CHANNEL_FAVORITES = (TYPE_CHANNEL_FREE + 1);
	public static final int TYPE_CHANNEL_ALL_COMPLETE = (TYPE_CHANNEL_FAVORITES + 1);

	/**
	 * Single-bit masks 1, 2, 4 and so on up to 256, so they combine: FAVORITE | LOCKED is 4 | 8 =
	 * 12, and (mask & SB_VNET_LOCKED) != 0 tests one flag.
	 */
	public static int SB_VNET_ALL = 1 << 0;
	public static int SB_VNET_HIDE = 1 << 1;
	public static int SB_VNET_FAVORITE = 1 << 2;
	public static int SB_VNET_LOCKED = 1 << 3;
	public static int SB_VNET_SCRAMBLED = 1 << 4;
	public static int SB_VNET_SKIP = 1 << 5;
	public static int SB_VNET_DELETE = 1 << 6;
	public static int SB_VNET_HD = 1 << 7;
	public static int SB_VNET_UNLOCKED = 1 << 8;

	/**
	 * EN_TCL_DTV_SS_MAX is the last of eleven entries, so its ordinal, 10, equals the number of
	 * entries before it.
	 */
	public enum ScreenMode {
		EN_TCL_DTV_SS_INVALID_SERVICE,
		EN_TCL_DTV_SS_NO_CI_MODULE,
		EN_TCL_DTV_SS_SCRAMBLED_PROGRAM,
		EN_TCL_DTV_SS_CH_BLOCK,
		EN_TCL_DTV_SS_PARENTAL_BLOCK,
		EN_TCL_DTV_SS_AUDIO_ONLY,
		EN_TCL_DTV_SS_DATA_ONLY,
		EN_TCL_DTV_SS_COMMON_VIDEO,
		EN_TCL_DTV_SS_LOCK,
		EN_TCL_DTV_SS_UNLOCK,
		EN_TCL_DTV_SS_MAX
	}
}
