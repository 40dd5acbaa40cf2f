/*
 * Declares a panel with three text views, a container and a progress bar, plus presenter and video
 * variables that a subclass fills through setPresenter and setVideo.
 */
package com.brarevio.video.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoPresenter;

public abstract class ViewBindingBase extends ViewDataBinding {
  
    public final TextView leftText;
    public final RelativeLayout container;
    public final TextView centerText;
    public final TextView rightText;
    public final ProgressBar progressBar;
    /**
     * Both stay null until the concrete subclass's setters store them.
     */
    protected VideoPresenter presenter;
    protected VideoVo video;
  
    protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView leftText
        , RelativeLayout container
        , TextView centerText
        , TextView rightText
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.container = container;
        this.centerText = centerText;
        this.rightText = rightText;
        this.progressBar = progressBar;
    }
    /**
     * Both setters are abstract, so each concrete layout decides which views the presenter and the
     * video affect.
     */
    public abstract void setPresenter(VideoPresenter presenter);
    public abstract void setVideo(VideoVo video);
}
