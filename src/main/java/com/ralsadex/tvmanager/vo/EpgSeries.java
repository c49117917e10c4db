/*
 * Mutable holder of four public fields, which start at zero or false until assigned.
 */
package com.ralsadex.tvmanager.vo;

public class EpgSeries {

    public long timestamp;
    public int count;
    public int index;
    public boolean flag;
}
