/*
 * Turns a URLSpan into a YourCustomClickableSpan that carries the same URL and the given click
 * listener, so it can serve as the mapper for SpanReplacer.replaceSpans.
 */
package com.brarevio.update.span;

import android.text.style.URLSpan;

public class UrlSpanMapper implements SpanReplacer.SpanMapper<URLSpan, YourCustomClickableSpan> {

    @Override
    public YourCustomClickableSpan map(URLSpan span, YourCustomClickableSpan.ClickListener clickListener) {
        return new YourCustomClickableSpan(span.getURL(),clickListener);
    }
}
