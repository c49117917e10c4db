/*
 * Robolectric tests, run with native graphics, for how TCLTextView reacts to its custom
 * attributes. Long single-line text is faded with a gradient shader and switches to marquee while
 * focused, text can turn fake-bold on focus, and line height can be set from an attribute. Each
 * test builds its view through textFrom, which gives focus to a sibling view so the text view
 * starts unfocused. Tests then move focus between the two views, and call draw whenever an
 * assertion depends on the shader, because the view sets its shader while drawing.
 */
package com.ralsadex.uicompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsadex.ball.erase.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TCLTextViewTest {

    private Activity activity;
    /**
     * Sibling created anew by each textFrom call. Requesting focus on it takes focus away from the
     * text view.
     */
    private View other;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Adds singleLine and focusableInTouchMode to the caller's attributes. Without
     * focusableInTouchMode, requestFocus fails while in touch mode, so the focus-dependent tests
     * could never focus the view.
     */
    private TCLTextView textFrom(AttributeSetBuilder attrs, String text) {
        TCLTextView view = new TCLTextView(activity, attrs
                .addAttribute(android.R.attr.singleLine, "true")
                .addAttribute(android.R.attr.focusableInTouchMode, "true")
                .build());
        view.setText(text);
        LinearLayout root = new LinearLayout(activity);
        other = new View(activity);
        other.setFocusableInTouchMode(true);
        root.addView(other, 10, 10);
        // The fixed 200 by 60 pixel size is the width the long title overflows and that "OK" fits
        // in.
        root.addView(view, new LinearLayout.LayoutParams(200, 60));
        activity.setContentView(root);
        // The sibling takes focus first, so the text view's first draw happens in the unfocused
        // state.
        other.requestFocus();
        // Idling the main looper runs layout, so the view has a non-zero size before draw sizes a
        // bitmap from it.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Draws into a throwaway ARGB bitmap the size of the view. The result is ignored; only the
     * shader and ellipsize the view chose while drawing matter.
     */
    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void longTextFadesOutAndMarqueesWhenFocused() {
        TCLTextView view = textFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textGradient, "true"), "A title far too long for its two hundred pixels");
        draw(view);
        assertNotNull(view.getGradient());
        // Unfocused and overflowing, the paint carries the gradient and no ellipsize is set.
        assertSame(view.getGradient(), view.getPaint().getShader());
        assertNull(view.getEllipsize());

        view.requestFocus();
        draw(view);
        assertEquals(TextUtils.TruncateAt.MARQUEE, view.getEllipsize());
        assertSame(view.getShader(), view.getPaint().getShader());

        other.requestFocus();
        draw(view);
        // Losing focus restores the gradient and clears the marquee ellipsize.
        assertSame(view.getGradient(), view.getPaint().getShader());
        assertNull(view.getEllipsize());
    }

    @Test
    public void textThatFitsIsNotFaded() {
        TCLTextView view = textFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textGradient, "true"), "OK");
        draw(view);
        // Even with textGradient set, text that fits keeps the view's plain shader.
        assertSame(view.getShader(), view.getPaint().getShader());
    }

    @Test
    public void textIsBoldOnlyWhileFocused() {
        TCLTextView view = textFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textBoldOnFocus, "true"), "OK");
        assertFalse(view.getPaint().isFakeBoldText());
        view.requestFocus();
        assertTrue(view.getPaint().isFakeBoldText());
        other.requestFocus();
        assertFalse(view.getPaint().isFakeBoldText());
    }

    @Test
    public void lineHeightIsSetFromTheAttr() {
        TCLTextView view = textFrom(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.setLineHeight, "true")
                .addAttribute(R.attr.tclLineHeight, "80px"), "OK");
        // A delta of 1 allows for rounding when the 80px attribute is converted to a line height.
        assertEquals(80, view.getLineHeight(), 1);
    }
}
