package com.ralsadex.tosapi.model;

/**
 * An event with one value, sent by the TV library with COLOR_XVYCC_CHANGED_EVENT.
 */
public class ObjectEvent {
    private int data1;

    public ObjectEvent(int data1) {
        this.data1 = data1;
    }

    public int getData1() {
        return data1;
    }
}
