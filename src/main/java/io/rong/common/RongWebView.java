/*
 * Adds no behavior to WebView; its three constructors pass their arguments straight to the
 * matching WebView constructors.
 */
package io.rong.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class RongWebView extends WebView{
    public RongWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RongWebView(Context context) {
        super(context);
    }

    public RongWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
