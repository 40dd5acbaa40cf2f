/*
 * Calls the inherited setLogin(true) and returns a MyOrderActivity intent with extra item 1, where
 * JumpTobookingVisitorList passes 0.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.MyOrderActivity;

public class JumpTobookingVisitList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        Intent intent =  new Intent(context, MyOrderActivity.class);
        intent.putExtra("item",1);
        return  intent;
    }
}
