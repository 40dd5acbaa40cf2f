/*
 * WebView that always reports it cannot scroll vertically, in either direction.
 */
package cn.lanlarex.www.ui.utility;

import android.webkit.WebView;

public class UWWebView extends WebView {

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    protected UWWebView() {
        super(null);
    }
}
