/*
 * Runs a one-item purchase: the id and count query values are saved as a cart cookie, then a
 * sureCartV2 request decides whether ShopMiaoshaConfirmActivity opens. jump returns its isEndJump
 * intent at once. That same intent object is later given a target class and started from the
 * response callback.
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
import cn.lanlarex.www.ui.buy.activity.ShopMiaoshaConfirmActivity;
import cn.lanlarex.www.ui.buy.models.SureCartVo;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.HashMap;

/**
 * 商品立即购买
 */

public class JumpToproductBuyNow extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        HashMap<String, String> paramterMap = UrlRouter.getInstance().parseQuery(url);
        String productId = paramterMap.get("id");
        String number = paramterMap.get("count");
        // The cookie value is id_count, e.g. id=15&count=2 gives "15_2". An absent value is
        // appended as the text null.
        StringBuffer buffer = new StringBuffer();
        buffer.append(productId);
        buffer.append("_");
        buffer.append(number);
        CartManager.getInstance().saveCartCookie("cartHttp", buffer.toString());
        Intent jumpIntent = new Intent();
        jumpIntent.putExtra("isEndJump", true);
        // The context must be a BaseActivity for this cast. The request is fired before jump
        // returns, so it is under way while the caller handles the isEndJump intent.
        initData((BaseActivity) context, jumpIntent, productId);
        return jumpIntent;
    }

    private void initData(final BaseActivity baseActivity, final Intent intent, String productId) {
        baseActivity.requestData(ShopManager.getInstance().sureCartV2(), SureCartVo.class, new ResponseCallback<SureCartVo>() {
            @Override
            public void onResponse(SureCartVo response) {
                // A null response starts nothing, and the intent stays without a target class.
                if (null == response) {
                    return;
                }
                intent.setClass(baseActivity, ShopMiaoshaConfirmActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                baseActivity.startActivity(intent);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // An error shows its message as a toast, and returning true reports it as handled
                // here.
                ToastUtil.show(baseActivity, errorBean.getMessage());
                return true;
            }
        });
    }
}
