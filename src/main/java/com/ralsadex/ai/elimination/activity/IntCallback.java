/*
 * Callback interface through which a caller receives a single int value.
 */
package com.ralsadex.ai.elimination.activity;

public interface IntCallback {
    void onValue(int value);
}
