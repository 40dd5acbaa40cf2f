package cn.lanlarex.www.manager;

import android.content.Context;

import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Image url sizing and loading of the order lists; the work is done by {@link UWImageProcessor}.
 */
public class ImageManager {
    /**
     * Edge, in pixels, of a resized list image.
     */
    public static int IMAGE_SIZE = UWImageProcessor.BASE_SIZE;

    public static String buildImageUrl(String url, int width, int height) {
        return UWImageProcessor.uwReSize(url, width, height);
    }

    public static void loadImage(Context context, UWImageView view, String url, int placeholderResId, int failureResId) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId);
    }

    public static void loadImage(UWImageView view, String url) {
        UWImageProcessor.loadImage(view, url);
    }
}
