package cn.lanlarex.www.jobs.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        // The payment route's success answer.
        page.onPaySuccess("lanlarex://payment?payWay=1&paymentNum=P1", "P1");
        assertTrue(UserVo.get(page).isMember());
        Intent success = shadowOf(page).getNextStartedActivity();
        assertEquals(UrlConfig.memberSuccessUrl, success.getStringExtra("url"));
        assertTrue(page.isFinishing());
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
