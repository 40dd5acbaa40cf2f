/*
 * UriRouter interceptor that sends the index page under BASE_URL to the app's homePage route. It
 * opens every unhandled address in BrowseActivity, either directly or through the router's webPage
 * route.
 */
package com.brarevio.musicplayer.debug;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.webview.BrowseActivity;

import com.lanlarex.intercept.UriInterceptor;
import com.lanlarex.intercept.UriRouter;

public class WebUrlHandler extends UriInterceptor {


    @Override
    public boolean onInterceptUri(Context context, String url, boolean canFinish) {
        if(isProductUrl(context,url,canFinish)){
            return true;
        }else if(url.startsWith(AppConstants.BASE_URL+"views/index.jsp")){
            // Routes to the scheme plus "homePage" and returns true before the base interceptor is
            // consulted.
            UriRouter.getInstance().route(context, TextUtils.concat(UriRouter.getInstance().getScheme(),"homePage").toString());
            return true;
        }
        return super.onInterceptUri(context, url, canFinish);

    }

    @Override
    public boolean onUnhandledUri(Context context, String url, boolean canFinish) {
        super.onUnhandledUri(context, url, canFinish);
        return openUrl(context,url);
    }

    //检测是否是产品详情url
    private boolean isProductUrl(Context context, String url, boolean canFinish){
        url.contains("/product/getProduct");
        return false;
    }

    private boolean openUrl(Context context, String url){
          if(!url.startsWith("http://") && !url.startsWith("https://")){
              url = "http://"+url;
          }
          // App addresses, those under BASE_URL or containing the router scheme, open a new
          // BrowseActivity when already inside one and otherwise go through the webPage route with
          // the address in the "url" extra. All other addresses open BrowseActivity directly.
          if (url.startsWith(AppConstants.BASE_URL) || url.contains(UriRouter.getInstance().getScheme())) {
              // 协议转跳
              if (context instanceof BrowseActivity) {
                  Intent intent=new Intent(context,  BrowseActivity.class);
                  intent.putExtra("url", url);
                  context.startActivity(intent);
              } else {
                  Intent intent = new Intent();
                  intent.putExtra("url", url);
                  UriRouter.getInstance().routeWithIntent(context, UriRouter.getInstance().getScheme() + "webPage", intent);
              }
          } else {
              Intent intent=new Intent(context,  BrowseActivity.class);
              intent.putExtra("url", url);
              context.startActivity(intent);
          }
        return true;
    }





}
