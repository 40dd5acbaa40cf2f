/*
 * Binds a video overlay to a VideoVo and a VideoPresenter. The video is observed in slot 0, and
 * onChangeVideo maps each notified property to its own dirty bit: follow state, likes, comments
 * and shares. executeBindings then redraws only the views fed by that property. The presenter
 * drives no view; it is read only in onItemClick, which six PositionClickListener instances reach
 * by their index. Click listeners are attached only on a full refresh, which the constructor
 * requests through invalidateAll.
 */
package com.brarevio.video.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.video.BR;
import com.brarevio.video.R;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoPresenter;
import com.brarevio.user.listener.PositionClickListener;
import com.brarevio.video.util.CountFormatter;

import pl.droidsonroids.gif.GifImageView;

public class VideoShowBinding2 extends VideoShowBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the like GIF, which has no binding expression, is found by id; the other nine slots
     * come from binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.video_show_like_gif, 9);
    }


    /**
     * Pending-update bits: 0x1 whole video, 0x2 presenter, 0x4 isFollowed, 0x8 likedCnt, 0x10
     * commentCnt, 0x20 shareCnt, 0x40 full refresh from invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * Created once in the constructor and attached when 0x40 is set; each listener carries its own
     * index for onItemClick.
     */
    private final View.OnClickListener commentClickListener;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener logoClickListener;
    private final View.OnClickListener followClickListener;
    private final View.OnClickListener moreClickListener;
    private final ConstraintLayout rootLayout;

    private final TextView followText;
    public VideoShowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root, logo, follow text, like icon, like count, avatar, name, more icon, share
        // count, and the like GIF at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, viewIds));
    }

    private VideoShowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, since only the video is registered.
        super(bindingComponent, root, 1, (ImageView) bindings[5], (TextView) bindings[6], (UWImageView) bindings[1], (ImageView) bindings[3], (GifImageView) bindings[9], (TextView) bindings[4], (ImageView) bindings[7], (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followText = (TextView) bindings[2];
        this.followText.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.logoView.setTag(null);
        this.likeIcon.setTag(null);
        this.shareCountView.setTag(null);
        this.moreIcon.setTag(null);
        this.likeCountView.setTag(null);
        setRootTag(root);
        // listeners
        commentClickListener = new PositionClickListener(this, 5);
        // Indices match the cases in onItemClick: 1 close on the root, 2 logo, 3 follow, 4 like, 5
        // the listener set on avatarView, 6 the more icon.
        followClickListener = new PositionClickListener(this, 3);
        closeClickListener = new PositionClickListener(this, 1);
        moreClickListener = new PositionClickListener(this, 6);
        likeClickListener = new PositionClickListener(this, 4);
        logoClickListener = new PositionClickListener(this, 2);
        // Runs last so the listeners exist before the full refresh attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so it refreshes all views and also
                // attaches the click listeners.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((VideoPresenter) variable);
        }
        else if (BR.video == variableId) {
            setVideo((VideoVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable VideoPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x2 matches none of the masks in executeBindings, so a new presenter changes no
            // view; clicks read this field directly when they happen.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable VideoVo video) {
        // Registering the video in slot 0 routes its property notifications through onFieldChange
        // to onChangeVideo, so each per-field change can mark a single bit.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((VideoVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(VideoVo video, int fieldId) {
        // BR._all marks the whole video, which every data mask includes, while a named property
        // marks only its own bit. For example, a likedCnt notification sets 0x8, which matches
        // only the 0x49 mask, so just likeCountView is rewritten. Unknown ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isFollowed) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.likedCnt) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.commentCnt) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.shareCnt) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock so changes made during this pass queue another one.
            this.dirtyFlags = 0;
        }
        VideoPresenter presenter = this.presenter;
        VideoVo video = this.video;
        java.lang.String videoCompanyLogo = null;
        Drawable moreIconDrawable = null;
        java.lang.String commentCountText = null;
        java.lang.String shareCountText = null;
        java.lang.String likeCountText = null;
        java.lang.String followTextString = null;
        int shareCountVisibility = 0;
        int followTextColor = 0;
        Drawable followTextBackground = null;

        // 0x7d is every data bit plus full refresh; it leaves out the presenter bit 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                // Stays 0 without a video, which takes the share branch: the video_show_share icon
                // and a visible share count. Only isUser == 1 picks video_show_more and hides the
                // share count with GONE.
                int videoIsUser = 0;
                if (video != null) {
                    // read video.companyLogo
                    videoCompanyLogo = video.getCompanyLogo();
                    // read video.isUser
                    videoIsUser = video.getIsUser();
                }

                // read video.isUser == 1
                boolean userVideo = videoIsUser == 1;
                if ((dirtyFlags & 0x41L) != 0) {
                    if (userVideo) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read video.isUser == 1 ? video_show_more : video_show_share
                moreIconDrawable = userVideo
                        ? AppCompatResources.getDrawable(this.moreIcon.getContext(), R.drawable.video_show_more)
                        : AppCompatResources.getDrawable(this.moreIcon.getContext(), R.drawable.video_show_share);
                // read video.isUser == 1 ? View.GONE : View.VISIBLE
                shareCountVisibility = userVideo ? View.GONE : View.VISIBLE;
            }
            // Without a video each counter formats 0. The formatted comment count is shown in
            // nameView.
            if ((dirtyFlags & 0x51L) != 0) {
                // read CountFormatter.formatCount(video.commentCnt)
                commentCountText = CountFormatter.formatCount(video != null ? video.getCommentCnt() : 0);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // read CountFormatter.formatCount(video.shareCnt)
                shareCountText = CountFormatter.formatCount(video != null ? video.getShareCnt() : 0);
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // read CountFormatter.formatCount(video.likedCnt)
                likeCountText = CountFormatter.formatCount(video != null ? video.getLikedCnt() : 0);
            }
            // An isFollowed other than 1, including a missing video, counts as not followed and
            // picks the first resource of each pair below. That means the select color, the
            // video_show_followed background and the video_show_follow string; exactly 1 picks the
            // second of each pair.
            if ((dirtyFlags & 0x45L) != 0) {
                // read video.isFollowed != 1
                boolean notFollowed = (video != null ? video.getIsFollowed() : 0) != 1;
                if ((dirtyFlags & 0x45L) != 0) {
                    if (notFollowed) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                followTextColor = getColorFromResource(this.followText,
                        notFollowed ? R.color.video_show_follow_text_select : R.color.video_show_follow_text_disable);
                followTextBackground = AppCompatResources.getDrawable(this.followText.getContext(),
                        notFollowed ? R.drawable.video_show_followed : R.drawable.video_show_follow_default);
                followTextString = this.followText.getResources()
                        .getString(notFollowed ? R.string.video_show_follow : R.string.video_show_followed);
            }
        }

        // Listeners are attached only on a full refresh. They read presenter and video at click
        // time, so later changes to either need no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(closeClickListener);
            this.followText.setOnClickListener(followClickListener);
            this.avatarView.setOnClickListener(commentClickListener);
            this.logoView.setOnClickListener(logoClickListener);
            this.likeIcon.setOnClickListener(likeClickListener);
            this.moreIcon.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Background, text and color are applied together because all three come from the same
            // follow test.
            ViewBindingAdapter.setBackground(this.followText, followTextBackground);
            TextViewBindingAdapter.setText(this.followText, followTextString);
            this.followText.setTextColor(followTextColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, commentCountText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The logo string stays null when there is no video; loading is left to
            // VideoPresenter.loadCompanyLogo.
            VideoPresenter.loadCompanyLogo(this.logoView, videoCompanyLogo);
            ImageViewBindingAdapter.setImageDrawable(this.moreIcon, moreIconDrawable);
            this.shareCountView.setVisibility(shareCountVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountView, likeCountText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.shareCountView, shareCountText);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Each case reads presenter and video into locals at click time and does nothing if one it
        // needs is null.
        switch(index) {
            case 1: {
                VideoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.destroy();
                }
                break;
            }
            case 2: {
                VideoVo video = this.video;
                VideoPresenter presenter = this.presenter;
                if (presenter != null && video != null) {
                    // Company detail and follow both pass the video's company id, while like
                    // passes the video's own id.
                    presenter.openCompanyDetail(video.getCompanyId());
                }
                break;
            }
            case 3: {
                VideoVo video = this.video;
                VideoPresenter presenter = this.presenter;
                if (presenter != null && video != null) {
                    presenter.followCompany(video.getCompanyId());
                }
                break;
            }
            case 4: {
                VideoVo video = this.video;
                VideoPresenter presenter = this.presenter;
                if (presenter != null && video != null) {
                    presenter.likeVideo(video.getId());
                }
                break;
            }
            case 5: {
                VideoPresenter presenter = this.presenter;
                if (presenter != null) {
                    // Index 5 is the listener on avatarView, so an avatar tap requests the video
                    // menu.
                    presenter.requestVideoMenu();
                }
                break;
            }
            case 6: {
                VideoVo video = this.video;
                VideoPresenter presenter = this.presenter;
                // Without a video, neither the menu nor the share action runs.
                if (video != null) {
                    // the user's own video opens the more menu, any other is shared
                    if (video.getIsUser() == 1) {
                        if (presenter != null) {
                            presenter.showMoreMenu(video);
                        }
                        // Breaks here so the user's own video is not also shared.
                        break;
                    }
                    if (presenter != null) {
                        presenter.shareVideo(video);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
