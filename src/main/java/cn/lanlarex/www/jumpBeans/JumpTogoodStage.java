/*
 * Overrides startActiviy so that no activity is started from the intent that jump builds. The
 * location taken from the URL query is passed on to a web page instead.
 */
package cn.lanlarex.www.jumpBeans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.config.UrlConfig;

/**
 * 打开好工位
 */

public class JumpTogoodStage extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        return new Intent();
    }

    @Override
    public boolean startActiviy(Context context, String url, boolean isH5) {
        Intent intent = jump(context, url, isH5);
        initIntent(context, url, intent, UrlRouter.getInstance().parseQuery(url));
        String v3Url = UrlConfig.workStageV3Url;
        // initIntent is given the empty intent and the parsed query. The longitude and latitude
        // string extras read afterwards are formatted into the query, e.g.
        // ?currentLongitude=121.4&currentLatitude=31.2. An absent value prints as null.
        String realUrl = v3Url + String.format("?currentLongitude=%s&currentLatitude=%s", intent.getStringExtra("longitude"), intent.getStringExtra("latitude"));
        UrlRouter.getInstance().openUri((Activity) context, realUrl);
        return true;
    }
}
