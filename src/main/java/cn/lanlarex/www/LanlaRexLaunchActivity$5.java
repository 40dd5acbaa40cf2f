/*
 * Starts the main activity and finishes the launch activity so that it leaves the back stack;
 * goToMain posts this after one second.
 */
package cn.lanlarex.www;

import android.content.Intent;

class LanlaRexLaunchActivity$5
implements Runnable {

	LanlaRexLaunchActivity$5(LanlaRexLaunchActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Intent intent = new Intent();
		intent.setClass(activity,
				LanlaRexMainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	private final LanlaRexLaunchActivity activity;
}
