package cn.lanlarex.www.common;

import android.view.View;

class CommentWebActivity$3$1 implements Runnable {
	
	CommentWebActivity$3$1(CommentWebActivity$3 client, int progress) {
		this.client = client;
		this.progress = progress;
	}

	public void run() {
		// Below 100 the bar is updated. At 100 it is hidden and nothing here
		// shows it again for later pages.
		if (progress < 100) {
			client.activity.progressBar.setProgress(progress);
		} else {
			client.activity.progressBar.setVisibility(View.GONE);
		}
	}
	
	private final CommentWebActivity$3 client;
	private final int progress;
}
