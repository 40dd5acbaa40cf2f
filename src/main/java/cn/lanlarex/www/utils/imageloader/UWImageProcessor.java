/*
 * Builds resized or thumbnail image URLs by appending image-processing queries, and loads images
 * into Fresco Drawee views. The URL builders return an empty string for a null URL. They drop an
 * existing query only when the URL contains host, so other URLs get the processing query added
 * after their own. The loadImage overloads set optional placeholder and failure images, a circle
 * or corner rounding, or a listener, and then set the URI. The Deprecated overloads that take a
 * Context ignore it and delegate. loadImages uses Fresco's first-available requests to fall back
 * from one URL to a second.
 */
package cn.lanlarex.www.utils.imageloader;

import android.content.Context;
import android.net.Uri;

import cn.lanlarex.www.utils.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

public class UWImageProcessor {
    /**
     * A plain substring test against the whole URL; static and changed through setHost, so a
     * change affects every later call.
     */
    private static String host = "7xp26u";// 七牛云空间名称
    private static String TAG = "UWImageProcessor";
    public static int MAX_SIZE = 600;//最大值
    public static int MID_SIZE = 300;//中间值
    public static int BASE_SIZE = 300;//基本值

    public static String getHost() {
        return host;
    }

    public static void setHost(String host) {
        UWImageProcessor.host = host;
    }
     /**
     * 使用七牛云自带的imageView2来定制化图片
     *
     * @param xImgUrl 原始的图片链接
     * @param with    缩减后的宽度
     * @param height  缩减后的高度
     * @return 使用七牛云服务 处理后的图片的访问路径
     */
    public static String uwReSize(String xImgUrl, int with, int height) {
        // Example: a URL containing host and ending "?v=1" loses that query, and w=200, h=100 give
        // "...?imageView2/1/w/200/h/100"; a null URL gives "".
        StringBuilder urlBuilder = new StringBuilder();
        if (xImgUrl != null) {
            // Video-frame URLs are returned unchanged, with no size applied.
            if (xImgUrl.contains("vframe/jpg/offset")) {
                //视频截图直接返回
                return xImgUrl;
            }
            // Everything from the first '?' onward is cut, but only when the URL also contains
            // host.
            if (xImgUrl.indexOf("?") != -1 && xImgUrl.indexOf(host) != -1) {
                xImgUrl = xImgUrl.substring(0, xImgUrl.indexOf("?"));
            }
            urlBuilder.append(xImgUrl);
            urlBuilder.append("?imageView2/1/w/");
            urlBuilder.append(with);
            urlBuilder.append("/h/");
            urlBuilder.append(height);
        }
        return urlBuilder.toString();
    }

    /**
     * @param xImgUrl 图片传递路径
     * @param with
     * @param q       0-100
     * @return 新的路径
     */
    public static String uwReSizeQ(String xImgUrl, int with, int q) {

        // Same stripping rule as uwReSize but mode 2 with a quality value: width 300 and q 80 give
        // "?imageView2/2/w/300/q/80".
        StringBuilder urlBuilder = new StringBuilder();
        if (xImgUrl != null) {
            if (xImgUrl.indexOf("?") != -1 && xImgUrl.indexOf(host) != -1) {
                xImgUrl = xImgUrl.substring(0, xImgUrl.indexOf("?"));
            }
            urlBuilder.append(xImgUrl);
            urlBuilder.append("?imageView2/2/w/");
            urlBuilder.append(with);
            urlBuilder.append("/q/");
            urlBuilder.append(q);
        }
        return urlBuilder.toString();
    }

    /**
     * 等比例压缩图片大小
     *
     * @param xImgUrl
     * @param p       百分比 25 缩减百分
     * @return
     */
    public static String uwReScaleSize(String xImgUrl, int p) {
        // p is a percentage: p=25 appends "?imageMogr2/thumbnail/!25p"; no range check is made.
        StringBuilder urlBuilder = new StringBuilder();
        if (xImgUrl != null) {
            if (xImgUrl.indexOf("?") != -1 && xImgUrl.indexOf(host) != -1) {
                xImgUrl = xImgUrl.substring(0, xImgUrl.indexOf("?"));
            }
            urlBuilder.append(xImgUrl);
            urlBuilder.append("?imageMogr2/thumbnail/!");
            urlBuilder.append(p);
            urlBuilder.append("p");
        }
        return urlBuilder.toString();
    }

    /**
     * 高度不能缩减只能等比例
     * @param xImgUrl
     * @param w
     * @return
     */
    public static String uwReScaleWidth(String xImgUrl, int w){
        // Only a width is sent: w=300 appends "?imageMogr2/thumbnail/300x".
        StringBuilder urlBuilder = new StringBuilder();
        if (xImgUrl != null) {
            if (xImgUrl.indexOf("?") != -1 && xImgUrl.indexOf(host) != -1) {
                xImgUrl = xImgUrl.substring(0, xImgUrl.indexOf("?"));
            }
            urlBuilder.append(xImgUrl);
            urlBuilder.append("?imageMogr2/thumbnail/");
            urlBuilder.append(w);
            urlBuilder.append("x");
        }
        return urlBuilder.toString();
    }

    /**
     * SimpleDraweeView 加载数据
     *
     * @param simpleDraweeView
     * @param path
     */
    @Deprecated
    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String path, int placeholderImageResId, int failurImageResId) {
        // The Context is ignored; both resource ids must be real, since this path has no zero
        // check.
        loadImage(simpleDraweeView, path, placeholderImageResId, failurImageResId);
    }

    public static void loadImage(SimpleDraweeView simpleDraweeView, String path, int placeholderImageResId, int failurImageResId) {
        // Both drawables are set on the view's own hierarchy, so they stay for later loads into
        // the same view.
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        hierarchy
                .setPlaceholderImage(simpleDraweeView.getContext().getResources().getDrawable(placeholderImageResId));
        hierarchy
                .setFailureImage(simpleDraweeView.getContext().getResources().getDrawable(failurImageResId));
        // Fresco resolves the string URI and shows the placeholder until it loads.
        simpleDraweeView.setImageURI(path);
    }

    @Deprecated
    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String path) {
        loadImage(simpleDraweeView, path);
    }

    /**
     * Only the URI is set; the hierarchy keeps whatever placeholder or rounding it already has.
     */
    public static void loadImage(SimpleDraweeView simpleDraweeView, String path) {
        simpleDraweeView.setImageURI(path);
    }

    @Deprecated
    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String path, int placeholderImageResId, int failurImageResId, int def) {
        loadImage(simpleDraweeView, path, placeholderImageResId, failurImageResId, def);
    }

    public static void loadImage(SimpleDraweeView simpleDraweeView, String path, int placeholderImageResId, int failurImageResId, int def) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // An id of 0 skips that image, so any image already on the hierarchy stays.
        if (placeholderImageResId != 0) {
            hierarchy
                    .setPlaceholderImage(simpleDraweeView.getContext().getResources().getDrawable(placeholderImageResId));
        }
        if (failurImageResId != 0) {
            hierarchy
                    .setFailureImage(simpleDraweeView.getContext().getResources().getDrawable(failurImageResId));

        }
        // Draws a circle with a 2-pixel border in R.color.image_round_border; the rounding
        // replaces any earlier rounding on the hierarchy.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setBorder(simpleDraweeView.getContext().getResources().getColor(R.color.image_round_border), 2);
        roundingParams.setRoundAsCircle(true);
        hierarchy.setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(path);
    }

    /**
     * 加载图片并圆角
     *
     * @param context
     * @param simpleDraweeView
     * @param path
     * @param placeholderImageResId
     * @param failurImageResId
     * @param topLeft              左上角
     * @param topRight
     * @param bottomRight
     * @param bottomLeft
     */
    @Deprecated
    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String path, int placeholderImageResId, int failurImageResId, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        loadImage(simpleDraweeView, path, placeholderImageResId, failurImageResId, topLeft, topRight, bottomRight, bottomLeft);
    }

    public static void loadImage(SimpleDraweeView simpleDraweeView, String path, int placeholderImageResId, int failurImageResId, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        if (placeholderImageResId != 0) {
            hierarchy
                    .setPlaceholderImage(simpleDraweeView.getContext().getResources().getDrawable(placeholderImageResId));
        }
        if (failurImageResId != 0) {
            hierarchy
                    .setFailureImage(simpleDraweeView.getContext().getResources().getDrawable(failurImageResId));

        }
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setBorder(simpleDraweeView.getContext().getResources().getColor(R.color.image_round_border), 2);
        // Radii are given clockwise from top-left, with the same 2-pixel border colour as the
        // circular variant.
        roundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        hierarchy.setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(path);
    }

    /**
     * 加载图片的方法
     *
     * @param draweeView
     * @param url
     */
    public static void loadImage(DraweeView<GenericDraweeHierarchy> draweeView, String url) {
        // A null listener means load events are not observed.
        loadImage(draweeView, url, null);

    }

    /**
     * 加载图片的方法
     *
     * @param draweeView
     * @param url
     * @param controllerListener
     */
    public static void loadImage(DraweeView<GenericDraweeHierarchy> draweeView,
                                 String url, ControllerListener controllerListener) {
        Uri uri = Uri.parse(url);
        // A new controller with animation autoplay is built on every call; it is attached only
        // when the view is non-null, otherwise it is dropped.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true).build();
        if (draweeView != null) {
            draweeView.setController(controller);
        }
    }

    /**
     * 先加载第一张图，如果没有加载到加载第二张图；
     * @param draweeView
     * @param url1
     * @param url2
     */
    public static void loadImages(DraweeView<GenericDraweeHierarchy> draweeView,
                                 String url1, String url2) {
        // Both URLs are parsed before the view is used, and the view is not null-checked here.
        Uri uri1 = Uri.parse(url1);
        Uri uri2 = Uri.parse(url2);
        ImageRequest [] imageRequest = new ImageRequest[2];
        imageRequest[0]=ImageRequest.fromUri(uri1);
        imageRequest[1]=ImageRequest.fromUri(uri2);
        // Fresco shows the first request in array order that can be served, so url1 wins over
        // url2; passing the old controller lets it be reused.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(imageRequest)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    /**
     * 先加载第一张图，如果没有加载到加载第二张图；
     * @param draweeView
     * @param url1
     * @param url2
     * @param controllerListener
     */
    public static void loadImages(DraweeView<GenericDraweeHierarchy> draweeView,
                                 String url1, String url2, ControllerListener controllerListener) {
        // Same as the two-URL loadImages, but with a listener and animation autoplay added.
        Uri uri1 = Uri.parse(url1);
        Uri uri2 = Uri.parse(url2);
        ImageRequest [] imageRequest = new ImageRequest[2];
        imageRequest[0]=ImageRequest.fromUri(uri1);
        imageRequest[1]=ImageRequest.fromUri(uri2);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(imageRequest)
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }
}
