/*
 * Swaps every span of one type in a Spanned for a new span from a converter. Each new span gets
 * the same start, end and flags as the old one, and the given click listener is passed to the
 * converter.
 */
package com.brarevio.update.span;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class SpanUtils {

    public interface SpanConverter<A extends CharacterStyle, B extends CharacterStyle> {
        B convert(A sourceSpan, YourCustomClickableSpan.ClickListener listener);
    }

    public static <A extends CharacterStyle, B extends CharacterStyle> Spannable replaceSpans(
            Spanned spannable,
            Class<A> sourceType, SpanConverter<A, B> converter,
            YourCustomClickableSpan.ClickListener listener) {

        // Works on a copy, so the input Spanned is left unchanged.
        SpannableString result = new SpannableString(spannable);

        int start = 0, end = result.length();
        // The spans are fetched into an array before the loop, so removing and adding spans inside
        // it does not affect the iteration.
        for (A sourceSpan : result.getSpans(start, end, sourceType)) {

            int spanStart = result.getSpanStart(sourceSpan);
            int spanEnd = result.getSpanEnd(sourceSpan);
            int spanFlags = result.getSpanFlags(sourceSpan);

            result.removeSpan(sourceSpan);
            // Reusing the old start, end and flags puts the new span over exactly the same text.
            result.setSpan(converter.convert(sourceSpan, listener), spanStart, spanEnd, spanFlags);
        }

        return result;
    }
}
