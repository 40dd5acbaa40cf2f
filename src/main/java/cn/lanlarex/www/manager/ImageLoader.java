/*
 * Static facade over UWImageProcessor for sizing image urls and loading them into views. Its five
 * url methods all return UWImageProcessor.uwReSize of the same arguments. Its display,
 * displayImage and loadImage overloads forward the view, url and drawable ids without using any
 * context argument. Only loadWithLowRes builds its own Fresco controller, showing a low-resolution
 * request before the full one. The two size fields start at UWImageProcessor.BASE_SIZE but are
 * public and non-final, so a change made by one caller is seen by all.
 */
package cn.lanlarex.www.manager;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Image url sizing and loading of the older screens; the work is done by {@link UWImageProcessor}.
 * Placeholder and failure images are drawable ids.
 */
public class ImageLoader {
    /**
     * Public and non-final, so assigning it changes the default size for every later reader.
     */
    public static int DEFAULT_SIZE = UWImageProcessor.BASE_SIZE;
    /**
     * Edge, in pixels, of a resized avatar.
     */
    public static int DEFAULT_AVATAR = UWImageProcessor.BASE_SIZE;

    public static String getResizedUrl(String url, int width, int height) {
        return UWImageProcessor.uwReSize(url, width, height);
    }

    /**
     * getResizeUrl, buildSizedUrl, buildUrl and buildRequest all delegate to getResizedUrl, so
     * changing that method changes all four.
     */
    public static String getResizeUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String buildSizedUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String buildUrl(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static String buildRequest(String url, int width, int height) {
        return getResizedUrl(url, width, height);
    }

    public static void display(UWImageView view, String url) {
        UWImageProcessor.loadImage(view, url);
    }

    /**
     * The context is not forwarded; the two drawable ids set the placeholder and failure images.
     */
    public static void display(Context context, UWImageView view, String url, int placeholderResId, int failureResId) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId);
    }

    /**
     * Every corner rounded by radius pixels.
     */
    public static void display(Context context, UWImageView view, String url, int placeholderResId, int failureResId, int radius) {
        // The single radius fills all four corner slots in the order displayRoundImage uses, so a
        // radius of 8 rounds each corner by 8 pixels.
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId, radius, radius, radius, radius);
    }

    public static void displayImage(Context context, UWImageView view, String url, int placeholderResId, int failureResId) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId);
    }

    public static void displayRoundImage(Context context, UWImageView view, String url, int placeholderResId, int failureResId,
                                         int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Corners are forwarded in parameter order: top-left, top-right, bottom-right,
        // bottom-left. Swapping two arguments rounds the wrong corners.
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId, topLeft, topRight, bottomRight, bottomLeft);
    }

    public static void loadImage(Context context, UWImageView view, String url) {
        UWImageProcessor.loadImage(view, url);
    }

    /**
     * Shown as a circle; size is not used, the view's size applies.
     */
    public static void loadImage(Context context, UWImageView view, String url, int placeholderResId, int failureResId, int size) {
        UWImageProcessor.loadImage(view, url, placeholderResId, failureResId, size);
    }

    public static void loadImage(DraweeView<GenericDraweeHierarchy> view, String url, ControllerListener listener) {
        UWImageProcessor.loadImage(view, url, listener);
    }

    /**
     * Shows lowResUrl first and replaces it with url once that has loaded.
     */
    public static void loadWithLowRes(DraweeView<GenericDraweeHierarchy> view, String lowResUrl, String url, ControllerListener listener) {
        // Passing the view's current controller as the old one lets Fresco reuse it rather than
        // start over on each call. The low-res request is only shown while the main request is
        // still loading.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(Uri.parse(lowResUrl)))
                .setImageRequest(ImageRequest.fromUri(Uri.parse(url)))
                .setControllerListener(listener)
                .setOldController(view.getController())
                .build();
        // Setting the controller on the view is what starts showing the built requests; without
        // this line nothing is displayed.
        view.setController(controller);
    }
}
