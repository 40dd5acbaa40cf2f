/*
 * Calls the inherited setLogin(true), parses url and opens FeedDetailActivity with the link's id
 * as an int extra.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.manager.JumpUrlParser;

import com.brarevio.feed2.activity.FeedDetailActivity;

import java.util.HashMap;

public class JumpToenterpriseDemandsDetails extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        HashMap<String,String> params = JumpUrlParser.getInstance().parseParams(url);
        // parseInt throws NumberFormatException when id is missing or not a decimal integer; "7"
        // gives 7.
        int id  = Integer.parseInt(params.get("id"));
        Intent intent = new Intent(context,FeedDetailActivity.class);
        intent.putExtra("id",id);
        return intent;
    }
}
