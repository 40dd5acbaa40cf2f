/*
 * Update prompt view that downloads a new APK when tapped and then offers to install it. A click
 * either starts the download or installs the finished file, depending on showUpdateNow. Before
 * downloading, it fetches version info once and caches it. The downloader reports back through the
 * DownloadListener callbacks, which swap the action text for a progress bar and flip
 * showUpdateNow: false after success so the next tap installs, true after failure so the next tap
 * retries.
 */
package cn.lanlarex.www.ui.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.update.ApkDownloader;
import cn.lanlarex.update.UpdateFileUtils;
import cn.lanlarex.update.VersionInfo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ApiManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

public class VersionLowView extends LinearLayout implements View.OnClickListener, ApkDownloader.DownloadListener {
    private TextView actionText;
    /**
     * True means the next click downloads; false means the next click installs.
     */
    private boolean showUpdateNow;
    private ApkDownloader downloader;
    private VersionInfo versionInfo;
    private Context context;
    private View progressView;
    private ProgressBar progressBar;
    private String versionSuffix;


    private void fetchVersionAndDownload() {
        // Version info is requested from the server only while none is cached; a null response
        // leaves it unset and starts nothing, so the next click asks again.
        if (versionInfo == null) {

            ((BaseActivity) context).sendRequest(ApiManager.getInstance().getVersionRequest(), VersionInfo.class, new ResponseCallback() {
                @Override
                public void onResponse(Object obj) {
                    VersionInfo versionInfo = (VersionInfo) obj;
                    if (versionInfo != null) {
                        VersionLowView.this.versionInfo = versionInfo;
                        startDownload();
                    }
                }
            });

        } else {
            startDownload();
        }
    }

    /**
     * 删除之前的安装包
     */
    private void deleteOldApk(Context context, String fileName) {
        //删除存在的同名文件
        String rootPath = UpdateFileUtils.getStorageDir(context, "download").getAbsolutePath();
        File file = new File(rootPath, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    private String buildApkName(String version) {
        String newVersion;
        // The suffix is added only when non-empty: for version "X" and suffix "s" the name is
        // "XUCOMMUNE_s.apk", and with no suffix it is "XUCOMMUNE.apk".
        if (TextUtils.isEmpty(versionSuffix)) {
            newVersion = String.format("%sUCOMMUNE.apk", version);
        } else {
            newVersion = String.format("%sUCOMMUNE_%s.apk", version, versionSuffix);
        }
        return newVersion;
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // The name is built from the update URL, and any same-named file left in the download
        // directory is removed before the downloader starts.
        String apkName = buildApkName(versionInfo.getUpdateUrl());
        String fileName = UpdateFileUtils.getFileName(apkName);
        deleteOldApk(context, fileName);
        downloader.setDownloadUrl(versionInfo.getUpdateUrl());
        downloader.start();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        if (showUpdateNow) {
            fetchVersionAndDownload();
        } else {
            downloader.install();
        }

    }

    @Override
    public void onDownloadStart() {
        // Hides the action text and shows the progress bar, reset to zero, until completion or
        // failure restores the text.
        actionText.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        progressBar.setProgress(0);
    }

    @Override
    public void onDownloadProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onDownloadComplete() {
        actionText.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
        actionText.setText(getContext().getString(R.string.install));
        showUpdateNow = false;
    }

    @Override
    public void onDownloadFailed() {
        actionText.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
        actionText.setText(getContext().getString(R.string.update_now));
        showUpdateNow = true;
    }

    protected VersionLowView() {
        super(null);
    }

}
