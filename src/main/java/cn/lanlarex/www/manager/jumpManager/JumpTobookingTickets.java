/*
 * Acts only when the context is a WebActivity: it parses url with parseParamsWithKeys for name and
 * userName and passes the result to that activity's openTicketOrder.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.manager.JumpUrlParser;
import cn.lanlarex.www.ui.utility.WebActivity;

import java.util.HashMap;

public class JumpTobookingTickets extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {

        Intent intent = null;
        // From any other context the intent stays null, and null is returned. From a WebActivity
        // the returned intent has no target and carries only isEndJump=true.
        if(context instanceof WebActivity){
            HashMap<String,String> params = JumpUrlParser.getInstance().parseParamsWithKeys(url,new String[]{"name"},new String[]{"userName"});
            ((WebActivity) context).openTicketOrder(params);
            intent = new Intent().putExtra("isEndJump",true);
        }
        return intent;
    }
}
