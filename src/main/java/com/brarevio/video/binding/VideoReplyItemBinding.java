/*
 * Binds one video reply row to a reply value and a presenter: the user name, a formatted like
 * count and a liked or unliked icon come from the reply, while taps on the avatar and the like
 * view end in a(int, View), which calls the presenter. setReply and setHandler, also reachable
 * through setVariable with ids 29 and 42, store their value, set a dirty bit and request a rebind;
 * property changes of the observed reply add their own bits through onFieldChange. executeBindings
 * takes and clears the bits under the lock and refreshes only the views whose mask intersects
 * them. The presenter is read only when a tap arrives, so replacing it redraws nothing.
 */
package com.brarevio.video.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.b.a.a_2;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.presenter.VideoReplyPresenter;
import com.brarevio.video.util.CountFormatter;

public class VideoReplyItemBinding extends ViewDataBinding implements a_2.a_3 {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final View divider;
    /**
     * Built once in the constructor with source ids 2 and 1, which select the branch in a;
     * attached to views only when the full-invalidation bit is set.
     */
    private final View.OnClickListener likeClickListener;
    public final TextView likeView;
    private VideoReplyPresenter handler;
    private VideoReplyVo reply;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener userClickListener;
    public final TextView content, time, userName;
    public final UserHeadView userHead;
    /**
     * Bits: 1 reply replaced or field 0 changed, 2 handler set, 4 reply field 17 changed, 8 reply
     * field 19 changed, 16 full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.tv_time, 5);
        viewsWithIds.put(R.id.divider, 6);
    }

    public VideoReplyItemBinding(DataBindingComponent bindingComponent, View view) {
        // One observable slot, index 0, used for the reply.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewsWithIds);
        this.divider = (View) bindings[6];
        this.userHead = (UserHeadView) bindings[1];
        this.userHead.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (TextView) bindings[4];
        this.likeView = (TextView) bindings[2];
        this.likeView.setTag(null);
        this.time = (TextView) bindings[5];
        this.userName = (TextView) bindings[3];
        this.userName.setTag(null);
        setRootTag(view);
        // These ids must match the case labels in a: 2 leads to toggleLike, 1 to openUserProfile.
        this.likeClickListener = new a_2(this, 2);
        this.userClickListener = new a_2(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, but every view mask in executeBindings contains 16, so the first
            // pass fills the name, count and icon and attaches both click listeners.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        if (29 == variableId) {
            setReply((VideoReplyVo) variable);
        } else if (42 != variableId) {
            return z;
        } else {
            setHandler((VideoReplyPresenter) variable);
        }
        z = true;
        return z;
    }

    public void setReply(VideoReplyVo reply) {
        // Puts the reply in slot 0 so its property changes reach onFieldChange with localFieldId
        // 0.
        updateRegistration(0, reply);
        this.reply = reply;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setHandler(VideoReplyPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Bit 2 appears in no mask of executeBindings, so a new handler updates no view; a reads
        // this field at tap time.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReply((VideoReplyVo) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a reply property change into a dirty bit: field 0 gives 1, field 17 gives 4, field 19
     * gives 8; any other field returns false and schedules no rebind.
     */
    private boolean onChangeReply(VideoReplyVo reply, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 19) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        Drawable likeViewGetDrawableLikeIcon0;
        int likeCntToLikeViewAndroidTextValue = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoReplyVo reply = this.reply;
        VideoReplyPresenter handler = this.handler;
        String replyInfoVOUserName = null;
        int replyInfoVO = 0;
        String replyLikeCntToLikeViewAndroidTextValue2 = null;
        // 29 is 1|4|8|16, any bit that affects a reply-derived view. Sub-masks: 17 (1|16) user
        // name, 25 (1|8|16) like count, 21 (1|4|16) like icon. Example: after field 19 changes the
        // flags are 8, so 8&25 reformats the count while 8&17 and 8&21 are 0 and the name and icon
        // are left alone.
        if ((dirtyFlags & 29) != 0) {
            if ((dirtyFlags & 17) != 0) {
                UserVo replyInfoVO2;
                // A null reply, or a reply with no user info, leaves the name null.
                if (reply != null) {
                    replyInfoVO2 = reply.getInfoVO();
                } else {
                    replyInfoVO2 = null;
                }
                if (replyInfoVO2 != null) {
                    replyInfoVOUserName = replyInfoVO2.getUserName();
                }
            }
            if ((dirtyFlags & 25) != 0) {
                if (reply != null) {
                    // With a null reply the count stays 0, and 0 is what gets formatted.
                    likeCntToLikeViewAndroidTextValue = reply.getLikeCnt();
                }
                replyLikeCntToLikeViewAndroidTextValue2 = CountFormatter.format(likeCntToLikeViewAndroidTextValue);
            }
            if ((dirtyFlags & 21) != 0) {
                int replyIsLiked;
                if (reply != null) {
                    replyIsLiked = reply.getIsLiked();
                } else {
                    replyIsLiked = 0;
                }
                // Only an exact value of 1 counts as liked; 0 or any other value picks the unliked
                // drawable.
                if (replyIsLiked == 1) {
                    replyInfoVO = 1;
                }
                if ((dirtyFlags & 21) != 0) {
                    if (replyInfoVO != 0) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                TextView likeIconTarget;
                if (replyInfoVO != 0) {
                    likeIconTarget = this.likeView;
                    likeViewGetDrawableLikeIcon0 = getDrawableFromResource(likeIconTarget, R.drawable.video_reply_like_pressed);
                } else {
                    likeIconTarget = this.likeView;
                    likeViewGetDrawableLikeIcon0 = getDrawableFromResource(likeIconTarget, R.drawable.video_reply_like);
                }
            } else {
                likeViewGetDrawableLikeIcon0 = null;
            }
        } else {
            likeViewGetDrawableLikeIcon0 = null;
        }
        // Runs only on the first pass or after invalidateAll, never for a reply or handler change.
        if ((dirtyFlags & 16) != 0) {
            this.userHead.setOnClickListener(this.userClickListener);
            this.likeView.setOnClickListener(this.likeClickListener);
        }
        // Each of these calls runs only when its own mask matched, using the values computed
        // above; views whose mask did not match keep what they showed.
        if ((dirtyFlags & 21) != 0) {
            android.databinding.a.d_2.a(this.likeView, likeViewGetDrawableLikeIcon0);
        }

        if ((dirtyFlags & 25) != 0) {
            android.databinding.a.d_2.a(this.likeView, replyLikeCntToLikeViewAndroidTextValue2);
        }
        if ((dirtyFlags & 17) != 0) {
            android.databinding.a.d_2.a(this.userName, replyInfoVOUserName);
        }

    }

    @Override
    public final void a(int sourceId, View callbackArg_0) {
        // sourceId 1 needs both a handler and a reply before opening the profile of the reply's
        // user; sourceId 2 needs only a handler and passes the current reply to toggleLike; any
        // other id does nothing.
        boolean z = true;
        VideoReplyPresenter handler;
        VideoReplyVo reply;
        switch (sourceId) {
            case 1:
                handler = this.handler;
                reply = this.reply;
                boolean z2;
                if (handler != null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (reply == null) {
                    z = false;
                }
                if (z2 && z) {
                    handler.openUserProfile(reply.getInfoVO());
                    return;
                }
                return;
            case 2:
                handler = this.handler;
                reply = this.reply;
                if (handler == null) {
                    z = false;
                }
                if (z) {
                    handler.toggleLike(reply);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static VideoReplyItemBinding bind(View view, DataBindingComponent component) {
        // Any view not tagged for the reply item layout, null tag included, throws with the tag it
        // found.
        if ("layout/item_video_reply_0".equals(view.getTag())) {
            return new VideoReplyItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
