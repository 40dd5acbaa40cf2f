/*
 * Checks the Wi-Fi portal login. The member signs in and the wifi route opens WifiAuthActivity on
 * a shadowed connection. The app follows the local server's portal redirect, posts the login and
 * starts the success page, which the test then fetches over real HTTP.
 */
package cn.lanlarex.www.jobs.c;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.WifiHomeManager;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.home.WifiAuthActivity;
import cn.lanlarex.www.ui.main.MainActivity;

/** C9: log in to the community's Wi-Fi through its captive portal (the portal on the loopback server); the success page opens. */
@RunWith(RobolectricTestRunner.class)
public class WifiLoginTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void portalLoginWithMyAccount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://wifi");
        // Only create() runs here, so the shadowed Wi-Fi info is in place before start and resume
        // read the connection.
        ActivityController<WifiAuthActivity> c = Robolectric.buildActivity(WifiAuthActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).create();
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID("WX_Example-3F");
        // The WifiManager comes from the activity's own context, so its shadow is the one the
        // activity sees.
        Shadows.shadowOf((WifiManager) c.get().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        WifiAuthActivity wifi = c.start().postCreate(null).resume().visible().get();
        // The portal holds the phone: its redirect (to the login page) is what the button opens.
        AppServer.await(() -> !WifiHomeManager.emptyText.isEmpty());
        // The static field holds the portal's redirect target, which must lie under the server's
        // portal/login path with a query string.
        assertTrue(WifiHomeManager.emptyText.startsWith(server.server().baseUrl() + "portal/login?"));
        wifi.findViewById(R.id.button_wifi_auth_link).performClick();
        // Finishing the activity marks the end of the login flow; the server-side checks below
        // follow from it.
        AppServer.await(wifi::isFinishing);
        assertTrue(server.server().requestLog().contains("POST portal/auth"));
        // The portal session store must now contain the signed-in account number.
        assertTrue(server.server().snapshot("portalSessions").contains("13800000001"));
        // The success page the app opens is there.
        String page = Shadows.shadowOf(wifi).getNextStartedActivity().getStringExtra("url");
        assertTrue(page, page.startsWith(server.server().baseUrl() + "wifi/succeedPage"));
        HttpURLConnection con = (HttpURLConnection) new URL(page).openConnection();
        con.setRequestProperty("Accept", "text/html");
        // A 200 answer means the success page exists on the server.
        assertEquals(200, con.getResponseCode());
        // The begin-of-input delimiter matches only at the start, so next() returns the whole
        // body; try-with-resources closes the scanner and its stream.
        try (Scanner body = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(body.next().contains("<title>wifi succeedPage</title>"));
        }
    }
}
