/*
 * Opens CouponListActivity with coupon_type 1 under FLAG_ACTIVITY_CLEAR_TOP. Unlike
 * JumpTocouponList, it does not call setLogin and does not read navigationType.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.coupon.CouponListActivity;

public class JumpToenterpriseCouponList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent intent = new Intent(context, CouponListActivity.class);
        intent.putExtra("coupon_type", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
