/*
 * Exposes the six views of a comment row as public final fields for direct access: the avatar and
 * like images, plus the name, content, like count and time text. A subclass locates them and
 * passes them to this constructor.
 */
package com.brarevio.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class ItemVideoCommentBaseBinding extends ViewDataBinding {
  
    public final TextView content;
    public final UWImageView image;
    public final UWImageView likeImage;
    public final TextView likeNum;
    public final TextView name;
    public final TextView time;
  
    /**
     * The parameter order differs from the slot order used by the subclass, which casts each slot
     * to the matching type.
     */
    protected ItemVideoCommentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content
        , UWImageView image
        , UWImageView likeImage
        , TextView likeNum
        , TextView name
        , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.likeImage = likeImage;
        this.likeNum = likeNum;
        this.name = name;
        this.time = time;
    }
}
