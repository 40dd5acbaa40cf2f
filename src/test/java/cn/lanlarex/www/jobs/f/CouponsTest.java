/*
 * Drives the coupon flow under Robolectric against the AppServer rule's server. A signed-in user
 * follows the coupon route from a cart host, and the test waits until the list's personal tab
 * holds data. The header's right button then opens the exchange screen, and a code entered there
 * must finish it with RESULT_OK. Once that result is handed back to the list, the tab must grow by
 * exactly one. The same code entered on a new exchange screen must leave that screen open and show
 * the server's refusal as a toast.
 */
package cn.lanlarex.www.jobs.f;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.jobs.e.ShopOrders;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.coupon.CouponAvailableFragment;
import cn.lanlarex.www.ui.coupon.CouponExchangeActivity;
import cn.lanlarex.www.ui.coupon.CouponListActivity;

/** F1: the coupon route lists the personal coupons; a redeemed code joins the list when the screen comes back. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * JUnit only applies rule fields that are public.
     */
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void redeemedCodeJoinsThePersonalList() throws Exception {
        // The cart activity is only created, not resumed; it serves as a context that SignIn and
        // the router can start activities from.
        BaseActivity host = Robolectric.buildActivity(ShoppingCartActivity.class).create().get();
        SignIn.as(host, "13800000001");
        UrlRouter.getInstance().openUri(host, "lanlarex://couponList");
        // Robolectric does not launch a started activity, so the intent is taken from the shadow
        // and built by hand; every later screen in this test is opened the same way.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), next.getComponent().getClassName());

        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, next).setup().get();
        CouponAvailableFragment personal = null;
        // If more than one CouponAvailableFragment is attached, the loop keeps the last one it
        // meets.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponAvailableFragment) {
                personal = (CouponAvailableFragment) f;
            }
        }
        // Copied to a final local so the lambdas below can capture it.
        final CouponAvailableFragment tab = personal;
        ShopOrders.await(() -> tab.getAdapter() != null && tab.getAdapter().getDataCount() > 0);
        // Kept so the later wait needs exactly one more entry: 3 here means waiting for 4.
        int before = tab.getAdapter().getDataCount();

        list.findViewById(R.id.head_right).performClick();
        Intent exchange = shadowOf(list).getNextStartedActivity();
        CouponExchangeActivity redeem = Robolectric.buildActivity(CouponExchangeActivity.class, exchange).setup().get();
        ((EditText) redeem.findViewById(R.id.et_coupon_exchange)).setText("SHOP15-GIFT");
        redeem.findViewById(R.id.tv_coupon_exchange_confirm).performClick();
        AppServer.await(redeem::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(redeem).getResultCode());
        // Robolectric does not pass results between activities built separately, so the exchange
        // screen's OK is delivered to the list by hand; the wait after it expects the list to
        // reload on that result.
        shadowOf(list).receiveResult(exchange, Activity.RESULT_OK, null);
        ShopOrders.await(() -> tab.getAdapter().getDataCount() == before + 1);
        // The same code a second time is refused with the server's reason.
        CouponExchangeActivity again = Robolectric.buildActivity(CouponExchangeActivity.class, exchange).setup().get();
        ((EditText) again.findViewById(R.id.et_coupon_exchange)).setText("SHOP15-GIFT");
        again.findViewById(R.id.tv_coupon_exchange_confirm).performClick();
        // The text is read from the toast's own view through R.id.toast_message, so this only
        // matches toasts that use that layout; the wait ends once the latest toast carries the
        // refusal.
        ShopOrders.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && "This code has already been used".equals(
                ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString()));
        // A refused code must leave the exchange screen open, unlike the accepted one above.
        org.junit.Assert.assertFalse(again.isFinishing());
    }
}
