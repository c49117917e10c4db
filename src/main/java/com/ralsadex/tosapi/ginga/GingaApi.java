/*
 * Bridges Ginga application control to native code through a lazily created shared instance. Enum
 * arguments are sent as their ordinal, so the native side depends on the declaration order of
 * GingaCountry, GingaNetworkEvent and GingaAppEvent. Reordering those constants changes the number
 * that is sent.
 */
package com.ralsadex.tosapi.ginga;

import app.ginga.types.GingaCountry;
import app.ginga.types.GingaNetworkEvent;
import app.ginga.types.GingaAppEvent;

import java.util.ArrayList;
import java.util.List;

public class GingaApi {
	private static final String TAG = "GingaApi";
	private static GingaApi sInstance = null;

	public static GingaApi getInstance() {
		if (sInstance == null) {
			synchronized (GingaApi.class) {
				if (sInstance == null) {
					sInstance = new GingaApi();
				}
			}
		}
		return sInstance;
	}

	/**
	 * The native call fills the fresh list in place. A return of 0 yields the filled list and any
	 * other code yields null, so callers must check for null rather than expect an empty list.
	 */
	public List<Object> getAppList() {
		List<Object> appList = new ArrayList<Object>();
		if (Ginga_AppList_native(appList) == 0) {
			return appList;
		}
		return null;
	}

	public int getIsHWSupport() {
		return Ginga_getIsHWSupport_native();
	}

	public int sendKeyEvent(int key, int value) {
		return Ginga_sendKeyEvent_native(key, value);
	}

	/**
	 * A null event throws NullPointerException at ordinal() before native code is reached; the
	 * same holds for sendState and setCountry.
	 */
	public int sendNetworkEvent(GingaNetworkEvent event) {
		return Ginga_sendNetworkEvent_native(event.ordinal());
	}

	public int sendState(GingaAppEvent state) {
		return Ginga_send_state_native(state.ordinal());
	}

	public int setAppState(String appName, int start) {
		return Ginga_setAppState_native(appName, start);
	}

	public int setCountry(GingaCountry country) {
		return Ginga_setCountry_native(country.ordinal());
	}

	private static native int Ginga_AppList_native(List<Object> list);

	private static native int Ginga_getIsHWSupport_native();

	private static native int Ginga_sendKeyEvent_native(int key, int value);

	private static native int Ginga_sendNetworkEvent_native(int event);

	private static native int Ginga_send_state_native(int state);

	private static native int Ginga_setAppState_native(String appName, int start);

	private static native int Ginga_setCountry_native(int country);

}
