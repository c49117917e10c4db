/*
 * Reads, writes, removes and resets string properties by key through one shared instance, and each
 * public method passes its arguments unchanged to a matching native method. The static initializer
 * loads the native library when the class is first initialized, so it always runs before
 * getInstance can return.
 */
package com.ralsadex.tosapi.utility;

public class PropertyApi {
	private static final String TAG = "PropertyApi";

	static {
		// Runs once. The fallback name is tried only when the first load throws. If both fail,
		// nothing is thrown here, and any later native call raises UnsatisfiedLinkError.
		try {
            System.loadLibrary("com_ralsadex_tv_jni");
        } catch (UnsatisfiedLinkError ule) {
            try {
                System.loadLibrary("com_ralsadex_tv_jni.tcl");
            } catch (UnsatisfiedLinkError ule2) {
            }
        }
	}

	private PropertyApi() {
    }

    private static PropertyApi sInstance = null;

    /**
     * The outer null check skips locking once the instance exists. The inner check, under the
     * class lock, stops two racing first callers from each building one.
     */
    public static PropertyApi getInstance() {
        if (sInstance == null) {
        	synchronized (PropertyApi.class) {
        		if (sInstance == null) {
        			sInstance = new PropertyApi();
        		}
        	}
            
        }
        return sInstance;
    }

	private native boolean set_native(String key, String value);

	private native String get_native(String key, String default_value);

	private native boolean reset_native();

	private native boolean remove_native(String key);

	/**
	 * 获取系统属性
	 *
	 * @param key
	 *            属性名。
	 * @param defaultValue
	 *            默认值。
	 * @return String 对应的属性值。
	 */
	public String get(String key, String defaultValue) {
		return get_native(key, defaultValue);
	}

	/**
	 * 删除属性
	 *
	 * @param key
	 *            属性名。
	 * @return boolean 是否成功删除。
	 */
	public boolean remove(String key) {
		return remove_native(key);
	}

	public boolean reset() {
		return reset_native();
	}

	/**
	 * 设置属性
	 *
	 * @param key
	 *            属性名。
	 * @param value
	 *            需要设置的属性值。
	 * @return boolean 是否成功设置。
	 */

	public boolean set(String key, String value) {
		return set_native(key, value);
	}

}
