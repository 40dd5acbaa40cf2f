/*
 * Returns a CouponListActivity intent with coupon_type 0 and CLEAR_TOP, so an existing coupon list
 * in the task is brought forward. The URL is not read.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.coupon.CouponListActivity;

/**
 * 个人优惠券列表
 */

public class JumpTopersonCouponList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        Intent intent = new Intent(context, CouponListActivity.class);
        intent.putExtra("coupon_type", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
