/*
 * Gathers the attribute indices of the AllCellsGlowLayout styleable from the generated R class
 * under short constant names. Layout code can then read its XML attributes from a TypedArray using
 * these names.
 */
package base.common.design.animer.glow;

import com.ralsadex.ball.erase.R;

// The styleable of AllCellsGlowLayout (res/values/attrs_glow.xml)
public final class GlowAttrs {

    /**
     * The attribute id array to pass to obtainStyledAttributes. Every other constant here is an
     * index into the TypedArray that call returns, not an attribute id.
     */
    public static final int[] GLOW_ATTRS = R.styleable.AllCellsGlowLayout;
    public static final int GLOW_TYPE = R.styleable.AllCellsGlowLayout_glowType;
    public static final int GLOW_SIZE = R.styleable.AllCellsGlowLayout_glowSize;
    public static final int BORDER_WIDTH = R.styleable.AllCellsGlowLayout_borderWidth;
    public static final int GLOW_COLOR = R.styleable.AllCellsGlowLayout_glowColor;
    public static final int SHAPE_TYPE = R.styleable.AllCellsGlowLayout_shapeType;
    public static final int BORDER_SHOWN = R.styleable.AllCellsGlowLayout_borderShown;
    public static final int BORDER_COLOR = R.styleable.AllCellsGlowLayout_borderColor;
    public static final int BORDER_RADIUS = R.styleable.AllCellsGlowLayout_borderRadius;
    public static final int USE_GLOW_VIEW = R.styleable.AllCellsGlowLayout_useGlowView;
    /**
     * The unfocused, focused and selected colors are three separate indices, each read on its own
     * from the same TypedArray.
     */
    public static final int UNFOCUSED_COLOR = R.styleable.AllCellsGlowLayout_unfocusedColor;
    public static final int FOCUSED_COLOR = R.styleable.AllCellsGlowLayout_focusedColor;
    public static final int SELECTED_COLOR = R.styleable.AllCellsGlowLayout_selectedColor;
    public static final int SHIMMER_ENABLED = R.styleable.AllCellsGlowLayout_shimmerEnabled;
    public static final int START_SCALE_X = R.styleable.AllCellsGlowLayout_startScaleX;
    public static final int START_SCALE_Y = R.styleable.AllCellsGlowLayout_startScaleY;
    /**
     * Index of the framework android:focusable attribute as declared in this styleable; it is read
     * like the custom attributes.
     */
    public static final int FOCUSABLE = R.styleable.AllCellsGlowLayout_android_focusable;
    public static final int KEEP_FOCUS = R.styleable.AllCellsGlowLayout_keepFocus;
    public static final int USE_INNER_PADDING = R.styleable.AllCellsGlowLayout_useInnerPadding;
    public static final int AUTO_FOCUS_CHILD = R.styleable.AllCellsGlowLayout_autoFocusChild;
    public static final int FOCUS_LOCK = R.styleable.AllCellsGlowLayout_focusLock;
    public static final int NEED_BORDER_ANIMATION = R.styleable.AllCellsGlowLayout_needBorderAnimation;
}
