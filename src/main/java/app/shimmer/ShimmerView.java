/*
 * Paints the moving band inside a rectangle and owns the ShimmerAnimator that drives it.
 * startShimmer places the view at the mask and recreates the animator when that placement changes.
 * It then binds the animator's gradient to the paint and starts it. The hosting layout calls draw,
 * which paints only while the animator runs and applies its fade to both the view and the paint.
 * Redraw requests go to the attached host, not to this view.
 */
package app.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;

public final class ShimmerView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private RectF bounds;
  private ShimmerAnimator animator;
  private View attachedView;

  // 1 = oval, 2 = rounded rect, anything else = rect
  private int shape;
  private int borderRadius;

  public ShimmerView(Context context){
    super(context);
  }

	/**
	 * Lays the view out only when position or size differ, returning true then; the animator reads
	 * its width and height from this layout.
	 */
	private final boolean updateBounds(int left, int top, int right, int bottom) {
		if(this.getLeft() == left && this.getRight() == right && this.getTop() == top && this.getBottom() == bottom) {
			return false;
		} else {
			this.layout(left, top, right, bottom);
			return true;
		}
	}

	/**
	 * Redraws the host on the next animation frame; below API 16 nothing is posted.
	 */
	public void invalidateView() {
		if(this.getParentView() != null)
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				this.getParentView().postInvalidateOnAnimation();
			}
	}

  public void startShimmer(Rect mrect, View view, float angle, float gradientLength, float opacity,
                           float fadeLength, int color) {
    if (!ShimmerAnimator.isEnabled()) {
      return;
    }
    if (updateBounds(mrect.left, mrect.top, mrect.right, mrect.bottom)) {
      // moved or resized: the band and the area it fills are made anew
      stopShimmer();
      animator = null;
      bounds = null;
    }

    if (animator == null) {
      // The view's left and top become the gradient's offset, so the band starts at the mask's
      // left edge in host coordinates.
      animator = new ShimmerAnimator(this, angle, gradientLength, opacity, fadeLength, getLeft(), getTop(), color);
      attachedView = view;

    }
    // Also runs when the animator is reused, restarting the same band from its start.
    applyShader();
  }

  public final void applyShader(){
    if (animator != null) {
      // Swaps only when the paint has no shader or a different one, as after the animator is
      // recreated.
      if (paint.getShader() == null ||
              !animator.getShader().equals(paint.getShader())) {
        paint.setShader(animator.getShader());
      }
      animator.start();
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);
    Shader shader = this.paint.getShader();
    if (shader == null || this.animator == null) {
      return;
    }

    // Nothing is drawn between passes, so the band vanishes when the animator ends.
    if(!this.animator.isAnimating()) {
      return;
    }

    float alpha = this.animator.getFadeAlpha();
    this.setAlpha(alpha);
    // Paint alpha scales the gradient's own alpha; a fade of 0.9 gives 229.
    this.paint.setAlpha((int)(alpha * 255.0F));
    if (this. bounds == null) {
      // Built once and kept until startShimmer moves the view.
      this.bounds = new RectF(getLeft(), getTop(), getRight(), getBottom());
    }

    if (shape == 1) {
      canvas.drawOval(this.bounds, this.paint);
    } else if (shape == 2) {
      canvas.drawRoundRect(bounds, borderRadius, borderRadius, this.paint);
    } else {
      canvas.drawRect(this.bounds, this.paint);
    }
  }

  public final void stopShimmer(){
    // Stops only an animator bound to this view.
    if(animator != null && animator.getView() == this){
      animator.stopAnimation();
    }
  }

  public final View getParentView() {
    return this.attachedView;
  }

  public void setBorderRadius(int borderRadius){
    this.borderRadius = borderRadius;
  }
  public void setShimmerShape(int shape){
    this.shape = shape;
  }
}
