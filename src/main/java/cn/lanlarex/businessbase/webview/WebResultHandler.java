/*
 * Implements JsBridge with empty method bodies, so each of these calls does nothing.
 */
package cn.lanlarex.businessbase.webview;

import android.content.Intent;

public class WebResultHandler implements JsBridge {


    public void loadImageUrl(ImageInterface imageInterface) {
    }

    public  void result(int requestCode, int resultCode, Intent data) {
    }

    public void inputContextResult() {

    }
}
