/*
 * Backs a full-screen image preview pager. Each position's page is inflated once and cached, then
 * rebound whenever the pager asks for it: paths beginning with "/" load through BitmapLoader, and
 * other URLs load through Fresco with a thumbnail shown first. Loaded bitmaps sit in the image
 * view's tag so a long press can pass them with the URL to the host, which must implement
 * PreviewActionListener and, for the dismiss callbacks, be a PreviewActivity. setData must run
 * before pages are counted or built.
 */
package cn.lanlarex.businessbase.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;

public class PreviewAdapter extends PagerAdapter {

    private ArrayList<String> imageUrls = null;

    private ArrayList<String> thumbUrls;

    private Context context;

    private PreviewActionListener listener;

    private boolean progressEnabled ;

    private int position;

    /**
     * Inflated page views by position; a page removed in destroyItem is reused when that position
     * is instantiated again instead of being inflated anew.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    public PreviewAdapter(Context context) {
        this.context = context;
        // The context itself is the action listener; a context that does not implement
        // PreviewActionListener fails this cast with ClassCastException.
        this.listener = (PreviewActionListener) context;
    }

    /**
     * Replaces the lists without notifying the pager; thumbs needs an entry at every network image
     * index, because loadNetworkImage reads it by that same index.
     */
    public void setData(ArrayList<String> items, ArrayList<String> thumbs,boolean progressEnabled,int position) {
        this.imageUrls = items;
        this.progressEnabled = progressEnabled;
        this.thumbUrls = thumbs;
        this.position = position;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(View view, int position, Object o) {
        ((ViewPager) view).removeView((View) o);
    }

    @Override
    public Object instantiateItem(View view, final int position) {
        if(viewCache.indexOfKey(position) < 0) {
            viewCache.append(position, LayoutInflater.from(context).inflate(R.layout.previews_item_layout, null));
        }

        View contentView = viewCache.get(position);

        ZoomableDraweeView image = (ZoomableDraweeView) contentView.findViewById(R.id.imageview);
        MaterialProgressBar progressBar = (MaterialProgressBar) contentView.findViewById(R.id.progress);

        // Binding runs on every instantiation, including for a cached view, so the listeners and
        // the image request are set again each time.
        bindImage(image, progressBar, position);

        ((ViewPager) view).addView(contentView);

        return contentView;
    }

    private void bindImage(final ZoomableDraweeView image,final MaterialProgressBar progressBar, final int position) {
        // A null URL leaves the page blank, with no tap, long-press or dismiss handling.
        if (imageUrls.get(position) == null) {
            return;
        }
        ViewCompat.setTransitionName(image, "photo_hero");
        image.setBackgroundColor(Color.BLACK);
        image.setExperimentalSimpleTouchHandlingEnabled(true);
        image.setDismissListener(new ZoomableDraweeView.DismissListener() {
            // Color.argb takes alpha on a 0 to 255 scale, so alphaProgress is truncated to an int
            // and used on that scale to fade the black background behind the image.
            @Override
            public void onDismissProgress(float alphaProgress) {
                ((Activity)image.getContext()).findViewById(R.id.preview_bg).setBackgroundColor(Color.argb((int) alphaProgress, 0, 0, 0));
            }

            @Override
            public void onDismissReleased(float offsetX, float offsetY, float scale) {
                // The exit animation starts from the image's on-screen bounds shifted by the drag
                // offset, with the width scaled; for left 0, right 1080 and scale 0.5 the width
                // passed is 540.
                RectF rectF = new RectF();
                image.fillImageBounds(rectF);
                ((PreviewActivity)image.getContext()).playExitAnimation(
                        rectF.left + offsetX,
                        rectF.top + offsetY,
                        scale * (rectF.right - rectF.left)
                );
            }
        });
        image.setIsLongpressEnabled(true);

        if (isProgressHidden()) {
            progressBar.setVisibility(View.GONE);
        }

        // Any string starting with "/" is treated as a local file path; everything else, including
        // other schemes, goes to the network loader.
        if (!imageUrls.get(position).startsWith("/")) {
            loadNetworkImage(image, progressBar, position);
        } else {
            loadLocalImage(image, progressBar, position);
        }

        image.setTapListener(new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                listener.onImageTap();
                return super.onSingleTapUp(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press is honoured only when progress is enabled; the bitmap is whatever a
                // loader stored in the tag, or null if none has been stored yet.
                if (!isProgressHidden()) {
                    Bitmap bitmap = (Bitmap) image.getTag();
                    listener.onImageLongPress(imageUrls.get(position), bitmap);
                }
                super.onLongPress(e);
            }
        });

    }

    private void loadNetworkImage(final ZoomableDraweeView image, final MaterialProgressBar progressBar, int idx) {
        String url = imageUrls.get(idx);
        // The URL is rewritten for the screen width with an auto-orient suffix, and that final
        // string serves as both the cache key probed below and the high-resolution request.
        String uwReScaleWidth = UWImageProcessor.uwReScaleWidth(url, ScreenUtils.getScreenWidth());
        String imageUrl = uwReScaleWidth + "/auto-orient";

        Object inCache = Fresco.getImagePipelineFactory().getBitmapMemoryCache().get(new SimpleCacheKey(imageUrl));
        if(inCache != null) {
            progressBar.setVisibility(View.GONE);
            UWImageProcessor.loadImage(image,imageUrl);
        } else {
            // The thumbnail at the same index is shown as the low-resolution image until the full
            // one arrives.
            Uri lowResUri = Uri.parse(thumbUrls.get(idx));
            Uri highResUri = Uri.parse(imageUrl);

            BaseControllerListener listener = new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    // Only a static bitmap is kept in the tag for the long-press callback.
                    if (imageInfo instanceof CloseableStaticBitmap) {
                        onImageSet(id, (CloseableStaticBitmap) imageInfo, animatable);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                public void onImageSet(String id, CloseableStaticBitmap imageInfo, Animatable animatable) {
                    image.setTag(imageInfo.getUnderlyingBitmap());
                    progressBar.setVisibility(View.GONE);
                }
            };

            // setOldController lets Fresco reuse the view's existing controller; the double cast
            // only adapts the raw listener to the builder's generic type.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                    .setImageRequest(ImageRequest.fromUri(highResUri))
                    .setControllerListener((ControllerListener<? super ImageInfo>) (ControllerListener) listener)
                    .setAutoPlayAnimations(true)
                    .setOldController(image.getController()).build();

            image.setController(controller);
        }

    }

    private void loadLocalImage(final ZoomableDraweeView image,  final MaterialProgressBar progressBar, int idx) {
        String localImageUrl = imageUrls.get(idx);
        // Any pending load for this path is cancelled before a new one is requested for the
        // rebound page.
        BitmapLoader.getInstance().cancelLoad(localImageUrl);

        // The index is passed as the load cookie; the callback ignores a null bitmap, so a failed
        // load leaves the spinner showing.
        Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(localImageUrl, 0, 0, new BitmapLoader.BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap loaded, String path, Object... loadCookie) {
                if (loaded != null) {
                    progressBar.setVisibility(View.GONE);
                    image.setTag(loaded);
                    image.setImageBitmap(loaded);
                }
            }
        }, idx);

        // A bitmap returned directly is applied in the same way as one delivered to the callback,
        // so the page shows it whichever way the loader supplies it.
        if (bitmap != null) {
            progressBar.setVisibility(View.GONE);
            image.setTag(bitmap);
            image.setImageBitmap(bitmap);
        }
    }

    private boolean isProgressHidden() {
        return !progressEnabled;
    }

    public interface PreviewActionListener  {
        void onImageTap();
        void onImageLongPress(String url, Bitmap fb);
    }

}
