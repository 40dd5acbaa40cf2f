/*
 * Walks the "scan open" shortcut from offer to use in one test. A successful door opening makes
 * the main screen show the shortcut dialog, and its create button pins exactly one shortcut. That
 * shortcut's intent is then launched twice. The first launch, with default settings, starts the
 * scanner. The second launch comes after "Bluetooth first" is switched on, a member signs in, and
 * Bluetooth, location and the BLE service binding are in place; it shows the Bluetooth sheet, and
 * a lock coming into range is listed and opened by a tap.
 */
package cn.lanlarex.www.jobs.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.com.reformer.rfBleService.BleService;

import cn.lanlarex.www.R;
import cn.lanlarex.www.shortcuts.ShortCutDialog;
import cn.lanlarex.www.shortcuts.ShortCutsDesktopActivity;
import cn.lanlarex.www.shortcuts.ShortCutsSettingActivity;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.qrcode.BleOpenDialog;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.utils.BluetoothPermissionUtil;

/**
 * D4: after a door opened, the main screen offers the "scan open" shortcut; the pinned shortcut
 * opens the scanner, or once "Bluetooth first" is switched on in settings, the Bluetooth sheet, which
 * lists the permitted door in range and opens the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void shortcutAfterDoorOpenedLeadsToScannerOrBluetooth() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Delivers the extra to the already running activity through onNewIntent, which is what
        // raises the shortcut prompt.
        c.newIntent(new Intent().putExtra("isFromOpenDoorSuccess", true));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The failure message prints whatever dialog showed instead, or null if none did.
        assertTrue(String.valueOf(prompt), prompt instanceof ShortCutDialog);
        prompt.findViewById(R.id.tv_shortcut_create).performClick();
        // Runs the work posted by the click, so the pin request reaches the shortcut manager
        // before it is read.
        ShadowLooper.idleMainLooper();
        List<ShortcutInfo> pinned = ((ShortcutManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SHORTCUT_SERVICE)).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent shortcut = pinned.get(0).getIntent();

        ShortCutsDesktopActivity desk = Robolectric.buildActivity(ShortCutsDesktopActivity.class, shortcut).setup().get();
        // Bluetooth first is still off, so the desktop activity forwards straight to the scanner;
        // getNextStartedActivity also removes that start from the queue.
        assertEquals(ScanActivity.class.getName(),
                Shadows.shadowOf(desk).getNextStartedActivity().getComponent().getClassName());

        // Calls the settings callback directly instead of tapping the switch, so the second launch
        // takes the Bluetooth branch.
        Robolectric.buildActivity(ShortCutsSettingActivity.class).setup().get().onBluetoothToggled(true);
        // A signed-in member with Bluetooth, location and its permission on; the lock SDK stand-in is bound.
        SignIn.as(c.get(), "13800000001");
        // Waits for the sign-in to fill this list to two entries before the sheet reads it.
        AppServer.await(() -> BluetoothPermissionUtil.getData().size() == 2);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // 3 is the platform's high-accuracy location mode, so location counts as switched on.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BleService ble = Robolectric.setupService(BleService.class);
        // Any bindService call for BleService now receives this instance's binder, so the sheet
        // and the test share one service.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BleService.class), ble.onBind(new Intent()));
        // Uses the same shortcut intent as before; only the setting and the device state differ.
        Robolectric.buildActivity(ShortCutsDesktopActivity.class, shortcut).setup();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(sheet), sheet instanceof BleOpenDialog);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the sheet's scan starts 1.5 s after binding
        // Door 1 of the member's hub comes in range: the sheet lists it, and a tap on it opens it.
        BleDevContext lock = new BleDevContext();
        lock.address = "00:11:22:33:44:55";
        lock.mac = new byte[]{(byte) 0xC8, (byte) 0xFD, 0x19, 0, 0, 0, 0, 0, 1};
        // Reports the lock as found through the service's key object, as a scan result would
        // arrive.
        ble.getRfBleKey().comeInRange(lock);
        RecyclerView doors = sheet.findViewById(R.id.ble_open_rv);
        // Requires a laid-out child as well as an adapter item, because getChildAt below reads
        // laid-out views only.
        AppServer.await(() -> doors.getAdapter().getItemCount() == 1 && doors.getChildCount() == 1);
        TextView door = doors.getChildAt(0).findViewById(R.id.ble_open_item_name);
        assertEquals("Garden Hub main door", door.getText().toString());
        AppServer.tap(door);
        // The expected request repeats the lock's mac bytes as signed decimals. On failure, the
        // message lists every request that was recorded.
        assertTrue(ble.getRfBleKey().requests.toString(),
                ble.getRfBleKey().requests.contains("openDoor [-56, -3, 25, 0, 0, 0, 0, 0, 1] 70"));
    }
}
