/*
 * Opens MyOrderActivity with item 0 after setLogin(true); JumpTobookingVisitList opens the same
 * screen with item 1.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.MyOrderActivity;

public class JumpTobookingVisitorList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("item", 0);
        return intent;
    }
}
