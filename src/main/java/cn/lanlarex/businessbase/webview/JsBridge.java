package cn.lanlarex.businessbase.webview;

import android.content.Intent;

/**
 * A JavaScript interface object registered on a web fragment, which forwards activity results,
 * input results and share-image requests to it.
 */
public interface JsBridge {
    void loadImageUrl(ImageInterface imageInterface);

    void result(int requestCode, int resultCode, Intent data);

    void inputContextResult();
}
