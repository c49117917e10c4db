/*
 * Holds a mutable pair of a text label and an integer index.
 */
package com.ralsadex.tvmanager.vo;

public class Frequency {
    public String label;
    public int index;
}
