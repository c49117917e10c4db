/*
 * Robolectric tests for TCLButton and TCLEditText placed in a LinearLayout after a small focusable
 * view. setUp pauses the choreographer with a 16 ms frame delay. idle then moves the main looper
 * forward 16 ms at a time, so focus animations advance frame by frame and not all at once. Each
 * test builds its widget from an AttributeSetBuilder. Together they check the mask wrapper and its
 * focus scale, visibility, the key sound, the underline and the icon padding.
 */
package com.ralsadex.uicompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.IAudioService;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsadex.ball.erase.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TCLButtonTest {

    private Activity activity;
    private LinearLayout root;
    /**
     * Focus sink at index 0 of root: giving it focus takes focus away from the widget under test.
     */
    private View other;

    @Before
    public void setUp() {
        // frames every 16 ms as the clock moves, not run to the end at once
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        other = new View(activity);
        other.setFocusable(true);
        root.addView(other, 10, 10);
    }

    // lets the focus springs end: a spring left running waits for a frame of this test's looper in the next test
    @After
    public void settle() {
        // Runs 94 steps of 16 ms, about 1.5 s of frames.
        idle(1500);
    }

    private TCLButton buttonFrom(AttributeSetBuilder attrs) {
        TCLButton button = new TCLButton(activity, attrs.build());
        button.setText("OK");
        // Lets requestFocus succeed even while the window is in touch mode.
        button.setFocusableInTouchMode(true);
        return show(button);
    }

    private <T extends View> T show(T view) {
        // The 300 px width is relied on by the mask width check and the padding arithmetic below.
        root.addView(view, new LinearLayout.LayoutParams(300, 80));
        activity.setContentView(root);
        // Moves focus to other, so every widget starts unfocused; idle(50) then lets layout and
        // the first frames run.
        other.requestFocus();
        idle(50);
        return view;
    }

    private static void idle(long ms) {
        // Rounds up to whole 16 ms steps: 50 ms runs t = 0, 16, 32 and 48, which is 4 steps or 64
        // ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void maskWrapsTheButtonAndScalesWithItsFocus() {
        TCLButton button = buttonFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.needBreath, "true")
                .addAttribute(R.attr.focusBigger, "true")
                .addAttribute(R.attr.focusBiggerScale, "1.1"));
        AllCellsGlowLayout mask = button.getMaskRelativeLayout();
        // The mask takes the button's place in root: it sits at index 1 after other and gets the
        // button's 300 px width.
        assertSame(mask, button.getParent());
        assertSame(root, mask.getParent());
        assertEquals(1, root.indexOfChild(mask));
        assertEquals(300, mask.getWidth());
        assertEquals(300, button.getWidth());

        assertTrue(button.requestFocus());
        idle(1200);
        // The 0.01 tolerance allows for the spring not landing exactly on the focusBiggerScale
        // value of 1.1.
        assertEquals(1.1f, mask.getScaleX(), 0.01f);
        assertEquals(1.1f, mask.getScaleY(), 0.01f);

        other.requestFocus();
        idle(1200);
        assertEquals(1f, mask.getScaleX(), 0.01f);

        button.setVisibility(View.GONE);
        // Hiding the button hides its wrapper too, so no empty mask is left in the layout.
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void editTextWithTheMaskAttrIsWrappedAndItsMaskFollowsFocus() {
        TCLEditText edit = show(new TCLEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.needMask, "true").build()));
        AllCellsGlowLayout mask = (AllCellsGlowLayout) edit.getParent();
        assertSame(root, mask.getParent());
        assertFalse(mask.isFocusedState());

        assertTrue(edit.requestFocus());
        idle(1200);
        assertTrue(mask.isFocusedState());
        // Without focusBigger, focus changes only the mask's focused state and not its scale.
        assertEquals(1f, mask.getScaleX(), 0.01f);

        other.requestFocus();
        idle(1200);
        assertFalse(mask.isFocusedState());
        edit.setVisibility(View.GONE);
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void clickPlaysTheKeySoundOfItsSoundType() {
        List<Integer> effects = new ArrayList<>();
        // the audio service the AudioManager plays its sound effects through
        ReflectionHelpers.setStaticField(AudioManager.class, "sService", Proxy.newProxyInstance(
                IAudioService.class.getClassLoader(), new Class<?>[]{IAudioService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("playSoundEffect")) {
                        effects.add((Integer) args[0]);
                    }
                    return null;
                }));
        try {
            TCLButton button = buttonFrom(Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.soundType, "1"));
            button.requestFocus();
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            // One down and up pair yields exactly one effect, and soundType 1 selects
            // FX_FOCUS_NAVIGATION_LEFT.
            assertEquals(Arrays.asList(AudioManager.FX_FOCUS_NAVIGATION_LEFT), effects);
        } finally {
            // Done in finally so the proxy does not stay in the static field after the test.
            ReflectionHelpers.setStaticField(AudioManager.class, "sService", null);
        }
    }

    @Test
    public void withoutTheMaskAttrTheButtonStaysInPlace() {
        TCLButton button = buttonFrom(Robolectric.buildAttributeSet());
        assertNull(button.getMaskRelativeLayout());
        assertSame(root, button.getParent());
        button.requestFocus();
        idle(500);
        // A zero tolerance checks that no focus scaling happens at all without the mask.
        assertEquals(1f, button.getScaleX(), 0f);
    }

    @Test
    public void underlineShowsOnlyWithoutFocus() {
        TCLButton button = buttonFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.underline, "true"));
        assertTrue((button.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        // The underline flag changes as soon as focus changes, so no idle is needed.
        button.requestFocus();
        assertEquals(0, button.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        other.requestFocus();
        assertTrue((button.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    }

    @Test
    public void leftIconIsSizedAndCentredWithTheText() {
        TCLButton button = buttonFrom(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.drawableLeft, "@drawable/tcl_ic_arrow_left"));
        int iconWidth = activity.getResources().getDimensionPixelOffset(R.dimen.tcl_button_icon_width);
        int iconHeight = activity.getResources().getDimensionPixelOffset(R.dimen.tcl_button_icon_height);
        assertEquals(new Rect(0, 0, iconWidth, iconHeight), button.getCompoundDrawables()[0].getBounds());
        float textWidth = button.getPaint().measureText("OK");
        // The left padding centres icon plus text in 300 px, truncated before halving. For
        // example, text 20.5, padding 8 and icon 24 give (int) 247.5 = 247, and 247 / 2 = 123.
        assertEquals((int) (300 - textWidth - button.getCompoundDrawablePadding() - iconWidth) / 2,
                button.getPaddingLeft());
    }
}
