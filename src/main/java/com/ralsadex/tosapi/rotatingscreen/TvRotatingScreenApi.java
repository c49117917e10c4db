/*
 * Bridges Java callers to native rotating-screen control: a lazily created singleton forwards
 * status, lock-mode and MCU upgrade or version requests straight to native methods and returns
 * their results unchanged. Listeners share one list. The first addCallback registers with the
 * native layer, and removing the last listener unregisters it. onEvent turns integer event codes
 * into calls on every listener in that list, mapping codes 2 to 5 onto the SCREEN_STATUS_* values.
 */
package com.ralsadex.tosapi.rotatingscreen;

import java.util.ArrayList;
import java.util.Iterator;

import tvos.tv.TUtils;

public class TvRotatingScreenApi {

	private static final String TAG = "TvRotatingScreenApi";

	/**
	 * Every method has an empty body, so a subclass overrides only the notifications it needs and
	 * ignores the rest.
	 */
	public static abstract class TvRotatingScreenCallback {
		public void onStateChange(int state) {

		}

		public void onRotatingScreenAvailable() {

		}

		public void onRotatingScreenUnavailable() {

		}

		public void onRotatingScreenUpgradeSuccess() {

		}

		public void onRotatingScreenUpgradeFail(int errorCode) {

		}

	}

	/**
	 * These values reach listeners only through onStateChange, from events 2 to 5 in onEvent.
	 * getStatus returns a boolean, not one of these values.
	 */
	public static final int SCREEN_STATUS_ROTATING = 0;
	public static final int SCREEN_STATUS_VERTICAL = 1;
	public static final int SCREEN_STATUS_HORIZONTAL = 2;
	public static final int SCREEN_STATUS_STUCK = 3;

	private static TvRotatingScreenApi sInstance;

	private ArrayList<TvRotatingScreenCallback> mCallbackList = new ArrayList<TvRotatingScreenCallback>();
	/**
	 * Records whether native registration is active, so that adding more listeners calls the
	 * native add only once.
	 */
	private boolean mCallbackAdded = false;

	/**
	 * The instance is built on the first call and then shared by all callers, together with its
	 * listener list.
	 */
	public static TvRotatingScreenApi getInstance() {
		if (sInstance == null) {
			synchronized (TvRotatingScreenApi.class) {
				if (sInstance == null) {
					sInstance = new TvRotatingScreenApi();
				}
			}
		}

		return sInstance;
	}

	/*
	 * doc: Add a callback for the rotating screen.
	 *
	 * param: callback (I) : callback class
	 *
	 * return: 1
	 */
	public int addCallback(TvRotatingScreenCallback callback) {
		// No duplicate check is made, so a listener added twice is notified twice per event.
		mCallbackList.add(callback);
		// Native registration happens only when the flag is false, which is on the first add or
		// the first add after the list has emptied.
		if(!mCallbackAdded) {
			rotatingscreen_add_callback_native();
			mCallbackAdded = true;
		}
		return 1;
	}

	/*
	 * doc: remove one callback with the callback class
	 *
	 * param: callback (I) : callback class
	 *
	 * return: 1
	 */
	public int removeCallback(TvRotatingScreenCallback callback) {
		TUtils.logd(TAG,"removeCallback = " + mCallbackList.size());
		// Matches by reference (==), not equals(), and removes every copy of the listener, so one
		// call undoes repeated adds.
		Iterator<TvRotatingScreenCallback> it = mCallbackList.iterator();
		while (it.hasNext()) {
			TvRotatingScreenCallback cb = it.next();
			if (cb == callback) {
				it.remove();
			}
		}
		// When the list is empty, the native callback is removed and the flag ends up false, so
		// the next addCallback registers again.
		if (mCallbackList.size() == 0) {
			TUtils.logd(TAG,"call rotatingscreen_remove_callback_native");
			mCallbackAdded = true;
			rotatingscreen_remove_callback_native();
			mCallbackAdded = false;
		}
		return 1;
	}

    public void onEvent(int event, int code) {
        TUtils.logd(TAG,"onEventevent = " + event + " code = " + code);
        // Event codes map as follows: 0 gives available, 1 unavailable, 2 to 5 onStateChange, 6
        // upgrade success and 7 upgrade failure. Any other code is only logged. For example, event
        // 3 with any code calls onStateChange(SCREEN_STATUS_VERTICAL) on each non-null listener.
        if (event == 0) {
            for (int i = 0; i < mCallbackList.size(); i++) {
                TUtils.logd(TAG,"onRotatingScreenAvailable i = " + i + " event = " + event + " code = " + code);
                if (mCallbackList.get(i) != null) {
                    mCallbackList.get(i).onRotatingScreenAvailable();
                }
            }
        } else if (event == 1) {
            for (int i = 0; i < mCallbackList.size(); i++) {
                TUtils.logd(TAG,"onRotatingScreenUnavailable i = " + i + " event = " + event + " code = " + code);
                if (mCallbackList.get(i) != null) {
                    mCallbackList.get(i).onRotatingScreenUnavailable();
                }
            }
        } else if ( event == 2) {
            for (int i = 0; i < mCallbackList.size(); i++) {
                TUtils.logd(TAG,"onStateChange i = " + i + " event = " + event + " code = " + code);
                if (mCallbackList.get(i) != null) {
                    mCallbackList.get(i).onStateChange(SCREEN_STATUS_ROTATING);
                }
            }
        } else if ( event == 3) {
            for (int i = 0; i < mCallbackList.size(); i++) {
                TUtils.logd(TAG,"onStateChange i = " + i + " event = " + event + " code = " + code);
                if (mCallbackList.get(i) != null) {
                    mCallbackList.get(i).onStateChange(SCREEN_STATUS_VERTICAL);
                }
            }
        } else if ( event == 4) {
            for (int i = 0; i < mCallbackList.size(); i++) {
                TUtils.logd(TAG,"onStateChange i = " + i + " event = " + event + " code = " + code);
                if (mCallbackList.get(i) != null) {
                    mCallbackList.get(i).onStateChange(SCREEN_STATUS_HORIZONTAL);
                }
            }
        } else if ( event == 5) {
            for (int i = 0; i < mCallbackList.size(); i++) {
                TUtils.logd(TAG,"onStateChange i = " + i + " event = " + event + " code = " + code);
                if (mCallbackList.get(i) != null) {
                    mCallbackList.get(i).onStateChange(SCREEN_STATUS_STUCK);
                }
            }
        } else if (event == 6) {
            for (int i = 0; i < mCallbackList.size(); i++) {
                TUtils.logd(TAG,"onRotatingScreenUpgradeSuccess i = " + i + " event = " + event + " code = " + code);
                if (mCallbackList.get(i) != null) {
                    mCallbackList.get(i).onRotatingScreenUpgradeSuccess();
                }
            }
        } else if (event == 7) {
            for (int i = 0; i < mCallbackList.size(); i++) {
                TUtils.logd(TAG,"onRotatingScreenUpgradeFail i = " + i + " event = " + event + " code = " + code);
                if (mCallbackList.get(i) != null) {
                    // Event 7 is the only case that hands code to listeners, as the failure's
                    // error code.
                    mCallbackList.get(i).onRotatingScreenUpgradeFail(code);
                }
            }
        }
    }

	/*
	 * doc: Get the rotating screen state
	 *
	 * param:
	 *
	 * return: state reported by the native layer
	 */
	private native boolean rotatingscreen_get_status_native();

	/**
	 * Returns the native boolean as is, with no mapping to SCREEN_STATUS_* values.
	 */
	public boolean getStatus() {
		return rotatingscreen_get_status_native();
	}

	private native int rotatingscreen_add_callback_native();

	private native int rotatingscreen_remove_callback_native();

	/*
	 * doc: Set the rotating screen rotate or unrotate
	 *
	 * param: status (I) : requested state
	 *
	 * return: result of the native call
	 */
	private native int rotatingscreen_set_status_native(boolean status);

	public int setStatus(boolean status) {
		return rotatingscreen_set_status_native(status);
	}

	/*
	 * doc: rotating screen mcu upgrade
	 *
	 * param: path (I) : upgrade file path
	 *
	 * return: result of the native call
	 */
	private native int rotatingscreen_mcu_upgrade_native(String path);

	/**
	 * The path string is passed to the native layer without any checks.
	 */
	public int MCUUpgrade(String path) {
		return rotatingscreen_mcu_upgrade_native(path);
	}

	/*
	 * doc: set rotating screen lock mode
	 *
	 * param: lockMode (I) : lock mode
	 *
	 * return: result of the native call
	 */
	private native int rotatingscreen_set_lock_mode_native(boolean lockMode);

	/**
	 * The lock mode is set as a boolean, but getLockMode reads it back as an int.
	 */
	public int setLockMode(boolean lockMode) {
		return rotatingscreen_set_lock_mode_native(lockMode);
	}

	/*
	 * doc: get rotating screen lock mode
	 *
	 * param:
	 *
	 * return: lock mode
	 */
	private native int rotatingscreen_get_lock_mode_native();

	public int getLockMode() {
		return rotatingscreen_get_lock_mode_native();
	}

	/*
	 * doc: get rotating screen mcu version
	 *
	 * param:
	 *
	 * return: version string
	 */
	private native String rotatingscreen_get_mcu_version_native();

	/**
	 * Returns whatever string the native layer gives, with no caching.
	 */
	public String getMCUVersion() {
		return rotatingscreen_get_mcu_version_native();
	}
}
