/*
 * Base callback whose three methods do nothing, so a subclass can override only the results it
 * needs.
 */
package cn.lanlarex.businessbase.webview;

import android.content.Intent;

/**
 * Js调用原生后的结果回调
 */
public class WebCallbackHandler {

    public void result(int requestCode, int resultCode, Intent data) {
    }

    public void inputContextResult() {

    }

    public void loadImageUrl(ResultCallback callback) {

    }
}
