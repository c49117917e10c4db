/*
 * Drives a view's scale through paired scaleX/scaleY property animators, plus an optional
 * path-based glow animator from the glow library. startScaleAnimation only builds the forward set
 * (start to end, caller's duration and interpolator) and a backward set (end to start, fixed
 * timing), and stores them in fields; updateForwardScale and updateBackwardScale later retarget
 * and start them. startGlow builds the glow animator, and the setGlow methods adjust it
 * afterwards. setValueListener reports progress from the glow animator on API 26 and above, or
 * from the X scale animators below it, so it must be called after the matching build method.
 */
package com.ralsadex.ff.component.animer.glow.view.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import glow.path.anim.PathAnimator;

public class ScaleAnimController {

    private static final String TAG = "ScaleAnimController";
    // 阻尼插值器
    public static final BezierInterpolator SCALE_INTERPOLATOR = new BezierInterpolator(0.22f, 1.00f, 0.36f, 1.00f);

    // 向前的缩放动画
    private ObjectAnimator scaleXForward;
    private ObjectAnimator scaleYForward;
    /**
     * Plays scaleXForward and scaleYForward together; null until startScaleAnimation and again
     * after cancelAll, which makes updateForwardScale a no-op.
     */
    private AnimatorSet forwardSet;
    // 向后的缩放动画
    private ObjectAnimator scaleXBackward;
    private ObjectAnimator scaleYBackward;
    /**
     * Counterpart of forwardSet for returning to the start scale, with the same null lifecycle.
     */
    private AnimatorSet backwardSet;
    // 霓虹动画
    @TargetApi(Build.VERSION_CODES.O)
    private PathAnimator glowAnimator;

    public ScaleAnimController() {
    }

    /**
     * Only cancels and keeps glowAnimator, so the setGlow methods still work afterwards; cancelAll
     * does not touch the glow animator at all.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void cancelGlow() {
        if (glowAnimator != null && glowAnimator.isRunning()) {
            glowAnimator.cancel();
        }
    }

    /**
     * Cancels each animator, then drops the reference, so a new startScaleAnimation is needed
     * before either update method can animate again.
     */
    public void cancelAll() {
        if (forwardSet != null) {
            forwardSet.cancel();
            forwardSet = null;
        }
        if (scaleXForward != null) {
            scaleXForward.cancel();
            scaleXForward = null;
        }
        if (scaleYForward != null) {
            scaleYForward.cancel();
            scaleYForward = null;
        }

        if (backwardSet != null) {
            backwardSet.cancel();
            backwardSet = null;
        }
        if (scaleXBackward != null) {
            scaleXBackward.cancel();
            scaleXBackward = null;
        }
        if (scaleYBackward != null) {
            scaleYBackward.cancel();
            scaleYBackward = null;
        }
    }

    /**
     * Despite its name this starts nothing; calling it again replaces all six scale fields without
     * cancelling any earlier animators.
     */
    public void startScaleAnimation(View view, float startScale, float endScale,
                                    BezierInterpolator interpolator, int duration, EndListener endListener) {
        // 声明缩放动画
        scaleXForward = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale);
        scaleYForward = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale);
        forwardSet = new AnimatorSet();
        forwardSet.playTogether(scaleXForward, scaleYForward);
        forwardSet.setDuration(duration);
        forwardSet.setInterpolator(interpolator);
        if (endListener != null) {
            // Attached only to the forward set, so the backward animation never reports its end.
            forwardSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Animator delivers onAnimationEnd after onAnimationCancel too, so cancelling
                    // the forward set also fires endListener.
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // 声明缩放恢复动画
        scaleXBackward = ObjectAnimator.ofFloat(view, "scaleX", endScale, startScale);
        scaleYBackward = ObjectAnimator.ofFloat(view, "scaleY", endScale, startScale);
        // The backward animators run over the reversed range, endScale back to startScale.
        backwardSet = new AnimatorSet();
        backwardSet.playTogether(scaleXBackward, scaleYBackward);
        // Backward timing is fixed at 250 ms with SCALE_INTERPOLATOR, whatever duration and
        // interpolator the caller passed.
        backwardSet.setDuration(250);
        backwardSet.setInterpolator(SCALE_INTERPOLATOR);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void startGlow(View view, float tension, float friction, EndListener endListener) {
        // Replaces any earlier glow animator; tension and friction are packed by createValues, and
        // nothing here starts it.
        glowAnimator = new PathAnimator(view, PathAnimator.createValues(tension, friction), PathAnimator.DEFAULT_CONFIG);
        if (endListener != null) {
            glowAnimator.addEndListener((value, velocity, canceled) -> {
                if (endListener != null) {
                    endListener.onEnd();
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void setGlowStart(float fromScale) {
        if (glowAnimator != null) {
            glowAnimator.setFrom(fromScale);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void setGlowEnd(float toScale) {
        if (glowAnimator != null) {
            glowAnimator.setTo(toScale);
        }
    }

    /**
     * Each call adds another listener and never removes earlier ones, so repeated calls report
     * each value several times.
     */
    public void setValueListener(ValueListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (glowAnimator != null) {
                glowAnimator.addUpdateListener((value, velocity, fraction) -> {
                    if (listener != null) {
                        listener.onValue(value);
                    }
                });
            }
        } else {
            // Only the X animators are hooked, since X and Y always receive the same values; the
            // value passed on is a boxed Float from getAnimatedValue.
            if (scaleXForward != null) {
                scaleXForward.addUpdateListener(animation -> {
                    if (listener != null) {
                        listener.onValue(animation.getAnimatedValue());
                    }
                });
            }

            if (scaleXBackward != null) {
                scaleXBackward.addUpdateListener(animation -> {
                    if (listener != null) {
                        listener.onValue(animation.getAnimatedValue());
                    }
                });
            }
        }
    }

    public void updateForwardScale(float startScale, float endScale) {
        // Both sets animate the same scaleX and scaleY properties, so both are cancelled first to
        // keep the old run from overwriting the new one.
        if (forwardSet != null && forwardSet.isRunning()) {
            forwardSet.cancel();
        }
        if (backwardSet != null && backwardSet.isRunning()) {
            backwardSet.cancel();
        }
        // Checked after the cancels, so equal scales still stop any running animation and leave
        // the view at whatever scale it had reached.
        if (startScale == endScale) {
            GlowLogger.log(TAG, "startScale == endScale，不进行缩放动画！");
            return;
        }
        if (forwardSet != null && scaleXForward != null && scaleYForward != null) {
            // Retargets the existing animators while the set keeps its duration and interpolator;
            // after building with 1.0 to 1.1, updateForwardScale(1.0f, 1.2f) runs 1.0 to 1.2 at
            // the original duration.
            scaleXForward.setFloatValues(startScale, endScale);
            scaleYForward.setFloatValues(startScale, endScale);
            forwardSet.start();
        }
    }

    public void updateBackwardScale(float startScale, float endScale) {
        if (forwardSet != null && forwardSet.isRunning()) {
            forwardSet.cancel();
        }
        if (backwardSet != null && backwardSet.isRunning()) {
            backwardSet.cancel();
        }
        // Same cancel-then-skip order as updateForwardScale.
        if (startScale == endScale) {
            GlowLogger.log(TAG, "startScale == endScale，不进行缩放动画！");
            return;
        }
        if (backwardSet != null && scaleXBackward != null && scaleYBackward != null) {
            // Runs at the fixed 250 ms; for example updateBackwardScale(1.2f, 1.0f) shrinks the
            // view back to 1.0.
            scaleXBackward.setFloatValues(startScale, endScale);
            scaleYBackward.setFloatValues(startScale, endScale);
            backwardSet.start();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void setGlowRange(float tension, float friction) {
        if (glowAnimator != null) {
            // Rebuilds the glow animator's values from new tension and friction without creating a
            // new animator, so listeners already added stay attached.
            glowAnimator.setValues(PathAnimator.createValues(tension, friction));
        }
    }

    public interface EndListener {
        void onEnd();
    }

    public interface ValueListener {
        void onValue(Object value);
    }
}
