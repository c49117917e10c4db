/*
 * Supplies an oval shape to BorderGlowView: drawShape draws the inherited bounds with the paint
 * the caller passes in.
 */
package com.ralsadex.ff.component.animer.glow.view.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class OvalBorderGlowView extends BorderGlowView {
    public OvalBorderGlowView(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint) {
        // The oval is inscribed in bounds, so a square bounds gives a circle.
        canvas.drawOval(bounds, paint);
    }
}
