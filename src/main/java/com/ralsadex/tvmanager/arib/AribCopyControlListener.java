package com.ralsadex.tvmanager.arib;

/**
 * COPY控制相关事件的回调类，默认实现为空。
 */
public class AribCopyControlListener {

	/**
	 * COPY控制变化时回调。
	 * 
	 * @param copy
	 *            COPY控制
	 */
	public void onCopyControlChanged(AribCopyControl copy) {
	}

	/**
	 * COPY数目受限时回调。
	 * 
	 * @param state
	 *            录制状态
	 */
	public void onCopyLimit(int state) {

	}
}
