/*
 * Supplies a rectangular shape to BorderGlowView: drawShape draws the inherited bounds with the
 * paint the caller passes in.
 */
package com.ralsadex.ff.component.animer.glow.view.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RectBorderGlowView extends BorderGlowView {
    public RectBorderGlowView(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint) {
        // Corners stay square; no radius is read here.
        canvas.drawRect(bounds, paint);
    }
}
