/*
 * Moves a diagonal band of translucent colour across a view by animating the horizontal offset in
 * a LinearGradient's local matrix. The constructor builds a 64-step alpha profile and sizes the
 * band's travel from the view's current width and height. It also wires an ObjectAnimator that
 * writes the offset through setXTranslation. Every second update rebuilds the matrix and asks the
 * ShimmerView to redraw its host. The start and end callbacks keep the animating flag that
 * ShimmerView.draw checks before painting, and getFadeAlpha dims the band once it passes 22% of
 * the width.
 */
package app.shimmer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.View;

public class ShimmerAnimator {

    private int color;
    private float angle;
    private float fadeLength;
    private float stripeWidth;
    private float gradientLength;
    private float translation;
    private final int[] colors = new int[64];
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;

    private float startOffset;
    private float offsetY;

    private View view;
    private final ObjectAnimator animator;
    private boolean animating = false;
    /**
     * Shared by every instance; while false, startAnimation only cancels and frame updates skip
     * the redraw.
     */
    private static boolean enabled = true;

    public static boolean isEnabled() {
            return enabled;
        }

    private int frameCount = 0;

    public ShimmerAnimator(View view, float angle, float gradientLength, float opacity,
                    float fadeLength, float startOffset, float offsetY, int color) {

        this.angle = angle;
        this.fadeLength = fadeLength;
        this.startOffset = startOffset;
        this.offsetY = offsetY;
        this.color = color;
        createGradientColors(opacity);
        gradient = new LinearGradient(0, 0, gradientLength, 0, colors, null,
                        Shader.TileMode.CLAMP);

        this.view = view;
        int w = view.getWidth();
        int h = view.getHeight();
        // Threshold for getFadeAlpha; a 500-pixel-wide view gives 110.
        stripeWidth = w * 0.22f;
        // The inner assignment turns the local angle into radians for the trigonometry, while the
        // field stays in degrees for Matrix.setRotate; at 45 degrees a length of 600 becomes about
        // 848.5.
        this.gradientLength = (float)(gradientLength / Math.cos(angle = (float)Math.toRadians(this.angle)));
        // Travel covers the width plus the horizontal run of the height along the slant; at 45
        // degrees a 500 by 100 view gives 600.
        float endTranslation = w + h / (float)Math.tan(angle);
        // Starts fully left of the view, so the first frame shows none of the band.
        this.translation = -this.gradientLength;
        this.updateMatrix();
        this.animator = ObjectAnimator.ofFloat(this, "XTranslation", new float[]{-this.gradientLength, endTranslation});
        this.animator.setDuration(1000L);
        // ShimmerInterpolator maps 0 to about -0.005 and 1 to about 1.088, so the offset runs
        // slightly past both ends of its range.
        this.animator.setInterpolator(new ShimmerInterpolator());
        this.animator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    if(ShimmerAnimator.this.view != null && ShimmerAnimator.enabled) {
                        // Refresh only every second frame
                        if(ShimmerAnimator.this.frameCount % 2 == 0) {
                            ShimmerAnimator.this.updateMatrix();
                            ((ShimmerView)ShimmerAnimator.this.view).invalidateView();
                            // Resetting to 0 before the increment makes the counter alternate
                            // between 1 and 2 instead of growing.
                            ShimmerAnimator.this.frameCount = 0;
                        }

                        ShimmerAnimator.this.frameCount++;
                    }
                }
            });
        this.animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {
                    // ValueAnimator also calls onAnimationEnd after a cancel, so cancelling clears
                    // the flag too.
                    ShimmerAnimator.this.animating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {}

                @Override
                public void onAnimationStart(Animator animator) {
                    ShimmerAnimator.this.animating = true;
                }
            });
    }


    // Gaussian alpha profile over the stripe, transparent at both ends
    private void createGradientColors(float alpha) {
        int i;
        for (i = 0; i < 64; i++) {
            // Keeps the RGB of color and puts a Gaussian alpha peaking at i = 32 in the top byte;
            // with alpha 64, i = 32 gets 64 and i = 45 gets about 26. color needs a zero alpha
            // byte for the addition to hold.
            colors[i] = color + (((int) (alpha * (Math.exp(-(Math.pow(i - 32, 2)) / 190)))) << 24);
        }
        // Fully zero ends make the gradient's clamped edges draw nothing.
        colors[0] = 0;
        colors[63] = 0;
    }


    private void updateMatrix() {
        gradient.getLocalMatrix(matrix);
        // Replaces the matrix with a rotation in degrees about the origin; the translation then
        // shifts the band to the current offset from the view's left and top.
        matrix.setRotate(angle);
        matrix.postTranslate(translation + startOffset, offsetY);
        gradient.setLocalMatrix(matrix);
    }

    public float getFadeAlpha() {
        // With stripeWidth 110 and fadeLength 8000, translation 610 gives 1 - 500 * 1.6 / 8000 =
        // 0.9; the result is clamped to 0..1.
        return translation > stripeWidth
                ? Math.min(Math.max(1 - (translation - stripeWidth) * 1.6f / fadeLength, 0f), 1f)
                : 1f;
    }

    // Called by the animator for the property "XTranslation"
    public void setXTranslation(float translation) {
        // Only stores the value; the shader follows when the update listener rebuilds the matrix
        // on an even frame.
        this.translation = translation;
    }

    public View getView() {
        return this.view;
    }

    public Shader getShader() {
        return gradient;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void start() {
        startAnimation();
    }
    public void startAnimation(){
        // Cancelling first lets a running pass restart from the beginning instead of being
        // ignored.
        animator.cancel();
        if (enabled) {
            if (view == null) {
                throw new IllegalStateException("startAnimation() called with no view attached");
            }
            translation = -gradientLength;
            updateMatrix();

            // A zero counter makes the first update redraw at once.
            frameCount = 0;
            // The start callback sets it back to true once the animator begins.
            animating = false;
            animator.start();
        }
    }
    public void stopAnimation(){
        // end() jumps to the final value; the cleared flag makes ShimmerView.draw paint nothing
        // more.
        animator.end();
        animating = false;
    }
}
