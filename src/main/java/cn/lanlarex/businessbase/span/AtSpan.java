package cn.lanlarex.businessbase.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import cn.lanlarex.businessbase.mention.MentionUser;

/**
 * Shows a mention link of the text as "@name" in the given color; the text itself keeps the raw
 * link, so the mentioned user can be read back from the span.
 */
public class AtSpan extends ReplacementSpan {

    private final MentionUser mention;
    private final String label;
    private final int color;

    public AtSpan(MentionUser mention, String label, int color) {
        this.mention = mention;
        this.label = label;
        this.color = color;
    }

    public MentionUser getMention() {
        return mention;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return Math.round(paint.measureText(label));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        paint.setColor(color);
        canvas.drawText(label, x, y, paint);
        paint.setColor(oldColor);
    }
}
