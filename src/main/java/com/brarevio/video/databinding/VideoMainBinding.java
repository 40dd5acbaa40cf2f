/*
 * Declares the main screen's views that the activity uses directly, plus its presenter variable.
 * The constructor stores each view passed in as a final field. Subclasses implement setPresenter
 * to keep the presenter in viewModel and refresh the click listeners that depend on it.
 */
package com.brarevio.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.video.detail.VideoDetailPresenter;
import com.brarevio.video.util.HoverLayout;
import com.brarevio.video.widget.hover.VideoReplyHoverView;

public abstract class VideoMainBinding extends ViewDataBinding {

    /**
     * Holds the presenter handed to setPresenter; the click listeners read it when bindings run.
     */
    protected VideoDetailPresenter viewModel;

    public final ImageView likeButton;
    public final TextView commentInput;
    public final RelativeLayout commentInputLayout;
    public final HoverLayout hoverLayout;
    public final ImageView avatarButton;
    public final FrameLayout replyContent;
    public final VideoReplyHoverView replyHover;
    public final TextView replyNum;
    public final RecyclerView recyclerView;
    public final ImageView sendButton;

    protected VideoMainBinding(Object bindingComponent, View root, int localFieldCount, ImageView likeButton, TextView commentInput, RelativeLayout commentInputLayout, HoverLayout hoverLayout, ImageView avatarButton, FrameLayout replyContent, VideoReplyHoverView replyHover, TextView replyNum, RecyclerView recyclerView, ImageView sendButton) {
        super(bindingComponent, root, localFieldCount);

        this.likeButton = likeButton;
        this.commentInput = commentInput;
        this.commentInputLayout = commentInputLayout;
        this.hoverLayout = hoverLayout;
        this.avatarButton = avatarButton;
        this.replyContent = replyContent;
        this.replyHover = replyHover;
        this.replyNum = replyNum;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;

    }

    /**
     * The activity calls this once, right after setContentView.
     */
    public abstract void setPresenter(VideoDetailPresenter presenter);
}
