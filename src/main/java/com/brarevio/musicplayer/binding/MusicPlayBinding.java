/*
 * Declares the player layout's views and its two variables for a concrete binding subclass to
 * fill. That subclass passes the inflated views to the constructor, which keeps each as a final
 * reference. The subclass also implements setPresenter and setMusic for the presenter and track.
 */
package com.brarevio.musicplayer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.presenter.MusicPlayPresenter;

/**
 * Base for the player layout (activity_music_play) as MusicPlayActivity uses it: seek bar, time
 * label, cover and blurred background, loading view, play-state button and like count, with the
 * track and its presenter as variables.
 */
public abstract class MusicPlayBinding extends ViewDataBinding {

    public final SeekBar seekBar;
    public final TextView timeText;
    public final UWImageView coverImage;
    public final ImageView blurImage;
    public final View loadingView;
    public final View likeButton;
    public final TextView likeCountText;
    /**
     * Both variables start null and stay so until the subclass's setters run.
     */
    @Nullable
    protected MusicPlayPresenter presenter;
    @Nullable
    protected MusicVo music;

    /**
     * Views arrive positionally, so the argument order must match the field order the subclass
     * passes.
     */
    protected MusicPlayBinding(Object bindingComponent, View root, int localFieldCount
        , SeekBar seekBar
        , TextView timeText
        , UWImageView coverImage
        , ImageView blurImage
        , View loadingView
        , View likeButton
        , TextView likeCountText
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.coverImage = coverImage;
        this.blurImage = blurImage;
        this.loadingView = loadingView;
        this.likeButton = likeButton;
        this.likeCountText = likeCountText;
    }

    public abstract void setPresenter(@Nullable MusicPlayPresenter presenter);

    public abstract void setMusic(@Nullable MusicVo music);
}
