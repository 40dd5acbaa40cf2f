/*
 * Avatar view that shows a user's head image and opens the "profile" route when tapped. The
 * signed-in uid is read from shared preferences once at construction and compared with the shown
 * user's id on each click. setUserVoAndShow skips reloading when the image's tag already holds the
 * same URL, while setUserVoAndShowRefresh always reloads; a null user shows the default avatar.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageLoader;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

public class UWHeaderView extends FrameLayout {
    private UWImageView headerImage;
    private UserVo userVo;
    private View.OnClickListener clickListener;
    /**
     * When false, the default listener ignores taps; a replacement listener set through
     * setOnClickListener is not affected.
     */
    private boolean clickEnabled = true;
    private int imageRadius;

    public void setClick(boolean b){
        this.clickEnabled = b;
    }

    public UWHeaderView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once here with a default of 0, so a later login or logout is not seen by this
        // instance.
        final int uid = (Integer) SPUtils.get(getContext(), "USER_INFO", "USER_INFO_UID", Integer.valueOf(0));
        View view = LayoutInflater.from(context).inflate(R.layout.uw_header_view_layout, null);
        headerImage = (UWImageView) view.findViewById(R.id.follow_header_image);
        clickListener = new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                if (!clickEnabled) return;
                if (userVo != null) {
                    Intent intent = null;
                    // For another user the intent carries that id as "uid"; for the signed-in user
                    // it stays null and the route opens with no extra.
                    if(uid!=userVo.getId()) {
                        intent = new Intent();
                        intent.putExtra("uid", userVo.getId());
                    }
                    Router.getInstance().open(context, "profile", intent);
                }

            }
        };
        headerImage.setOnClickListener(clickListener);

        //设置属性
        setPadding(1, 1, 1, 1);
        // The inflated layout fills the frame inside the 1-pixel padding.
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVoAndShow(UserVo userVo) {
        this.userVo = userVo;
        if (userVo != null) {
            String url = ImageLoader.buildUrl(userVo.getHeadImageUrl(), ImageLoader.DEFAULT_SIZE, ImageLoader.DEFAULT_SIZE);
            // The tag caches the last requested URL, so passing the same user again does no work;
            // the bitmap is cleared first so a different user's old image is not shown while the
            // new one loads.
            if (!TextUtils.equals((String) headerImage.getTag(), url)) {
                headerImage.setImageBitmap(null);
                ImageLoader.display(getContext(), headerImage, url, R.drawable.user_info_default, R.drawable.user_info_default, imageRadius);
                headerImage.setTag(url);
            }
        } else {
            headerImage.setImageDrawable(getResources().getDrawable(R.drawable.user_info_default));
        }
    }
    public void setUserVoAndShowRefresh(UserVo userVo) {
        this.userVo = userVo;
        if (userVo != null) {
            String url = ImageLoader.buildUrl(userVo.getHeadImageUrl(), ImageLoader.DEFAULT_SIZE, ImageLoader.DEFAULT_SIZE);
                // Unlike setUserVoAndShow, this loads regardless of the tag and leaves the tag
                // unchanged.
                ImageLoader.display(getContext(), headerImage, url, R.drawable.user_info_default, R.drawable.user_info_default, imageRadius);
        } else {
            headerImage.setImageDrawable(getResources().getDrawable(R.drawable.user_info_default));
        }
    }


    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Listeners go to the inner image, not the frame; null restores the default profile
        // listener.
        if (onClickListener != null) {
            headerImage.setOnClickListener(onClickListener);
        } else {
            headerImage.setOnClickListener(clickListener);
        }
    }
}
