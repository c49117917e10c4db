package app.choose;

import static app.choose.ChoosePageTest.played;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fan.bubble.BubbleBoard;
import app.fan.bubble.GameStateStore;
import app.host.EvaServiceStandIn;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.ai.elimination.activity.BubbleActivity;
import com.ralsadex.ai.elimination.view.CircleProgressView;
import com.ralsadex.ball.erase.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/** The game page inside BubbleActivity, with the Eva stand-in sending hand boxes. */
@RunWith(RobolectricTestRunner.class)
public class CameraGameTest {
    /**
     * Width the hand boxes are mirrored across and the board's bounds span.
     */
    private static final int SCREEN_WIDTH = 1920;

    private EvaServiceStandIn eva;
    private BubbleActivity activity;
    private CircleProgressView gameView;

    @Before
    public void setUp() {
        // Static store values set before the activity starts: camera present, main mode 1001 and
        // sub mode 101, the pair ChoosePageTest gives the simple single-player mode.
        GameStateStore.setCameraAvailable(true);
        GameStateStore.setMainMode(1001);
        GameStateStore.setSubMode(101);
        eva = EvaServiceStandIn.register();
        activity = ChoosePageTest.start();
        // animation frames follow the clock (idleFor), 60 a second, as on the TV
        ShadowChoreographer.setPaused(true);
        // Same 16 ms the idle helper steps by, so each step runs one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Lottie plays only in a visible window
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
    }

    /** Runs the main looper for this time, a frame (16 ms) at a time as the TV's display does. */
    private void idle(long millis) {
        // Steps until the total reaches millis, so it rounds up: idle(100) runs 7 steps, 112 ms,
        // and idle(16) runs exactly one.
        for (long time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Chooses a mode, runs the 3-2-1 countdown and waits for the game to bind Eva. */
    private void play(int modeButton) throws InterruptedException {
        activity.findViewById(modeButton).performClick();
        assertTrue(page() instanceof CameraGameFragment);
        // 300 ms after the choice, the countdown sound has started but not the start sound; 3100
        // ms later, 3.4 s in total, the game has started.
        idle(300);
        assertTrue(played(activity, R.raw.sound_countdown));
        assertFalse(played(activity, R.raw.sound_game_start));
        idle(3100);
        assertTrue(played(activity, R.raw.sound_game_start));
        gameView = activity.findViewById(R.id.game_main_view);
        assertEquals(View.VISIBLE, gameView.getVisibility());
        waitFor(eva::isDetectingHands);
    }

    private List<BubbleBoard.Bubble> bubbles(String board) {
        // Reads the BubbleBoard field with the given name from the game view by reflection and
        // returns its bubbles.
        return ((BubbleBoard) ReflectionHelpers.getField(gameView, board)).getBubbles();
    }

    /** The page on screen, once the next frame has run (the window waits for it). */
    private Fragment page() {
        idle(16);
        return ChoosePageTest.page(activity);
    }

    /** An enabled bubble of this type (801 bubble, 802 bomb) and id (any: -1) on the board ("board", "peerBoard"). */
    private BubbleBoard.Bubble find(String board, int type, int id) {
        List<BubbleBoard.Bubble> bubbles = bubbles(board);
        // The flags array is read by the same index as the bubble list; "board" pairs with "flags"
        // and any other name with "peerFlags".
        boolean[] enabled = ReflectionHelpers.getField(gameView, board.equals("board") ? "flags" : "peerFlags");
        for (int i = 0; i < bubbles.size(); i++) {
            BubbleBoard.Bubble bubble = bubbles.get(i);
            // First enabled match in list order; null when there is none, which the bomb loop
            // relies on.
            if (enabled[i] && bubble.type == type && (id < 0 || bubble.id == id)) return bubble;
        }
        return null;
    }

    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 tries, each a real 10 ms sleep that lets other threads run plus one 16 ms
        // frame; the assert after fails if the condition is still false.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(16);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The camera sees a hand on this bubble: its box is mirrored, as the camera faces the player. */
    private void handOn(BubbleBoard.Bubble... targets) throws Exception {
        RectF[] boxes = new RectF[targets.length];
        for (int i = 0; i < targets.length; i++) {
            // A 10x10 box around the mirrored x: a bubble at x=400, y=300 gives 1510..1530 by
            // 295..305, centred on 1520 = 1920 - 400.
            boxes[i] = new RectF(SCREEN_WIDTH - targets[i].x - 5, targets[i].y - 5, SCREEN_WIDTH - targets[i].x + 5,
                    targets[i].y + 5);
        }
        eva.sendHands(boxes);
        idle(100);
        // An empty report after 112 ms of looper time, so the hands leave again before the next
        // call.
        eva.sendHands();
        idle(100);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownThenHandsPopBubblesAndRaiseTheScore() throws Exception {
        play(R.id.choose_simple_erase);
        assertTrue(eva.getOptions().contains("DETECT_HAND"));
        handOn(find("board", 801, -1));
        // One popped bubble scores 5, shown in the first score view.
        assertEquals(5, gameView.getGameScore());
        assertEquals("5", text(R.id.score_text_view1));
        assertTrue(played(activity, R.raw.sound_pop));
    }

    @Test
    public void orderLevelsAcceptOnlyTheNextId() throws Exception {
        play(R.id.choose_loop_erase);
        BubbleBoard.Bubble first = find("board", 801, 1);
        BubbleBoard.Bubble second = find("board", 801, 2);
        // In the order level, touching the bubble with id 2 before id 1 plays the wrong-ball
        // sound, scores nothing and leaves it unfrozen; id 1 then freezes and scores 5.
        handOn(second);
        assertTrue(played(activity, R.raw.sound_wrong_ball));
        assertEquals(0, gameView.getGameScore());
        assertFalse(second.frozen);
        handOn(first);
        assertTrue(first.frozen);
        assertEquals("5", text(R.id.score_text_view1));
    }

    @Test
    public void bombsShowTheirTipCostTenAndPlayTheirAnimation() throws Exception {
        play(R.id.choose_simple_erase);
        // clear rounds until one has bombs
        for (int round = 0; round < 10 && find("board", 802, -1) == null; round++) {
            handOn(bubbles("board").stream().filter(b -> b.type == 801).toArray(BubbleBoard.Bubble[]::new));
        }
        assertTrue(played(activity, R.raw.sound_pop_bonus));
        BubbleBoard.Bubble bomb = find("board", 802, -1);
        assertNotNull(bomb);
        assertEquals(activity.getString(R.string.game_bomb_tip), text(R.id.game_play_tip));
        int score = gameView.getGameScore();
        handOn(bomb);
        // A bomb takes 10 off the score, in both the game view and the score text.
        assertEquals(score - 10, gameView.getGameScore());
        assertEquals(String.valueOf(score - 10), text(R.id.score_text_view1));
        assertTrue(played(activity, R.raw.sound_bomb));
        LottieAnimationView bombView = activity.findViewById(R.id.bomb_anim_lottie_view);
        assertEquals(View.VISIBLE, bombView.getVisibility());
        assertTrue(bombView.isAnimating());
    }

    @Test
    public void theTimerTurnsRedThenTheSinglePlayerResultLeadsToTheResultPage() throws Exception {
        play(R.id.choose_simple_erase);
        handOn(find("board", 801, -1));
        // 80 s in, the warning sound has played and the timer drawable is the red one, but the
        // game is not over; 10.5 s more ends it, and after another second the result page shows
        // the same score of 5.
        idle(80000);
        ProgressBar timer = activity.findViewById(R.id.progress_timer);
        assertTrue(played(activity, R.raw.sound_time_warning));
        assertEquals(R.drawable.time_red_bg, shadowOf(timer.getProgressDrawable()).getCreatedFromResId());
        assertFalse(played(activity, R.raw.sound_game_over));
        idle(10500);
        assertTrue(played(activity, R.raw.sound_game_over));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_over_single_layout).getVisibility());
        assertEquals("5", text(R.id.game_over_score_view_single));
        idle(1000);
        assertTrue(page() instanceof GameOverFragment);
        assertEquals("5", text(R.id.game_score_text));
    }

    @Test
    public void twoPlayersShowBothScoresTheWinnerRestartAndQuit() throws Exception {
        play(R.id.choose_double_erase);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.score_text_view2).getVisibility());
        List<BubbleBoard.Bubble> left = bubbles("board");
        // Two bubbles from the left board and one type-801 bubble from the peer board, expected to
        // give 10 for player one and 5 for player two.
        handOn(left.get(0), left.get(1), find("peerBoard", 801, -1));
        assertEquals("10", text(R.id.score_text_view1));
        assertEquals("5", text(R.id.score_text_view2));
        idle(91000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_over_double_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_over_bottom_layout).getVisibility());
        assertEquals("10", text(R.id.game_over_score_view1));
        assertEquals("5", text(R.id.game_over_score_view2));
        // The restart button takes focus on the two-player result.
        assertTrue(activity.findViewById(R.id.restart_button_cardview).isFocused());
        // the winner's animation played (or plays), the other did not
        assertTrue(((LottieAnimationView) activity.findViewById(R.id.game_double_lottie_view1)).getProgress() > 0f);
        assertEquals(0f, ((LottieAnimationView) activity.findViewById(R.id.game_double_lottie_view2)).getProgress(), 0f);

        // Restart swaps in a new CameraGameFragment instance, not the old one.
        Fragment game = page();
        activity.findViewById(R.id.restart_button_cardview).performClick();
        assertTrue(page() instanceof CameraGameFragment);
        assertNotSame(game, page());
        activity.findViewById(R.id.quit_button_cardview).performClick();
        assertTrue(page() instanceof ChooseFragment);
    }

    @Test
    public void aWallOnTheRightHalfTurnsBubblesBackAtItsLeftEdge() {
        BubbleBoard board = new BubbleBoard();
        // Sub mode 103 and main mode 1001, the pair ChoosePageTest gives the super mode, set
        // through a static call before this board is used.
        BubbleBoard.configure(103, 1001);
        board.setBounds(new RectF(0, 0, SCREEN_WIDTH, 1080));
        // The wall covers x 1700..1920, y 0..100. The bubble at x=1650 with radius 40 reaches 1690
        // and, moving 15, would reach 1705 inside it, so update must reverse speedX and keep the
        // right edge at or left of 1700.
        board.setWall(new RectF(1700, 0, SCREEN_WIDTH, 100));
        BubbleBoard.Bubble bubble = new BubbleBoard.Bubble();
        bubble.radius = 40;
        bubble.x = 1650;
        bubble.y = 50;
        bubble.speedX = 15;
        bubble.bounds = new RectF();
        board.getBubbles().add(bubble);
        board.update();
        assertTrue(bubble.speedX < 0);
        assertTrue(bubble.bounds.right <= 1700);
    }

    @Test
    public void aCameraUnplugAbortsTheGameAndShowsTheError() throws Exception {
        play(R.id.choose_simple_erase);
        // The plug-out broadcast aborts the game: abort sound, camera error dialog, and a later
        // hand on a bubble leaves the score at 0.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.CAMERA_PLUG_OUT"));
        idle(16);
        assertTrue(played(activity, R.raw.sound_game_abort));
        ChoosePageTest.assertCameraError(activity);
        handOn(find("board", 801, -1));
        assertEquals("0", text(R.id.score_text_view1));
    }

    @Test
    public void leavingTheGamePageReleasesEva() throws Exception {
        play(R.id.choose_simple_erase);
        activity.goToChoosePage();
        // Leaving stops Eva once and ends hand detection; the application then holds one unbound
        // service connection.
        waitFor(() -> eva.getStopCount() == 1 && !eva.isDetectingHands());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }
}
