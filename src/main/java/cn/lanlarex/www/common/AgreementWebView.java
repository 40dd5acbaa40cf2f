/*
 * WebView that turns off over-scroll and forwards each scroll change to a ScrollListener after the
 * normal handling.
 */
package cn.lanlarex.www.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgreementWebView extends WebView {

	public ScrollListener scrollListener;

	public AgreementWebView(Context context) {
		super(context);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	public AgreementWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The listener must be set through setOnCustomScroolChangeListener before any scroll
		// happens.
		scrollListener.onScrollChanged(l, t, oldl, oldt);
	}

	public void setOnCustomScroolChangeListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

}
