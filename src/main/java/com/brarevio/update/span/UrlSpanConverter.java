/*
 * Converter for SpanUtils.replaceSpans that turns a URLSpan into a YourCustomClickableSpan with
 * the same URL and the given listener.
 */
package com.brarevio.update.span;

import android.text.style.URLSpan;

public class UrlSpanConverter implements SpanUtils.SpanConverter<URLSpan, YourCustomClickableSpan> {
    @Override
    public YourCustomClickableSpan convert(URLSpan sourceSpan, YourCustomClickableSpan.ClickListener listener) {
        return new YourCustomClickableSpan(sourceSpan.getURL(), listener);
    }
}
