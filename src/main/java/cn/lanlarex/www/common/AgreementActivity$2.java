/*
 * Enables the agree button once the user scrolls to within 30 pixels of the end of the agreement;
 * nothing here disables it again.
 */
package cn.lanlarex.www.common;

import android.util.Log;

import cn.lanlarex.www.R;

class AgreementActivity$2 implements ScrollListener {
	
	AgreementActivity$2(AgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged(int x, int y, int oldX, int oldY) {
		// Content height is in CSS pixels, so it is scaled to screen pixels. For example, 1000 at
		// scale 1.5 gives 1500, and the end counts as reached when visible height plus scroll
		// offset is at least 1470.
		int webViewContentHeight = (int) Math.floor(activity.webView
				.getContentHeight() * activity.webView.getScale());

		if (activity.webView.getMeasuredHeight() + activity.webView.getScrollY() >= webViewContentHeight - 30) {
			Log.i("THE END", "reached");
			activity.agreeButton.setEnabled(true);
			activity.agreeButton.setBackgroundColor(activity.getResources().getColor(
					R.color.title_bar_color));
		}
	}
	
	private final AgreementActivity activity;
}
