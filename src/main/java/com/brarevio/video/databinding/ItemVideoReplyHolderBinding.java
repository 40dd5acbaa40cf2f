/*
 * Declares the views of a reply row, together with the reply and actions variables it shares with
 * its concrete binding. That binding stores both values through the abstract setters and reads
 * them during binding and on clicks.
 */
package com.brarevio.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.widget.UserHeadView;

import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.detail.VideoActions;

public abstract class ItemVideoReplyHolderBinding extends ViewDataBinding {
  

    public final View divider;
    public final UserHeadView avatar;
    public final TextView content;
    public final TextView likeButton;
    public final TextView time;
    public final TextView name;
    /**
     * Set by the subclass's setters and null until then.
     */
    protected VideoReplyVo reply;
    protected VideoActions actions;
  
    protected ItemVideoReplyHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , UserHeadView avatar
        , TextView content
        , TextView likeButton
        , TextView time
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.avatar = avatar;
        this.content = content;
        this.likeButton = likeButton;
        this.time = time;
        this.name = name;
    }
    public abstract void setReply(VideoReplyVo reply);
    public abstract void setActions(VideoActions actions);
}
