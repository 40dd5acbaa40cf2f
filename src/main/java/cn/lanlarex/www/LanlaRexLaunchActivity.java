/*
 * Launch screen that checks for a newer app version before moving on to the main activity.
 * onCreate requests update info, and the response callback and download listener post messages to
 * updateHandler. That handler calls back into handleVersionInfo, downloadApk, goToMain or finish.
 * versionInfo, progressDialog and apkPath are package-private so those helper classes can share
 * them. downloadApk sets apkPath before the install step reads it.
 */
package cn.lanlarex.www;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.lanlarex.www.model.UpdateResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;

import com.pccw.gzmobile.res.StorageUtils;
import com.pccw.gzmobile.task.DelayedExecutor;
import com.pccw.gzmobile.utils.AppInfoUtils;
import com.pccw.gzmobile.utils.DialogUtils;
import com.pccw.gzmobile.utils.DownloadTask;
import com.pccw.gzmobile.utils.FileUtils;
import com.pccw.gzmobile.utils.VersionUtils;

public class LanlaRexLaunchActivity extends LanlaRexBaseActivity {

	UpdateResults.versionInfo versionInfo;
	ProgressDialog progressDialog;
	/**
	 * Created along with the activity on the main thread, so its messages are handled there even
	 * when they are sent from network or download callbacks.
	 */
	Handler updateHandler = new LanlaRexLaunchActivity$1(this);

	/**
	 * Chooses the next step from versionInfo. Both branches compare the server version with the
	 * installed version name, and a positive result shows the update dialog. The mandatory case
	 * ("1", ignoring case) and the optional case differ only in the positive label and the
	 * listener. An equal or older version, or a null versionInfo, goes to the main screen.
	 */
	final void handleVersionInfo() {

		if (versionInfo != null) {

			if ("1".equalsIgnoreCase(versionInfo.getIsmupdate())) {
				int result = VersionUtils.compareVersion(
						versionInfo.getVersion(),
								AppInfoUtils.getVersionName(LanlaRexLaunchActivity.this));
				if (result > 0) {
					DialogUtils.buildDialog(
							LanlaRexLaunchActivity.this,
							null, getString(R.string.remind_update_dialog_title),
							versionInfo.getContent(),
							getString(R.string.remind_update_dialog_negative),
							null,
							getString(R.string.force_update_dialog_positive),
							new LanlaRexLaunchActivity$2(this), false).show();
				} else {
					goToMain();
				}
			} else {
				int result = VersionUtils.compareVersion(
						versionInfo.getVersion(),
								AppInfoUtils.getVersionName(LanlaRexLaunchActivity.this));
				if (result > 0) {
					DialogUtils.buildDialog(
							LanlaRexLaunchActivity.this,
							null, getString(R.string.remind_update_dialog_title),
							versionInfo.getContent(),
							getString(R.string.remind_update_dialog_negative),
							null,
							getString(R.string.remind_update_dialog_positive),
							new LanlaRexLaunchActivity$3(this), false).show();
				} else {
					goToMain();
				}
			}
		} else {
			goToMain();
		}
	}

	String apkPath;
	/**
	 * Shows the progress dialog and builds the download URL from a fixed host plus the server
	 * path. The file is named after the version, so version 2.1 gives northwind_2.1.apk in the
	 * download directory. Any exception during setup sends message 4, which shows the failure
	 * toast and finishes the activity.
	 */
	final void downloadApk() {
		try {
			progressDialog = createProgressDialog();
			String downloadUrl = "https://203.0.113.10" + versionInfo.getUrl();
			apkPath = StorageUtils.getDownloadDir(LanlaRexLaunchActivity.this)+"/northwind_"+versionInfo.getVersion()+".apk";
			Log.d("filePath", "===filePath===="+apkPath);
			FileUtils.prepareFile(apkPath);
			
			DownloadTask task = new DownloadTask(downloadUrl,apkPath);
			task.setListener(new LanlaRexLaunchActivity$4(this));

			task.execute(downloadUrl);
		} catch (Exception e) {
			e.printStackTrace();
			updateHandler.obtainMessage(4, null).sendToTarget();
		}

	}

	final void goToMain() {
		// The switch to the main screen happens 1000 ms after this call, through
		// LanlaRexLaunchActivity$5.
		new DelayedExecutor(true).postDelayed(new LanlaRexLaunchActivity$5(this), 1000);
	}

	private void requestUpdateInfo() {
		ResponseCallback callback = new LanlaRexLaunchActivity$6(this);
		ApiRequest apiRequest = new ApiRequest(LanlaRexLaunchActivity.this, callback);
		apiRequest.getUpdateInfo("1");
	}
	private ProgressDialog createProgressDialog() {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle(getString(R.string.down_apk_dialog_title));
		progressDialog.setProgress(0);
		progressDialog.setIndeterminate(false);
		// The dialog cannot be cancelled, so it stays up until a updateHandler message dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}

	final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Left empty so Back cannot leave the launch screen while the check or the download is
	 * running.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lanuch_layout);
		// The result comes back through LanlaRexLaunchActivity$6 as updateHandler messages.
		requestUpdateInfo();
	}
}
