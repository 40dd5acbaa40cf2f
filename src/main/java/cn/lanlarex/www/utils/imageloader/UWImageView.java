package cn.lanlarex.www.utils.imageloader;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's image view: a Fresco drawee view, so images are loaded by url through
 * {@link UWImageProcessor} and {@link ImageLoader}. Fresco must be initialised before one is
 * created.
 */
public class UWImageView extends SimpleDraweeView {

    public UWImageView(Context context) {
        super(context);
    }

    public UWImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public UWImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UWImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
