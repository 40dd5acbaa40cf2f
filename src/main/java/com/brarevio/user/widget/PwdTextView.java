/*
 * Draws a filled black anti-aliased circle of the given radius at the centre of the view, on top
 * of the normal text, whenever showDot is set.
 */
package com.brarevio.user.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

public class PwdTextView extends AppCompatTextView {
    private boolean showDot;
    private float radius;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDot) {
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.FILL);
            // Integer division puts the centre on a whole pixel, so an odd width of 31 gives x =
            // 15.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, mPaint);
        }
    }

    protected PwdTextView() {
        super(null);
    }
}
