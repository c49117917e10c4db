package com.ralsadex.uicompat;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

// The backgrounds of TCLItemSmall: the colour by focus and state, the round corners by the position in a group
// of rows (0: alone, 1: first, 2: middle, 3: last)
final class ItemBackgroundHelper {

    private static final int NORMAL_COLOR = 0x1AFFFFFF;
    private static final int FOCUSED_COLOR = 0xE6FFFFFF;
    private static final int DISABLED_COLOR = 0x0AFFFFFF;

    static void updateBackground(View layout, boolean focused, boolean enabled, int position) {
        int color = !enabled ? DISABLED_COLOR : (focused ? FOCUSED_COLOR : NORMAL_COLOR);
        layout.setBackground(createBackground(layout, color, position));
    }

    // the compact row shows a background on focus only
    static void updateCompactBackground(View layout, boolean focused, int position) {
        layout.setBackground(focused ? createBackground(layout, FOCUSED_COLOR, position) : null);
    }

    private static GradientDrawable createBackground(View layout, int color, int position) {
        float radius = layout.getResources().getDimension(DimenIds.ITEM_CORNER_RADIUS);
        float top = position == 0 || position == 1 ? radius : 0;
        float bottom = position == 0 || position == 3 ? radius : 0;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
        return drawable;
    }
}
