/*
 * Supplies a rounded-rectangle shape to BorderGlowView, drawing the inherited bounds with the
 * paint the caller passes in.
 */
package com.ralsadex.ff.component.animer.glow.view.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RoundRectBorderGlowView extends BorderGlowView {
    public RoundRectBorderGlowView(Context context) {
        super(context);
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        // borderRadius serves as both x and y radius, so corners are circular arcs; zero gives
        // square corners.
        canvas.drawRoundRect(bounds, borderRadius, borderRadius, paint);
    }
}
