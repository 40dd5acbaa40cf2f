package cn.lanlarex.www.jobs.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.PersonalFragment;
import cn.lanlarex.www.ui.personal.activity.UBazaarActivity;
import cn.lanlarex.www.ui.personal.presenter.PersonalMenuPresenter;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.utils.SPUtils;

/**
 * K3: the UBazaar route opens the market page with the unread-notice badge; the Personal menu's
 * web-only entries open their pages (fixed addresses and the user record's own) in the web screen,
 * for each member from the Personal tab's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPagesTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void bazaarRouteShowsTheMarketWithTheUnreadBadgeAndMenuEntriesOpenTheirPages() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SignIn.as(host, "13800000001");
        AppServer.await(() -> UserVo.get(host) != null && UserVo.get(host).getGiftCardPage() != null);

        // Two notices arrived by push and were counted by the main screen's tab helper.
        SPUtils.put(host, "USER_INFO", "USER_INFO_PUSH_COUNT", 2);
        UrlRouter.getInstance().openUri(host, "lanlarex://UBazaar");
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(UBazaarActivity.class.getName(), open.getComponent().getClassName());
        UBazaarActivity bazaar = Robolectric.buildActivity(UBazaarActivity.class, open).setup().get();
        WebFragment market = (WebFragment) bazaar.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        assertTrue(market.getArguments().getString("url").startsWith(server.server().baseUrl() + "market/index?source=app"));
        TextView badge = bazaar.findViewById(R.id.feed_notice_no_read);
        AppServer.await(() -> badge.getVisibility() == View.VISIBLE);
        // The server's unread count (none for this user) plus the pushes counted on the device.
        assertEquals("2", badge.getText().toString());

        PersonalMenuPresenter menu = new PersonalMenuPresenter(host);
        menu.setUser(UserVo.get(host));
        menu.openVipOrderList();
        assertEquals(UrlConfig.vipOrderListUrl, nextWebPage(host));
        // Another start of the same screen within 0.4 s is taken for a double tap and dropped.
        menu.openGiftCardPage();
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        menu.openGiftCardPage();
        assertEquals(server.server().baseUrl() + "giftCard/index", nextWebPage(host));
    }

    @Test
    public void meTabPageRowsOpenEachMembersPages() throws Exception {
        String base = server.server().baseUrl();
        for (String mobile : new String[]{"13800000001", "13800000002"}) {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            SignIn.as(host, mobile);
            AppServer.await(() -> UserVo.get(host) != null && mobile.equals(UserVo.get(host).getMobile()));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ToMain", 4)).setup().get();
            View sales = row(main, 17);
            // Both members sell for the hub (merchantUserFlag), so the sales row shows.
            AppServer.await(() -> sales.getVisibility() == View.VISIBLE);
            assertEquals(base + "saleLeader/index", tap(main, sales));
            assertEquals(base + "member/rights", tap(main, row(main, 21)));
            assertEquals(base + "giftCard/index", tap(main, row(main, 24)));
        }
    }

    /** The Personal tab's row bound as binding_n in fragment_personal. */
    public static View row(MainActivity main, int n) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) return ((ViewGroup) ((ViewGroup) f.getView()).getChildAt(0)).getChildAt(n - 1);
        }
        throw new AssertionError("no Personal tab");
    }

    /** Taps a row that opens a web page and returns the page's address. */
    private static String tap(MainActivity main, View row) {
        row.performClick();
        String url = nextWebPage(main);
        // Past the double-tap guard before the next row.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return url;
    }

    private static String nextWebPage(BaseActivity host) {
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    /** The screen the route and the menu are used from. */
    public static class Host extends BaseActivity {
    }
}
