package com.ralsadex.tvmanager.arib;

import tvos.tv.channel.TunerType;

public class AribRecordListener {
    /**
     * @param state 状态
     */
    public void onStatusChanged(int state) {
    }

    /**
     * @param errorCode 错误码
     */
    public void onErrorCode(int errorCode) {
    }

    /**
     * @param tunerType 事件信息
     */
    public void onEventInfo(TunerType tunerType) {
    }
}
