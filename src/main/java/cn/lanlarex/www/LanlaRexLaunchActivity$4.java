package cn.lanlarex.www;

import com.pccw.gzmobile.utils.DownloadListener;

/**
 * Progress goes straight to the dialog. Completion is passed to updateHandler so it is handled as a
 * handler message.
 */
class LanlaRexLaunchActivity$4
implements DownloadListener {
	LanlaRexLaunchActivity$4(LanlaRexLaunchActivity activity) {
		this.activity = activity;
	}

	public void onProgress(Integer progress) {
		if (activity.progressDialog != null) {
			activity.progressDialog.setProgress(progress);
		}
	}

	public void onComplete(String resultPath) {
		// A null path means failure (message 4). Otherwise message 3 installs the file at apkPath.
		if (resultPath != null) {
			activity.updateHandler.obtainMessage(3, null).sendToTarget();
		} else {
			activity.updateHandler.obtainMessage(4, null).sendToTarget();
		}
	}

	private final LanlaRexLaunchActivity activity;
}
