/*
 * Opens the SKU popup on the current ShopDetailActivity instead of a new screen. The caller must
 * be that activity, and the isEndJump intent stops any launch.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;

public class JumpToproductSelectSpec extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        ShopDetailActivity shopDetailActivity = (ShopDetailActivity) context;
        shopDetailActivity.showSkuPopup(false);
        return new Intent().putExtra("isEndJump",true);
    }
}
