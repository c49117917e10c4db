/*
 * Game settings and progress live in static fields, so every page in the process reads and writes
 * the same values without passing an instance around. The values last only as long as the process.
 */
package app.fan.bubble;

/**
 * 跨页面保存的游戏状态: 摄像头是否可用, 上次选择的模式, 游戏状态和游戏时长
 */
public class GameStateStore {
    /**
     * Starts true, so the camera counts as available until setCameraAvailable(false) is called.
     */
    private static boolean cameraAvailable = true;
    private static int mainMode = 1001;     // 1001 单人, 1002 双人
    private static int subMode = 101;       // 101 simple, 102 order, 103 order run
    private static int state;               // 1 : init , 2: start, 3: stop
    /**
     * Seconds stored by saveElapsed; it is 0 until the first call.
     */
    private static int elapsedSeconds;

    public static void setCameraAvailable(boolean available) {
        cameraAvailable = available;
    }

    public static boolean isCameraAvailable() {
        return cameraAvailable;
    }

    /**
     * Reads the same field as isCameraAvailable, so the two always return the same value.
     */
    public static boolean hasCamera() {
        return cameraAvailable;
    }

    public static void setMainMode(int mode) {
        mainMode = mode;
    }

    public static int getMainMode() {
        return mainMode;
    }

    public static void setSubMode(int mode) {
        subMode = mode;
    }

    public static int getSubMode() {
        return subMode;
    }

    public static void setState(int gameState) {
        state = gameState;
    }

    public static void saveElapsed(int seconds) {
        elapsedSeconds = seconds;
    }
}
