/*
 * Opens a url in one of two ways, chosen by the filter registered for UrlOpener in
 * UrlFilterRegistry. An allowed url goes to UrlRouter's "webPage" target under the router's
 * scheme, and any other url, including every url when no filter is registered, starts
 * BrowseActivity directly.
 */
package cn.lanlarex.www.base.link;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.base.filter.UrlFilterRegistry;
import cn.lanlarex.www.ui.utility.BrowseActivity;

public class UrlOpener {
    private final Context context;
    private final boolean newTask;
    public UrlOpener(Context context, boolean newTask) {
        this.context = context;
        this.newTask = newTask;
    }

    public boolean open(String url) {
        if(UrlFilterRegistry.isAllowed(UrlOpener.class, url)) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            UrlRouter.getInstance().jumpToTarget(context,UrlRouter.getInstance().getScheme()+"webPage",newTask, intent,-1);
        }else{
            Intent intent = new Intent(context, BrowseActivity.class);
            intent.putExtra("url", url);
            if (newTask) {
                // Android requires this flag when starting an activity from a context that is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
}
