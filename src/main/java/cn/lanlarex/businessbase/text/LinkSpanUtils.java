package cn.lanlarex.businessbase.text;

import android.text.Spannable;
import android.view.View;

import cn.lanlarex.businessbase.link.LinkSpanHelper;

/**
 * LinkSpanHelper under the name the reply views use.
 */
public class LinkSpanUtils {

    public static void addLinks(Spannable text, int mask, View view) {
        LinkSpanHelper.applySpans(text, mask, view);
    }
}
