/*
 * Draws an ImageSpan's drawable centred on the text's vertical midpoint rather than on its
 * baseline.
 */
package com.galnenia.urworkzkingutils.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalAlignImageSpan extends ImageSpan {

    public VerticalAlignImageSpan(Drawable d) {
        super(d);
    }

    public VerticalAlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetrics fm = paint.getFontMetrics();
        //计算y方向的位移
        int transY = (int)(((fm.ascent + y + y + fm.descent)/2) - (b.getBounds().bottom + b.getBounds().top)/2);
        canvas.save();
        canvas.translate(x, transY);//绘制图片位移一段距离
        b.draw(canvas);
        canvas.restore();
    }
}
