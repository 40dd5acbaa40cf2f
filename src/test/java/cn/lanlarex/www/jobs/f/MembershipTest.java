package cn.lanlarex.www.jobs.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.MemberCenterActivity;

/** F2: the membership page pays through the payment route; unpaid shows the retry dialog, paid makes the user a member. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Rule
    public AppServer server = new AppServer();

    private MemberCenterActivity openMemberCenter() throws Exception {
        BaseActivity host = Robolectric.buildActivity(ShoppingCartActivity.class).create().get();
        SignIn.as(host, "13800000001");
        UrlRouter.getInstance().openUri(host, "lanlarex://MemberCenter?url=" + UrlConfig.membershipUrl);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MemberCenterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MemberCenterActivity.class, next).setup().get();
    }

    @Test
    public void unpaidMembershipOffersToPayAgain() throws Exception {
        MemberCenterActivity page = openMemberCenter();
        // What the page's "buy" button asks the app for once the server made the order.
        UrlRouter.getInstance().openUri(page, "lanlarex://payment?payWay=1&paymentNum=P1&paymentInfo=order");
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(page.getString(R.string.order_pay_failure),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(UserVo.get(page).isMember());
    }

    @Test
    public void paidMembershipOpensTheSuccessPage() throws Exception {
        MemberCenterActivity page = openMemberCenter();
        // The page's "buy" orders a package with the page's cookies (the test's web view runs no script).
        String base = server.server().baseUrl();
        HttpURLConnection buy = (HttpURLConnection) new URL(base + "member/createOrder?packageId=1&payWay=1").openConnection();
        buy.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(base));
        Matcher order = Pattern.compile("\"payNumber\":\"(\\w+)\"").matcher(new String(buy.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(order.find());
        // The payment service's notification, then the payment route's success answer.
        assertTrue(server.server().markOrderPaid(order.group(1)));
        page.onPaySuccess("lanlarex://payment?payWay=1&paymentNum=" + order.group(1), order.group(1));
        assertTrue(UserVo.get(page).isMember());
        Intent success = shadowOf(page).getNextStartedActivity();
        assertEquals(UrlConfig.memberSuccessUrl, success.getStringExtra("url"));
        assertTrue(page.isFinishing());
        // The Personal tab reloads the user centre, which follows the paid membership.
        long before = server.server().requestLog().stream().filter(r -> r.endsWith("user/ucenter")).count();
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ToMain", 4)).setup();
        AppServer.await(() -> server.server().requestLog().stream().filter(r -> r.endsWith("user/ucenter")).count() > before);
        AppServer.await(() -> UserVo.get(page).getMemberCardType() == 1);
        assertTrue(UserVo.get(page).isMember());
    }

    @Test
    public void aPaymentReportedToTheScreenItselfAlsoMakesAMember() throws Exception {
        MemberCenterActivity page = openMemberCenter();
        // A payment of the screen's own pay helper reports to it as its PayCallback, without a payment number.
        page.paySuccess();
        assertTrue(UserVo.get(page).isMember());
        assertEquals(UrlConfig.memberSuccessUrl, shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }
}
