/*
 * Image span that centres its drawable vertically against the surrounding text. getSize rewrites
 * the line's font metrics around the drawable's middle so the line leaves room for it. draw shifts
 * the canvas so the drawable sits halfway between the line's top and bottom.
 */
package com.brarevio.community.feed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的ImageSpan
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // A quarter of the font height, so the top to bottom range set below spans half the
            // font height around the drawable's middle; e.g. a 40 px drawable with a 32 px font
            // gives centerY 8, ascent -28 and descent 12.
            int centerY = fontHeight / 4;
            int top = drHeight / 2 - centerY;
            int bottom = drHeight / 2 + centerY;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        canvas.translate(x, top + (bottom - top - drawable.getBounds().bottom) / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
