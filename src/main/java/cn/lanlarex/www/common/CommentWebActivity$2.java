/*
 * Share button: opens ThirdSharePopActivity with the page's URL, title and description, plus a
 * thumbnail URL formed by prefixing thumbUrl with a fixed host. These values come from the intent
 * extras read in onCreate.
 */
package cn.lanlarex.www.common;

import android.content.Intent;
import android.view.View;

import cn.lanlarex.www.thirdshare.ThirdSharePopActivity;

class CommentWebActivity$2 implements android.view.View.OnClickListener {
	
	CommentWebActivity$2(CommentWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity,
				ThirdSharePopActivity.class);
		intent.putExtra("SHARE_URL", activity.url);
		intent.putExtra("SHARE_TITLE", activity.title);
		intent.putExtra("SHARE_DESCRIPTION",
				activity.description);
		intent.putExtra("SHARE_THUMB_URL",
				"http://203.0.113.10"
						+ activity.thumbUrl);
		activity.startActivity(intent);
	}
	
	private final CommentWebActivity activity;
}
