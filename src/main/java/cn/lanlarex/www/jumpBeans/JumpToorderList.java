/*
 * Reads toMain, toChild and closeType from the URL query, turning each absent or empty one into 0.
 * It returns an OrderListActivity intent carrying them, plus source 1.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;

import java.util.HashMap;

/**
 * 订单列表
 */

public class JumpToorderList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        HashMap<String, String> paramterMap = UrlRouter.getInstance().parseQuery(url);
        String mainStr = paramterMap.get("toMain");
        String childStr = paramterMap.get("toChild");
        String toCloseType = paramterMap.get("closeType");
        if (TextUtils.isEmpty(mainStr)) {
            mainStr = "0";
        }
        if (TextUtils.isEmpty(childStr)) {
            childStr = "0";
        }
        if (TextUtils.isEmpty(toCloseType)) {
            toCloseType = "0";
        }
        // These parses are not guarded, so closeType=x throws NumberFormatException. Example:
        // toMain=1&toChild=2 gives order_main 1, order_cate 2 and close_type 0.
        int orderMain = Integer.parseInt(mainStr);
        int orderCate = Integer.parseInt(childStr);
        int toClose = Integer.parseInt(toCloseType);
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("source", 1);
        intent.putExtra("order_main", orderMain);
        intent.putExtra("order_cate", orderCate);
        intent.putExtra("close_type", toClose);
        return intent;
    }
}
