/*
 * Supplies a rectangle to FillShapeView: drawShape draws the inherited bounds with the inherited
 * paint field.
 */
package com.ralsadex.ff.component.animer.glow.view.fill;

import android.content.Context;
import android.graphics.Canvas;

public class RectFillView extends FillShapeView {
    public RectFillView(Context context) {
        super(context);
    }

    @Override
    public void drawShape(Canvas canvas) {
        // Corners stay square; no radius applies.
        canvas.drawRect(bounds, paint);
    }
}
