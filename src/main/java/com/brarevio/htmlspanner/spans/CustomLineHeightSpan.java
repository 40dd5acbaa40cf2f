/*
 * Line-height span that sets each covered line's height from the font's ascent-to-descent extent,
 * either scaled by a multiplier or replaced by a fixed pixel count.
 */
package com.brarevio.htmlspanner.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class CustomLineHeightSpan implements LineHeightSpan {

    private final Float multiplier;
    private final Integer fixedHeight;

    public CustomLineHeightSpan(Float multiplier) {
        this.multiplier = multiplier;
        this.fixedHeight = null;
    }

    public CustomLineHeightSpan(Integer fixedHeight) {
        this.fixedHeight = fixedHeight;
        this.multiplier = null;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fm) {

        // Compound *= with a Float truncates to int: ascent -20 and descent 5 give 25, and a 1.5
        // multiplier gives 37.
        int originHeight = Math.abs(fm.descent - fm.ascent);
        if (multiplier != null)
            originHeight *= multiplier;
        else if (fixedHeight != null)
            originHeight = fixedHeight;

        fm.descent = fm.ascent + originHeight;
    }
}
