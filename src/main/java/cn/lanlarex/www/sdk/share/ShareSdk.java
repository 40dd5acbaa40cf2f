/*
 * Singleton entry point that adds broadcast-listener setup to ShareDispatcher. init registers the
 * result receiver and sets the listener. release unregisters it using the context kept by init.
 */
package cn.lanlarex.www.sdk.share;

import android.content.Context;
import android.os.Bundle;

import cn.lanlarex.www.sdk.util.BroadcastManager;

public class ShareSdk extends ShareDispatcher {
    private static ShareSdk instance;
    /**
     * Set by init so that release unregisters from the same context the receiver was registered
     * on.
     */
    private Context context;

    private ShareSdk() {

    }

    public static ShareSdk getInstance() {
        if (instance == null) {
            instance = new ShareSdk();
        }
        return instance;
    }


    public void init(Bundle savedInstanceState, Context context, BroadcastManager.ActionListener callback) {
        this.context = context;
        BroadcastManager.getInstance().register(context);
        BroadcastManager.getInstance().setCallback(callback);

    }

    public void release() {
        BroadcastManager.getInstance().unregister(context);
    }
}
