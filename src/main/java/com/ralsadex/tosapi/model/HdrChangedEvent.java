package com.ralsadex.tosapi.model;

/**
 * An HDR change, sent by the TV library with HDR_CHANGED_EVENT.
 */
public class HdrChangedEvent {
    private int what;
    private int arg1;
    private int arg2;

    public HdrChangedEvent(int what, int arg1, int arg2) {
        this.what = what;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public int getWhat() {
        return what;
    }

    public int getArg1() {
        return arg1;
    }

    public int getArg2() {
        return arg2;
    }
}
