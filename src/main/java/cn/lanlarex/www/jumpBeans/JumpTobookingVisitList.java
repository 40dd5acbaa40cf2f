/*
 * Opens MyOrderActivity with item 1 after setLogin(true); JumpTobookingVisitorList opens the same
 * screen with item 0.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.MyOrderActivity;

public class JumpTobookingVisitList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("item", 1);
        return intent;
    }

}
