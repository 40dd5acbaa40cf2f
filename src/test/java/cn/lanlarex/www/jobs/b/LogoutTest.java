/*
 * Checks logging out from the settings screen against the AppServer rule. A number is first signed
 * in through SignIn on a main activity. The settings logout row then raises a confirm dialog, and
 * its positive button ends the session. The test expects the settings activity logged out and
 * finishing. It also expects a started intent to MainActivity carrying ToMain 2, and a logout
 * request in the server's request log, which is awaited because the call is asynchronous.
 */
package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.SettingActivity;

/** B3: logging out from Settings ends the session here and on the server and returns to the home tab. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void settingsLogoutClearsTheUserAndOpensHome() throws Exception {
        // Settings is reached from the main screen's personal tab.
        SignIn.as(Robolectric.buildActivity(MainActivity.class).setup().get(), "13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_logout).performClick();
        // The logout row shows an AlertDialog first; nothing is cleared until its positive button
        // is tapped.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm click before the state checks below.
        ShadowLooper.idleMainLooper();

        assertFalse(settings.isLoggedIn());
        assertTrue(settings.isFinishing());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The fallback of -1 makes a missing extra fail, instead of passing as some default tab.
        assertEquals(2, home.getIntExtra("ToMain", -1));
        AppServer.await(() -> server.server().requestLog().contains("GET passport/logout"));
    }
}
