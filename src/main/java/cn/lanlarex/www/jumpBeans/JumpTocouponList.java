/*
 * Opens CouponListActivity after setLogin(true). A navigationType of exactly "replace" sets the
 * inherited isReplace to true and any other present value sets it false. An absent key, or a null
 * map, leaves isReplace unchanged.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.coupon.CouponListActivity;

import java.util.HashMap;

public class JumpTocouponList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        HashMap<String, String> hashMap = UrlRouter.getInstance().parseQuery(url);
        if (hashMap != null && hashMap.containsKey("navigationType")) {
            isReplace = TextUtils.equals(hashMap.get("navigationType"), "replace");
        }
        return new Intent(context, CouponListActivity.class);
    }
}
