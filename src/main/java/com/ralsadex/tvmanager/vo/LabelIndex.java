/*
 * Pairs a text label with an int index; label starts empty, not null.
 */
package com.ralsadex.tvmanager.vo;

public class LabelIndex {
    public String label = "";
    public int index;
}
