/*
 * Its only getter never returns, because throw null raises a NullPointerException on every call.
 */
package com.ralsadex.tvmanager.arib;

public class AribDataStub {

    public int getStatusCode() {
        throw null;
    }

}
