package cn.lanlarex.businessbase.text;

import android.text.Spannable;
import android.view.View;

import cn.lanlarex.businessbase.link.LinkSpanHelper;

/**
 * LinkSpanHelper under the name the video reply list uses.
 */
public class TextSpanUtil {

    public static void applySpan(Spannable text, int mask, View view) {
        LinkSpanHelper.applySpans(text, mask, view);
    }
}
