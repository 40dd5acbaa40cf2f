/*
 * Button listener for the dialog shown when the server marks the update mandatory: declining
 * finishes the launch activity, and accepting starts the APK download.
 */
package cn.lanlarex.www;

import android.content.DialogInterface;

class LanlaRexLaunchActivity$2
implements android.content.DialogInterface.OnClickListener {

	LanlaRexLaunchActivity$2(LanlaRexLaunchActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			activity.finish();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			activity.downloadApk();
			break;
		}
	}

	private final LanlaRexLaunchActivity activity;
}
