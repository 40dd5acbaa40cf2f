/*
 * Declares the views of one video page and its two variables, the VideoVo shown and the
 * VideoPresenter handling it. The adapter sets both on each bind and uses videoView, actionLayout
 * and infoLayout directly to attach playback, seeking and reply listeners. Subclasses store the
 * variables in video and presenter, which the getters return.
 */
package com.brarevio.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoPresenter;

public abstract class VideoShowBinding extends ViewDataBinding {

    protected VideoVo video;
    protected VideoPresenter presenter;

    public final ImageView coverImage;
    public final cn.lanlarex.www.utils.imageloader.UWImageView avatarImage;
    public final cn.lanlarex.www.utils.imageloader.UWImageView thumbnailImage;
    /**
     * infoLayout, actionLayout and playerLayout are nested bindings, through which the adapter
     * reaches infoLayout.container and actionLayout.seekBar.
     */
    public final ViewBindingBase infoLayout;
    public final VideoSeekBaseBinding actionLayout;
    public final FrameLayout replyContainer;
    public final VideoShowBaseBinding playerLayout;
    public final VideoView videoView;

    protected VideoShowBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, cn.lanlarex.www.utils.imageloader.UWImageView avatarImage, cn.lanlarex.www.utils.imageloader.UWImageView thumbnailImage, ViewBindingBase infoLayout, VideoSeekBaseBinding actionLayout, FrameLayout replyContainer, VideoShowBaseBinding playerLayout, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);

        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.replyContainer = replyContainer;
        this.playerLayout = playerLayout;
        this.videoView = videoView;

    }

    /**
     * Returns the protected video field, which stays null until a subclass sets it.
     */
    public VideoVo getVideo() {
        return video;
    }

    public abstract void setVideo(VideoVo video);

    public VideoPresenter getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(VideoPresenter presenter);
}
