/*
 * Calls the inherited setLogin(true) and returns a MyOrderActivity intent with extra item 0, where
 * JumpTobookingVisitList passes 1.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.MyOrderActivity;

public class JumpTobookingVisitorList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        Intent intent =  new Intent(context, MyOrderActivity.class);
        intent.putExtra("item",0);
        return  intent;
    }
}
