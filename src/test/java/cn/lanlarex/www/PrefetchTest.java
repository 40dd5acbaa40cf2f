package cn.lanlarex.www;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.utility.WelcomeActivity;

/** A1: the splash screen prefetches the start data from the app's server and caches it. */
@RunWith(RobolectricTestRunner.class)
public class PrefetchTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void splashCachesQuotationVersionAndShareWhitelist() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppServer.await(() -> SpHandleZutil.getInt(app, SpHandleZutil.quotationVersion) != 0
                && !SpHandleZutil.getShareWebsiteList(app).isEmpty());
        // The server's seed holds quotation version 3 and two share sites, the first its own base URL.
        assertEquals(3, SpHandleZutil.getInt(app, SpHandleZutil.quotationVersion));
        assertEquals(2, SpHandleZutil.getShareWebsiteList(app).size());
    }
}
