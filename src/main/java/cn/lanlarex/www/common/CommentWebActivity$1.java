/*
 * Title bar back button: finishes the activity directly, skipping the web history that the Back
 * key walks through.
 */
package cn.lanlarex.www.common;

import android.view.View;

class CommentWebActivity$1 implements android.view.View.OnClickListener {
	
	CommentWebActivity$1(CommentWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	private final CommentWebActivity activity;
}
