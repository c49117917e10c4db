/*
 * Drives a view's uniform scale with an androidx SpringAnimation through a custom property. Values
 * carries stiffness and damping ratio into the animation's SpringForce. setFrom places both the
 * view and the spring's start instantly, and setTo springs toward a target. The from and to fields
 * let update listeners report progress as a fraction.
 */
package glow.path.anim;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * A spring on the view's scaleX and scaleY.
 */
public class PathAnimator {

    /**
     * MIN_VISIBLE_CHANGE_SCALE is the androidx threshold for scale properties, 1/500, below which
     * the spring treats a change as invisible when deciding to settle.
     */
    public static final Config DEFAULT_CONFIG = new Config(DynamicAnimation.MIN_VISIBLE_CHANGE_SCALE);

    // scaleX and scaleY move together
    private static final FloatPropertyCompat<View> SCALE = new FloatPropertyCompat<View>("scale") {
        @Override
        public float getValue(View view) {
            // Only scaleX is read, so a scaleY changed elsewhere is ignored and overwritten on the
            // next frame.
            return view.getScaleX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
            view.setScaleY(value);
        }
    };

    private final View view;
    private final SpringAnimation spring;
    private float from;
    private float to;

    public PathAnimator(View view, Values values, Config config) {
        this.view = view;
        spring = new SpringAnimation(view, SCALE);
        spring.setMinimumVisibleChange(config.minimumVisibleChange);
        spring.setSpring(new SpringForce());
        setValues(values);
    }

    /**
     * Spring values from the tension (stiffness) and the friction (damping) of a unit mass.
     */
    public static Values createValues(float tension, float friction) {
        // Damping ratio is friction / (2·sqrt(tension·mass)) with mass 1. For example, tension 400
        // and friction 20 give 20 / (2·20) = 0.5. Tension must be positive, since
        // SpringForce.setStiffness rejects zero or negative stiffness.
        return new Values(tension, (float) (friction / (2 * Math.sqrt(tension))));
    }

    public void setValues(Values values) {
        spring.getSpring().setStiffness(values.stiffness).setDampingRatio(values.dampingRatio);
    }

    /**
     * Jumps to the given scale.
     */
    public void setFrom(float from) {
        this.from = from;
        spring.setStartValue(from);
        SCALE.setValue(view, from);
    }

    /**
     * Springs to the given scale.
     */
    public void setTo(float to) {
        // from is re-read from the view only while idle, so retargeting mid-flight keeps the
        // original start as the base of the fraction.
        if (!spring.isRunning()) {
            from = SCALE.getValue(view);
        }
        this.to = to;
        spring.animateToFinalPosition(to);
    }

    public boolean isRunning() {
        return spring.isRunning();
    }

    public void cancel() {
        spring.cancel();
    }

    public void addEndListener(EndListener listener) {
        spring.addEndListener((animation, canceled, value, velocity) ->
                listener.onAnimationEnd(value, velocity, canceled));
    }

    public void addUpdateListener(UpdateListener listener) {
        // The fraction is (value - from) / (to - from): from 1 to 1.2, a value of 1.05 gives 0.25.
        // Equal ends give 1 to avoid dividing by zero, and overshoot can push the fraction above 1
        // or below 0.
        spring.addUpdateListener((animation, value, velocity) ->
                listener.onAnimationUpdate(value, velocity, to == from ? 1f : (value - from) / (to - from)));
    }

    public static class Values {
        final float stiffness;
        final float dampingRatio;

        Values(float stiffness, float dampingRatio) {
            this.stiffness = stiffness;
            this.dampingRatio = dampingRatio;
        }
    }

    public static class Config {
        final float minimumVisibleChange;

        Config(float minimumVisibleChange) {
            this.minimumVisibleChange = minimumVisibleChange;
        }
    }

    public interface EndListener {
        void onAnimationEnd(float value, float velocity, boolean canceled);
    }

    public interface UpdateListener {
        void onAnimationUpdate(float value, float velocity, float fraction);
    }
}
