/*
 * A frame loop runs on the view's own handler while running is true and re-posts itself 16 ms
 * after each tick. Each tick updates the board or boards, tests every hand rectangle against
 * bubble centres, scores the hits, starts a new round once all boards are empty, and calls
 * invalidate so onDraw repaints. The enabled state of each bubble is copied between a board and
 * flags or peerFlags. It is reloaded from the board before hit tests and written back after each
 * hit. Game events and score changes go out through the optional GameEventListener. initGame must
 * run after layout, because board sizes come from getWidth and getHeight.
 */
package com.ralsadex.ai.elimination.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.choose.GameEventListener;
import app.fan.bubble.BubbleBoard;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏主画面: 在 initGame 与 stopGame 之间逐帧驱动 BubbleBoard, 用手的区域消除泡泡并画出泡泡.
 * 双人模式 (1002) 左半边是玩家1, 右半边是玩家2, 右边的泡泡是左边的镜像.
 */
public class CircleProgressView extends View {
    private static final long FRAME_INTERVAL = 16;   // ms, about 60 frames per second
    private static final int BALL_SCORE = 5;
    private static final int ROUND_SCORE = 10;       // the bubble that clears the round
    /**
     * Taken from the player who touches a bomb, and a score can go below zero, e.g. 0 − 10 = −10.
     */
    private static final int BOMB_COST = 10;
    /**
     * Indexed by bubble.color modulo 3, so color 4 uses the second entry.
     */
    private static final int[] BALL_COLORS = {0xff4fc3f7, 0xffffb74d, 0xff81c784};

    private BubbleBoard board;          // 单人: 全屏; 双人: 玩家1 (左半边)
    private BubbleBoard peerBoard;      // 双人: 玩家2 (右半边)
    /**
     * Enabled state by bubble index, filled from the board with fillEnabledFlags, with room for 11
     * bubbles per board.
     */
    private final boolean[] flags = new boolean[11];
    private final boolean[] peerFlags = new boolean[11];
    /**
     * In level 101 any bubble can be popped; other levels accept only the bubble whose id matches
     * getColorId at the board's selected index, and they draw the ids.
     */
    private int level = 101;
    private int mode = 1001;
    private int score1, score2;
    private boolean running;
    /**
     * While set, emptied boards are not refilled, so play stops on the current round.
     */
    private boolean tobeGameOver;
    /**
     * Limits onBombsAppear to one call per game; initGame clears it.
     */
    private boolean bombTipShown;
    private RectF wall;
    private List<RectF> handList = new ArrayList<RectF>();
    private GameEventListener uiListener;
    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The running check means a tick that runs after stopGame ends the loop instead of re-posting
     * itself.
     */
    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            nextFrame();
            invalidate();
            postDelayed(this, FRAME_INTERVAL);
        }
    };

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40f);
    }

    // the score area is the wall the bubbles avoid; the second area is not used
    public void setScoreArea(Rect area, Rect peerArea) {
        // The area is copied into a new RectF, so later changes to the caller's Rect are not seen,
        // and a null area stores no wall; the wall reaches the board only at the next initGame.
        wall = area != null ? new RectF(area) : null;
    }

    public void setHandList(List<RectF> hands) {
        // The list is kept by reference, not copied, and hitBubbles walks it on every frame, so it
        // must not be null.
        handList = hands;
    }

    public void setUiListener(GameEventListener listener) {
        uiListener = listener;
    }

    public void setTobeGameOver(boolean gameOver) {
        tobeGameOver = gameOver;
    }

    public int getGameScore() {
        // Returns only player 1's score; score2 is reported through onScoreChanged.
        return score1;
    }

    public void initGame(int gameLevel, int gameMode) {
        Logger.d("CircleProgressView", "init game level:" + gameLevel + " mode:" + gameMode);
        level = gameLevel;
        mode = gameMode;
        score1 = 0;
        score2 = 0;
        tobeGameOver = false;
        bombTipShown = false;
        // Both values are zero before layout, which would give boards empty bounds.
        float width = getWidth();
        float height = getHeight();
        board = new BubbleBoard();
        peerBoard = mode == 1002 ? new BubbleBoard() : null;
        BubbleBoard.configure(level, mode);
        // In two-player mode this board gets the left half, e.g. width 1920 gives 0 to 960 and the
        // peer board 960 to 1920; only this board receives the wall.
        board.setBounds(new RectF(0, 0, peerBoard != null ? width / 2 : width, height));
        board.setWall(wall);
        board.reset();
        if (peerBoard != null) {
            peerBoard.setBounds(new RectF(width / 2, 0, width, height));
            peerBoard.reset();
        }
        newRound(false);
        running = true;
        // Removing before posting keeps a single loop when initGame is called while a game is
        // already running.
        removeCallbacks(frameTask);
        post(frameTask);
    }

    public void stopGame() {
        running = false;
        removeCallbacks(frameTask);
    }

    // 新一轮: 双人模式两边都消完才开始, 右边复制左边的镜像
    private void newRound(boolean randomize) {
        // randomize is false for a game's first round and true for rounds started from nextFrame.
        board.layoutBubbles(randomize);
        if (peerBoard != null) {
            peerBoard.copyBubbles(board.getBubbles(), getWidth(), 0, board.getColorIds());
        }
        board.fillEnabledFlags(flags);
        if (peerBoard != null) {
            peerBoard.fillEnabledFlags(peerFlags);
        }
        // Checked on every round, but the listener fires at most once per game.
        if (!bombTipShown && board.getInvalidCount() > 0) {
            bombTipShown = true;
            if (uiListener != null) uiListener.onBombsAppear();
        }
    }

    private void nextFrame() {
        board.update();
        hitBubbles(board, flags, 1);
        // Counted after this frame's hits, so popping the last bubble starts the next round in the
        // same tick.
        boolean cleared = board.countVisibleBalls() == 0;
        if (peerBoard != null) {
            peerBoard.update();
            hitBubbles(peerBoard, peerFlags, 2);
            cleared = cleared && peerBoard.countVisibleBalls() == 0;
        }
        // In two-player mode a new round waits until both sides are empty.
        if (cleared && !tobeGameOver) {
            newRound(true);
        }
    }

    private void hitBubbles(BubbleBoard target, boolean[] enabled, int player) {
        // Reloaded from the board before testing, so hits are checked against the board's current
        // flags, not last frame's copy.
        target.fillEnabledFlags(enabled);
        List<BubbleBoard.Bubble> bubbles = target.getBubbles();
        for (RectF hand : handList) {
            // 双人模式: 手的中心在哪半边就玩哪边
            if (peerBoard != null && (hand.centerX() < getWidth() / 2f) != (player == 1)) continue;
            for (int i = 0; i < bubbles.size(); i++) {
                BubbleBoard.Bubble bubble = bubbles.get(i);
                // 手的区域盖住泡泡中心才算碰到
                if (!enabled[i] || !hand.contains(bubble.bounds.centerX(), bubble.bounds.centerY())) continue;
                // Type 802 is handled as a bomb: it is disabled without the pop animation, costs
                // BOMB_COST and is reported through onBombHit.
                if (bubble.type == 802) {
                    enabled[i] = false;
                    // Written back at once so the board's flags match the array before anything
                    // else reads them.
                    target.setEnabledFlags(enabled);
                    addScore(player, -BOMB_COST);
                    if (uiListener != null) uiListener.onBombHit(bubble.x, bubble.y, bubble.radius);
                } else if (level == 101 || bubble.id == target.getColorId(target.getSelectedIndex())) {
                    enabled[i] = false;
                    target.setEnabledFlags(enabled);
                    target.setBubbleAnimated(i, true, true);
                    // Each pop moves the selected index on by one, so the next bubble must match
                    // the next entry in getColorId.
                    target.setSelectedIndex(target.getSelectedIndex() + 1);
                    // Read after the flags are written back: e.g. the pop that leaves no visible
                    // bubble scores 10, and any earlier pop scores 5.
                    int score = target.countVisibleBalls() == 0 ? ROUND_SCORE : BALL_SCORE;
                    addScore(player, score);
                    if (uiListener != null) uiListener.onBallPopped(bubble.id, score, bubble.x, bubble.y, bubble.radius);
                } else {
                    // A wrong bubble stays enabled and scores nothing, and the listener gets its
                    // id.
                    target.startBubbleAction(i, 101, 0.1f);
                    if (uiListener != null) uiListener.onWrongBall(bubble.id);
                }
            }
        }
    }

    private void addScore(int player, int score) {
        if (player == 1) {
            score1 += score;
        } else {
            score2 += score;
        }
        // Both totals are sent on every change, whichever player scored.
        if (uiListener != null) uiListener.onScoreChanged(score1, score2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is nothing to draw until initGame has created the board.
        if (board == null) return;
        drawBubbles(canvas, board, flags);
        if (peerBoard != null) {
            drawBubbles(canvas, peerBoard, peerFlags);
        }
    }

    private void drawBubbles(Canvas canvas, BubbleBoard target, boolean[] enabled) {
        List<BubbleBoard.Bubble> bubbles = target.getBubbles();
        for (int i = 0; i < bubbles.size(); i++) {
            BubbleBoard.Bubble bubble = bubbles.get(i);
            // A bubble that is frozen with status 202 is still drawn even though its flag is
            // already off.
            boolean popping = bubble.frozen && bubble.status == 202;
            if (!enabled[i] && !popping) continue;
            ballPaint.setColor(bubble.type == 802 ? Color.DKGRAY : BALL_COLORS[bubble.color % BALL_COLORS.length]);
            canvas.drawOval(bubble.bounds, ballPaint);
            // Ids are drawn only on type 801 bubbles outside level 101, and not during a pop; the
            // 14 px offset moves the text baseline down toward the centre.
            if (level != 101 && bubble.type == 801 && !popping) {
                canvas.drawText(String.valueOf(bubble.id), bubble.bounds.centerX(), bubble.bounds.centerY() + 14f, textPaint);
            }
        }
    }
}
