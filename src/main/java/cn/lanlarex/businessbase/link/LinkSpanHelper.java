package cn.lanlarex.businessbase.link;

import android.text.Spannable;
import android.text.util.Linkify;
import android.view.View;

/**
 * Marks the links in a text (web addresses, e-mail addresses, phone numbers, map addresses, as
 * selected by a Linkify mask) with URL spans, for LinkTouchListener.
 */
public class LinkSpanHelper {

    public static void applySpans(Spannable text, int mask, View view) {
        Linkify.addLinks(text, mask & Linkify.ALL);
    }

    public static void addLinkSpans(Spannable text, int mask, View view) {
        applySpans(text, mask, view);
    }
}
