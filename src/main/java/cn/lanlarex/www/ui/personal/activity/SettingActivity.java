/*
 * Settings screen that shows cache size, app version and password state, and sends row taps to
 * other screens or actions. onCreate binds the views through ButterKnife. initContent then sets
 * which rows are visible, and showSettingInfo fills in the texts. A password change returns
 * through onActivityResult with request code 100, which refreshes the password hint and the logout
 * row. Cache clearing runs off the main thread in CleanCacheTask, and a version check may build an
 * UpdateManager that is kept in updateDialog for the later permission result. Taps on the title
 * are counted and reset by a timer.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.crash.LogListActivity;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.httplog.HttpLogListActivity;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.shortcuts.ShortCutsSettingActivity;
import cn.lanlarex.www.ui.environment.UREnvironmentActivity;
import cn.lanlarex.www.ui.personal.secret.ActionDispatcher;
import cn.lanlarex.www.ui.utility.MediaShareActivity;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.ApplicationUtils;
import cn.lanlarex.www.utils.DataCleanManager;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.update.UpdateManager;
import com.brarevio.update.VersionInfo;
import com.brarevio.user.activity.SetPwdActivity;
import com.galnenia.urworkzkingutils.utils.BtnClickZutil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.setting_password_status)
    TextView mSettingPasswordStatus;
    @BindView(R.id.setting_cache_num)
    TextView mSettingCacheNum;
    @BindView(R.id.setting_version_num)
    TextView mSettingVersionNum;
    @BindView(R.id.setting_logout)
    LinearLayout mSettingLogout;
    @BindView(R.id.setting_environment)
    LinearLayout mSettingEnvironment;
    @BindView(R.id.setting_log)
    LinearLayout setting_log;
    @BindView(R.id.setting_http_log)
    LinearLayout setting_http_log;
    /**
     * Set only when a version check finds a newer version; onRequestPermissionsResult reads it
     * again to carry on the install.
     */
    private UpdateManager updateDialog;
    /**
     * Title taps counted in the current reset window; ResetClickCountTask sets it back to 0.
     */
    private int clickCount;
    /**
     * Non-null while a reset is pending; onHeadClick uses this to schedule just one reset per
     * window.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // Must run after setContentView and before initContent, since the bound fields stay null
        // until then.
        ButterKnife.bind(this);
        initContent();
        showSettingInfo();
    }

    @Override
    public void initContent() {
        mHeadTitle.setText(R.string.setting);
        // The logout row shows only for a signed-in user; onActivityResult applies this again
        // after a password change.
        mSettingLogout.setVisibility(isLoggedIn()? View.VISIBLE:View.GONE);
        // The log, HTTP log and environment rows are hidden here, so their listeners fire only if
        // something else makes the rows visible.
        setting_log.setVisibility(View.GONE);
        setting_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, LogListActivity.class);
                startActivity(intent);
            }
        });
        setting_http_log.setVisibility(View.GONE);
        setting_http_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, HttpLogListActivity.class);
                startActivity(intent);
            }
        });
        mSettingEnvironment.setVisibility(View.GONE);
        mSettingEnvironment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, UREnvironmentActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showSettingInfo() {
        // The total is the external cache folder size plus the internal one, both as returned by
        // getFolderSize.
        long cacheSize = DataCleanManager.getFolderSize(getExternalCacheDir());
        cacheSize += DataCleanManager.getFolderSize(getCacheDir());
        // A total of zero keeps the fixed text 0M instead of being formatted; any positive total
        // goes through getFormatSize.
        String cacheText = "0M";
        if (cacheSize > 0) {
            cacheText = DataCleanManager.getFormatSize(cacheSize);
        }

        mSettingCacheNum.setText(cacheText);

        // The version name fills the placeholder of the personal_version_code string.
        mSettingVersionNum.setText(getString(R.string.personal_version_code, AppUtils.getVersionName(this)));

        refreshPasswordStatus();
    }

    private void refreshPasswordStatus() {
        // When signed out, the hint is left as the layout set it.
        if (isLoggedIn()) {
            // Only a flag value of exactly 1 counts as having a password; any other value shows
            // the no-password hint.
            boolean hasPassword = UserVo.get(this).getHasPassword() == 1;
            mSettingPasswordStatus.setHint(hasPassword ? R.string.setting_edit_password : R.string.setting_no_password);
        }
    }


    @OnClick(R.id.setting_share_ur)
    public void onShareClick() {
        Intent shareIntent = new Intent(SettingActivity.this, MediaShareActivity.class);
        // The extras tell MediaShareActivity what to share: a fixed page address, plus a title and
        // a description from string resources, with isSend and isRefresh both false.
        shareIntent.putExtra("isSend", false);
        shareIntent.putExtra("isRefresh", false);
        shareIntent.putExtra("url", "https://m.app.example/appDownload");
        shareIntent.putExtra("title", getString(R.string.setting_share_ur_title));
        shareIntent.putExtra("desc", getString(R.string.setting_share_ur1_sub));
        startActivity(shareIntent);
    }

    @OnClick(R.id.setting_language)
    public void onClick() {
        startActivity(new Intent(this,LanguageListActivity.class));
    }

    @OnClick(R.id.setting_open)
    public void onOpen(){
        startActivity(new Intent(this,ShortCutsSettingActivity.class));
    }

    /**
     * The 20th title tap in one window opens the debug entry. The first tap of a window starts a
     * 30-second timer, and later taps see a non-null timer and do not reschedule it, so the window
     * is measured from that first tap. Example: 19 taps and then a pause past 30 seconds let
     * ResetClickCountTask set the count to 0, so the next tap counts as 1 again.
     */
    @OnClick(R.id.head_title)
    public void onHeadClick() {
        if(++clickCount >= 20) {
            openDebugEntry();
            return;
        }
        if(timer != null){
            return;
        }
        timer = new Timer();
        timer.schedule(new ResetClickCountTask(),30_000L);
    }

    private void openDebugEntry() {
        // Stops the pending reset task before the dialog opens.
        if(timer != null) {
            timer.cancel();
        }
        showDebugPasswordDialog();
    }

    /**
     * Asks for free text and passes it unchanged to ActionDispatcher.runAction on confirm; cancel
     * closes the dialog without calling it.
     */
    private void showDebugPasswordDialog() {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("MM")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(input)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActionDispatcher.runAction(SettingActivity.this, input.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.setting_push)
    public void onPushClick() {
        startActivity(new Intent(this, PushEditActivity.class));
    }

    @OnClick(R.id.setting_edit_password)
    public void onEditPwdClick() {
        // The intent is built inside the listener given to checkLogin, so the password flag is
        // read when checkLogin calls it back, not at tap time.
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {

                Intent intent = new Intent(SettingActivity.this, SetPwdActivity.class);
                // hasPwd is sent as the int 1 or 0, and request code 100 is the one
                // onActivityResult checks to refresh this screen.
                intent.putExtra("hasPwd", UserVo.get(SettingActivity.this).getHasPassword() == 1 ? 1 : 0);
                startActivityForResult(intent, 100);
            }
        });
    }

    @OnClick(R.id.setting_edit_safety)
    public void onEditSafetyClick() {
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(SettingActivity.this, AccountAndSafetyActivity.class);
                // Here hasPwd is a boolean, unlike the int sent to SetPwdActivity, so each
                // receiving screen reads a different type.
                intent.putExtra("hasPwd", UserVo.get(SettingActivity.this).getHasPassword() == 1);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.setting_clear_cache)
    public void onClearCacheClick() {
        showClearCacheDialog();
    }

    @OnClick(R.id.setting_connect_us)
    public void onConnectClick() {
        // The contact row passes the URI text held in the feed_to_enter_hint4 string to
        // ApplicationUtils.call.
        ApplicationUtils.call(this, Uri.parse(getString(R.string.feed_to_enter_hint4)));
    }

    @OnClick(R.id.setting_about_ur)
    public void onAboutClick() {
        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
    }

    @OnClick(R.id.setting_logout)
    public void onLogoutClick() {
        showLogoutDialog();
    }

    @OnClick(R.id.setting_version)
    public void onVersionClick() {
        // A fast repeat tap is dropped before the progress dialog appears, so a quick burst starts
        // only one check.
        if (BtnClickZutil.isFastClick()) return;
        DialogManager.show(this);
        checkVersionUpdate();
    }

    private void checkVersionUpdate() {

        // requestData parses the reply into a VersionInfo and passes it to onResponse.
        requestData(HomeManager.getInstance().getAndroidUpdatePage(), VersionInfo.class, new ResponseCallback<VersionInfo>() {

            @Override
            public void onResponse(VersionInfo versionInfo) {
                // A null reply ends the check with no toast and no dialog.
                if (versionInfo == null) {
                    return;
                }
                int versionCode = AppUtils.getVersionCode(SettingActivity.this);
                // The server version id is compared with the installed version code. With
                // installed code 70, a server id of 70 shows the up-to-date toast, while a server
                // id of 71 opens the update dialog.
                if (versionInfo.getVersionId() <= versionCode) {

                    LanlaRexApp.showToastMessage(getString(R.string.update_newest));
                } else {
                    String channel = LanlaRexApp.getInstance().getChannel();
                    // The manager is kept in a field because a later permission result needs this
                    // same instance to install.
                    updateDialog = new UpdateManager(SettingActivity.this).setChannel(channel);
                    updateDialog.setVersionInfo(versionInfo);
                    updateDialog.showUpdate(false);

                }
            }
        });
    }

    private void showLogoutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.personal_logout_confirm_title));

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // logout runs before the dialog closes and the activity finishes, so this screen
                // is not left showing signed-in rows.
                logout();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    private void showClearCacheDialog() {

        final DownDialog downDialog = new DownDialog(this);
        String[] items;

        // The sheet has a single confirm item, so position 0 is the only choice and it clears the
        // cache.
        items = new String[]{getString(R.string.confirm)};

        downDialog.setTitle(getString(R.string.setting_clear_cache_confirm));
        downDialog.setItems(items);
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is dismissed on any pick, before the cache work starts.
                downDialog.dismiss();
                if (position == 0) {
                    clearCache();
                }
            }
        };
        downDialog.setOnItemClickListener(onItemClickListener);
        downDialog.show();
    }

    private void clearCache() {
        // A new cached thread pool is created for each clear request, and the task runs on it.
        new CleanCacheTask().executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the request with code 100 refreshes the password hint and
        // the logout row; a cancel leaves both unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            refreshPasswordStatus();
            mSettingLogout.setVisibility(isLoggedIn()? View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 34 carries the permission result for the update install. If granted, the
        // install runs now through the dialog kept in updateDialog; otherwise the installer opens
        // its install settings.
        if (34 == requestCode) {

            // An empty grant array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                updateDialog.getDialog().installNow();
            } else {
                updateDialog.getDialog().getInstaller().openInstallSettings();
            }
        }
    }

    /**
     * Runs on the Timer thread 30 seconds after the first tap of a window. It resets the tap
     * count, clears timer so the next tap schedules a fresh reset, and cancels itself.
     */
    private class ResetClickCountTask extends TimerTask {
        @Override
        public void run() {
            clickCount = 0;
            timer = null;
            cancel();
        }
    }

    /**
     * Shows a progress dialog before the work, cleans in the background, then closes the dialog
     * and resets the size text on the main thread.
     */
    class CleanCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            DialogManager.show(SettingActivity.this);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The internal, external and WebView caches are cleared in turn.
            DataCleanManager.cleanInternalCache(SettingActivity.this);
            DataCleanManager.cleanExternalCache(SettingActivity.this);
            DataCleanManager.cleanWebViewCache(SettingActivity.this);

            //清除环境设置缓存
            SPUtils.clear(SettingActivity.this,"EnvironmentFile");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            DialogManager.dismissDialog(SettingActivity.this);
            // The text is set to 0M directly instead of measuring again, matching the text
            // showSettingInfo uses for an empty cache.
            mSettingCacheNum.setText("0M");
            super.onPostExecute(aVoid);
        }
    }
}
