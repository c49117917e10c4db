package app.choose;

/**
 * 游戏事件监听器接口
 */
public interface GameEventListener {

    /**
     * 当摄像头检测到玩家的手势时触发此事件。
     * @param gid 触发手势的玩家的ID。
     * @param shot 手势的类型。
     * @param x 手势的横向坐标。
     * @param y 手势的纵向坐标。
     */
    void onShot(int gid, int shot, float x, float y, float z);

    /**
     * 当玩家的动作序列符合预定义的任何组合时触发此事件。
     * @param poseComboId 组合动作的ID。
     */
    void onCombo(int poseComboId);

    /**
     * 当设备内置的陀螺仪传感器检测到设备的摇晃事件时触发此事件。
     */
    void onTilt(float x, float y, float z);

    /**
     * 当玩家执行了交换动作后触发此事件。
     */
    void onSwap(int from, int to);

    /**
     * 当游戏从中途退出，或者重新开始后触发此事件。
     */
    void onReset();
}
