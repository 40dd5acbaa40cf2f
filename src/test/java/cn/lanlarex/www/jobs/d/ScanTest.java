package cn.lanlarex.www.jobs.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.URLEncoder;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.qrcode.QrCodeScanFragment;
import cn.lanlarex.www.ui.qrcode.ScanActivity;

/**
 * D2: the scanner (route qrcode) opens a door from its QR code and hands each other kind of code to
 * its own handler. The camera library is a stand-in that never decodes anything, so the test hands
 * the decoded text to the app's result callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public AppServer server = new AppServer();

    private ScanActivity scan;

    @Test
    public void doorCodeOpensOwnHubsDoorOnly() throws Exception {
        QrCodeScanFragment qr = openScanner();
        // The code on door 1 (the member's hub) and on door 3 (another hub).
        qr.onResultCallback("https://m.deskhub.example/qrcode/unlock/01/1");
        AppServer.await(() -> server.server().snapshot("openLogs").contains("\"openStatus\":1"));
        // Door 1's success dialog (it has a share button) is up before the next code is read.
        AppServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share) != null);
        qr.onResultCallback("https://m.deskhub.example/qrcode/unlock/01/3");
        AppServer.await(() -> server.server().snapshot("openLogs").contains("\"openStatus\":0"));
        // The refused door shows the fail dialog; its close button closes it.
        AppServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share) == null);
        Dialog refused = ShadowDialog.getLatestDialog();
        refused.findViewById(R.id.iv_cancle).performClick();
        assertFalse(refused.isShowing());
        String logs = server.server().snapshot("openLogs");
        assertTrue(logs, logs.contains("\"deviceCode\":\"C8FD19000000000001\",\"openType\":3,\"openStatus\":1"));
        assertTrue(logs, logs.contains("\"deviceCode\":\"C8FD19000000000003\",\"openType\":3,\"openStatus\":0"));
        // A printed door code: "$$$MJ" and the door's own code (door 2, the member's hub).
        qr.onResultCallback("$$$MJC8FD19000000000002");
        AppServer.await(() -> server.server().snapshot("openLogs").contains("\"deviceCode\":\"C8FD19000000000002\",\"openType\":3,\"openStatus\":1"));
        AppServer.await(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share) != null);
    }

    @Test
    public void eachKindOfCodeGoesToItsOwnHandler() throws Exception {
        QrCodeScanFragment qr = openScanner();
        // A route path opens its page; a pay code opens the pay web page.
        qr.onResultCallback("orderList");
        assertEquals(OrderListActivity.class.getName(), Shadows.shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        String pay = "https://pay.deskhub.example/v2/sweepCode/pay?no=7";
        qr.onResultCallback(pay);
        assertEquals(pay, Shadows.shadowOf(scan).getNextStartedActivity().getStringExtra("url"));
        // An event check-in code asks whether the member may enter.
        qr.onResultCallback("{\"type\":1,\"activityId\":2}");
        AppServer.await(() -> server.server().requestLog().contains("GET activityTicketsApp/isCanEntrance"));
        // A door card (the door's info on the unlock page) opens through the app's door service.
        qr.onResultCallback("https://m.deskhub.example/qrcode/unlock?doorInfo="
                + URLEncoder.encode("{\"did\":\"C8FD19000000000001\",\"opr\":\"1\",\"pid\":\"1\"}", "UTF-8"));
        AppServer.await(() -> server.server().snapshot("openLogs").contains("\"deviceCode\":\"C8FD19000000000001\",\"openType\":1"));
    }

    @Test
    public void anEventCodeOfAnotherKindIsRefusedWithAMessage() throws Exception {
        QrCodeScanFragment qr = openScanner();
        qr.onResultCallback("{\"type\":2,\"activityId\":2}");
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refused != null && refused.isShowing());
        assertEquals(scan.getString(R.string.dont_scan_title), Shadows.shadowOf(refused).getTitle().toString());
        refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(refused.isShowing());
    }

    private QrCodeScanFragment openScanner() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // ScanActivity reads the application's meta-data; the beep needs a playable media source.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData = new Bundle();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://qrcode");
        scan = Robolectric.buildActivity(ScanActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // The permission library grants the camera from a background task, then shows the scanner.
        AppServer.await(() -> scanner() != null);
        return scanner();
    }

    private QrCodeScanFragment scanner() {
        for (Fragment f : scan.getSupportFragmentManager().getFragments()) {
            if (f instanceof QrCodeScanFragment) return (QrCodeScanFragment) f;
        }
        return null;
    }
}
