/*
 * Abstract backend whose subclasses implement zoom, AI detection and callback operations keyed by
 * an int id, sharing the manager kept at construction.
 */
package com.ralsadex.camera;

import android.content.Context;

public abstract class TstreamingBackend {
    protected TstreamingManager manager;
    /**
     * Context is taken but not stored; only the manager is kept.
     */
    public TstreamingBackend(Context context, TstreamingManager manager) {
        this.manager = manager;
    }
    public abstract boolean getAIdetectStatus(int id);
    public abstract int getSupportAItype(int id);
    public abstract boolean getZoomStatus(int id);
    public abstract boolean registerCallback(int id);
    public abstract boolean setAIdetectStatus(int id, int status);
    public abstract boolean setZoomStatus(int id, boolean flag);
    public abstract boolean unregisterCallback();
}
