/*
 * Exposes digital TV teletext control as one shared object whose public methods each pass their
 * arguments to a matching native method and return its result unchanged. The Java side holds no
 * teletext state, so opening, closing, languages, reveal, subpage cycling, alarm page and news
 * flash state all live behind the native calls. No call order is checked in Java. Callers must go
 * through getInstance because the constructor is private.
 */
package com.ralsadex.tosapi.dtv;

import com.ralsadex.tosapi.model.DtvTeletextShowState;

public class DtvTeletextApi {
	public final static String TAG = "DtvTeletextApi";

	private static DtvTeletextApi sInstance = null;

	private DtvTeletextApi() {

	}

	/**
	 * Double-checked locking: the outer null test skips the class lock once the instance exists,
	 * and the inner test stops two threads that both saw null from each creating an instance.
	 */
	public static DtvTeletextApi getInstance() {
		if (sInstance == null) {
			synchronized (DtvTeletextApi.class) {
				if (sInstance == null)
					sInstance = new DtvTeletextApi();
			}
		}

		return sInstance;
	}

	/**
	 * Each native method is bound by name to a native implementation, and no library is loaded in
	 * this class. Calling one before its library has been loaded elsewhere throws
	 * UnsatisfiedLinkError.
	 */
	private native void closeTeletext_native();

	private native int getDecodingLanguage_native();

	private native int getTeletextLanguage_native();

	private native boolean getTeletextNewsFlashState_native();

	private native DtvTeletextShowState getTeletextShowState_native();

	private native int getTeletextState_native();

	private native boolean isTeletextAlarmpageAvailable_native();

	private native boolean isTeletextAvailable_native();

	private native boolean isTeletextRevealAvailable_native();

	private native boolean isTeletextSubpateCycleAvailable_native();

	private native boolean keyHandler_native(int key_code);

	private native boolean openTeletext_native();

	private native void setDecodingLanguage_native(int decoding_Language);

	private native boolean setTeletextHalfScreen_native();

	private native void setTeletextLanguage_native(int teletext_Language);

	private native void setTeletextRevealMode_native(boolean openFlag);

	private native void setTeletextReveal_native();

	private native void setTeletextSubpageCycleMode_native(boolean openFlag);

	private native void setTeletextSubpageCycleModel_native();

	private native void showTeletextAlarmPage_native();

	private native void showTeletextNewsFlash_native();

	private native void waitTeletextAlarmPage_native(int timeout_s);

	private native void waitTeletextNewsFlash_native();

	public void closeTeletext() {
		closeTeletext_native();
	}

	public int getDecodingLanguage() {
		return getDecodingLanguage_native();
	}

	public int getTeletextLanguage() {
		return getTeletextLanguage_native();
	}

	public boolean getTeletextNewsFlashState() {
		return getTeletextNewsFlashState_native();
	}

	/**
	 * Returns the object built by the native side as is; the Java layer neither inspects nor
	 * rebuilds it.
	 */
	public DtvTeletextShowState getTeletextShowState() {
		return getTeletextShowState_native();
	}

	public int getTeletextState() {
		return getTeletextState_native();
	}

	public boolean isTeletextAlarmpageAvailable() {

		return isTeletextAlarmpageAvailable_native();
	}

	public boolean isTeletextAvailable() {

		return isTeletextAvailable_native();
	}

	public boolean isTeletextRevealAvailable() {

		return isTeletextRevealAvailable_native();
	}

	public boolean isTeletextSubpateCycleAvailable() {

		return isTeletextSubpateCycleAvailable_native();
	}

	/**
	 * The raw key code goes straight to the native handler with no mapping in Java; the boolean is
	 * whatever the native side reports.
	 */
	public boolean keyHandler(int key_code) {

		return keyHandler_native(key_code);
	}

	public boolean openTeletext() {
		return openTeletext_native();
	}

	public void setDecodingLanguage(int decoding_Language) {
		setDecodingLanguage_native(decoding_Language);
	}

	public boolean setTeletextHalfScreen() {
		return setTeletextHalfScreen_native();
	}

	public void setTeletextLanguage(int teletext_Language) {
		setTeletextLanguage_native(teletext_Language);
	}

	/**
	 * Takes no flag and calls a different native method from setTeletextRevealMode(boolean), so
	 * the two are not interchangeable.
	 */
	public void setTeletextReveal() {
		setTeletextReveal_native();
	}

	public void setTeletextRevealMode(boolean openFlag) {

		setTeletextRevealMode_native(openFlag);
	}

	public void setTeletextSubpageCycleMode(boolean openFlag) {
		setTeletextSubpageCycleMode_native(openFlag);
	}

	/**
	 * Unlike setTeletextSubpageCycleMode, this takes no flag and calls its own separate native
	 * method.
	 */
	public void setTeletextSubpageCycleModel() {

		setTeletextSubpageCycleModel_native();
	}

	public void showTeletextAlarmPage() {
		showTeletextAlarmPage_native();
	}

	public void showTeletextNewsFlash() {

		showTeletextNewsFlash_native();
	}

	/**
	 * The timeout is forwarded without any range or sign check in Java.
	 */
	public void waitTeletextAlarmPage(int timeout_s) {

		waitTeletextAlarmPage_native(timeout_s);
	}

	public void waitTeletextNewsFlash() {
		waitTeletextNewsFlash_native();
	}

}
