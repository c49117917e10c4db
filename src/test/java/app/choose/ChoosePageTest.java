/*
 * Robolectric tests of the mode choice and result pages inside BubbleActivity. The static helpers
 * start the activity, read the fragment in the page container, check played sounds, press keys and
 * check the camera error dialog; CameraGameTest uses them too. Setup fixes the static
 * GameStateStore values each time, since tests here change them.
 */
package app.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fan.bubble.GameStateStore;

import com.ralsadex.ai.elimination.activity.BubbleActivity;
import com.ralsadex.ball.erase.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The mode selection and result pages inside BubbleActivity, started as SplashActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePageTest {
    private BubbleActivity activity;

    @Before
    public void setUp() {
        // Store values are static and a test turns the camera off, so each test resets them before
        // starting.
        GameStateStore.setCameraAvailable(true);
        GameStateStore.setMainMode(1001);
        GameStateStore.setSubMode(101);
        activity = start();
    }

    static BubbleActivity start() {
        // Started with an explicit intent, run through setup and given window focus; the idle then
        // runs the work posted during start.
        BubbleActivity activity = Robolectric.buildActivity(BubbleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BubbleActivity.class)).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment page(BubbleActivity activity) {
        // Idles first so pending fragment transactions are committed before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.bubble_fragment_container);
    }

    static boolean played(BubbleActivity activity, int sound) {
        // The activity's private soundPool, read by reflection; its shadow remembers every
        // resource it played.
        SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");
        return shadowOf(pool).wasResourcePlayed(sound);
    }

    static void press(BubbleActivity activity, int keyCode) {
        // through the window, as the remote's keys arrive: the key down moves the focus, the key up reaches the page
        View decor = activity.getWindow().getDecorView();
        decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertCameraError(BubbleActivity activity) {
        // The latest dialog must be showing, with the camera hardware error text in its message
        // view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.camera_hardware_error_text),
                ((TextView) dialog.findViewById(R.id.compat_dialog_message)).getText().toString());
    }

    @Test
    public void eachModeStoresItsLevelAndShowsTheGamePage() {
        // Each row holds button, expected sub mode and expected main mode; the double mode is the
        // only one with main mode 1002, and it reuses sub mode 101.
        int[][] modes = {{R.id.choose_simple_erase, 101, 1001}, {R.id.choose_loop_erase, 102, 1001},
                {R.id.choose_super_erase, 103, 1001}, {R.id.choose_double_erase, 101, 1002}};
        for (int[] mode : modes) {
            assertTrue(page(activity) instanceof ChooseFragment);
            activity.findViewById(mode[0]).performClick();
            assertTrue(page(activity) instanceof CameraGameFragment);
            assertEquals(mode[1], GameStateStore.getSubMode());
            assertEquals(mode[2], GameStateStore.getMainMode());
            // The game fragment keeps the same pair in its static fields gameLevel and gameMode.
            assertEquals(mode[1], (int) ReflectionHelpers.getStaticField(CameraGameFragment.class, "gameLevel"));
            assertEquals(mode[2], (int) ReflectionHelpers.getStaticField(CameraGameFragment.class, "gameMode"));
            // Back to the choose page, so the next row starts from it as the loop's first assert
            // requires.
            activity.goToChoosePage();
        }
        assertTrue(played(activity, R.raw.sound_select));
    }

    @Test
    public void withoutCameraAChoiceShowsTheCameraError() {
        // With the camera marked absent, a choice keeps the choose page and shows the error.
        GameStateStore.setCameraAvailable(false);
        activity.findViewById(R.id.choose_simple_erase).performClick();
        assertTrue(page(activity) instanceof ChooseFragment);
        assertCameraError(activity);
    }

    @Test
    public void cameraUnplugShowsTheErrorOnTheChooseAndResultPages() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.CAMERA_PLUG_OUT"));
        shadowOf(Looper.getMainLooper()).idle();
        // The plug-out broadcast marks the camera absent in the store as well as showing the
        // error.
        assertFalse(GameStateStore.isCameraAvailable());
        assertCameraError(activity);

        // on the result page too; its OK leaves the game
        activity.showGameOver();
        page(activity);
        Dialog chooseError = ShadowDialog.getLatestDialog();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.CAMERA_PLUG_OUT"));
        shadowOf(Looper.getMainLooper()).idle();
        // A second plug-out on the result page opens a new dialog rather than reusing the first.
        assertNotSame(chooseError, ShadowDialog.getLatestDialog());
        assertCameraError(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.compat_dialog_positive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dpadSwitchesBetweenPageOneAndPageThree() {
        View one = activity.findViewById(R.id.choose_page_one);
        View three = activity.findViewById(R.id.choose_page_three);
        // Down from page one hides it, shows page three and focuses the double mode; up reverses
        // all three.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(View.INVISIBLE, one.getVisibility());
        assertEquals(View.VISIBLE, three.getVisibility());
        assertTrue(activity.findViewById(R.id.choose_double_erase).isFocused());
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(View.VISIBLE, one.getVisibility());
        assertEquals(View.INVISIBLE, three.getVisibility());
        assertTrue(activity.findViewById(R.id.choose_simple_erase).isFocused());
    }

    @Test
    public void theLastChoiceIsRestoredAndFocused() {
        // After the super mode and a return, its button has focus again; after the double mode,
        // page three is shown with that button focused.
        activity.findViewById(R.id.choose_super_erase).performClick();
        activity.goToChoosePage();
        assertTrue(page(activity) instanceof ChooseFragment);
        assertTrue(activity.findViewById(R.id.choose_super_erase).isFocused());

        activity.findViewById(R.id.choose_double_erase).performClick();
        activity.goToChoosePage();
        page(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choose_page_three).getVisibility());
        assertTrue(activity.findViewById(R.id.choose_double_erase).isFocused());
    }

    @Test
    public void resultPageShowsTheScoreMovesFocusRestartsAndQuits() {
        // Score set statically before the page is shown; 100 ms later the page shows 35, has
        // played the page sound and focuses restart.
        GameOverFragment.setGameScore(35);
        activity.showGameOver();
        assertTrue(page(activity) instanceof GameOverFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("35", ((TextView) activity.findViewById(R.id.game_score_text)).getText().toString());
        View restart = activity.findViewById(R.id.gameover_restart_button_cardview);
        View quit = activity.findViewById(R.id.gameover_quit_button_cardview);
        assertTrue(played(activity, R.raw.sound_page));
        assertTrue(restart.hasFocus());
        // the key up alone, as the page handles it: it moves the focus itself
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(quit.hasFocus());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(restart.hasFocus());

        // Restart from the result page opens a game; quit from a second result page returns to the
        // choose page.
        restart.performClick();
        assertTrue(page(activity) instanceof CameraGameFragment);

        activity.showGameOver();
        page(activity);
        activity.findViewById(R.id.gameover_quit_button_cardview).performClick();
        assertTrue(page(activity) instanceof ChooseFragment);
    }
}
