package com.ralsadex.tosapi.model;

/**
 * The audio languages of the playing program; the native side fills it.
 */
public class AudioLanguageInfo {
    private int totalNumber;
    private int currentAudioLangIndex;

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getCurrentAudioLangIndex() {
        return currentAudioLangIndex;
    }
}
