/*
 * Calls the inherited setLogin(true), parses url through Router and opens FeedDetailActivity with
 * the link's companyCommentId as the int extra id.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import com.brarevio.feed2.activity.FeedDetailActivity;
import com.lanlarex.router.Router;

import java.util.HashMap;

public class JumpTocompany_commentDetails extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        HashMap<String,String> params = Router.getInstance().parseParams(url);
        // Integer.parseInt throws NumberFormatException when companyCommentId is missing or not a
        // decimal integer; "42" gives id 42.
        int id = Integer.parseInt(params.get("companyCommentId"));
        Intent intent = new Intent(context,FeedDetailActivity.class);
        intent.putExtra("id",id);
        return intent;
    }
}
