package cn.lanlarex.businessbase.webview;

/**
 * Receives the images and text a web page offers for sharing.
 */
public interface ImageInterface {
    void onShare(String[] imageArray, String desc);
}
