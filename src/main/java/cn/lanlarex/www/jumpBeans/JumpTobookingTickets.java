/*
 * Acts only when the context is a WebActivity. The url query, parsed with the key lists {"name"}
 * and {"userName"}, is passed to openTicketOrder. From any other context it returns null.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.utility.WebActivity;

import java.util.HashMap;

public class JumpTobookingTickets extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        if (context instanceof WebActivity) {
            HashMap<String, String> hashMap = UrlRouter.getInstance().parseQuery(url, new String[]{"name"}, new String[]{"userName"});
            ((WebActivity) context).openTicketOrder(hashMap);
            // No activity is started from here; the intent has no target and carries only
            // isEndJump set to true.
            return new Intent().putExtra("isEndJump", true);
        }
        return null;
    }
}
