/*
 * Backs a ViewPager of full-screen zoomable photos built from a list of image URLs. The host
 * context must implement OnPreviewListener, and setData must supply the URLs before any page
 * exists. instantiateItem reuses a per-position cache of inflated views, and bindPhoto wires taps
 * and long presses and starts each load. A finished load stores the static bitmap as the view's
 * tag; a long press reads that tag to hand the URL and bitmap to saveImage. When opened from
 * GroupCreateNewsActivity, the progress bar is hidden, long presses save nothing and the low-res
 * thumbnail step is skipped.
 */
package cn.lanlarex.www.ui.feed.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageLoader;
import cn.lanlarex.businessbase.preview.MaterialProgressBar;
import cn.lanlarex.www.ui.group.activity.GroupCreateNewsActivity;
import cn.lanlarex.businessbase.preview.ZoomableDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;

public class PreviewAdapter extends PagerAdapter {
    /**
     * Null until setData runs, which makes getCount return 0.
     */
    private ArrayList<String> imageUrls = null;
    /**
     * Page views indexed by pager position. Entries are never removed, so a page that is destroyed
     * and later re-created gets the same view instance back.
     */
    private ArrayList<View> itemViews = new ArrayList<>();
    private Context context;
    private OnPreviewListener listener;
    /**
     * Low-res preview URL, used only for the page at currentPosition.
     */
    private String thumbUrl;
    /**
     * Compared with GroupCreateNewsActivity's class name to switch that screen's behaviour.
     */
    private String fromClassName;
    private int currentPosition;

    /**
     * The cast fails at construction if the context does not implement OnPreviewListener.
     */
    public PreviewAdapter(Context context) {
        this.context = context;
        listener = (OnPreviewListener) context;
    }

    /**
     * Stores the references only and does not notify the pager of the change.
     */
    public void setData(ArrayList<String> imageUrls, String thumbUrl, String fromClassName, int currentPosition) {
        this.imageUrls = imageUrls;
        this.fromClassName = fromClassName;
        this.thumbUrl = thumbUrl;
        this.currentPosition = currentPosition;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view == object;
    }

    /**
     * Detaches the view from the pager only; it stays in itemViews for reuse.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        // Views are appended until the cache covers position, so any position may be requested
        // first.
        while (itemViews.size() <= position) {
            // Inflated with no parent, so the layout root's own layout params are not applied.
            View v = LayoutInflater.from(context).inflate(R.layout.big_photo_image, null);
            itemViews.add(v);
        }
        // For example, asking for position 3 with an empty cache inflates four views (indices 0 to
        // 3) and returns the last.
        View view = itemViews.get(position);
        final ZoomableDraweeView draweeView = (ZoomableDraweeView) view.findViewById(R.id.imageview);
        MaterialProgressBar progressBar = (MaterialProgressBar) view.findViewById(R.id.progress);
        // Runs on every instantiation, so listeners are replaced and the image is reloaded each
        // time a page comes back.
        bindPhoto(draweeView, progressBar, position);
        ((ViewPager) container).addView(view);
        return view;
    }

    private void bindPhoto(final ZoomableDraweeView draweeView, final MaterialProgressBar progressBar, final int position) {
        // Every page gets the same transition name.
        ViewCompat.setTransitionName(draweeView, "photo_hero");
        draweeView.setBackgroundColor(Color.BLACK);
        draweeView.setIsLongpressEnabled(true);
        // GroupCreateNewsActivity pages start with the progress bar hidden.
        if (TextUtils.equals(fromClassName, GroupCreateNewsActivity.class.getName())) {
            progressBar.setVisibility(View.GONE);
        }
        draweeView.setTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A single tap goes straight to the host, for example so it can close the preview.
                listener.onSingleTap();
                return super.onSingleTapUp(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (!TextUtils.equals(fromClassName, GroupCreateNewsActivity.class.getName())) {
                    // The tag is written by the load listeners below and holds null when the
                    // decoded image is not a static bitmap.
                    CloseableStaticBitmap tag = (CloseableStaticBitmap) draweeView.getTag();
                    // the bitmap is only tagged once the image has been loaded
                    if (tag != null) {
                        // Passes the full-size URL of this page, not thumbUrl, along with the
                        // decoded bitmap.
                        listener.saveImage(imageUrls.get(position), tag.getUnderlyingBitmap());
                    }
                }
                super.onLongPress(e);
            }
        });
        // A null URL starts no load, so the tag stays unset and long press does nothing.
        if (imageUrls.get(position) != null) {
            // Low-res loading needs three things: this is the page that was opened, the caller is
            // not GroupCreateNewsActivity, and a thumbnail exists. For example, with
            // currentPosition 2, page 2 shows thumbUrl first, while pages 0, 1 and 3 load the full
            // image directly.
            if (currentPosition == position && !TextUtils.equals(fromClassName, GroupCreateNewsActivity.class.getName()) && !TextUtils.isEmpty(thumbUrl)) {
                ImageLoader.loadWithLowRes(draweeView, thumbUrl, imageUrls.get(position), new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String str, ImageInfo imageInfo, Animatable anim) {
                        // Any other image type is stored as a null tag, which turns off saving for
                        // this page.
                        bindBitmap(str, imageInfo instanceof CloseableStaticBitmap ? (CloseableStaticBitmap) imageInfo : null, anim);
                    }

                    public void bindBitmap(String str, CloseableStaticBitmap imageInfo, Animatable anim) {
                        // The tag is what onLongPress reads, so saving only works once this has
                        // run.
                        draweeView.setTag(imageInfo);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                // Loads the full image directly with no thumbnail placeholder, and finishes the
                // same way as the branch above.
                ImageLoader.loadImage(draweeView, imageUrls.get(position), new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String str, ImageInfo imageInfo, Animatable anim) {
                        bindBitmap(str, imageInfo instanceof CloseableStaticBitmap ? (CloseableStaticBitmap) imageInfo : null, anim);
                    }

                    public void bindBitmap(String str, CloseableStaticBitmap imageInfo, Animatable anim) {
                        draweeView.setTag(imageInfo);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Implemented by the context given to the constructor.
     */
    public interface OnPreviewListener {

        void saveImage(String url, Bitmap bmp);

        void onSingleTap();
    }
}
