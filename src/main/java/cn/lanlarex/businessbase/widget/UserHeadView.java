/*
 * Shows a user's head image in a view inflated from a layout, loading a resized image url with a
 * default drawable resource. setHeadSize converts a size from dp to pixels and returns the view
 * for chaining. The url size and the last loader argument, half of headSize, both come from it, so
 * a load uses whatever size was set before it. Until setHeadSize runs, headSize is 0.
 */
package cn.lanlarex.businessbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class UserHeadView extends RelativeLayout {

    private int headSize;
    private UWImageView headImage;
    private Context context;


    public UserHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Runs before inflation, so a subclass overriding this hook can't reach headImage yet.
        onInitAttributes(attrs);
        inflate(context, R.layout.user_head_view, this);
        headImage = (UWImageView) findViewById(R.id.iv_header);
    }


    public void setImageBitmap(Bitmap bmp) {
        headImage.setImageBitmap(bmp);
    }

    public UserHeadView setHeadSize(float headSize) {
        this.headSize = DensityUtil.dip2px(context, headSize);
        return this;
    }

    protected void onInitAttributes(AttributeSet attrs) {
    }

    public void setUser(UserVo userVo) {
        // A null user loads an empty url, which still goes through the same loader with the
        // default drawable.
        setImageUrl(null == userVo ? "" : userVo.getHeadImageUrl());
    }

    public void setImageUrl(String imageUrl) {
        // Both dimensions are headSize in pixels, and headSize / 2 is passed as the loader's last
        // argument.
        String resizedUrl = UWImageProcessor.uwReSize(imageUrl, headSize, headSize);
        int defaultRes = R.drawable.user_header_default;
        UWImageProcessor.loadImage(headImage, resizedUrl, defaultRes, defaultRes, headSize / 2);
    }

    // Other names callers use: resize/withSize/setSizeDp set the head size in dp, load/loadUrl
    // load an image url, load/loadUser a user's head image.

    public UserHeadView resize(float headSize) {
        return setHeadSize(headSize);
    }

    public UserHeadView withSize(float headSize) {
        return setHeadSize(headSize);
    }

    public UserHeadView setSizeDp(float headSize) {
        return setHeadSize(headSize);
    }

    public void load(String imageUrl) {
        setImageUrl(imageUrl);
    }

    public void loadUrl(String imageUrl) {
        setImageUrl(imageUrl);
    }

    public void load(UserVo userVo) {
        setUser(userVo);
    }

    public void loadUser(UserVo userVo) {
        setUser(userVo);
    }

}
