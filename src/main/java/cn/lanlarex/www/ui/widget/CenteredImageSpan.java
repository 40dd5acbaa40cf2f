/*
 * Draws an image span centered on the text line by moving the canvas down to an offset built from
 * the baseline and font metrics, then drawing the drawable there.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

        // This is twice the midpoint between the ascent and descent lines; for example, y=50,
        // ascent=-20 and descent=5 give 85, so centerY is 42.
        int fontHeight = y + fmPaint.descent + y + fmPaint.ascent;
        int centerY = fontHeight / 2;
        int transition = centerY - drawable.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transition);
        drawable.draw(canvas);
        canvas.restore();
    }
}
