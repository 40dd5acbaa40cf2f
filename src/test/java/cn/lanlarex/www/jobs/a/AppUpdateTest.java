package cn.lanlarex.www.jobs.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.brarevio.update.R;
import com.brarevio.update.UpdateDialog;
import com.brarevio.update.UpdateManager;
import com.brarevio.update.VersionInfo;

import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.utils.SPUtils;

/** A4: after consent the main screen checks for a newer version, downloads the APK and asks to install it; none is offered while the installed one is the latest. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void theInstalledVersionBeingTheLatestNoUpdateIsOffered() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "USER_INFO", "privacy_agree_version", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppServer.await(() -> server.server().requestLog().stream().anyMatch(r -> r.startsWith("GET android.html")));
        long answered = System.currentTimeMillis() + 1000;
        AppServer.await(() -> System.currentTimeMillis() > answered);
        assertNull(updateDialog());
    }

    @Test
    public void newerVersionIsDownloadedThenInstallPermissionIsAsked() throws Exception {
        server.server().publishVersion(200, "2.0.0");
        SPUtils.put(RuntimeEnvironment.getApplication(), "USER_INFO", "privacy_agree_version", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> updateDialog() != null);
        UpdateDialog dialog = updateDialog();
        // Version 2.0.0 is newer than the last forced one: "later" is offered.
        TextView now = dialog.findViewById(R.id.up_now);
        TextView later = dialog.findViewById(R.id.up_later);
        assertEquals("Download the update", now.getText().toString());
        assertEquals("Not now", later.getText().toString());
        // Before the download no progress shows.
        View loading = dialog.findViewById(R.id.update_loading_layout);
        View progress = dialog.findViewById(R.id.progressBar);
        assertFalse(loading.isShown());
        assertFalse(progress.isShown());

        // The download counts its progress on the main thread; nothing may throw there (a crash on a device).
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        AppServer.tap(now);
        // The download's start reaches the main thread first: its progress shows in place of the buttons.
        for (int i = 0; i < 100 && !loading.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(progress.isShown());
        assertFalse(now.isShown());
        AppServer.await(() -> dialog.getInstaller().getApkPath() != null);
        assertFalse(progress.isShown());
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertEquals(new ArrayList<>(), crashes);
        assertTrue(new File(dialog.getInstaller().getApkPath()).length() > 0);
        assertEquals("Install now", now.getText().toString());
        // The APK's name is built from the update URL, the app prefix, the channel and the version.
        assertTrue(server.server().requestLog().contains(
                "GET download/ACMEAPP_" + LanlaRexApp.getInstance().getChannel() + "_2.0.0.apk"));

        // Installing unknown apps is not allowed yet: the app asks (34); refused, it opens the system setting (35).
        AppServer.tap(now);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(34, asked.requestCode);
        main.onRequestPermissionsResult(34, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals(35, settings.requestCode);
        // Allowed there, the APK goes to the system installer through the app's file provider.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("cn.lanlarex.www.DownLoadFileProvider", install.getData().getAuthority());
        AppServer.tap(later);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateStyleOneForcesTheUpdate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VersionInfo info = new VersionInfo();
        info.setVersionId(200);
        info.setVersionName("2.0.0");
        info.setUpdateTittle("New");
        info.setUpdateContext("Fixes");
        info.setUpdateUrl(server.server().baseUrl() + "download/");
        info.setUpdateStyle(1);
        new UpdateManager(main).checkUpdate(info);
        UpdateDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.up_later).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void aFailedDownloadOffersTheButtonsAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VersionInfo info = new VersionInfo();
        info.setVersionId(200);
        info.setVersionName("2.0.0");
        info.setUpdateContext("Fixes");
        info.setUpdateUrl("http://127.0.0.1:1/download/"); // no server there: the connection is refused
        new UpdateManager(main).checkUpdate(info);
        UpdateDialog dialog = updateDialog();
        TextView now = dialog.findViewById(R.id.up_now);
        AppServer.tap(now);
        AppServer.await(() -> now.isShown());
        assertFalse(dialog.findViewById(R.id.update_loading_layout).isShown());
    }

    private static UpdateDialog updateDialog() {
        return (UpdateDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).findFirst().orElse(null);
    }
}
