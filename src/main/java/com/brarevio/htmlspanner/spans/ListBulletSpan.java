/*
 * Leading-margin span that reserves an indent for a list item and draws its marker there, either
 * the number with a period or a bullet.
 */
package com.brarevio.htmlspanner.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class ListBulletSpan implements LeadingMarginSpan {

    /**
     * -1 means a bullet item; any other value is printed as the item number.
     */
    private final int number;

    public ListBulletSpan() {
        this.number = -1;
    }
    public ListBulletSpan(int number) {
        this.number = number;
    }


    @Override
    public int getLeadingMargin(boolean first) {
        return number != -1 ? 20 : 16;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        Spanned s = (Spanned) text;
        // Only the line where the span starts gets a marker, so wrapped lines of the item stay
        // blank.
        if (s.getSpanStart(this) == start) {
            // The paint is shared with the text, so its style is restored after drawing.
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            c.drawText((number != -1 ? number + "." : "\u2022"), x + dir - 24 + 9, baseline, p);
            p.setStyle(style);
        }

    }
}
