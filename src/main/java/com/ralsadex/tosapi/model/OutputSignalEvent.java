package com.ralsadex.tosapi.model;

/**
 * The output signal status of a source, sent by the TV library with OUTPUT_SIGANL_STATUS_EVENT and AFD_CHANGED_EVENT.
 */
public class OutputSignalEvent {
    private int source;
    private int signalStatus;

    public OutputSignalEvent(int source, int signalStatus) {
        this.source = source;
        this.signalStatus = signalStatus;
    }

    public int getSource() {
        return source;
    }

    public int getSignalStatus() {
        return signalStatus;
    }
}
