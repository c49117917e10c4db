package com.ralsadex.tosapi.model;

/**
 * A CI (common interface) card event, sent by the TV library with DTV_CI_EVENT.
 */
public class DtvCiResult {
    private int dtvCitype;
    private int ciid;
    private int ciat;

    public DtvCiResult(int dtvCitype, int ciid, int ciat) {
        this.dtvCitype = dtvCitype;
        this.ciid = ciid;
        this.ciat = ciat;
    }

    public int getdtvCitype() {
        return dtvCitype;
    }

    public int getciid() {
        return ciid;
    }

    public int getciat() {
        return ciat;
    }
}
