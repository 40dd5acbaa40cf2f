/*
 * Binds a VideoVo and a VideoPlayPresenter to a column of views: an avatar, a follow label, like,
 * comment and share counts and icons, a more-or-share icon and a GIF view. Setters and observed
 * property changes on the video OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. The presenter
 * is read only at click time: six listeners, numbered 1 to 6, funnel into a(), which checks the
 * current video and presenter for null before calling presenter methods. bind() wraps an inflated
 * view that carries the expected layout tag.
 */
package com.brarevio.video.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.presenter.VideoPlayPresenter;
import com.brarevio.video.util.CountFormatter;

import pl.droidsonroids.gif.GifImageView;

public class VideoShowRightBinding extends ViewDataBinding implements android.databinding.b.a.a_2.a_3 {
    @SuppressWarnings("all")
    private static final IncludedLayouts sIncludes =
        null;
    @SuppressWarnings("all")
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the GIF view is looked up by id, landing in slot 9 of the mapped views, which is
        // why it is the one view whose tag the constructor does not reset.
        sViewsWithIds.put(R.id.video_show_like_gif, 9);
    }

    // views
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final UWImageView avatarImage;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView shareCountText;
    @NonNull
    public final GifImageView likeGif;
    // variables
    private VideoVo video;
    private VideoPlayPresenter presenter;
    /**
     * Bit set of pending work: 0x1 video replaced, 0x2 presenter replaced, 0x4 follow state, 0x8
     * like count, 0x10 comment count, 0x20 share count, 0x40 full rebind. It is guarded by
     * synchronized(this), and the constructor's invalidateAll overwrites the initial -1 with 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull  private final ConstraintLayout rootLayout;
    @NonNull  private final TextView followText;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;

    public VideoShowRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one setVideo fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // Resolves 10 views from the root into os by index; each cast below relies on its index
        // holding that view type.
        final Object[] os = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.followText = (TextView) os[2];
        this.followText.setTag(null);
        this.shareIcon = (ImageView) os[5];
        this.shareIcon.setTag(null);
        this.commentCountText = (TextView) os[6];
        this.commentCountText.setTag(null);
        this.avatarImage = (UWImageView) os[1];
        this.avatarImage.setTag(null);
        this.commentIcon = (ImageView) os[3];
        this.commentIcon.setTag(null);
        this.likeGif = (GifImageView) os[9];
        this.likeCountText = (TextView) os[4];
        this.likeCountText.setTag(null);
        this.moreIcon = (ImageView) os[7];
        this.moreIcon.setTag(null);
        this.shareCountText = (TextView) os[8];
        this.shareCountText.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.b.a.a_2(this, 4);
        mCallback6 = new android.databinding.b.a.a_2(this, 5);
        mCallback3 = new android.databinding.b.a.a_2(this, 2);
        mCallback4 = new android.databinding.b.a.a_2(this, 3);
        mCallback2 = new android.databinding.b.a.a_2(this, 1);
        mCallback7 = new android.databinding.b.a.a_2(this, 6);
        // Marks everything dirty so the first pass attaches the click listeners and sets every
        // view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x40, so
                // this bit alone forces a complete pass and any other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings, including right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 selects the presenter and 45 the video; a value of the wrong type throws
        // ClassCastException, and any other id returns false so the caller can tell nothing was
        // set.
        if (43 == variableId) {
            setPresenter(((VideoPlayPresenter) variable));
        }
        else if (45 == variableId) {
            setVideo(((VideoVo) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable VideoPlayPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks, so swapping the presenter updates no
            // view; the click branches read the new field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setVideo(@Nullable VideoVo video) {
        // Registers the new video as observable under local field id 0, so its property change
        // events arrive at onFieldChange case 0, and replaces whatever was registered there
        // before.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new video refreshes all views but not the click
            // listeners, which only 0x40 re-attaches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the video, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((VideoVo) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(VideoVo Video, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it is treated like a new video and
            // refreshes every bound view.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // follow state
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // like count
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // comment count
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // share count
            case 31: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Unlisted field ids return false and leave the flags untouched, so other video properties
        // never trigger a rebind of these views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock; a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String formatterFormatVideoLikedCnt = null;
        int formatterFormatVideoLikedCnt1 = 0;
        int videoIsUser = 0;
        int videoIsFollow = 0;
        Drawable textViewAndroidDrawableRightInt1VideoShowFollowedVideoShowFollowDefault = null;
        String videoCompanyLogo = null;
        String formatterFormatVideoCommentCnt = null;
        int formatterFormatVideoCommentCnt1 = 0;
        Drawable moreIconAndroidSrcInt1VideoShowMoreVideoShowShare = null;
        String formatterFormatVideoShareCnt = null;
        int formatterFormatVideoShareCnt1 = 0;
        // Local copies keep the whole pass on one video and presenter even if a setter runs
        // meanwhile.
        VideoPlayPresenter presenter = this.presenter;
        VideoVo video = this.video;
        boolean videoNotFollowed = false;
        String textViewResourcesGetStringVideoShowFollowTextViewResourcesGetStringVideoShowFollowed = null;
        boolean videoIsUserInt1 = false;
        int shareCountTextViewVISIBLEGONE = 0;
        int videoIsFollowedColorIdTextViewDroidsonroidsAnnotationsColorVideoShowFollowTextSelectTextViewDroidsonroidsAnnotationsColorVideoShowFollowTextDisable = 0;

        // 0x7d is every bit except the presenter's 0x2, so all reads are skipped when only the
        // presenter changed.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                    // With a null video the getters are skipped, so isUser stays 0 and companyLogo
                    // stays null: the pass then shows the share drawable and a visible share
                    // count.
                    if (video != null) {
                        // read video.companyLogo
                        videoCompanyLogo = video.getCompanyLogo();
                        // read video.isUser
                        videoIsUser = video.getIsUser();
                    }


                    // Only exactly 1 counts as the user's own video; 0, 2 or -1 all take the other
                    // path.
                    if ((videoIsUser) == (1)) {
                        videoIsUserInt1 = true;
                    } else {
                        videoIsUserInt1 = false;
                    }
                if((dirtyFlags & 0x41L) != 0) {
                    if(videoIsUserInt1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // For the user's own video the icon gets video_show_more and the share count
                    // is set to GONE, taking no layout space; otherwise the icon gets
                    // video_show_share and the count is VISIBLE.
                    if(videoIsUserInt1) {
                            moreIconAndroidSrcInt1VideoShowMoreVideoShowShare = getDrawableFromResource(this.moreIcon, R.drawable.video_show_more);
                    }
                    else {
                            moreIconAndroidSrcInt1VideoShowMoreVideoShowShare = getDrawableFromResource(this.moreIcon, R.drawable.video_show_share);
                    }

                    // read videoIsUserInt1 ? View.GONE : View.VISIBLE
                    shareCountTextViewVISIBLEGONE = ((videoIsUserInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // Each count is recomputed when its own bit, the video bit or the full-rebind bit
                // is set; with a null video the count stays 0, so the text becomes
                // CountFormatter.format(0).
                if ((dirtyFlags & 0x49L) != 0) {

                    if (video != null) {
                        // read video.likedCnt
                        formatterFormatVideoLikedCnt1 = video.getLikedCnt();
                    }
                    // read CountFormatter.format(video.likedCnt)
                    formatterFormatVideoLikedCnt = CountFormatter.format(formatterFormatVideoLikedCnt1);
                }
                if ((dirtyFlags & 0x51L) != 0) {

                    if (video != null) {
                        // read video.commentCnt
                        formatterFormatVideoCommentCnt1 = video.getCommentCnt();
                    }
                    // read CountFormatter.format(video.commentCnt)
                    formatterFormatVideoCommentCnt = CountFormatter.format(formatterFormatVideoCommentCnt1);
                }
                if ((dirtyFlags & 0x61L) != 0) {

                    if (video != null) {
                        // read video.shareCnt
                        formatterFormatVideoShareCnt1 = video.getShareCnt();
                    }
                    // read CountFormatter.format(video.shareCnt)
                    formatterFormatVideoShareCnt = CountFormatter.format(formatterFormatVideoShareCnt1);
                }
                // Follow state is recomputed on 0x4, on a new video, or on a full rebind.
                if ((dirtyFlags & 0x45L) != 0) {

                    if (video != null) {
                        // read video.isFollowed
                        videoIsFollow = video.getIsFollowed();
                    }


                    // Any value other than 1 means not followed: isFollowed 0, or a null video
                    // leaving it at 0, gives videoNotFollowed true, while 1 gives false.
                    if ((videoIsFollow) != (1)) {
                        videoNotFollowed = true;
                    } else {
                        videoNotFollowed = false;
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(videoNotFollowed) {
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
                    // Not followed: string video_show_follow, drawable video_show_followed, color
                    // video_show_follow_text_select. Followed: string video_show_followed,
                    // drawable video_show_follow_default, color video_show_follow_text_disable.
                    if(videoNotFollowed) {
                            textViewResourcesGetStringVideoShowFollowTextViewResourcesGetStringVideoShowFollowed = this.followText.getResources().getString(R.string.video_show_follow);
                    }
                    else {
                            textViewResourcesGetStringVideoShowFollowTextViewResourcesGetStringVideoShowFollowed = this.followText.getResources().getString(R.string.video_show_followed);
                    }
                    if(videoNotFollowed) {
                            textViewAndroidDrawableRightInt1VideoShowFollowedVideoShowFollowDefault = getDrawableFromResource(this.followText, R.drawable.video_show_followed);
                    }
                    else {
                            textViewAndroidDrawableRightInt1VideoShowFollowedVideoShowFollowDefault = getDrawableFromResource(this.followText, R.drawable.video_show_follow_default);
                    }
                    if(videoNotFollowed) {
                            videoIsFollowedColorIdTextViewDroidsonroidsAnnotationsColorVideoShowFollowTextSelectTextViewDroidsonroidsAnnotationsColorVideoShowFollowTextDisable = getColorFromResource(this.followText, R.color.video_show_follow_text_select);
                    }
                    else {
                            videoIsFollowedColorIdTextViewDroidsonroidsAnnotationsColorVideoShowFollowTextSelectTextViewDroidsonroidsAnnotationsColorVideoShowFollowTextDisable = getColorFromResource(this.followText, R.color.video_show_follow_text_disable);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            this.followText.setOnClickListener(mCallback4);
            this.shareIcon.setOnClickListener(mCallback6);
            this.avatarImage.setOnClickListener(mCallback3);
            this.commentIcon.setOnClickListener(mCallback5);
            this.moreIcon.setOnClickListener(mCallback7);
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // A null video passes a null logo here; this is a static call, so it runs even when no
            // presenter is set.
            VideoPlayPresenter.loadCompanyHeader(this.avatarImage, videoCompanyLogo);
            android.databinding.a.a_2.a(this.moreIcon, moreIconAndroidSrcInt1VideoShowMoreVideoShowShare);
            this.shareCountText.setVisibility(shareCountTextViewVISIBLEGONE);
        }
        // Drawable, text and color of the follow label come from the same videoNotFollowed value
        // and are applied in one block, so they always agree after a pass.
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.a.e_2.a(this.followText, textViewAndroidDrawableRightInt1VideoShowFollowedVideoShowFollowDefault);
            android.databinding.a.d_2.a(this.followText, textViewResourcesGetStringVideoShowFollowTextViewResourcesGetStringVideoShowFollowed);
            this.followText.setTextColor(videoIsFollowedColorIdTextViewDroidsonroidsAnnotationsColorVideoShowFollowTextSelectTextViewDroidsonroidsAnnotationsColorVideoShowFollowTextDisable);
        }
        // Each count view is updated on its own bit, so a like-count change leaves the comment and
        // share text untouched.
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.a.d_2.a(this.likeCountText, formatterFormatVideoLikedCnt);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.a.d_2.a(this.commentCountText, formatterFormatVideoCommentCnt);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.a.d_2.a(this.shareCountText, formatterFormatVideoShareCnt);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void a(int sourceId, View callbackArg_0) {
        // sourceId is the number the listener was built with: 1 root layout, 2 avatar, 3 follow
        // label, 4 comment icon, 5 share icon, 6 more icon. Each branch rereads this.video and
        // this.presenter and does nothing when one it needs is null.
        switch(sourceId) {
            case 1: {
            
                VideoPlayPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // The root click needs only the presenter; the video may be null.
                    presenter.reset();
                }
                break;
            }
            case 2: {
            
                VideoVo video = this.video;
                VideoPlayPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // video != null
                boolean videoJavaLangObjectNull = false;
                // video != null
                videoJavaLangObjectNull = (video) != (null);
                if (videoJavaLangObjectNull&&presenterJavaLangObjectNull) {

                    // The avatar click opens details by the video's company id.
                    presenter.openCompanyDetail(video.getCompanyId());
                }
                break;
            }
            case 3: {
            
                VideoVo video = this.video;
                VideoPlayPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // video != null
                boolean videoJavaLangObjectNull = false;
                // video != null
                videoJavaLangObjectNull = (video) != (null);
                if (videoJavaLangObjectNull&&presenterJavaLangObjectNull) {

                    // The follow label click always calls followVideo with the company id,
                    // whatever the current follow state.
                    presenter.followVideo(video.getCompanyId());
                }
                break;
            }
            case 4: {
            
                VideoVo video = this.video;
                VideoPlayPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // video != null
                boolean videoJavaLangObjectNull = false;
                // video != null
                videoJavaLangObjectNull = (video) != (null);
                if (videoJavaLangObjectNull&&presenterJavaLangObjectNull) {

                    // The comment icon click passes the video's own id, not the company id.
                    presenter.unfollowVideo(video.getId());
                }
                break;
            }
            case 5: {
            
                VideoPlayPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // The share icon click needs only the presenter.
                    presenter.onVideoRequested();
                }
                break;
            }
            case 6: {
            
                VideoVo video = this.video;
                int videoIsUser = 0;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                VideoPlayPresenter presenter = this.presenter;
                // video != null
                boolean videoJavaLangObjectNull = false;
                // video.isUser == 1
                boolean videoIsUserIntBoolean1 = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // video != null
                videoJavaLangObjectNull = (video) != (null);


                // The same isUser == 1 test as executeBindings: a value of 1 leads to
                // showMoreMenu, matching the video_show_more icon, and any other value leads to
                // shareVideo, matching video_show_share. A null video does nothing.
                if (videoJavaLangObjectNull) {


                    videoIsUser = video.getIsUser();
                        videoIsUserIntBoolean1 = (videoIsUser) == (1);
                }
                if((videoJavaLangObjectNull)&&(videoIsUserIntBoolean1)) {


                    if (presenterJavaLangObjectNull) {

                        presenter.showMoreMenu(video);
                    }
                }
                else if (videoJavaLangObjectNull) {
                    if (presenterJavaLangObjectNull) {

                        presenter.shareVideo(video);
                    }
                }
                break;
            }
        }
    }
    @NonNull
    public static VideoShowRightBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws, so only a view inflated from
        // this layout is accepted.
        if (!"layout/video_show_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoShowRightBinding(bindingComponent, view);
    }
}
