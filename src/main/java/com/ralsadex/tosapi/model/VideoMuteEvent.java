package com.ralsadex.tosapi.model;

/**
 * The video mute state, sent by the TV library with VIDEO_MUTE_EVENT.
 */
public class VideoMuteEvent {
    private int data1;

    public VideoMuteEvent(int data1) {
        this.data1 = data1;
    }

    public int getData1() {
        return data1;
    }
}
