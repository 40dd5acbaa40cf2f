package cn.lanlarex.businessbase.webview;

import android.content.Context;
import android.os.Handler;

/**
 * The WebChromeClient of WebBaseFragment (dialogs, file choosers, progress and title go to
 * UrWebChromeClient).
 */
public class WebChromeHandler extends UrWebChromeClient {

    public WebChromeHandler(Context context, Handler handler) {
        super(context, handler);
    }
}
