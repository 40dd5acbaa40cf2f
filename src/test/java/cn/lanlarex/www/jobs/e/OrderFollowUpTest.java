/*
 * Drives a paid, shipped shop order through its detail screen against the test server rule. A cart
 * activity is the host for sign-in and order placement, and the server then marks the order paid
 * and shipped. The detail activity is only created and held there until its getOrder answer has
 * been handled, so the data lands before the page is started and shown. The test then checks the
 * parcel handed to the delivery screen, confirms receipt through the dialog, and waits for the
 * server to store status 4. Last, it follows the comment prompt to the comment screen for the same
 * order id.
 */
package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ShopCommentActivity;
import cn.lanlarex.www.ui.buy.activity.ShopOrderDetailActivity;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailVo;

/** E4: a shipped order's detail, also when its data comes before its page is built, shows the delivery and confirms receipt, then offers the comment screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderFollowUpTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void shippedOrderIsReceivedThenCommented() throws Exception {
        // The cart activity is only created, not resumed; it is passed as the host to sign-in and
        // to ShopOrders.place, which sends the order through its requestData.
        BaseActivity host = Robolectric.buildActivity(ShoppingCartActivity.class).create().get();
        SignIn.as(host, "13800000001");
        // One of SKU 21, in the "skuId_count" form; place waits for the server's orderIds and
        // returns it as an int.
        int id = ShopOrders.place(host, "21_1");
        server.server().markOrderPaid(String.valueOf(id));
        server.server().markShopOrderShipped(id);

        // As the shop order list opens a row; here the detail arrives before the page is built.
        ActivityController<ShopOrderDetailActivity> opening = Robolectric.buildActivity(ShopOrderDetailActivity.class,
                new Intent().putExtra("id", id)).create();
        ShopOrderDetailActivity detail = opening.get();
        // create() has already sent the detail request; this waits until the server log shows
        // getOrder.
        AppServer.await(() -> server.server().requestLog().stream().anyMatch(r -> r.endsWith("productOrder/getOrder")));
        Thread.sleep(500); // its answer comes back
        // Runs the queued response callback while the activity is still only created, so the order
        // data is bound before start and resume.
        ShadowLooper.idleMainLooper();
        opening.start().resume().visible();
        // ShopOrders.await moves the main looper clock on in 20 ms steps, so layout can build and
        // show the receive button.
        ShopOrders.await(() -> detail.findViewById(R.id.shop_order_detail_receive) != null
                && detail.findViewById(R.id.shop_order_detail_receive).getVisibility() == View.VISIBLE);
        // "View delivery" opens the delivery status of this order.
        detail.findViewById(R.id.status_transport).performClick();
        Intent delivery = shadowOf(detail).getNextStartedActivity();
        // The delivery screen gets the whole order detail as a parcel, and its order id must match
        // the placed one.
        assertEquals(id, ((ShopOrderDetailVo) delivery.getParcelableExtra("shopOrderDetailVo")).getOrder().getId());
        detail.findViewById(R.id.shop_order_detail_receive).performClick();
        // Accepts the receipt confirmation dialog, which sends the receipt to the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Receipt is proven on the server side, as orderStatus 4 in its stored shop orders.
        ShopOrders.await(() -> server.server().snapshot("shopOrders").contains("\"orderStatus\":4"));
        // The answer to the receipt asks for a comment.
        ShopOrders.await(() -> detail.getString(R.string.shop_comment_title).equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's activity start be recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent comment = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopCommentActivity.class.getName(), comment.getComponent().getClassName());
        // The default of 0 can never pass, since place only returns once the id is non-zero.
        assertEquals(id, comment.getIntExtra("orderId", 0));
    }
}
