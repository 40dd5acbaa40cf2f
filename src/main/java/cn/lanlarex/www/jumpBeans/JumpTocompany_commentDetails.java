/*
 * Opens FeedDetailActivity for one company comment after setLogin(true). companyCommentId from the
 * url becomes the int extra id, so companyCommentId=42 gives id 42.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;

import com.brarevio.community.feed.activity.FeedDetailActivity;

public class JumpTocompany_commentDetails extends JumpLanlarexVo {


    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        String strId = UrlRouter.getInstance().parseQuery(url).get("companyCommentId");
        // There is no empty check here; a missing or non-numeric value makes parseInt throw
        // NumberFormatException.
        int id = Integer.parseInt(strId);
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

}
