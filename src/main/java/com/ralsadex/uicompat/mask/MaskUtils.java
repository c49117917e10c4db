package com.ralsadex.uicompat.mask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.ff.component.animer.glow.view.GlowType;

// The focus mask of the TCL widgets: an AllCellsGlowLayout around the view that scales with its focus
public class MaskUtils {

    /**
     * Wraps the view in a mask that takes its place and its layout params in the parent.
     *
     * @param scale the mask's scale on focus
     */
    public static AllCellsGlowLayout addButtonMask(Context context, View view, boolean hasFocus, float scale) {
        if (view.getParent() instanceof AllCellsGlowLayout) {
            // attached again through its mask
            return (AllCellsGlowLayout) view.getParent();
        }
        AllCellsGlowLayout mask = new AllCellsGlowLayout(context);
        mask.setGlowTypeParam(GlowType.Button);
        mask.setNeedFocus(false);
        mask.setScaleValue(scale);

        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        mask.addView(view, new RelativeLayout.LayoutParams(params.width, params.height));
        parent.addView(mask, index, params);

        mask.focusChange(hasFocus);
        return mask;
    }

    /**
     * Scales the mask from the start scale to the scale on focus, back on blur.
     */
    public static void onFocusChange(AllCellsGlowLayout mask, View view, boolean enabled, boolean hasFocus,
                                     float scale, float startScale) {
        if (mask == null) {
            return;
        }
        mask.setScaleAnimStartValue(startScale);
        mask.setScaleValue(scale);
        mask.focusChange(hasFocus);
    }
}
