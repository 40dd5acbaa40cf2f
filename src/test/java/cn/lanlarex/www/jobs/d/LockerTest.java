package cn.lanlarex.www.jobs.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.com.reformer.rfBleService.BleService;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.model.OpenDoorLogVo;
import cn.lanlarex.www.ui.qrcode.ScanActivity;

/**
 * D3: the scanner's locker tab lists the member's compartments of the locker in Bluetooth range and
 * opens the one tapped (the lock SDK stand-in records the command).
 */
@RunWith(RobolectricTestRunner.class)
public class LockerTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void openACompartmentOfTheLockerInRange() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData = new Bundle();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleService ble = Robolectric.setupService(BleService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BleService.class), ble.onBind(new Intent()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://qrcode");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        scan.findViewById(R.id.scan_open_cupboard_ble_layout).performClick();
        // No locker in range yet: the list stays empty while the scan ticks.
        AppServer.await(() -> server.server().requestLog().contains("GET locker/lockerAuth"));
        ticks();
        RecyclerView rows = scan.findViewById(R.id.ble_open_rv);
        assertEquals(0, rows.getAdapter().getItemCount());
        BleDevContext locker = new BleDevContext();
        locker.address = "00:11:22:33:44:66";
        locker.mac = new byte[]{(byte) 0xC8, (byte) 0xFD, 0x19, 0, 0, 0, 0, 1, 1};
        ble.getRfBleKey().getDiscoveredDevices().add(locker);
        // The hub's locker C8FD19000000000101 has floors 1-3 for its members.
        AppServer.await(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        AppServer.tap(rows.getChildAt(1));
        assertTrue(ble.getRfBleKey().requests.toString(),
                ble.getRfBleKey().requests.contains("ctrlTK [-56, -3, 25, 0, 0, 0, 0, 1, 1] 2"));
        // The locker answers "opened": the open is logged (kept on the phone until the next upload).
        ble.getRfBleKey().answer(locker.mac, 0);
        ShadowLooper.idleMainLooper();
        // The message reads whole alone in the dialog and with the answer appended in the log.
        assertEquals("The door is open", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().trim());
        assertEquals("The door is open (0)", HomeManager.getInstance().loadCupboardLogs().get(0).getOpenResult());
        assertEquals("C8FD19000000000101", HomeManager.getInstance().loadCupboardLogs().get(0).getDeviceCode());
        // Locker logs go up with the door logs: a door open waits unsent, and the next start of the main
        // screen uploads both.
        OpenDoorLogVo door = new OpenDoorLogVo();
        door.setDeviceCode("C8FD19000000000001");
        HomeManager.getInstance().addOpenLog(door);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppServer.await(() -> HomeManager.getInstance().loadCupboardLogs().isEmpty());
        assertTrue(server.server().snapshot("openLogs").contains("\"deviceCode\":\"C8FD19000000000101\""));
    }

    @Test
    public void aLockerLogGoesUpWithoutADoorLog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        // A locker open waits unsent, with no door open beside it: the next start of the main screen uploads it.
        OpenDoorLogVo locker = new OpenDoorLogVo();
        locker.setDeviceCode("C8FD19000000000101");
        HomeManager.getInstance().addCupboardLog(locker);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppServer.await(() -> HomeManager.getInstance().loadCupboardLogs().isEmpty());
        assertTrue(server.server().snapshot("openLogs").contains("\"deviceCode\":\"C8FD19000000000101\""));
    }

    private static void ticks() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }
}
