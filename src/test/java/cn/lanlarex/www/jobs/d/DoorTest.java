package cn.lanlarex.www.jobs.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.com.reformer.rfBleService.BleService;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.home.fragment.HomeFragment;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.utils.BluetoothPermissionUtil;

/**
 * D1: the home tab's "open" button opens the one permitted door lock in Bluetooth range. The lock
 * SDK is a stand-in: a test puts a lock "in range" and reads which command the app sent it.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorTest {
    @Rule
    public AppServer server = new AppServer();

    private BleService ble;
    private MainActivity main;

    @Before
    public void bluetoothAndLocationOn() {
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        ble = Robolectric.setupService(BleService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BleService.class), ble.onBind(new Intent()));
    }

    @Test
    public void openButtonOpensThePermittedLockInRange() throws Exception {
        // Door 1 of the member's hub: lock id C8FD19000000000001.
        byte[] lockId = {(byte) 0xC8, (byte) 0xFD, 0x19, 0, 0, 0, 0, 0, 1};
        tapOpenWithLockInRange(lockId);
        assertTrue(ble.getRfBleKey().requests.toString(),
                ble.getRfBleKey().requests.contains("openDoor [-56, -3, 25, 0, 0, 0, 0, 0, 1] 70"));
        // The lock answers "opened": the open is logged to the server.
        ble.getRfBleKey().answer(lockId, 0);
        AppServer.await(() -> server.server().snapshot("openLogs").contains("\"deviceCode\":\"C8FD19000000000001\""));
        // The log's message reads whole with the lock's answer appended.
        assertTrue(server.server().snapshot("openLogs"), server.server().snapshot("openLogs").contains("\"openResult\":\"The door is open 0_1\""));
    }

    @Test
    public void aLockWithoutPermissionLeadsToTheScanPage() throws Exception {
        // Door 3 belongs to another hub: no permission, so nothing is opened directly.
        tapOpenWithLockInRange(new byte[]{(byte) 0xC8, (byte) 0xFD, 0x19, 0, 0, 0, 0, 0, 3});
        assertFalse(ble.getRfBleKey().requests.toString().contains("openDoor"));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("type", 0));
    }

    @Test
    public void aRefusingLockShowsTheFailDialogOnTheBluetoothPage() throws Exception {
        byte[] lockId = {(byte) 0xC8, (byte) 0xFD, 0x19, 0, 0, 0, 0, 0, 1};
        tapOpenWithLockInRange(lockId);
        ble.getRfBleKey().answer(lockId, 2); // out of reach: the home screen falls back to the Bluetooth page
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(4, next.getIntExtra("type", 0));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<ScanActivity> page = Robolectric.buildActivity(ScanActivity.class, next).setup();
        ScanActivity scan = page.get();
        ShadowLooper.idleMainLooper(); // the page's new scan has started
        BleDevContext lock = new BleDevContext();
        lock.address = "00:11:22:33:44:55";
        lock.mac = lockId;
        ble.getRfBleKey().comeInRange(lock);
        RecyclerView doors = scan.findViewById(R.id.ble_open_rv);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page filters the scan every 200 ms
        assertEquals(1, doors.getAdapter().getItemCount());
        AppServer.tap(doors.getChildAt(0));
        ble.getRfBleKey().answer(lockId, 1); // wrong password
        ShadowLooper.idleMainLooper();

        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertTrue(refused.findViewById(R.id.tv_share) == null); // the fail dialog, not the success one
        refused.findViewById(R.id.iv_cancle).performClick();
        assertFalse(refused.isShowing());
        page.pause().stop().destroy(); // leaving the page stops its scan
        // This home screen stays in the JVM with door 1 as its nearby lock; it must not answer the
        // next test's "open" tap (its own onDestroy unregisters it, as here).
        EventBus.getDefault().unregister(main);
    }

    @Test
    public void theHomeScreenResumesOnAPhoneWithoutBluetooth() throws Exception {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        SignIn.as(c.get(), "13800000001");
        // Back on the screen with location on, the door scan is skipped: there is no Bluetooth.
        c.pause().resume();
        assertFalse(c.get().isFinishing());
        EventBus.getDefault().unregister(c.get());
    }

    private void tapOpenWithLockInRange(byte[] lockId) throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ToMain", 2)).setup();
        main = c.get();
        SignIn.as(main, "13800000001");
        // Signing in loads the member's door permissions (doors 1 and 2 today).
        AppServer.await(() -> BluetoothPermissionUtil.getData().size() == 2);
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        BleDevContext lock = new BleDevContext();
        lock.address = "00:11:22:33:44:55";
        lock.mac = lockId;
        ble.getRfBleKey().getDiscoveredDevices().add(lock);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        home.getView().findViewById(R.id.tv_open).performClick();
        ShadowLooper.idleMainLooper();
    }
}
