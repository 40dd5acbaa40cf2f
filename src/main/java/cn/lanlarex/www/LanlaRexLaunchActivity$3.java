/*
 * Button listener for the optional-update dialog: declining continues to the main screen after the
 * usual delay, and accepting starts the APK download.
 */
package cn.lanlarex.www;

import android.content.DialogInterface;

class LanlaRexLaunchActivity$3
implements android.content.DialogInterface.OnClickListener {

	LanlaRexLaunchActivity$3(LanlaRexLaunchActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			activity.goToMain();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			activity.downloadApk();
			break;
		}
	}

	private final LanlaRexLaunchActivity activity;
}
