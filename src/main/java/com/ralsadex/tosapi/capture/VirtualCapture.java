/*
 * Declares the package-private operations a capture backend supplies: init with a save directory
 * and mode, start, stop, delete, a save directory query and an integer state.
 */
package com.ralsadex.tosapi.capture;

public abstract class VirtualCapture {
    /**
     * State codes run from 0 to 4: idle, capturing, stopping, stop over and error.
     */
    public final int CAPTURER_STATE_IDLE = 0;
    public final int CAPTURER_STATE_CAPTURING = 1;
    public final int CAPTURER_STATE_STOPPING = 2;
    public final int CAPTURER_STATE_STOPOVER = 3;
    public final int CAPTURER_STATE_ERROR = 4;

    abstract boolean init(String save_dir, int mode);

    abstract boolean stop();

    abstract boolean start();

    abstract String getSaveDir();

    abstract int getState();

    abstract boolean delete();
}
