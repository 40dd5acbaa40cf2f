/*
 * Abstract base for the video overlay binding. It holds eight views and the presenter and video
 * that a subclass binds. The views include a company logo image, a like icon with an animated GIF
 * beside it, and the like and share counters. Both setPresenter and setVideo are abstract, so each
 * concrete binding decides which flags a new value marks and how it is observed.
 */
package com.brarevio.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoPresenter;

import pl.droidsonroids.gif.GifImageView;

public abstract class VideoShowBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final UWImageView logoView;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final GifImageView likeGif;

    @NonNull
    public final TextView likeCountView;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView shareCountView;
    /**
     * Protected so a subclass can read both at click time as well as during binding.
     */
    protected VideoPresenter presenter;
    protected VideoVo video;

    /**
     * The likeGifView parameter is stored in the likeGif field.
     */
    protected VideoShowBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, TextView nameView, UWImageView logoView, ImageView likeIcon, GifImageView likeGifView, TextView likeCountView, ImageView moreIcon, TextView shareCountView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.logoView = logoView;
        this.likeIcon = likeIcon;
        this.likeGif = likeGifView;
        this.likeCountView = likeCountView;
        this.moreIcon = moreIcon;
        this.shareCountView = shareCountView;
    }
    public abstract void setPresenter(@Nullable VideoPresenter presenter);
    public abstract void setVideo(@Nullable VideoVo video);

}
