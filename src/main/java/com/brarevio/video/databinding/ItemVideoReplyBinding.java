/*
 * Binds one reply row to a VideoReplyVo and a VideoActions handler: it shows the author's name,
 * the like count and a liked or unliked icon, and routes avatar and like taps to the actions. The
 * reply is registered as an observable, so an isLiked or likeCnt notification updates only the
 * like button, while a whole-object notification refreshes every bound view. Actions are never
 * rendered; onItemClick reads the current actions and reply at tap time. Click listeners are
 * attached on the pass that follows invalidateAll.
 */
package com.brarevio.video.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;

import com.brarevio.video.BR;
import com.brarevio.video.R2;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.detail.VideoActions;
import com.brarevio.user.listener.PositionClickListener;
import com.brarevio.video.util.CountFormatter;

public class ItemVideoReplyBinding extends ItemVideoReplyHolderBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIds;
    
    static {
        sIncludes = null;
        viewIds = new SparseIntArray();
        // Content, time and divider are found by id and never written by this binding.
        viewIds.put(R2.id.tv_content, 4);
        viewIds.put(R2.id.tv_time, 5);
        viewIds.put(R2.id.divider, 6);
    }

    


    /**
     * Bit 0x1 is the reply object, 0x2 the actions, 0x4 isLiked, 0x8 likeCnt and 0x10 a full
     * invalidation. Bits 0x20 and 0x40 only record the liked branch during a pass.
     */
    private long dirtyFlags = -1L;
    /**
     * Built once in the constructor with indices 0x1 and 0x2, the same values that onItemClick
     * switches on.
     */
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener likeClickListener;
    private final RelativeLayout rootLayout;

    public ItemVideoReplyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIds));
    }
    private ItemVideoReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the reply, at id 0, is observed.
        super(bindingComponent, root, 1
            , (View) bindings[6]
            , (UserHeadView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the lookup tags on the views that carry bindings: avatar, like button, root and
        // name.
        this.avatar.setTag(null);
        this.likeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        this.avatarClickListener = new PositionClickListener(this, 0x1);
        this.likeClickListener = new PositionClickListener(this, 0x2);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x10, which every view mask in executeBindings includes, so the
                // next pass rewrites all four bound properties.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (BR.reply == variableId) {
            setReply((VideoReplyVo) variable);
        }
        else if (BR.actions == variableId) {
            setActions((VideoActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReply(VideoReplyVo Reply) {
        // Registering id 0 sends later notifications from this reply to onChangeReply and replaces
        // any earlier reply's registration.
        updateRegistration(0, Reply);
        this.reply = Reply;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reply);
        super.requestRebind();
    }
    @Override
    public void setActions(VideoActions Actions) {
        // Sets bit 0x2, which no view mask in executeBindings reads; the handler matters only when
        // a click arrives.
        this.actions = Actions;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReply((VideoReplyVo) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a likeCnt notification sets 0x8, so the next pass rewrites only the like button
     * text (mask 0x19); any other specific field id returns false and schedules nothing.
     */
    private boolean onChangeReply(VideoReplyVo Reply, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { 
                    dirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BR.isLiked) {
            synchronized(this) { 
                    dirtyFlags |= 0x4L;
                return true;
            }
        }
        else if (fieldId == BR.likeCnt) {
            synchronized(this) { 
                    dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) { 
            // Copying and clearing the flags under the lock keeps notifications that arrive
            // mid-pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoReplyVo reply = this.reply;
        VideoActions actions = this.actions;
        String infoVOVideoReplyVoReply;
        Drawable drawableLikeBtnGetContextLikeBtnGetResourcesGetDrawableRIdDVideoReply;
        String strLikeCntVideoReplyVoReply;

        // Mask 0x1d covers every reply-derived bit, so a change to the actions alone (0x2) skips
        // all of this work.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                    UserVo infoVOReply;
                    // A null reply or null user info gives a null name, which leaves the name text
                    // empty.
                    if (reply != null) {
                        // read reply.infoVO
                        infoVOReply = reply.getInfoVO();
                    } else {
                        infoVOReply = null;
                    }
                    if (infoVOReply != null) {
                        // read reply.infoVO.userName
                        infoVOVideoReplyVoReply = infoVOReply.getUserName();
                    } else {
                        infoVOVideoReplyVoReply = null;
                    }
                } else {
                    infoVOVideoReplyVoReply = null;
                }
                if((dirtyFlags & 0x19L) != 0) {
                        // read CountFormatter.formatCount(reply.likeCnt)
                        strLikeCntVideoReplyVoReply = CountFormatter.formatCount(reply != null ? reply.getLikeCnt() : 0);
                } else {
                        strLikeCntVideoReplyVoReply = null;
                }
                long isLikedFlags = dirtyFlags & 0x15L;
                if (isLikedFlags != 0) {
                        // read reply.isLiked
                        int isLikedVideoReplyVoReply = reply != null ? reply.getIsLiked() : 0;
                        boolean isLikedVideoReplyVoReply1 = isLikedVideoReplyVoReply == 1;
                        if (isLikedFlags != 0) {
                            dirtyFlags |= isLikedVideoReplyVoReply1 ? 0x40L : 0x20L;
                        }
                        // read (reply.isLiked == 1) ? video_reply_like_pressed : video_reply_like
                        drawableLikeBtnGetContextLikeBtnGetResourcesGetDrawableRIdDVideoReply = AppCompatResources.getDrawable(this.likeButton.getContext(),
                                isLikedVideoReplyVoReply1 ? R2.drawable.video_reply_like_pressed : R2.drawable.video_reply_like);
                } else {
                        drawableLikeBtnGetContextLikeBtnGetResourcesGetDrawableRIdDVideoReply = null;
                }

        } else {
            strLikeCntVideoReplyVoReply = null;
            infoVOVideoReplyVoReply = null;
            drawableLikeBtnGetContextLikeBtnGetResourcesGetDrawableRIdDVideoReply = null;
        }
        // Listeners are attached only after invalidateAll; because they read actions and reply at
        // click time, they need no refresh when those change.
        if ((dirtyFlags & 0x10L) != 0) {
                this.avatar.setOnClickListener(avatarClickListener);
                this.likeButton.setOnClickListener(likeClickListener);
        }
        // The icon and the count are written under separate masks, so an isLiked notification
        // leaves the count text alone and a likeCnt notification does not reload the drawable.
        if ((dirtyFlags & 0x15L) != 0) {
                    TextViewBindingAdapter.setDrawableLeft(this.likeButton, drawableLikeBtnGetContextLikeBtnGetResourcesGetDrawableRIdDVideoReply);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                    TextViewBindingAdapter.setText(this.likeButton, strLikeCntVideoReplyVoReply);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                    TextViewBindingAdapter.setText(this.name, infoVOVideoReplyVoReply);
        }
    }
    @Override
    public final void onItemClick(int index, View view) {
        VideoActions actions = this.actions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        VideoReplyVo reply = this.reply;

        // Any other index falls through the switch with no effect.
        switch(index) {
            case 0x1: {

                // Opening a profile needs both actions and reply; if either is missing, the tap is
                // ignored.
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {


                    actionsJavaLangObjectNull = (reply) != (null);
                    if (actionsJavaLangObjectNull) {






                        actions.openProfile(reply.getInfoVO());
                    }
                }
                break;
            }
            case 0x2: {

                // Only actions is checked here, so likeReply may receive a null reply.
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {






                    actions.likeReply(reply);
                }
                break;
            }
        }
    }
    
}
