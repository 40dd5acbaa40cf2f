package com.lanlarex.intercept;

import android.content.Context;

public abstract class UriInterceptor {
    /**
     * 对 URI 路由进行管理
     * @param context Context
     * @param uri URI
     * @param requestLogin 是否登录
     * @return boolean true 拦截，不处理路由
     */
    public boolean onInterceptUri(Context context, String uri, boolean requestLogin) {
        return false;
    }

    /**
     * 捕获未处理的 URI
     * @param context Context
     * @param uri URI
     * @param requestLogin 是否登录
     * @return boolean 作为路由结果返回
     */
    public boolean onUnhandledUri(Context context, String uri, boolean requestLogin) {
        return false;
    }
}
