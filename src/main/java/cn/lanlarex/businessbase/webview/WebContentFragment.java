package cn.lanlarex.businessbase.webview;

import android.os.Handler;

/**
 * The web page fragment that activities host and add their JavaScript interfaces to.
 */
public class WebContentFragment extends WebBaseFragment {

    public WebContentFragment() {
        super();
    }

    public WebContentFragment(Handler handler) {
        super(handler);
    }
}
