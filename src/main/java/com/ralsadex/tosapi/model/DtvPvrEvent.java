package com.ralsadex.tosapi.model;

/**
 * A PVR event, sent by the TV library with DTV_PVR_EVENT.
 */
public class DtvPvrEvent {
    private int what;
    private int arg1;
    private int arg2;

    public DtvPvrEvent(int what, int arg1, int arg2) {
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
