/*
 * Checks that UrlRouter.openUri sends each kind of link to the expected screen or system action
 * from a MainActivity built by Robolectric, with the AppServer rule supplying the base URL that
 * stands for the app's own host. Every link goes through open(), which moves the main looper past
 * the launch guard, routes the link and takes the next started intent off the activity's shadow.
 * assertOpened then compares the target class and the "url" extra. Tab routes are fed back into
 * the same MainActivity through its controller and checked by the pager's current item.
 */
package cn.lanlarex.www.jobs.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.brarevio.user.activity.WelcomeLoginActivity;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.BrowseActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

/** A5: links opened inside the app go through UrlRouter to a route's screen, the web view, the browser, dialer or mail. */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {
    /**
     * The rule's server gives the base URL that app-host links are built from; each test reads it
     * through server.server().
     */
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void linksReachTheirScreens() {
        // setup() takes the activity through create, start and resume, so it can launch other
        // screens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        String base = server.server().baseUrl();

        // The webPage route of the custom scheme takes its target from the url query parameter and
        // hands it on unchanged as the "url" extra.
        assertOpened(open(main, "lanlarex://webPage?url=" + base + "news"), WebActivity.class, base + "news");
        // A page of the app's own host opens in the in-app web view, any other host in the browser screen.
        assertOpened(open(main, base + "activity/v3/index"), WebActivity.class, base + "activity/v3/index");
        // This host differs from the server's base URL, so the router picks the browser screen.
        assertOpened(open(main, "https://elsewhere.example/page"), BrowseActivity.class, "https://elsewhere.example/page");
        // Product pages open natively.
        Intent product = open(main, base + "product/getProduct?spuId=5");
        assertEquals(ShopDetailActivity.class.getName(), product.getComponent().getClassName());
        // The spuId query value arrives as an int extra; with the default 0, a missing extra fails
        // the check.
        assertEquals(5, product.getIntExtra("spuId", 0));

        assertEquals(Intent.ACTION_SENDTO, open(main, "mailto:desk@hub.example").getAction());
        // CALL_PHONE is granted before the tel: link is opened, and the router still starts
        // ACTION_DIAL with the number as data.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent dial = open(main, "tel:4001234567");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // A login-only route asks a signed-out user to log in first (request 519).
        open(main, "lanlarex://qrcode");
        // The login screen is started for a result, so it is read from the for-result record,
        // where its request code is kept.
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(WelcomeLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(519, login.requestCode);
    }

    @Test
    public void aWebPageLinkKeepsTheQueryOfItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String page = server.server().baseUrl() + "news?id=5";
        assertOpened(open(main, "lanlarex://webPage?url=" + page), WebActivity.class, page);
    }

    @Test
    public void tabRoutesSelectTheirTab() {
        // The controller is kept so that routed intents can be delivered back into this same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The main screen starts on pager index 2, before any route is opened.
        assertEquals(2, pager.getCurrentItem());
        String[] routes = {"mall", "personal", "homePage"};
        // Paired by index with routes: mall goes to 0, personal to 4, and homePage back to the
        // starting 2.
        int[] tabs = {0, 4, 2};
        for (int i = 0; i < routes.length; i++) {
            Intent next = open(main, "lanlarex://" + routes[i]);
            // Tab routes relaunch MainActivity itself rather than another screen.
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // newIntent hands the intent to the running activity, and that is what moves the
            // pager.
            controller.newIntent(next);
            // The route name is the failure message, so a failing case names its route.
            assertEquals(routes[i], tabs[i], pager.getCurrentItem());
        }
    }

    /** Opens the link as a caller would; the wait keeps BaseActivity's double-launch guard (400 ms) out of the way. */
    private static Intent open(MainActivity main, String url) {
        // 500 ms is longer than the 400 ms guard, so links opened one after another in a test are
        // not dropped as double launches.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        UrlRouter.getInstance().openUri(main, url);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Checks the target screen by class name and the link it received in the "url" extra.
     */
    private static void assertOpened(Intent intent, Class<?> screen, String url) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }
}
