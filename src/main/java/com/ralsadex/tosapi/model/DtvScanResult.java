/*
 * Holds one scan progress report set through the constructor. Five values are private and read
 * through getters. mDataCount and mCurFrequency are public fields read directly and open to change
 * by any caller.
 */
package com.ralsadex.tosapi.model;

/**
 * Progress of a digital channel scan, sent by the TV library with DTV_SCAN_EVENT.
 */
public class DtvScanResult {
    private int progress;
    public int mDataCount;
    private int dtvCount;
    private int radioCount;
    private int scanStatus;
    private int operatorStatus;
    public int mCurFrequency;

    /**
     * Arguments come in field order; two ints swapped by a caller still compile but fill the wrong
     * fields.
     */
    public DtvScanResult(int progress, int mDataCount, int dtvCount, int radioCount, int scanStatus, int operatorStatus, int mCurFrequency) {
        this.progress = progress;
        this.mDataCount = mDataCount;
        this.dtvCount = dtvCount;
        this.radioCount = radioCount;
        this.scanStatus = scanStatus;
        this.operatorStatus = operatorStatus;
        this.mCurFrequency = mCurFrequency;
    }

    public int getProgress() {
        return progress;
    }

    public int getDtvCount() {
        return dtvCount;
    }

    public int getRadioCount() {
        return radioCount;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public int getOperatorStatus() {
        return operatorStatus;
    }
}
