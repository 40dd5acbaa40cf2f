package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.activitys.withdraw.WithdrawActivity;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;

/** E6: with a bound Alipay account, part of the commission is withdrawn and the result panel shows. */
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

        // As the sales page's "withdraw" call opens it.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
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
