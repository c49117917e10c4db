package app.choose;

/**
 * 游戏事件监听器接口
 */
public interface GameEventListener {

    /**
     * 当玩家的手消除了一个泡泡时触发此事件。
     * @param ballId 被消除的泡泡的ID。
     * @param score 这次得到的分数。
     * @param centerX 泡泡中心的横向坐标。
     * @param centerY 泡泡中心的纵向坐标。
     */
    void onBallPopped(int ballId, int score, float centerX, float centerY, float radius);

    /**
     * 当玩家的手碰到了不按顺序的泡泡时触发此事件。
     * @param ballId 碰到的泡泡的ID。
     */
    void onWrongBall(int ballId);

    /**
     * 当玩家的手碰到炸弹时触发此事件。
     */
    void onBombHit(float centerX, float centerY, float radius);

    /**
     * 当玩家的分数变化后触发此事件。
     */
    void onScoreChanged(int selfScore, int peerScore);

    /**
     * 当炸弹第一次出现时触发此事件。
     */
    void onBombsAppear();
}
