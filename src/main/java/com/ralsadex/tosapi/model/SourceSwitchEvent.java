package com.ralsadex.tosapi.model;

/**
 * The result of a source switch, sent by the TV library with SOURCE_SWITCH_EVENT.
 */
public class SourceSwitchEvent {
    private int targetSource;
    private int result;

    public SourceSwitchEvent(int targetSource, int result) {
        this.targetSource = targetSource;
        this.result = result;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public int getResult() {
        return result;
    }
}
