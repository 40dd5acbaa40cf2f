package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.ui.main.MainActivity;

/** E1: a product link of the mall page opens the native product screen with the product's data. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void productLinkOpensTheProductScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UrlRouter.getInstance().openUri(main, server.server().baseUrl() + "product/getProduct?spuId=1");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tv_product_name);
        AppServer.await(() -> name.getText().length() > 0);
        assertEquals("Desk Lamp", name.getText().toString());
        assertEquals("¥129", ((TextView) detail.findViewById(R.id.tv_price_range)).getText().toString());
    }
}
