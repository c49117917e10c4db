/*
 * Wraps HbbTV browser control in a lazily created shared instance. Most operations pair a public
 * Java method with a private native one and return its int or boolean unchanged. Ten native
 * methods are public and are called directly with no Java wrapper. These cover DNT state, device
 * ID, third-party cookies, media audio language, version and async stop. Nothing is cached in
 * Java, so enable, cookie, portal and teletext state are read from native code on each call.
 */
package com.ralsadex.tosapi.hbbtv;

import tvos.tv.hbbtv.THbbtvMediaAudioLanguageInfo;

public class  HbbtvApi {
	private static final String TAG = "HbbtvApi";

	private static HbbtvApi sInstance = null;

	/**
	 * The outer null test avoids locking once the instance exists; the inner test under the lock
	 * ensures only one instance is created.
	 */
	public static HbbtvApi getInstance() {
		if (sInstance == null) {
			synchronized (HbbtvApi.class) {
				if (sInstance == null) {
					sInstance = new HbbtvApi();
				}
			}
		}
		return sInstance;
	}

	
	public int closePortal() {		
		return closePortal_native();
	}
	private native int closePortal_native();
	
	
	/**
	 * Calls a different native method from DtvTeletextApi.closeTeletext and returns an int status
	 * instead of nothing.
	 */
	public int closeTeletext() {
		return closeTeletext_native();
	}

	private native int closeTeletext_native();
	
	
	public boolean getCookieEnable() {

		return getCookieEnable_native();
	}

	private native boolean getCookieEnable_native();
	
	
	public native int getDNTState_native();
	
	
	public native String getDeviceID_native();
	
	
	public boolean getEnable() {
		return getEnable_native();
	}

	private native boolean getEnable_native();
	
	
	public int getHbbtvState() {
		return getHbbtvState_native();
	}


	private native int getHbbtvState_native();
	
	
	public native THbbtvMediaAudioLanguageInfo getMediaAudioLanguageInfo_native(int type);
	
	
	public native boolean getThirdCookieEnable_native();
	
	
	public  native int getVersion_native();
	
	
	public boolean handleKey(int type, int param) {
		return handleKey_native(type, param);
	}

	private native boolean handleKey_native(int type, int param);
	
	
	/**
	 * The initial false is always replaced by the native result before returning, so it never
	 * reaches the caller.
	 */
	public boolean infobarIsEnable() {
		boolean ret = false;
		
		ret = infobarIsEnable_native();		
		return ret;
	}

	private native boolean infobarIsEnable_native();
	
	
	public boolean isExist() {
		return isExist_native();
	}

	private native boolean isExist_native();
	
	
	public boolean isTeletextExist() {
		return isTeletextExist_native();
	}

	private native boolean isTeletextExist_native();
	
	
	public boolean isTeletextOpen() {
		return isTeletextOpen_native();
	}

	private native boolean isTeletextOpen_native();
	
	
	public boolean messageBoxIsHide() {
		return messageBoxIsHide_native();
	}

	private native boolean messageBoxIsHide_native();
	
	
	public int openPortal() {
		return openPortal_native();
	}

	private native int openPortal_native();
	
	
	public int openTeletext() {
		return openTeletext_native();
	}

	private native int openTeletext_native();
	
	
	public int setCookieEnable(boolean enable) {
		return setCookieEnable_native(enable);

	}

	private native int setCookieEnable_native(boolean enable);
	
	
	public native int setDNTState_native(int dntstate);
	
	
	public int setEnable(boolean enable) {
		return setEnable_native(enable);

	}

	private native int setEnable_native(boolean enable);
	
	
	public native int setMediaAudioLanguageIndex_native(int type, int index);
	
	
	public native int setThirdCookieEnable_native(boolean enable);
	
	
	/**
	 * start and stop return the native status code; stopAsync_native is a separate public entry
	 * point with no Java wrapper.
	 */
	public int start() {
		return start_native();
	}
	private native int start_native();
	
	
	public int stop() {
		return stop_native();
	}

	private native int stop_native();
	
	
	public native int stopAsync_native();
	
	
	/**
	 * The ID string goes to native code unchanged, with no null or empty check in Java.
	 */
	public native int UpdateDeviceID_native(String diviceID);
	
	


}
