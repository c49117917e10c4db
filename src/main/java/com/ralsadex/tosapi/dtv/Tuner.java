/*
 * Reads and writes the tuner setting through static native methods, reached from a lazily created
 * shared instance. Each method returns the native int result unchanged.
 */
package com.ralsadex.tosapi.dtv;

import com.ralsadex.tosapi.utility.PropertyApi;

public class Tuner {

	private static Tuner sInstance = null;
	private final static String TAG = "Tuner";

	private int tuner = 1;

	private PropertyApi mpropertyApi = PropertyApi.getInstance();

	public static Tuner getInstance() {
		if (sInstance == null) {
			synchronized (Tuner.class) {
				if (sInstance == null)
					sInstance = new Tuner();
			}
		}
		return sInstance;
	}

	public Tuner() {
	}

	private static native int getTuner_native();

	private static native int setTuner_native(int value);

	public int getTuner() {
		return getTuner_native();

	}

	/**
	 * The value is passed through without validation in Java; the native return code is the only
	 * result.
	 */
	public int setTuner(int value) {
		return setTuner_native(value);

	}
}
