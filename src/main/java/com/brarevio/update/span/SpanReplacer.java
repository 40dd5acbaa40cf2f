package com.brarevio.update.span;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class SpanReplacer {


    /**
     * Returns a copy of spanned in which every span of typeA is replaced by the mapper's result,
     * over the same range and with the same flags. The input is not changed, and text without such
     * spans comes back unchanged.
     */
    public static <A extends CharacterStyle, B extends CharacterStyle> Spannable replaceSpans(
            Spanned spanned, Class<A> typeA, SpanMapper<A, B> mapper,
            YourCustomClickableSpan.ClickListener clickListener) {

        //create a mutable spanned string to be able to perform span operations
        SpannableString spannable = new SpannableString(spanned);

        int spannedStart = 0;
        int spannedEnd = spannable.length();

        //find all spans of the given spantype
        A[] spans = spannable.getSpans(spannedStart, spannedEnd, typeA);

        // The array is filled before the loop, so new spans that are themselves of typeA are not
        // visited again.
        for (A span : spans) {
            //store the range of the span
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);

            //store the flag of the span
            int spanFlags = spannable.getSpanFlags(span);

            //remove the existing span
            spannable.removeSpan(span);

            //apply a new span to the range of the old one
            spannable.setSpan(mapper.map(span,clickListener), start, end, spanFlags);
        }
        return spannable;
    }

    public interface SpanMapper<A extends CharacterStyle, B extends CharacterStyle> {

        /**
         * Map the given old {@code CharacterStyle} to a new one.
         *
         * @param span The old {@code CharacterStyle} instance.
         * @return The new {@code CharacterStyle} instance.
         */
        B map(A span, YourCustomClickableSpan.ClickListener clickListener);

    }
}
