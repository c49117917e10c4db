/*
 * Pairs a total count with a current index, both public and constructor-set.
 */
package com.ralsadex.tvmanager.vo;

public class TclAudioLangInfo {
    public int totalNumber;
    public int currentIndex;

    public TclAudioLangInfo(int totalNumber, int currentIndex) {
        this.totalNumber = totalNumber;
        this.currentIndex = currentIndex;
    }
}
