/*
 * Drives an AllCellsGlowLayout built as a "poster" glow through focus changes and checks its scale
 * animation and the pixels its child views draw. The Choreographer is paused, and idle advances
 * the main looper in 16 ms frames so that springs and the shimmer band move a step at a time.
 * Native graphics mode lets BorderGlowView, FillShapeView and ShimmerLayout be drawn into bitmaps
 * and read pixel by pixel. The root FrameLayout holds a second focusable view, other, which takes
 * focus away to make the layout blur.
 */
package com.ralsadex.ff.component.animer.glow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsadex.ball.erase.R;
import com.ralsadex.ff.component.animer.glow.view.border.BorderGlowView;
import com.ralsadex.ff.component.animer.glow.view.fill.FillShapeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.shimmer.ShimmerLayout;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllCellsGlowLayoutTest {

    private Activity activity;
    private FrameLayout root;
    private View other;

    @Before
    public void setUp() {
        // frames every 16 ms as the clock moves, not run to the end at once
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        other = new View(activity);
        // Robolectric's activity can be in touch mode, where requestFocus fails unless the view is
        // focusable in touch mode; without this flag other could not take focus from the layout.
        other.setFocusable(true);
        other.setFocusableInTouchMode(true);
        root.addView(other, 10, 10);
        activity.setContentView(root);
    }

    // lets the focus springs end: a spring left running waits for a frame of this test's looper in the next test
    @After
    public void settle() {
        idle(1500);
    }

    // a poster with a fill: border, fill, shimmer and a 1.0 -> 1.2 spring
    private AllCellsGlowLayout posterFrom(boolean attach) {
        // The focusedColor, opaque green, is what the fill's centre pixel must have when the
        // layout is focused.
        AllCellsGlowLayout layout = new AllCellsGlowLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.glowType, "poster")
                .addAttribute(R.attr.useGlowView, "true")
                .addAttribute(R.attr.focusedColor, "#FF00FF00")
                .build());
        if (attach) {
            attach(layout);
        }
        return layout;
    }

    private void attach(AllCellsGlowLayout layout) {
        // The 600 by 100 size is why bandReach is expected to pass x = 500; after setSize(900,
        // 100) it is expected to pass 800.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(600, 100);
        params.leftMargin = 100;
        params.topMargin = 100;
        root.addView(layout, params);
        idle(50);
    }

    // frame by frame: the clock jumps to the end of each step
    private static void idle(long ms) {
        // Runs ceil(ms / 16) frames, so idle(50) runs 4 frames (64 ms), idle(400) runs 25 and
        // idle(1500) runs 94 (1504 ms).
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static <T> T child(AllCellsGlowLayout layout, Class<T> type) {
        // Only direct children are searched, and the first one of the type wins; null means none
        // is attached yet.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (type.isInstance(layout.getChildAt(i))) {
                return type.cast(layout.getChildAt(i));
            }
        }
        return null;
    }

    private static Bitmap draw(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so the view must already be laid
        // out; the shimmer test skips frames where its width is still 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void focusScalesUpShowsBorderAndFillAndBlurRestores() {
        AllCellsGlowLayout layout = posterFrom(true);
        assertEquals(1f, layout.getScaleX(), 0f);

        assertTrue(layout.requestFocus());
        idle(1500);
        assertEquals(1.2f, layout.getScaleX(), 0.01f);
        assertEquals(1.2f, layout.getScaleY(), 0.01f);
        BorderGlowView border = child(layout, BorderGlowView.class);
        FillShapeView fill = child(layout, FillShapeView.class);
        Bitmap borderPixels = draw(border);
        // ORing in full alpha compares only the colour, white, while the next line checks
        // separately that the pixel is not fully transparent.
        assertEquals(Color.WHITE, borderPixels.getPixel(1, border.getHeight() / 2) | 0xFF000000);
        assertTrue(Color.alpha(borderPixels.getPixel(1, border.getHeight() / 2)) > 0);
        assertEquals(0xFF00FF00, draw(fill).getPixel(fill.getWidth() / 2, fill.getHeight() / 2));

        other.requestFocus();
        idle(1500);
        assertEquals(1f, layout.getScaleX(), 0.01f);
        assertEquals(1f, layout.getScaleY(), 0.01f);
        // After the blur, the border and fill pixels are fully transparent, so the focused drawing
        // is gone rather than faded.
        assertEquals(0, draw(border).getPixel(1, border.getHeight() / 2));
        assertEquals(0, draw(fill).getPixel(fill.getWidth() / 2, fill.getHeight() / 2));
    }

    @Test
    public void shimmerBandMovesAcrossAfterFocus() {
        AllCellsGlowLayout layout = posterFrom(true);
        layout.requestFocus();
        idle(400);

        // the band's centre on the middle row, frame by frame
        List<Float> centres = new ArrayList<>();
        for (int frame = 0; frame < 80; frame++) {
            idle(16);
            ShimmerLayout shimmer = child(layout, ShimmerLayout.class);
            // The shimmer child may be missing or not yet laid out in early frames after focus,
            // and those frames are skipped.
            if (shimmer == null || shimmer.getWidth() == 0) {
                continue;
            }
            Bitmap pixels = draw(shimmer);
            float sum = 0;
            float weighted = 0;
            for (int x = 0; x < pixels.getWidth(); x++) {
                int alpha = Color.alpha(pixels.getPixel(x, pixels.getHeight() / 2));
                sum += alpha;
                weighted += alpha * x;
            }
            // The centre is the alpha-weighted mean x: alphas of 100 at x = 10 and 100 at x = 30
            // give (1000 + 3000) / 200 = 20. A frame is recorded only when the band is visible and
            // its centre differs from the last recorded one, so frames where the band stood still
            // are not counted twice.
            if (sum > 0 && (centres.isEmpty() || weighted / sum != centres.get(centres.size() - 1))) {
                centres.add(weighted / sum);
            }
        }
        assertTrue("band seen in " + centres, centres.size() >= 3);
        for (int i = 1; i < centres.size(); i++) {
            // A step may go back by up to 2 px, which absorbs small shifts in the centroid as the
            // band's edges enter or leave the view.
            assertTrue("band moves right: " + centres, centres.get(i) > centres.get(i - 1) - 2);
        }
        assertTrue("band crosses: " + centres, centres.get(centres.size() - 1) - centres.get(0) > 200);
    }

    // the largest x on the middle row the band lights while it crosses
    private static int bandReach(AllCellsGlowLayout layout) {
        int reach = -1;
        // Eighty 16 ms frames cover 1280 ms; reach stays -1 if the band never lights a pixel on
        // the middle row.
        for (int frame = 0; frame < 80; frame++) {
            idle(16);
            ShimmerLayout shimmer = child(layout, ShimmerLayout.class);
            Bitmap pixels = draw(shimmer);
            for (int x = 0; x < pixels.getWidth(); x++) {
                if (Color.alpha(pixels.getPixel(x, pixels.getHeight() / 2)) > 0) {
                    reach = Math.max(reach, x);
                }
            }
        }
        return reach;
    }

    @Test
    public void shimmerCrossesTheNewWidthAfterAResize() {
        AllCellsGlowLayout layout = posterFrom(true);
        layout.requestFocus();
        idle(400);
        assertTrue(bandReach(layout) > 500);

        other.requestFocus();
        // The size changes while the layout is blurred, so the next focus must start a band sized
        // for the new 900 px width.
        layout.setSize(900, 100);
        idle(50);
        layout.requestFocus();
        idle(400);
        assertTrue(bandReach(layout) > 800);
    }

    @Test
    public void valueListenerSetBeforeAttachHearsTheScaleAlsoAfterReattach() {
        AllCellsGlowLayout layout = posterFrom(false);
        List<Object> values = new ArrayList<>();
        layout.setAnimUpdateListener(values::add);
        attach(layout);
        layout.requestFocus();
        idle(1500);
        assertFalse(values.isEmpty());

        root.removeView(layout);
        values.clear();
        // values was cleared first, so a non-empty list after the second focus shows the listener
        // still hears updates after removal and reattachment.
        attach(layout);
        layout.requestFocus();
        idle(1500);
        assertFalse(values.isEmpty());
    }

    @Test
    public void focusBeforeAttachIsRetriedOnceAttached() {
        AllCellsGlowLayout layout = posterFrom(false);
        // Before attachment the focus change is refused, yet attaching alone, with no further
        // requestFocus, later brings the focused state and the 1.2 scale.
        assertFalse(layout.focusChange(true));

        attach(layout);
        idle(1500);
        assertTrue(layout.isFocusedState());
        assertEquals(1.2f, layout.getScaleX(), 0.01f);
    }
}
