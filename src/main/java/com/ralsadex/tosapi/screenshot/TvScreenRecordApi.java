package com.ralsadex.tosapi.screenshot;

import android.os.SystemProperties;

import com.ralsadex.app.screenshot.vo.ScreenRect;

import tvos.tv.TUtils;

public class TvScreenRecordApi {

	private final static String TAG = "TvScreenRecordApi";
	private static TvScreenRecordApi sInstance = null;

	public static TvScreenRecordApi getInstance() {
		if (sInstance == null) {
			synchronized (TvScreenRecordApi.class) {
				if (sInstance == null) {
					sInstance = new TvScreenRecordApi();
				}
			}
		}
		return sInstance;
	}

	private TvScreenRecordApi() {
	}

	private static native int pause_native(int mode);

	public int pause(int mode) {
		TUtils.logd(TAG, "pause, mode = " + mode);
		int ret = pause_native(mode);
		TUtils.logd(TAG, "pause, ret = " + ret);
		return ret;
	}

	private static native int reset_native(int mode);

	public int reset(int mode) {
		TUtils.logd(TAG, "reset, mode = " + mode);
		if (!permissionCheck()) {
			return -1;
		}
		int ret = reset_native(mode);
		TUtils.logd(TAG, "reset, ret = " + ret);
		return ret;
	}

	private static native int resume_native(int mode);

	public int resume(int mode) {
		TUtils.logd(TAG, "resume, mode = " + mode);
		if (!permissionCheck()) {
			return -1;
		}
		int ret = resume_native(mode);
		TUtils.logd(TAG, "resume, ret = " + ret);
		return ret;
	}

	private static native int setOutputFile_native(int mode, String filePath);

	public int setOutputFile(int mode, String filePath) {
		TUtils.logd(TAG, "setOutputFile, mode = " + mode + ", filePath = " + filePath);
		if (!permissionCheck()) {
			return -1;
		}
		int ret = setOutputFile_native(mode, filePath);
		TUtils.logd(TAG, "setOutputFile,ret = " + ret);
		return ret;
	}

	private static native int setVideoRecordParam_native(int windowId, int mode,
			int width, int height, int frameRate, int rectWidth,int rectHeight,int rectX,int rectY);

	/*
	 * doc: This method will configure the video record parameters.
	 *
	 * param:
	 * windowId:Index of window to be set.
	 * mode: record mode.
	 * width: video recording width.
	 * height: video recording height.
	 * frameRate: video recording frame rate.
	 * rect: video recording ScreenRect size.
	 * return: result of the native call, or -1 when recording is not permitted
	 */
	public int setVideoRecordParam(int windowId, int mode,int width, int height, int frameRate, ScreenRect rect) {
		int rectWidth = rect.c;
		int rectHeight = rect.d;
		int rectX = rect.a;
		int rectY = rect.b;
		TUtils.logd(TAG, "setVideoRecordParam, windowId = " + windowId + ", mode = " + mode
				+ ", width = " + width + ", height = " + height + ", frameRate = " + frameRate
				+ ", rectWidth = " + rectWidth + ", rectheight = " + rectHeight
				+ ", rectX = " + rectX + ", rectY = " + rectY);
		if (!permissionCheck()) {
			return -1;
		}
		int ret = setVideoRecordParam_native(windowId, mode, width, height, frameRate,
				rectWidth, rectHeight, rectX, rectY);
		TUtils.logd(TAG, "setVideoRecordParam,ret = " + ret);
		return ret;
	}

	private static native int setAudioRecordParam_native(int sampleRate,int sampleBit);

	/*
	 * doc: This method will configure the audio record parameters.
	 *
	 * param:
	 * sampleRate: Audio recording sampleRate.
	 * sampleBit: Audio recording sampleBit.
	 * return: result of the native call, or -1 when recording is not permitted
	 */
	public int setAudioRecordParam(int sampleRate, int sampleBit) {
		TUtils.logd(TAG, "setAudioRecordParam, sampleRate = " + sampleRate + ", sampleBit = " + sampleBit);
		if (!permissionCheck()) {
			return -1;
		}
		int ret = setAudioRecordParam_native(sampleRate, sampleBit);
		TUtils.logd(TAG, "setAudioRecordParam, ret = " + ret);
		return ret;
	}

	private static native int start_native(int mode);

	public int start(int mode) {
		TUtils.logd(TAG, "start, mode = " + mode);
		if (!permissionCheck()) {
			return -1;
		}
		int ret = start_native(mode);
		TUtils.logd(TAG, "start, ret = " + ret);
		return ret;
	}

	private static native int stop_native(int mode);

	public int stop(int mode) {
		TUtils.logd(TAG, "stop, mode = " + mode);
		int ret = stop_native(mode);
		TUtils.logd(TAG, "stop, ret = " + ret);
		return ret;
	}
	
	// Recording is denied when the media protection level is 1 or higher.
	public static boolean permissionCheck() {
		String isMediaprotect = SystemProperties.get("sys.tcl.mediaprotect", "0");
		TUtils.logd(TAG, "property sys.tcl.mediaprotect is " + isMediaprotect);
		if (Integer.parseInt(isMediaprotect) >= 1) {
			TUtils.logd(TAG,"jdoe Insufficient permissions, return null");
			return false;
		}
		return true;
	}
	
}
