package cn.lanlarex.www.jobs.e;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ShopOrderConfirmActivity;
import cn.lanlarex.www.ui.buy.activity.ShopOrderDetailActivity;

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

    /**
     * Opens the order screen as the cart's checkout does (the given Intent), places the order with Place order and
     * opens its detail as the order list does; answers the order screen's Amount due, the stored payAmount, then
     * the detail's goods total, delivery fee, coupon row (its words left to right, none when hidden) and amount due.
     */
    static String checkout(AppServer server, Intent open) throws Exception {
        ShopOrderConfirmActivity confirm = Robolectric.buildActivity(ShopOrderConfirmActivity.class, open).setup().get();
        TextView due = confirm.findViewById(R.id.shop_order_confirm_pay_money);
        await(() -> ReflectionHelpers.<Boolean>getField(confirm, "deliverable"));
        AppServer.tap(confirm.findViewById(R.id.cb_order_confirm_protocol));
        AppServer.tap(confirm.findViewById(R.id.shop_order_confirm_submit));
        await(() -> ReflectionHelpers.getField(confirm, "orderIds") != null);
        int id = Integer.parseInt(ReflectionHelpers.getField(confirm, "orderIds"));
        JsonObject order = null;
        for (JsonElement o : new JsonParser().parse(server.server().snapshot("shopOrders")).getAsJsonArray()) {
            if (o.getAsJsonObject().get("id").getAsInt() == id) order = o.getAsJsonObject();
        }
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        StringBuilder out = new StringBuilder(due.getText() + " " + order.get("payAmount").getAsBigDecimal().stripTrailingZeros().toPlainString() + " |");
        RecyclerView rows = detail.findViewById(R.id.shop_order_rv);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        await(() -> detail.findViewById(R.id.shop_order_detail_pay) != null
                && ((TextView) detail.findViewById(R.id.shop_order_detail_pay)).length() > 0);
        for (int view : new int[]{R.id.shop_order_detail_total_price, R.id.shop_order_detail_freight, R.id.rv_coupon_label, R.id.shop_order_detail_pay}) {
            View row = detail.findViewById(view);
            out.append(" ").append(row instanceof TextView ? ((TextView) row).getText() : !row.isShown() ? "" : IntStream.range(0,
                    ((ViewGroup) row).getChildCount()).mapToObj(((ViewGroup) row)::getChildAt).sorted(Comparator.comparingInt(View::getLeft))
                    .map(v -> ((TextView) v).getText()).collect(Collectors.joining(" ")));
        }
        return out.toString();
    }
}
