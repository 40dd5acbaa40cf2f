/*
 * Calls showSkuPopup(false) on the current ShopDetailActivity instead of navigating, then returns
 * an isEndJump intent. Any other context type fails the cast.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;

/**
 * 商品详情选择规格
 */

public class JumpToproductSelectSpec extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        ((ShopDetailActivity) context).showSkuPopup(false);
        return new Intent().putExtra("isEndJump", true);
    }
}
