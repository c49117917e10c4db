/*
 * Scan control codes run from SCAN_START at 1 to SCAN_STOP at 4, each one above the previous.
 */
package com.ralsadex.tosapi.common;

public class ScanCommon {
	private static final String TAG = "ScanCommon";

	public static int SCAN_START = 0x01;
	public static int SCAN_RESUME = (SCAN_START + 1);
	public static int SCAN_PAUSE = (SCAN_RESUME + 1);
	public static int SCAN_STOP = (SCAN_PAUSE + 1);
}
