/*
 * Callback receiving each progress update as four ints: progress, type, error and data.
 */
package app.ssu.api;

public interface SsuProgressListener {
    void onProgress(int progress, int type, int error, int data);
}
