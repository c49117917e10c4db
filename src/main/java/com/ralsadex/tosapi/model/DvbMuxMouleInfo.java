/*
 * Read-only view of one multiplex's tuning values and network ids. All nine fields are private
 * with getters, and nothing in the class sets them, so the values come from outside it. Until then
 * the ints read 0 and getNetworkName returns null.
 */
package com.ralsadex.tosapi.model;

/**
 * One multiplex (transport stream) as the native channel database fills it.
 */
public class DvbMuxMouleInfo {
    private int frequency;
    private int mod;
    private int symRate;
    private String networkName;
    private int networkId;
    private int originalNetworkId;
    private int transportStreamId;
    private int bandWidth;
    private int antennaType;

    public int getFrequency() {
        return frequency;
    }

    public int getMod() {
        return mod;
    }

    public int getSymRate() {
        return symRate;
    }

    public String getNetworkName() {
        return networkName;
    }

    public int getNetworkId() {
        return networkId;
    }

    public int getOriginalNetworkId() {
        return originalNetworkId;
    }

    public int getTransportStreamId() {
        return transportStreamId;
    }

    public int getBandWidth() {
        return bandWidth;
    }

    public int getAntennaType() {
        return antennaType;
    }
}
