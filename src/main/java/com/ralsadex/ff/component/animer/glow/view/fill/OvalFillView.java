/*
 * Supplies an oval to FillShapeView: drawShape draws the inherited bounds with the inherited paint
 * field.
 */
package com.ralsadex.ff.component.animer.glow.view.fill;

import android.content.Context;
import android.graphics.Canvas;

public class OvalFillView extends FillShapeView {
    public OvalFillView(Context context) {
        super(context);
    }

    @Override
    public void drawShape(Canvas canvas) {
        // Paint comes from the superclass field, not a parameter.
        canvas.drawOval(bounds, paint);
    }
}
