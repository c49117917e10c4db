package com.ralsadex.tosapi.model;

/**
 * The signal of an input source changed, sent by the TV library with INPUT_SOURCE_CHANGED_EVENT.
 */
public class InputSignalEvent {
    private int source;
    private boolean signalStatus;

    public InputSignalEvent(int source, boolean signalStatus) {
        this.source = source;
        this.signalStatus = signalStatus;
    }

    public int getSource() {
        return source;
    }

    public boolean getSignalStatus() {
        return signalStatus;
    }
}
