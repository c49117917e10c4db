/*
 * Supplies a rounded rectangle to FillShapeView, drawing the inherited bounds with the inherited
 * paint.
 */
package com.ralsadex.ff.component.animer.glow.view.fill;

import android.content.Context;
import android.graphics.Canvas;

public class RoundRectFillView extends FillShapeView {
    public RoundRectFillView(Context context) {
        super(context);
    }

    @Override
    public void drawShape(Canvas canvas) {
        // cornerRadius sets both axes; zero draws square corners.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
