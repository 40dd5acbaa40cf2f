/*
 * Sets the login flag and returns a plain ShopOrderDetailActivity intent. No order data is read
 * from the URL within jump.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.buy.activity.ShopOrderDetailActivity;

/**
 * 我的好工位商品详情订单列表
 */

public class JumpToproductOrderDetails extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent(context, ShopOrderDetailActivity.class);
    }

}
