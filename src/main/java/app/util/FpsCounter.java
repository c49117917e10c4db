package app.util;

import android.os.SystemClock;

/**
 * Frames per second of the calls to getFps(), counted over the last second.
 */
public class FpsCounter {
    private static long windowStart = 0;
    private static int frames = 0;
    private static int fps = 0;

    public static synchronized int getFps() {
        long now = SystemClock.uptimeMillis();
        frames++;
        if (now - windowStart >= 1000) {
            fps = windowStart == 0 ? frames : (int) (frames * 1000 / (now - windowStart));
            frames = 0;
            windowStart = now;
        }
        return fps;
    }
}
