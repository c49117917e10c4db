package com.ralsadex.tosapi.screenshot;

import android.os.SystemProperties;

import com.ralsadex.app.screenshot.vo.ScreenRect;

import tvos.tv.TUtils;

public class TvScreenshotApi {

	private final static String TAG = "TvScreenshotApi";
	private static TvScreenshotApi sInstance = null;

	public static TvScreenshotApi getInstance() {
		if (sInstance == null) {
			synchronized (TvScreenshotApi.class) {
				if (sInstance == null) {
					sInstance = new TvScreenshotApi();
				}
			}
		}

		return sInstance;
	}
	
	private static native int snapshot_native(int windowNum, ScreenRect rect, String filePath, int width, int height,
			int fromExt);

	/*
	 * doc: Snapshot.
	 *
	 * param: windowNum: Index of window to be snapshot.
	 *
	 * return: result of the native call, or 1 when snapshots are not permitted
	 *
	 * method:
	 * snapshot_native()
	 */
	public int snapshot(int windowNum, ScreenRect rect, String filePath, int width, int height,
			int fromExt) {
		if (permissionCheck()) {
			return snapshot_native(windowNum, rect, filePath, width, height, fromExt);
		}
		return 1;
	}
	
	private static native byte[] native_snapshotByte(int windowNum, ScreenRect rect, int width, int height,
			int fromExt);

	/*
	 * doc: Snapshotbyte.
	 *
	 * param: windowNum: window index to be snapShot.
	 *
	 * return: image bytes, or null when snapshots are not permitted
	 *
	 * method:
	 * native_snapshotByte()
	 */
	public byte[] snapshotByte(int windowNum, ScreenRect rect, int width, int height,
			int fromExt) {
		if (permissionCheck()) {
			return native_snapshotByte(windowNum, rect, width, height, fromExt);
		}
		return null;
	}
	
	// Snapshots are denied when the media protection level is 2 or higher.
	public static boolean permissionCheck() {
		String isMediaprotect = SystemProperties.get("sys.tcl.mediaprotect", "0");
		TUtils.logd(TAG, "property sys.tcl.mediaprotect is " + isMediaprotect);
		if (Integer.parseInt(isMediaprotect) >= 2) {
			TUtils.logd(TAG,"jdoe Insufficient permissions, return null");
			return false;
		}
		return true;
	}
	


}
