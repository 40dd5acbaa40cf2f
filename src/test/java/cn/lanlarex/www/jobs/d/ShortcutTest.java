package cn.lanlarex.www.jobs.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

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

import cn.lanlarex.www.R;
import cn.lanlarex.www.shortcuts.ShortCutDialog;
import cn.lanlarex.www.shortcuts.ShortCutsDesktopActivity;
import cn.lanlarex.www.shortcuts.ShortCutsSettingActivity;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.qrcode.BleOpenDialog;
import cn.lanlarex.www.ui.qrcode.ScanActivity;

/**
 * D4: after a door opened, the main screen offers the "scan open" shortcut; the pinned shortcut
 * opens the scanner, or the Bluetooth dialog once "Bluetooth first" is switched on in settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void shortcutAfterDoorOpenedLeadsToScannerOrBluetooth() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.newIntent(new Intent().putExtra("isFromOpenDoorSuccess", true));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(prompt), prompt instanceof ShortCutDialog);
        prompt.findViewById(R.id.tv_shortcut_create).performClick();
        ShadowLooper.idleMainLooper();
        List<ShortcutInfo> pinned = ((ShortcutManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SHORTCUT_SERVICE)).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent shortcut = pinned.get(0).getIntent();

        ShortCutsDesktopActivity desk = Robolectric.buildActivity(ShortCutsDesktopActivity.class, shortcut).setup().get();
        assertEquals(ScanActivity.class.getName(),
                Shadows.shadowOf(desk).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(ShortCutsSettingActivity.class).setup().get().onBluetoothToggled(true);
        Robolectric.buildActivity(ShortCutsDesktopActivity.class, shortcut).setup();
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof BleOpenDialog);
    }
}
