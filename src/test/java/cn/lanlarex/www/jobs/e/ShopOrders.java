package cn.lanlarex.www.jobs.e;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.testing.AppServer;

/** Test steps shared by the shop jobs. */
public final class ShopOrders {
    private ShopOrders() {
    }

    /** Places a shop order for the given cart ("skuId_count") to the seed address, as the order screen does; returns its id. */
    static int place(BaseActivity activity, String cart) throws Exception {
        CartManager.getInstance().saveCartCookie("cartHttp", cart);
        Map<String, String> order = new HashMap<>();
        order.put("addressId", "1");
        order.put("payWay", "1");
        final int[] id = new int[1];
        activity.requestData(ShopManager.getInstance().submitCart(order), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                try {
                    id[0] = Integer.parseInt(new JSONObject(data).getString("orderIds"));
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }
        });
        AppServer.await(() -> id[0] != 0);
        return id[0];
    }

    /** Like AppServer.await, but the main looper's clock moves on, so layout passes and frames run too. */
    public static void await(Callable<Boolean> condition) throws Exception {
        AppServer.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }
}
