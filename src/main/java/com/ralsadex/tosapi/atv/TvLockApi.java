/*
 * Lazily created stateless singleton, built under a class lock after a second null check.
 */
package com.ralsadex.tosapi.atv;

public class TvLockApi {
	private static TvLockApi sInstance = null;

	public static TvLockApi getInstance(){
		if (sInstance == null) {
			synchronized (TvLockApi.class) {
				if (sInstance == null) {
					sInstance = new TvLockApi();
				}
			}
		}
		return sInstance;
	}

	private TvLockApi(){
	}
}
