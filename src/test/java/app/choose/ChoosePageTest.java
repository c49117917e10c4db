package app.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralsadex.ai.elimination.activity.BubbleActivity;
import com.ralsadex.ball.erase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@RunWith(RobolectricTestRunner.class)
public class ChoosePageTest {

    @Test
    public void smoke() {
        BubbleActivity activity = Robolectric.buildActivity(BubbleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BubbleActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.bubble_fragment_container);
        assertTrue(page instanceof ChooseFragment);
        GifImageView left = activity.findViewById(R.id.choose_left_anim_view);
        assertTrue(left.getDrawable() instanceof GifDrawable);
        assertEquals(1, ((GifDrawable) left.getDrawable()).getIntrinsicWidth());
        assertTrue(activity.findViewById(R.id.choose_simple_erase).isFocused());
    }
}
