/*
 * Checks two web-page routes that lead from the product detail screen to order confirmation. "buy
 * now" opens the flash-sale confirmation for 3 coffees; after the terms tick and submit, the
 * server log must show the seckill submit request and the stored order a count of 3. "quick buy"
 * passes a URL-encoded JSON address and SKU list to the simple confirmation, and the amount shown
 * must equal the stored order's payAmount.
 */
package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.ui.buy.activity.ShopMiaoshaConfirmActivity;
import cn.lanlarex.www.ui.buy.activity.ShopSimpleConfirmActivity;

/** E3: the web page's "buy now" route opens the flash-sale confirmation, which orders from the seckill host. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void buyNowRouteOrdersFromTheSeckillHost() throws Exception {
        // The detail screen serves only as the context for sign-in and for the router; its spuId
        // does not feed the routed order.
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("spuId", 2)).setup().get();
        SignIn.as(page, "13800000001");
        UrlRouter.getInstance().openUri(page, "lanlarex://productBuyNow?id=21&count=3");
        // peek leaves the start queued, so getNextStartedActivity on the next line still returns
        // it.
        AppServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopMiaoshaConfirmActivity.class.getName(), next.getComponent().getClassName());

        ShopMiaoshaConfirmActivity confirm = Robolectric.buildActivity(ShopMiaoshaConfirmActivity.class, next).setup().get();
        TextView pay = confirm.findViewById(R.id.shop_order_confirm_pay_money);
        // 3 × 68 for the coffee gives 204, and no delivery fee is added on top.
        AppServer.await(() -> pay.getText().toString().equals("¥204"));
        // Reads the screen's private canSubmit flag by reflection; tapping submit any earlier
        // would race the screen's own loading.
        ShopOrders.await(() -> ReflectionHelpers.<Boolean>getField(confirm, "canSubmit"));
        // The goods row names each option with its group.
        assertTrue(cn.lanlarex.www.jobs.h.Steps.withText(confirm.getWindow().getDecorView(), "Color:Medium roast   Size:500g").isShown());
        // The terms box is ticked before submit, matching the order a user follows.
        AppServer.tap(confirm.findViewById(R.id.cb_order_confirm_protocol));
        AppServer.tap(confirm.findViewById(R.id.shop_order_confirm_submit));
        // The dialog that appears after submit marks that the order call has returned, so the log
        // and snapshot below can be read.
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(server.server().requestLog().contains("GET seckill/goods/v2/submitOrder"));
        // The count of 3 comes from the route's count parameter, carried through to the stored
        // order.
        assertTrue(server.server().snapshot("shopOrders").contains("\"count\":3"));
    }

    @Test
    public void quickBuyAsksWhatTheOrderCharges() throws Exception {
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("spuId", 2)).setup().get();
        SignIn.as(page, "13800000001");
        // The web page's quick buy: the hub address and one coffee (68, under the free-delivery threshold).
        String data = "{\"address\":{\"workstageId\":\"1\",\"workstageName\":\"North City Garden Hub\",\"address\":\"8 Garden Road\"},"
                + "\"selectedSkus\":[{\"id\":21,\"count\":1}]}";
        // Encoding keeps the braces, quotes and commas intact inside the single data query
        // parameter.
        UrlRouter.getInstance().openUri(page, "lanlarex://productQuicklyBuy?data=" + URLEncoder.encode(data, "UTF-8"));
        AppServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        ShopSimpleConfirmActivity confirm = Robolectric.buildActivity(ShopSimpleConfirmActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // cartList is set once the screen has loaded the routed SKUs; tapping submit before that
        // would have nothing to order.
        AppServer.await(() -> ReflectionHelpers.getField(confirm, "cartList") != null);
        AppServer.tap(confirm.findViewById(R.id.cb_order_confirm_protocol));
        AppServer.tap(confirm.findViewById(R.id.shop_order_confirm_submit));
        // Waits for the server to store the order instead of for a dialog, because the amount is
        // checked against what was stored.
        AppServer.await(() -> server.server().snapshot("shopOrders").contains("payAmount"));
        // Amount due is what the order charges: the coffee and its delivery fee.
        assertEquals("¥78", ((TextView) confirm.findViewById(R.id.shop_order_confirm_pay_money)).getText().toString());
        // 68 for the coffee plus 10 delivery gives 78; the stored amount is written with two
        // decimals.
        assertTrue(server.server().snapshot("shopOrders").contains("\"payAmount\":78.00"));
    }
}
