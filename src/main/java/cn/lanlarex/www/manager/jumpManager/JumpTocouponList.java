/*
 * Calls the inherited setLogin(true), may set the inherited isReplace from the link's
 * navigationType, and opens CouponListActivity.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.www.manager.JumpUrlParser;
import cn.lanlarex.www.ui.coupon.CouponListActivity;

import java.util.HashMap;

public class JumpTocouponList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        HashMap<String,String> params = JumpUrlParser.getInstance().parseParams(url);
        // TextUtils.equals makes isReplace true only for the value replace and false for any other
        // value. When the key is absent, isReplace keeps its earlier value.
        if(params !=null && params.containsKey("navigationType")){
            isReplace = TextUtils.equals(params.get("navigationType"),"replace");
        }
        return new Intent(context, CouponListActivity.class);
    }
}
