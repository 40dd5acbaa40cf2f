/*
 * Abstract base for the seek bar binding. It holds the four views the layout exposes plus the
 * presenter and video that a subclass binds, and leaves setPresenter to that subclass.
 */
package com.brarevio.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoPresenter;

public abstract class VideoSeekBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView remainText;

    @NonNull
    public final TextView playedText;
    /**
     * Written by the subclass setters and read when bindings run; protected so the subclass can
     * reach them.
     */
    protected VideoPresenter presenter;
    protected VideoVo video;

    /**
     * playedText comes before remainText in this parameter list, which is the reverse of the field
     * order above.
     */
    protected VideoSeekBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView prevButton, SeekBar seekBar, TextView playedText, TextView remainText) {
        super(bindingComponent, root, localFieldCount);
        this.prevButton = prevButton;
        this.seekBar = seekBar;
        this.playedText = playedText;
        this.remainText = remainText;
    }
    public abstract void setPresenter(@Nullable VideoPresenter presenter);

}
