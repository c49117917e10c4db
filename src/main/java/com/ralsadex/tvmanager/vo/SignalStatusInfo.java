/*
 * Carries a signal's quality and strength as two public, mutable ints.
 */
package com.ralsadex.tvmanager.vo;

public class SignalStatusInfo {
    public int quality;
    public int strength;
}
