package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.jobs.k.MemberPagesTest;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.manager.jsinterface.WebJsInterface;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.activitys.withdraw.WithdrawActivity;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

/**
 * E6: from the sales page, with a bound Alipay account, part of the commission is withdrawn and the
 * result panel shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void commissionIsWithdrawnToTheBoundAccount() throws Exception {
        BaseActivity host = Robolectric.buildActivity(ShoppingCartActivity.class).create().get();
        SignIn.as(host, "13800000001");
        // The binding the screen makes after SMS verification and Alipay authorisation.
        final String[] account = new String[1];
        host.requestData(ShopManager.getInstance().addAlipayTransferAccount("AUTH-1", "verified"), String.class,
                new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String id) {
                        account[0] = id;
                    }
                });
        AppServer.await(() -> account[0] != null);

        // The Personal tab's sales row opens the member's sales page, whose "withdraw" call opens the withdrawal.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ToMain", 4)).setup().get();
        View sales = MemberPagesTest.row(main, 17);
        AppServer.await(() -> sales.getVisibility() == View.VISIBLE);
        sales.performClick();
        Intent page = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(server.server().baseUrl() + "saleLeader/index", page.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebJsInterface bridge = (WebJsInterface) Shadows.shadowOf(web.getWebFragment().getWebView()).getJavascriptInterface("androidJsInterface");
        bridge.withdraw("{}");
        Intent next = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
        TextView available = withdraw.findViewById(R.id.tv_available);
        AppServer.await(() -> available.getText().toString().contains("88"));
        ((EditText) withdraw.findViewById(R.id.et_input)).setText("50");
        withdraw.findViewById(R.id.tv_confirm).performClick();
        AppServer.await(() -> server.server().snapshot("withdrawals").contains("\"amount\":50"));
        ShopOrders.await(() -> withdraw.getString(R.string.text_withdraw_submitted)
                .equals(((TextView) withdraw.findViewById(R.id.tv_type)).getText().toString()));
        assertTrue(server.server().snapshot("users").contains("\"commission\":38"));
    }
}
