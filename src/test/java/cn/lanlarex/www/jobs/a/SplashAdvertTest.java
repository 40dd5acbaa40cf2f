package cn.lanlarex.www.jobs.a;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.lanlarex.www.R;
import cn.lanlarex.www.base.AdvertFragmentNew;
import cn.lanlarex.www.manager.advert.AdvertDataManager;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utility.WelcomeActivity;

/** A1: a signed-in user with a cached splash advert sees it on the next start; skip/countdown lead to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdvertTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void cachedAdvertShowsItsLinkThenCountsDownToTheMainScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        SignIn.as(first, "13800000001");
        // The next start prefetches (and caches) the splash advert list; a start after that shows it.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppServer.await(() -> AdvertDataManager.getAdvertNew() != null);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent().putExtra("url", "lanlarex://mall")).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AdvertFragmentNew advert = (AdvertFragmentNew) welcome.getSupportFragmentManager().findFragmentById(R.id.fragment_advert);
        assertNotNull("advert shown", advert);

        // "Details" opens the advert's link (a page of the app's own host) in the in-app browser.
        advert.getView().findViewById(R.id.details_btn).performClick();
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.server().baseUrl() + "mall", web.getStringExtra("url"));

        // The 3.2 s countdown then hands the deep link on to the main screen.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("lanlarex://mall", main.getStringExtra("scheme"));
    }

    @Test
    public void turningThePhoneKeepsTheAdvertAndItsCountdown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignIn.as(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), "13800000001");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppServer.await(() -> AdvertDataManager.getAdvertNew() != null);

        ActivityController<WelcomeActivity> start = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The screen is rebuilt on rotation, and the advert fragment with it.
        RuntimeEnvironment.setQualifiers("+land");
        start.configurationChange();
        WelcomeActivity welcome = start.get();
        assertNotNull("advert shown", welcome.getSupportFragmentManager().findFragmentById(R.id.fragment_advert));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
