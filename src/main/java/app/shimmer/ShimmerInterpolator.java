package app.shimmer;

import android.view.animation.Interpolator;

// Interpolator that gives the appearance of moving an object in a smooth curve, but with
// acceleration and deceleration.
public final class ShimmerInterpolator implements Interpolator {

  private final float threshold = 0.142F;

  /**
   * Both branches give about 0.118 at the threshold, so the curve has no jump. Output runs from
   * about 0 to 1.088.
   */
  @Override public final float getInterpolation(float input) {
      if(input < this.threshold) {
        return (float)(1.0D - Math.pow(0.792D - input, 8.0D) - 0.85D);
      } else {
        return (float)(Math.pow(input, 1.8D) + 0.08835D);
      }
   }
}
