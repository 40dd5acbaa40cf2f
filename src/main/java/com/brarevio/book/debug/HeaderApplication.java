/*
 * Application subclass that runs the base app setup first and then registers AuthInterceptor on
 * the shared HttpConfig, so requests sent through it carry the userId header.
 */
package com.brarevio.book.debug;

import cn.lanlarex.urhttp.HttpConfig;

import com.galnenia.urworkzkingutils.widget.librunner.LanlaRexApp;

public class HeaderApplication extends LanlaRexApp {
    @Override
    public void onCreate() {
        super.onCreate();

        //设置请求头
        HttpConfig.getInstance().addInterceptor(new AuthInterceptor(this)).init();
    }
}
