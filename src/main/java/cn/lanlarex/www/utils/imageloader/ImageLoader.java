package cn.lanlarex.www.utils.imageloader;

import android.content.Context;

/**
 * Image url sizing and loading for {@link UWImageView}; the work is done by
 * {@link UWImageProcessor}. Placeholder and failure images are drawable ids.
 */
public class ImageLoader {
    /**
     * Default edge, in pixels, of a resized image.
     */
    public static int DEFAULT_SIZE = UWImageProcessor.BASE_SIZE;
    public static int IMAGE_SIZE = UWImageProcessor.BASE_SIZE;

    /**
     * The url with a resize suffix for the given width and height; null gives "".
     */
    public static String getResizedUrl(String url, int width, int height) {
        return UWImageProcessor.uwReSize(url, width, height);
    }

    public static String getSizedUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String getThumbUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String resizeUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String buildSizedUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String buildUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static void display(UWImageView view, String url) {
        UWImageProcessor.loadImage(view, url);
    }

    public static void display(Context context, UWImageView view, String url) {
        UWImageProcessor.loadImage(view, url);
    }

    public static void display(Context context, UWImageView view, String url, int placeholderResId, int failureResId) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId);
    }

    /**
     * Shown as a circle; borderSize is not used, the border is the processor's.
     */
    public static void display(Context context, UWImageView view, String url, int placeholderResId, int failureResId, int borderSize) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId, borderSize);
    }

    public static void displayImage(UWImageView view, String url) {
        UWImageProcessor.loadImage(view, url);
    }

    public static void displayImage(Context context, UWImageView view, String url) {
        UWImageProcessor.loadImage(view, url);
    }

    public static void loadImage(UWImageView view, String url) {
        UWImageProcessor.loadImage(view, url);
    }

    public static void loadImage(Context context, UWImageView view, String url, int placeholderResId, int failureResId) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId);
    }

    /**
     * Shown as a circle; borderSize is not used, the border is the processor's.
     */
    public static void loadImage(Context context, UWImageView view, String url, int placeholderResId, int failureResId, int borderSize) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId, borderSize);
    }

    /**
     * Every corner rounded by radius pixels.
     */
    public static void loadRoundImage(Context context, UWImageView view, String url, int placeholderResId, int failureResId, int radius) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId, radius, radius, radius, radius);
    }

    public static void loadRoundImage(Context context, UWImageView view, String url, int placeholderResId, int failureResId,
                                      int topLeft, int topRight, int bottomRight, int bottomLeft) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId, topLeft, topRight, bottomRight, bottomLeft);
    }
}
