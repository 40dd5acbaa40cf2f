/*
 * Forwards page-load progress to the activity. Each update is posted to handler as a
 * CommentWebActivity$3$1, which sets or hides progressBar.
 */
package cn.lanlarex.www.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommentWebActivity$3 extends WebChromeClient {
	
	CommentWebActivity$3(CommentWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, final int progress) {
		// The update goes through handler instead of touching progressBar directly.
		activity.handler.post(new CommentWebActivity$3$1(this, progress));
		super.onProgressChanged(view, progress);
	}
	
	/**
	 * Package-private so CommentWebActivity$3$1 can reach the activity's progressBar.
	 */
	final CommentWebActivity activity;
}
