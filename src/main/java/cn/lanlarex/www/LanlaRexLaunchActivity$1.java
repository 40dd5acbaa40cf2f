/*
 * Handles the update flow's messages on the launch activity's handler: 1 and 2 report the version
 * check, and 3 and 4 report the APK download. Each case first dismisses the progress dialog. It
 * then shows the version decision, goes to the main screen, installs the downloaded package or
 * finishes the activity. Before installing, the downloaded file's package name and signatures are
 * checked against the installed app's.
 */
package cn.lanlarex.www;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.pccw.gzmobile.utils.FileUtils;

import java.io.File;
import java.util.Arrays;

class LanlaRexLaunchActivity$1 extends Handler {
	
	LanlaRexLaunchActivity$1(LanlaRexLaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.dismissProgressDialog();
			activity.handleVersionInfo();
			break;
		case 2:
			activity.dismissProgressDialog();
			activity.showErrorToast(activity,
					activity.getString(R.string.check_update_fail));
			activity.goToMain();
			break;
		case 3: {
			activity.dismissProgressDialog();
			File apkFile = new File(activity.apkPath);
			if (hasSameSignerAsInstalledApp(apkFile)) {
				FileUtils.installApk(apkFile,
						activity);
			} else {
				// A package that fails the check is deleted and not installed, and the activity
				// finishes in both branches.
				apkFile.delete();
				activity.showErrorToast(activity,
						activity.getString(R.string.check_update_fail));
			}
			activity.finish();
			break;
		}
		case 4:
			activity.dismissProgressDialog();
			activity.showErrorToast(activity,
					activity.getString(R.string.check_update_fail));
			activity.finish();
			break;
		}
	}

	/**
	 * Returns false when the archive can't be parsed, carries no signatures or names another
	 * package. Otherwise Arrays.equals compares the two signature arrays element by element in
	 * order.
	 */
	private boolean hasSameSignerAsInstalledApp(File apkFile) {
		try {
			PackageManager pm = activity.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| !activity.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(
					activity.getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	private final LanlaRexLaunchActivity activity;
}
