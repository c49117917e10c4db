package com.ralsadex.tosapi.model;

/**
 * An MMI enquiry of the CI card; the native side fills it.
 */
public class MMIEnq {
    private String text = "";
    private int ansTextLen;

    public String getText() {
        return text;
    }

    public int getAnsTextLen() {
        return ansTextLen;
    }
}
