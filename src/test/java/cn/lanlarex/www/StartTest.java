/*
 * Checks the cold start under Robolectric. The Application the runner builds is the one
 * LanlaRexApp exposes and has applied the release environment. The launcher passes a deep link on
 * to the main screen.
 */
package cn.lanlarex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.WelcomeActivity;

/** A1: cold start — the Application sets the app up, the launcher hands over to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationAppliesTheReleaseEnvironment() {
        // Robolectric creates the Application before each test, so its setup has already run when
        // this method starts.
        assertSame(RuntimeEnvironment.getApplication(), LanlaRexApp.getInstance());
        assertEquals("https://m.deskhub.example/", UrlConstants.baseUrl);
        // The auth host is set on the same environment and must reach the HTTP layer.
        assertEquals("https://passport.deskhub.example/", HttpConfig.getInstance().getBackupUrl());
    }

    @Test
    public void launcherOpensMainScreenWithTheDeepLink() {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("url", "lanlarex://mall");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Advances the paused main looper by one second, so any hand-over work posted within that
        // time runs before the started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The link comes in under the "url" extra and must leave under "scheme".
        assertEquals("lanlarex://mall", next.getStringExtra("scheme"));
    }
}
