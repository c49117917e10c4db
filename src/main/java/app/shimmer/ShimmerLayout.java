/*
 * Hosts a ShimmerView that it paints itself rather than as a child, and starts it over a mask
 * taken from its own size minus the configured offsets and insets. If startShimmer runs before the
 * layout has a size, the request waits for the next onLayout. Starting also raises the layout
 * above its siblings so the band is painted on top.
 */
package app.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsadex.ff.component.animer.glow.view.animation.GlowLogger;

public class ShimmerLayout extends FrameLayout{

    private int offsetX = 0;
    private int offsetY = 0;
    private int insetX = 0;
    private int insetY = 0;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private Rect maskRect = null;
    private boolean startOnLayout = false; // Set when startShimmer ran before layout; onLayout then starts it
    private ShimmerView shimmerView;

    public ShimmerLayout(Context context) {
        super(context);
        shimmerView = new ShimmerView(context);
        // ViewGroups skip onDraw unless this flag is cleared, and onDraw is where the band is
        // painted.
        setWillNotDraw(false);
        setFocusable(false);

    }

    /**
     * x and y set the mask's top-left corner; inx and iny are taken off the right and bottom
     * edges.
     */
    public void setInsets(int x, int y, int inx, int iny) {
        offsetX = x;
        offsetY = y;
        insetX = inx;
        insetY = iny;
    }

    public void startShimmer() {

        // Non-zero right and bottom mean onLayout has already recorded a size.
        if (right > 0 && bottom > 0) {
            // In this layout's own coordinates; a 300 by 200 layout with all four values 8 gives
            // (8, 8, 292, 192).
            maskRect = new Rect(offsetX, offsetY, right-left-insetX, bottom-top-insetY);
            // Angle 45 degrees, band length 600, peak alpha 64, fade length 8000, white with no
            // alpha byte.
            shimmerView.startShimmer(maskRect, this, 45, 600, 64, 8000, 0xFFFFFF);

            if (getParent() != null && getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup)getParent();
                if (parent.indexOfChild(this) != parent.getChildCount() - 1) {
                    // Moving to the last child index makes the parent draw this layout after its
                    // siblings.
                    bringToFront();
                }
            }
        } else {
            startOnLayout = true;
            requestLayout();
        }
    }

    public void stopShimmer(){
        if(shimmerView != null){
            shimmerView.stopShimmer();
        }
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(shimmerView != null){
            // Painted straight onto this canvas at the mask coordinates the shimmer view was laid
            // out at.
            shimmerView.draw(canvas);
        }
    }

    @Override
    protected void onLayout (boolean changed, int l, int t, int r, int b) {
        GlowLogger.debug("FocusShimmerLayer","GlowFrameLayout--onLayout--left: " + l +", top: "+ t +", right: " + r + ", bottom: " + b
                + ", startOnLayout: " + startOnLayout + ", shimmer: " + this.toString());
        // A zero-width or zero-height pass is ignored, keeping the last size and any pending
        // start.
        if (l == r || b == t) return;
        left = l;
        top = t;
        right = r;
        bottom = b;
        if (startOnLayout) {
            // Cleared first so each deferred request starts once.
            startOnLayout = false;
            maskRect = new Rect(offsetX, offsetY, right-left-insetX, bottom-top-insetY);
            GlowLogger.info("FocusShimmerLayer", "onLayout mrect ="+maskRect.toString());
            shimmerView.startShimmer(maskRect, this, 45, 600, 64, 8000, 0xFFFFFF);
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup)getParent();
                if (parent.indexOfChild(this) != parent.getChildCount() - 1) {
                    bringToFront();
                }
            }
        }
    }

    public void setBorderRadius(int borderRadius){
        if(shimmerView != null){
            shimmerView.setBorderRadius(borderRadius);
        }
    }
    public void setShimmerShape(int shape){
        if(shimmerView != null){
            shimmerView.setShimmerShape(shape);
        }
    }
}
