/*
 * Optional hooks for UrlRouter.openUri. Both return false by default, which lets routing continue.
 */
package cn.lanlarex.businessbase.router;

import android.content.Context;

public abstract class UrlInterceptor {

    public boolean customInterceptor(Context context, String url, boolean finish){
        return false;
    }

    public boolean afterInterceptor(Context context, String url, boolean finish){
        return false;
    }
}
