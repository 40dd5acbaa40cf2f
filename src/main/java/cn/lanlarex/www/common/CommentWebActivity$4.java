/*
 * Keeps link navigation inside this web view: each requested URL is loaded into webView and
 * reported as handled, so no other app is asked to open it.
 */
package cn.lanlarex.www.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommentWebActivity$4 extends WebViewClient {
	
	CommentWebActivity$4(CommentWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.webView.loadUrl(url);
		return true;
	}

	private final CommentWebActivity activity;
}
