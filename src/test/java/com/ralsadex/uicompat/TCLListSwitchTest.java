/*
 * Robolectric tests for TCLListSwitch, a focusable view that cycles through a list of values with
 * left and right keys. switchFrom builds a switch with the given altStyle and the values off, low
 * and high. It attaches a listener that records position:key strings, places the switch in a
 * FrameLayout and gives it focus. Keys go through the activity, as a remote would send them. The
 * tests check wrapping, held keys, altStyle and the background by focus and enabled state.
 */
package com.ralsadex.uicompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsadex.ball.erase.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TCLListSwitchTest {

    private Activity activity;
    private View other;
    /**
     * Each test method runs on a new instance, so the list starts empty every time.
     */
    private final List<String> changes = new ArrayList<>();

    @Before
    public void setUp() {
        // frames every 16 ms as the clock moves, not run to the end at once
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // lets the focus springs end: a spring left running waits for a frame of this test's looper in the next test
    @After
    public void settle() {
        idle(1500);
    }

    // frame by frame: the clock jumps to the end of each step
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private TCLListSwitch switchFrom(String altStyle) {
        TCLListSwitch listSwitch = new TCLListSwitch(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.altStyle, altStyle)
                .build());
        listSwitch.setSelectList(Arrays.asList("off", "low", "high"));
        listSwitch.setOnChangeValueListener((position, selKey) -> changes.add(position + ":" + selKey));
        FrameLayout root = new FrameLayout(activity);
        other = new View(activity);
        other.setFocusable(true);
        root.addView(other, 10, 10);
        root.addView(listSwitch, 400, 80);
        activity.setContentView(root);
        // Layout runs first; focus is requested afterwards so the switch starts focused.
        idle(32);
        listSwitch.requestFocus();
        return listSwitch;
    }

    private boolean press(int action, int code) {
        // Returns whether the activity handled the event; the helpers here ignore it.
        return activity.dispatchKeyEvent(new KeyEvent(action, code));
    }

    private void click(int code) {
        press(KeyEvent.ACTION_DOWN, code);
        press(KeyEvent.ACTION_UP, code);
    }

    @Test
    public void leftAndRightCycleTheValuesAndCallTheListener() {
        TCLListSwitch listSwitch = switchFrom("false");
        assertEquals("off", listSwitch.getTextContent().getText().toString());

        click(KeyEvent.KEYCODE_DPAD_RIGHT);
        click(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("high", listSwitch.getTextContent().getText().toString());
        click(KeyEvent.KEYCODE_DPAD_RIGHT);
        click(KeyEvent.KEYCODE_DPAD_LEFT);
        // Trace from off (0): right to low (1), right to high (2), right wraps to off (0), then
        // left wraps back to high (2).
        assertEquals(Arrays.asList("1:low", "2:high", "0:off", "2:high"), changes);
        assertEquals(2, listSwitch.getCurrentPosition());
        assertEquals("high", listSwitch.getTextContent().getText().toString());
        assertTrue(listSwitch.isFocused());
    }

    @Test
    public void heldKeyWithoutLongClickSwitchesOnceUntilReleased() {
        TCLListSwitch listSwitch = switchFrom("false");
        listSwitch.setSupportLongClick(false);

        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Repeated downs without an up give only the first change when long click is off.
        assertEquals(Arrays.asList("1:low"), changes);

        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
        // After the release, the next down changes the value again.
        click(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(Arrays.asList("1:low", "2:high"), changes);
    }

    @Test
    public void altStyleLeavesTheKeysAndValueAlone() {
        TCLListSwitch listSwitch = switchFrom("true");

        click(KeyEvent.KEYCODE_DPAD_RIGHT);
        // With altStyle, a right press neither calls the listener nor changes the shown value.
        assertTrue(changes.isEmpty());
        assertEquals("off", listSwitch.getTextContent().getText().toString());
    }

    @Test
    public void backgroundFollowsFocusAndEnabled() {
        TCLListSwitch listSwitch = switchFrom("false");
        // This is the focused colour, because switchFrom gave the switch focus.
        assertEquals(0xE6FFFFFF, ((GradientDrawable) listSwitch.getBackground()).getColor().getDefaultColor());

        other.requestFocus();
        assertFalse(listSwitch.isFocused());
        assertEquals(0x1AFFFFFF, ((GradientDrawable) listSwitch.getBackground()).getColor().getDefaultColor());

        listSwitch.setEnabled(false);
        // Disabling also removes focusability, so the switch cannot take focus while disabled.
        assertFalse(listSwitch.isFocusable());
        assertEquals(0x0AFFFFFF, ((GradientDrawable) listSwitch.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void enabledAgainItTakesFocusAndKeys() {
        TCLListSwitch listSwitch = switchFrom("false");
        listSwitch.setEnabled(false);
        listSwitch.setEnabled(true);
        // Enabling restores the unfocused colour, because focus was lost while disabled.
        assertEquals(0x1AFFFFFF, ((GradientDrawable) listSwitch.getBackground()).getColor().getDefaultColor());

        // as a key press does, leaves touch mode
        assertTrue(listSwitch.requestFocusFromTouch());
        assertEquals(0xE6FFFFFF, ((GradientDrawable) listSwitch.getBackground()).getColor().getDefaultColor());
        click(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The value moves from off to low, so the earlier disable and enable did not change the
        // position.
        assertEquals(Arrays.asList("1:low"), changes);
    }
}
