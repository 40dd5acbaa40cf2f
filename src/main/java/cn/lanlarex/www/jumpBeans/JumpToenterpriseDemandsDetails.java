/*
 * Opens FeedDetailActivity after setLogin(true). The url's id query value is parsed to an int, so
 * id=7 gives extra id 7. A missing or non-numeric id makes parseInt throw NumberFormatException.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;

import com.brarevio.community.feed.activity.FeedDetailActivity;

public class JumpToenterpriseDemandsDetails extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        String strId = UrlRouter.getInstance().parseQuery(url).get("id");
        int id = Integer.parseInt(strId);
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }
}
