/*
 * Checks the native product screen that the URL router reaches from a mall link. The first test
 * routes a product/getProduct link for spu 1 from the main screen and expects the product
 * activity. It then waits for the name and price from the test server to be filled in and visible
 * on screen. The second test signs in, opens spu 2, and walks "add to cart", "buy now" and the
 * cart icon. Each buy button opens its own SKU popup, whose confirm either raises the stored cart
 * count or starts the order confirmation screen.
 */
package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.buy.activity.ShopOrderConfirmActivity;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.widget.SKUPopWin;

/** E1: a product link of the mall page opens the native product screen with the product's data. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void productLinkOpensTheProductScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The link is built on the test server's base URL; the router's started intent is read
        // back from the shadow.
        UrlRouter.getInstance().openUri(main, server.server().baseUrl() + "product/getProduct?spuId=1");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tv_product_name);
        // The name stays empty until the product request answers, so non-empty text marks the
        // load.
        AppServer.await(() -> name.getText().length() > 0);
        assertEquals("Desk Lamp", name.getText().toString());
        assertEquals("¥129", ((TextView) detail.findViewById(R.id.tv_price_range)).getText().toString());
        // Name and price show on the first screen, under the title bar and the banner.
        AppServer.await(() -> name.getGlobalVisibleRect(new Rect()) && detail.findViewById(R.id.tv_price_range).getGlobalVisibleRect(new Rect()));
    }

    /** E1/E3: "add to cart" and "buy now" open the SKU popup; its confirm adds the line, or goes to the order screen; the cart icon opens the cart. */
    @Test
    public void addToCartAndBuyNowGoThroughTheSkuPopup() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openUri(main, server.server().baseUrl() + "product/getProduct?spuId=2");
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.tv_product_name);
        AppServer.await(() -> name.getText().length() > 0);

        AppServer.tap(detail.findViewById(R.id.sku_shop_add));
        // The popup is not in the activity's view tree; the application shadow returns the last
        // popup shown.
        SKUPopWin add = (SKUPopWin) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(add.isShowing());
        // "+" of the quantity stepper makes it 2; the stepper reads as one row: "-", the count, "+".
        View sub = add.getContentView().findViewById(R.id.btn_sub), plus = add.getContentView().findViewById(R.id.btn_add);
        TextView count = add.getContentView().findViewById(R.id.tv_num);
        // A single tap of "+" must bring the count to 2.
        AppServer.tap(plus);
        assertEquals("2", count.getText().toString());
        Rect s = new Rect(), c = new Rect(), p = new Rect();
        assertTrue(sub.getGlobalVisibleRect(s) && count.getGlobalVisibleRect(c) && plus.getGlobalVisibleRect(p));
        // Reading left to right, "-" ends before the count begins and the count ends before "+";
        // "-" and "+" share a top, and the count sits within the height of "-".
        assertTrue(s.right <= c.left && c.right <= p.left && s.top == p.top && c.top >= s.top && c.bottom <= s.bottom);
        AppServer.tap(add.getContentView().findViewById(R.id.sku_confirm));
        // Confirm closes the popup.
        assertFalse(add.isShowing());
        // The cart count under key "cart" for SKU 21 must equal the two chosen.
        assertEquals(2, CartManager.getInstance().getItemCount("cart", 21)); // the coffee's one SKU

        AppServer.tap(detail.findViewById(R.id.sku_buy_now));
        SKUPopWin buy = (SKUPopWin) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // "Buy now" builds a new popup instead of reusing the add one.
        assertTrue(buy != add && buy.isShowing());
        AppServer.tap(buy.getContentView().findViewById(R.id.sku_confirm));
        // peekNextStartedActivity does not consume the intent, so the test can poll until the
        // start happens and then read it.
        AppServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ShopOrderConfirmActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The bottom bar's cart icon opens the cart.
        AppServer.tap(detail.findViewById(R.id.ll_shop_cart));
        // The cart opens directly, with no popup in between.
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
