/*
 * Turns the data query value, a JSON object with a selectedSkus array, into a cart cookie, then
 * requests sureCart. On a non-null response it opens ShopSimpleConfirmActivity with the result.
 * The intent is returned at once with isEndJump and started later from the callback. The cookie is
 * cleared after either a response or an error.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.activity.ShopSimpleConfirmActivity;
import cn.lanlarex.www.ui.buy.models.SureCartVo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品立即购买
 */

public class JumpToproductQuicklyBuy extends JumpLanlarexVo {
    /**
     * Holds the raw data query value from the latest jump. It is set only when the context is a
     * BaseActivity.
     */
    private String dataStr;

    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        final HashMap<String, String> paramterMap = UrlRouter.getInstance().parseQuery(url);
        Intent jumpIntent = new Intent(context, ShopSimpleConfirmActivity.class);
        jumpIntent.putExtra("isEndJump", true);
        // For a context that is not a BaseActivity, nothing is parsed or requested, and only the
        // intent built above is returned.
        if (context instanceof BaseActivity) {
            dataStr = paramterMap.get("data");
            StringBuffer buffer = null;
            // Any failure here, such as invalid JSON or a missing selectedSkus array, is swallowed
            // by the empty catch. In that case no cookie is saved and no request is made.
            try {
                JSONObject object = new JSONObject(dataStr);
                JSONArray selectedSkusArray = object.optJSONArray("selectedSkus");
                buffer = new StringBuffer();
                // Entries are joined as id_count and separated by -, e.g.
                // [{id:3,count:1},{id:7,count:2}] gives "3_1-7_2". Missing fields become empty
                // strings through optString.
                for (int i = 0; i < selectedSkusArray.length(); i++) {
                    JSONObject jsonObject = selectedSkusArray.optJSONObject(i);
                    buffer.append(jsonObject.optString("id"));
                    buffer.append("_");
                    buffer.append(jsonObject.optString("count"));
                    if (i != selectedSkusArray.length() - 1) {
                        buffer.append("-");
                    }
                }
                CartManager.getInstance().saveCartCookie("cartHttp", buffer.toString());
                initCartData((BaseActivity) context, jumpIntent);
            } catch (Exception e) {
            }
        }
        return jumpIntent;
    }

    private void initCartData(BaseActivity baseActivity, final Intent jumpIntent) {
        baseActivity.requestData(ShopManager.getInstance().sureCart(), SureCartVo.class, new ResponseCallback<SureCartVo>() {
            @Override
            public void onResponse(SureCartVo response) {
                if (null == response) {
                    return;
                }
                // The response travels as the SureCartVo extra, and the cart cookie is cleared
                // before the confirm screen starts.
                jumpIntent.putExtra("SureCartVo", response);
                CartManager.getInstance().clearCart("cartHttp");
                baseActivity.startActivity(jumpIntent);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // The cookie is cleared on failure too, then the default error handling takes
                // over.
                CartManager.getInstance().clearCart("cartHttp");
                return super.onErrorr(errorBean);
            }
        });
    }
}
