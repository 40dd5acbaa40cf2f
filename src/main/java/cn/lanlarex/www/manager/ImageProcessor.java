/*
 * Builds image URLs with resizing query strings and loads images into Fresco drawee views. The
 * three URL builders share one step: a URL that already has a query and contains the 7xp26u marker
 * loses that query before the new processing query is appended. Other URLs are appended to as they
 * are, even when they already contain a ?. The loaders set the placeholder, failure image and
 * rounding on the view's hierarchy before setting the URI, so these settings apply to that load.
 */
package cn.lanlarex.www.manager;

import android.content.Context;
import android.net.Uri;

import cn.lanlarex.www.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageProcessor {

    public static int DEFAULT_WIDTH = 300;
    public static int DEFAULT_HEIGHT = 300;
    public static int LARGE_SIZE = 600;

    private static String TAG = "UWImageProcessor";

    // 拿到需要的尺寸图片
    public static String getSizedUrl(String imageUrl, int width, int height) {

        // A null imageUrl yields an empty string rather than null.
        StringBuilder sb = new StringBuilder();
        if (imageUrl != null) {

            String newImageUrl = imageUrl;
            if (newImageUrl.indexOf("?") != -1
                    && newImageUrl.indexOf("7xp26u") != -1)
                newImageUrl = newImageUrl.substring(0, newImageUrl.indexOf("?"));
            sb.append(newImageUrl);
            sb.append("?");
            sb.append("imageView2/1/w/");
            sb.append(width).append("/h/").append(height).append("/format/webp/quality/90");
        }

        return sb.toString();
    }

    // 限定宽度 图片
    public static String getWidthUrl(String imageUrl, int width, int quality) {

        StringBuilder sb = new StringBuilder();
        if (imageUrl != null) {

            String newImageUrl = imageUrl;
            if (newImageUrl.indexOf("?") != -1
                    && newImageUrl.indexOf("7xp26u") != -1)
                newImageUrl = newImageUrl.substring(0, newImageUrl.indexOf("?"));
            sb.append(newImageUrl);
            sb.append("?");
            sb.append("imageView2/2/w/");
            // Only the width is set here; for example, 600 wide at quality 75 appends
            // ?imageView2/2/w/600/format/webp/q/75.
            sb.append(width).append("/format/webp/q/").append(quality);
        }

        return sb.toString();
    }

    // 拿到需要的尺寸图片
    public static String getThumbnailUrl(String imageUrl, int width, int height) {

        StringBuilder sb = new StringBuilder();
        if (imageUrl != null) {

            String newImageUrl = imageUrl;
            if (newImageUrl.indexOf("?") != -1
                    && newImageUrl.indexOf("7xp26u") != -1)
                newImageUrl = newImageUrl.substring(0, newImageUrl.indexOf("?"));
            sb.append(newImageUrl);
            sb.append("?imageMogr2/");
            // Example: 200 by 100 appends
            // ?imageMogr2/thumbnail/!200x100r/gravity/Center/crop/200x100/format/webp, using the
            // same size for the thumbnail and for the centered crop.
            sb.append("thumbnail/!").append(width).append("x").append(height).append("r/gravity/Center/crop/").append(width).append("x").append(height).append("/format/webp");
        }

        return sb.toString();
    }

    /**
     * @param context
     * @param simpleDraweeView view
     * @param imgUrl           url
     * @param placeHolder      占位图
     * @param failureImg       失败图
     */
    public static void loadPlaceholderImage(Context context, SimpleDraweeView simpleDraweeView, String imgUrl, int placeHolder, int failureImg) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // Both resource ids must be valid here; unlike the circle and rounded loaders, this loader
        // does not skip a 0 id.
        hierarchy.setPlaceholderImage(context.getResources().getDrawable(placeHolder));
        hierarchy.setFailureImage(context.getResources().getDrawable(failureImg));
        simpleDraweeView.setImageURI(imgUrl);
    }

    /**
     * @param context
     * @param simpleDraweeView view
     * @param imgUrl           url
     */
    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String imgUrl) {
        // Only the URI is set, so the view keeps whatever placeholder and rounding its hierarchy
        // already had.
        simpleDraweeView.setImageURI(imgUrl);
    }

    /**
     * @param context
     * @param simpleDraweeView view
     * @param imgUrl           url
     * @param placeHolder      占位图
     * @param failureImg       失败图
     */
    public static void loadCircleImage(Context context, SimpleDraweeView simpleDraweeView, String imgUrl, int placeHolder, int failureImg, int borderWidth) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // A 0 resource id skips that image and leaves the hierarchy's existing one in place.
        if (placeHolder != 0) {
            hierarchy.setPlaceholderImage(context.getResources().getDrawable(placeHolder));
        }
        if (failureImg != 0) {
            hierarchy.setFailureImage(context.getResources().getDrawable(failureImg));
        }
        RoundingParams roundingParams = new RoundingParams();
        // The border color comes from R.color.order_layout_bg with a width of 2.
        roundingParams.setBorder(context.getResources().getColor(R.color.order_layout_bg), 2.0F);
        roundingParams.setRoundAsCircle(true);
        hierarchy.setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(imgUrl);
    }

    /**
     * @param context
     * @param simpleDraweeView view
     * @param imgUrl           url
     * @param placeHolder      占位图
     * @param failureImg       失败图
     */
    public static void loadRoundedImage(Context context, SimpleDraweeView simpleDraweeView, String imgUrl, int placeHolder, int failureImg, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        if (placeHolder != 0) {
            hierarchy.setPlaceholderImage(context.getResources().getDrawable(placeHolder));
        }
        if (failureImg != 0) {
            hierarchy.setFailureImage(context.getResources().getDrawable(failureImg));
        }
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setBorder(context.getResources().getColor(R.color.order_layout_bg), 2);
        // Radii go clockwise from the top-left corner, matching the parameter order.
        roundingParams.setCornersRadii(leftTop, rightTop, rightBottom, leftBottom);
        hierarchy.setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(imgUrl);
    }

    public static void showImage(DraweeView<GenericDraweeHierarchy> draweeView, String imageUri) {
        // Passes a null listener, so no load events are reported.
        showImageWithListener(draweeView, imageUri, null);
    }

    public static void showImageWithListener(DraweeView<GenericDraweeHierarchy> draweeView, String imageUri, ControllerListener controllerListener) {

        // imageUri must not be null, since Uri.parse runs before anything else.
        Uri uri = Uri.parse(imageUri);
        // Animated images start playing as soon as they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setControllerListener(controllerListener).setAutoPlayAnimations(true).build();
        // With a null view, the controller is built but never attached.
        if (draweeView != null)
            draweeView.setController(controller);
    }
}
