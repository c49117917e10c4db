/*
 * Robolectric tests for the TCLItemSmall row. They check which parts it shows, its height, and its
 * background colour and corners by focus, position and enabled state. They also check key
 * forwarding to its switch and the progress text. setUp pauses the choreographer with a 16 ms
 * frame delay, and idle advances the main looper one frame at a time. itemFrom builds a new
 * vertical root for every item, with a focusable view first so the item starts unfocused. color
 * and corners read the GradientDrawable background.
 */
package com.ralsadex.uicompat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.ball.erase.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.AttributeSetBuilder;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TCLItemSmallTest {

    private Activity activity;
    private View other;
    /**
     * Corner radius in pixels, compared exactly against the background's radii.
     */
    private float radius;

    @Before
    public void setUp() {
        // frames every 16 ms as the clock moves, not run to the end at once
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        radius = activity.getResources().getDimension(R.dimen.tcl_item_corner_radius);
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

    /**
     * Each call makes a new root and a new other and replaces the content view, so other always
     * refers to the latest item's sibling.
     */
    private TCLItemSmall itemFrom(AttributeSetBuilder attrs) {
        TCLItemSmall item = new TCLItemSmall(activity, attrs.build());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        other = new View(activity);
        other.setFocusable(true);
        root.addView(other, 10, 10);
        // 800 px wide with WRAP_CONTENT height, so the height assertions measure the item's own
        // height choice.
        root.addView(item, new LinearLayout.LayoutParams(800, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        other.requestFocus();
        // Two 16 ms frames let the first layout pass run before the item is returned.
        idle(32);
        return item;
    }

    private static int color(View view) {
        // Assumes the background is a GradientDrawable with a colour set; it returns the default
        // colour of that ColorStateList.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private static float[] corners(View view) {
        // Returns eight floats, an x and y pair for each corner in the order top-left, top-right,
        // bottom-right, bottom-left.
        return ((GradientDrawable) view.getBackground()).getCornerRadii();
    }

    // with no right icon the right info falls back to the row's right end, past the title
    private static void assertRightInfoAtRightEnd(TCLItemSmall item) {
        TextView info = item.getRightInfo();
        int margin = ((ViewGroup.MarginLayoutParams) info.getLayoutParams()).rightMargin;
        View titleColumn = (View) item.getTitle().getParent();
        assertEquals(View.GONE, item.getRightIcon().getVisibility());
        // info's right edge is in its parent's coordinates, so this holds when that parent starts
        // at the item's left edge.
        assertEquals(item.getWidth() - margin, info.getRight());
        // Adding the title column's left puts the title's right edge in the same coordinates as
        // info.
        assertTrue(info.getLeft() > titleColumn.getLeft() + item.getTitle().getRight());
    }

    @Test
    public void rightInfoWithoutIconSitsAtTheRowsRightEnd() {
        assertRightInfoAtRightEnd(itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Two players")
                .addAttribute(R.attr.rightInfo, "Locked")));
        // The same placement must hold for the compact layout.
        assertRightInfoAtRightEnd(itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Two players")
                .addAttribute(R.attr.rightInfo, "Locked")
                .addAttribute(R.attr.compact, "true")));
    }

    @Test
    public void showsThePartsSetAndSwitchesBackgroundByFocusAndPosition() {
        TCLItemSmall item = itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Volume")
                .addAttribute(R.attr.descText, "Sound level")
                .addAttribute(R.attr.leftIcon, "@drawable/tcl_ic_arrow_left")
                .addAttribute(R.attr.itemPosition, "1"));
        assertEquals(View.VISIBLE, item.getTitle().getVisibility());
        assertEquals("Volume", item.getTitle().getText().toString());
        assertEquals("Sound level", item.getDescInfo().getText().toString());
        assertEquals(View.VISIBLE, item.getDescInfo().getVisibility());
        assertEquals(View.VISIBLE, item.getLeftIcon().getVisibility());
        assertEquals(View.GONE, item.getRightInfo().getVisibility());
        assertEquals(View.GONE, item.getSwitch().getVisibility());
        // With a description shown, the row takes the taller height from the dimen.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.tcl_item_height_with_desc),
                item.getHeight());

        // first of a group: round top corners
        assertEquals(0x1AFFFFFF, color(item));
        // Position 1 rounds only the first four radii, which are the top-left and top-right
        // corners.
        assertArrayEquals(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, corners(item), 0f);

        assertTrue(item.requestFocus());
        // The background colour switches at once on focus, without waiting for frames.
        assertEquals(0xE6FFFFFF, color(item));
        assertEquals(0.9f, item.getLeftIcon().getAlpha(), 0f);
        assertTrue(item.getTitle().isSelected());

        item.setItemPosition(3);
        // Position 3 moves the rounding to the bottom corners.
        assertArrayEquals(new float[]{0, 0, 0, 0, radius, radius, radius, radius}, corners(item), 0f);

        item.setDescInfoText(null);
        // The height changes only after a layout pass, so the test requests one and runs two
        // frames.
        item.requestLayout();
        idle(32);
        // Without description text, the row drops back to the default height.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.tcl_item_height_default), item.getHeight());
    }

    @Test
    public void itsSwitchTakesLeftAndRightWhileTheItemHasFocus() {
        TCLItemSmall item = itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Mode")
                .addAttribute(R.attr.switchVisible, "true"));
        TCLListSwitch listSwitch = item.getSwitch();
        listSwitch.setSelectList(Arrays.asList("auto", "manual"));
        assertEquals(View.VISIBLE, listSwitch.getVisibility());
        // The switch is not focusable itself, so focus stays on the item and the item passes left
        // and right keys to it.
        assertFalse(listSwitch.isFocusable());

        item.requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        // One right press moves from auto to manual while the item keeps focus.
        assertEquals("manual", listSwitch.getTextContent().getText().toString());
        assertTrue(item.isFocused());
    }

    @Test
    public void compactRowShowsItsBackgroundOnFocusOnly() {
        TCLItemSmall item = itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Mode")
                .addAttribute(R.attr.compact, "true"));
        // A compact row has no background until it gains focus, and loses it again on blur.
        assertNull(item.getBackground());

        item.requestFocus();
        assertEquals(0xE6FFFFFF, color(item));
        other.requestFocus();
        assertNull(item.getBackground());
    }

    @Test
    public void disabledRowIsDimmedAndTakesNoFocus() {
        TCLItemSmall item = itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Mode")
                .addAttribute(R.attr.leftIcon, "@drawable/tcl_ic_arrow_left")
                .addAttribute(android.R.attr.enabled, "false"));
        // A disabled row refuses focus and uses the dimmed colour and a left icon alpha of 0.12.
        assertFalse(item.requestFocus());
        assertEquals(0x0AFFFFFF, color(item));
        assertEquals(0.12f, item.getLeftIcon().getAlpha(), 0f);
    }

    @Test
    public void compactRowsSwitchIsNotDimmedByFocus() {
        TCLItemSmall item = itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Mode")
                .addAttribute(R.attr.switchVisible, "true")
                .addAttribute(R.attr.compact, "true"));
        assertTrue(item.requestFocus());
        // The switch's left view keeps alpha 0.3, the same value it has unfocused in the test
        // below.
        assertEquals(0.3f, item.getSwitch().getLeftView().getAlpha(), 0f);
    }

    @Test
    public void disabledRowKeepsItsLookWhenMovedAndIsWholeAgainWhenEnabled() {
        TCLItemSmall item = itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Mode")
                .addAttribute(R.attr.leftIcon, "@drawable/tcl_ic_arrow_left")
                .addAttribute(R.attr.switchVisible, "true"));
        TCLListSwitch listSwitch = item.getSwitch();
        listSwitch.setSelectList(Arrays.asList("auto", "manual"));
        item.setEnabled(false);
        // Changing the position while disabled rebuilds the background but keeps the disabled
        // colour.
        item.setItemPosition(1);
        assertEquals(0x0AFFFFFF, color(item));

        item.setEnabled(true);
        assertEquals(1f, item.getLeftIcon().getAlpha(), 0f);
        assertEquals(0.3f, listSwitch.getLeftView().getAlpha(), 0f);
        assertTrue(listSwitch.isEnabled());
        assertFalse(listSwitch.isFocusable());
        // Leaves touch mode while taking focus, so the key event goes to the item.
        assertTrue(item.requestFocusFromTouch());
        // Only ACTION_DOWN is sent, and the value already changes on it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals("manual", listSwitch.getTextContent().getText().toString());
    }

    @Test
    public void progressRowShowsTheProgressAsText() {
        TCLItemSmall item = itemFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemTitle, "Brightness")
                .addAttribute(R.attr.showProgress, "true")
                .addAttribute(R.attr.progressMax, "100")
                .addAttribute(R.attr.itemProgress, "40"));
        assertEquals(View.VISIBLE, item.getProgressBar().getVisibility());
        assertEquals(100, item.getProgressBar().getMax());
        assertEquals(40, item.getProgressBar().getProgress());
        assertEquals("40", item.getRightInfo().getText().toString());
        // the bar is on screen, left of the number
        assertRightInfoAtRightEnd(item);
        assertTrue(item.getProgressBar().getLeft() >= 0);
        assertTrue(item.getProgressBar().getRight() <= item.getRightInfo().getLeft());

        item.setProgress(55);
        assertEquals(55, item.getProgressBar().getProgress());
        // setProgress updates both the bar and the text.
        assertEquals("55", item.getRightInfo().getText().toString());
    }
}
