package cn.lanlarex.businessbase.preview;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The preview pages of PreviewActivity: PreviewAdapter, whose tap and long-press reach the host
 * through IdRes.
 */
public class PhotoPagerAdapter extends PreviewAdapter {

    /**
     * The context must implement IdRes.
     */
    public PhotoPagerAdapter(Context context) {
        super(context);
    }

    /**
     * Sets the big images and their thumbnails (same order) and the page to start on.
     */
    public void setImages(ArrayList<String> images, ArrayList<String> thumbs, boolean progressEnabled, int position) {
        setData(images, thumbs, progressEnabled, position);
    }

    /**
     * The host of the preview: a tap asks to go back, a long press asks to save the image.
     */
    public interface IdRes extends PreviewActionListener {
        void onBackRequested();

        void onSaveRequested(String url, Bitmap bitmap);

        @Override
        default void onImageTap() {
            onBackRequested();
        }

        @Override
        default void onImageLongPress(String url, Bitmap bitmap) {
            onSaveRequested(url, bitmap);
        }
    }
}
