/*
 * Binds a video page layout to a VideoPresenter and a VideoVo, driving image loading, click
 * handling and view visibility, and passes both values down to three included child bindings.
 * Setters and change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose masks match.
 * During each binding pass it registers the presenter's playbackStarted observable, so later
 * changes to it come back through onFieldChange as bit 0x1. The included bindings are invalidated,
 * checked for pending work and executed together with this one.
 */
package com.brarevio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.video.BR;
import com.brarevio.video.R2;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoPresenter;

public class FragmentVideoShowBinding extends VideoShowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIds;
    
    static {
        // Ten slots in all: 0 is the root, 5 to 7 are the included layouts, 8 and 9 are the views
        // looked up by id, and mapBindings fills 1 to 4 with the other views it finds by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"video_show_bottom_seek", "video_show_right", "video_show_bottom"}, new int[] {5, 6, 7}, new int[] {R2.layout.video_show_bottom_seek, R2.layout.video_show_right, R2.layout.video_show_bottom});
        viewIds = new SparseIntArray();
        // These two views have no binding expressions, so they are found by id and stored in slots
        // 8 and 9, which the constructor casts to VideoView and ImageView.
        viewIds.put(R2.id.video_show_view, 8);
        viewIds.put(R2.id.img_video_player, 9);
    }

    
    /**
     * Starts with every bit set, so the instance counts as pending until the constructor runs
     * invalidateAll. Bit 0x1 is playbackStarted, 0x2 to 0x8 are the included bindings, 0x10 is the
     * video, 0x20 is the presenter and 0x40 is a full invalidation. Bits from 0x80 up only record
     * branches taken inside executeBindings.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout clickLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Cached click adapter, created on the first binding pass that has a presenter and reused on
     * every pass after that.
     */
    private PlayClickListener playClickListener;

    public FragmentVideoShowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a ten-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, viewIds));
    }
    private FragmentVideoShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves observable ids 0 to 4, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[9]
            , (UWImageView) bindings[2]
            , (UWImageView) bindings[1]
            , (ViewBindingBase) bindings[7]
            , (VideoSeekBinding) bindings[5]
            , (FrameLayout) bindings[4]
            , (VideoShowBinding2) bindings[6]
            , (VideoView) bindings[8]
            );
        // Clears the lookup tag that mapBindings used on each view that carries binding
        // expressions.
        this.avatarImage.setTag(null);
        this.clickLayout = (FrameLayout) bindings[3];
        this.clickLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        // Attaches each included binding to this one as its parent.
        setContainedBinding(this.infoLayout);
        setContainedBinding(this.actionLayout);
        this.replyContainer.setTag(null);
        setContainedBinding(this.playerLayout);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 0x40 rather than ORing into them. Every view mask in
        // executeBindings includes 0x40, so the next pass rebuilds all views.
        synchronized (this) {
                dirtyFlags = 0x40L;
        }
        this.actionLayout.invalidateAll();
        this.playerLayout.invalidateAll();
        this.infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock first; the included bindings are asked only
        // after the lock is released.
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (this.infoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.actionLayout.hasPendingBindings()) {
            return true;
        }
        if (this.playerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a BR variable id to its typed setter. Ids this layout does not declare return
        // false, and a value of the wrong type fails at the cast.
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
    public void setPresenter(VideoPresenter Presenter) {
        // The presenter object itself is never registered for change events; only its
        // playbackStarted field is, during executeBindings. Swapping presenters therefore takes
        // another call here, which sets bit 0x20.
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setVideo(VideoVo Video) {
        // Registers the video under local id 4 so its change notifications reach
        // onChangeVideoState, replacing any earlier registration under that id.
        updateRegistration(4, Video);
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id picks which dirty bit to set, and returning true makes the base class
        // schedule a rebind. Ids outside 0 to 4 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSeek((VideoSeekBinding) object, fieldId);
            case 2 :
                return onChangeInfo((VideoShowBinding2) object, fieldId);
            case 3 :
                return onChangeAction((ViewBindingBase) object, fieldId);
            case 4 :
                return onChangeVideoState((VideoVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableField<Boolean> showLoading, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; a notification for a single
        // property returns false and schedules nothing. The same rule holds for the four handlers
        // below.
        if (fieldId == BR._all) {
            synchronized(this) { 
                    dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSeek(VideoSeekBinding Seek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { 
                    dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInfo(VideoShowBinding2 Info, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { 
                    dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAction(ViewBindingBase Action, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { 
                    dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVideoState(VideoVo videoState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { 
                    // Shares bit 0x10 with setVideo, so a change notification from the video and a
                    // new video object rebind the same views.
                    dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags inside the lock, so a change that arrives while views are
        // being updated starts a fresh pass instead of being lost.
        synchronized(this) { 
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoPresenter presenter = this.presenter;
        VideoVo video = this.video;
        boolean playbackStarted;
        PlayClickListener presenterOnPlayClick;

        // Mask 0x71 covers full invalidation, presenter, video and playbackStarted, which is
        // everything the playback state or the avatar visibility depends on.
        long videoStateDeleted = dirtyFlags & 0x71L;
        if (videoStateDeleted != 0) {

                    // read presenter.playbackStarted
                        ObservableField<Boolean> playbackStarted1;
                        if (presenter != null) {
                            playbackStarted1 = presenter.playbackStarted;
                        } else {
                            playbackStarted1 = null;
                        }
                    // Re-registers id 0 on every such pass, so swapping presenters moves the
                    // listener to the new presenter's field; a null presenter leaves id 0 with no
                    // observable.
                    updateRegistration(0, playbackStarted1);
                    // A null field or a null value unboxes to false.
                    playbackStarted = ViewDataBinding.safeUnbox(playbackStarted1 != null ? playbackStarted1.get() : null);
                if (videoStateDeleted != 0) {
                        if (playbackStarted) {
                                // Records the playback state as bit 0x100 (started) or 0x80 (not
                                // started); bit 0x80 is read again below to recheck the deleted
                                // state.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
                    // read presenter::onPlayClick
                if ((dirtyFlags & 0x60L) != 0 && presenter != null) {
                    PlayClickListener listener = this.playClickListener;
                    if (listener == null) {
                        listener = new PlayClickListener();
                        this.playClickListener = listener;
                    }
                    // setPresenter returns the same cached object, so the click layout keeps one
                    // listener instance across passes.
                    presenterOnPlayClick = listener.setPresenter(presenter);
                } else {
                    presenterOnPlayClick = null;
                }
        } else {
            // These defaults apply only when no playback-related bit is dirty, and no view write
            // uses them then, because mask 0x60 lies inside 0x71.
            playbackStarted = false;
            presenterOnPlayClick = null;
        }

        String videoSourceVideoVo;
        String videoCoverVideoVo;
        boolean deletedVideoVoVideoStateDeleted;
        int visibilityDeletedVideoVoVideoStateDeletedVideoConstantGONEVideoConstantVISIBLE;
        // Reuses the variable for mask 0x50, which is the video bit or a full invalidation.
        videoStateDeleted = dirtyFlags & 0x50L;
        if (videoStateDeleted != 0) {

                // A null video gives a null source and cover and counts as not deleted.
                if (video != null) {
                    // read videoState.videoSource
                    videoSourceVideoVo = video.getVideoSource();
                    // read videoState.videoCover
                    videoCoverVideoVo = video.getVideoCover();
                    deletedVideoVoVideoStateDeleted = video.isDeleted();
                } else {
                    videoSourceVideoVo = null;
                    videoCoverVideoVo = null;
                    deletedVideoVoVideoStateDeleted = false;
                }
                if (videoStateDeleted != 0) {
                        if(deletedVideoVoVideoStateDeleted) {
                                // Bits 0x1000 and 0x800 only record which case was taken.
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                    // read videoState.deleted ? View.VISIBLE : View.GONE
                        if (deletedVideoVoVideoStateDeleted) {
                            visibilityDeletedVideoVoVideoStateDeletedVideoConstantGONEVideoConstantVISIBLE = View.VISIBLE;
                        } else {
                            visibilityDeletedVideoVoVideoStateDeletedVideoConstantGONEVideoConstantVISIBLE = View.GONE;
                        }
        } else {
            videoSourceVideoVo = null;
            // With the video bits clean, the deleted flag starts as false, but the next block may
            // still read it from the video.
            deletedVideoVoVideoStateDeleted = false;
            videoCoverVideoVo = null;
            visibilityDeletedVideoVoVideoStateDeletedVideoConstantGONEVideoConstantVISIBLE = 0;
        }
        // When playback has not started (bit 0x80), the deleted flag is read from the video again,
        // so a change to playbackStarted or the presenter alone still hides the avatar of a
        // deleted video. Example: the flags are 0x1, playback is false and the video is deleted,
        // so the flag becomes true and the avatar is set to GONE.
        if ((dirtyFlags & 0x80L) != 0) {
                if (video != null) {
                    deletedVideoVoVideoStateDeleted = video.isDeleted();
                }
                if ((dirtyFlags & 0x50L) != 0) {
                        if(deletedVideoVoVideoStateDeleted) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
        }

        videoStateDeleted = dirtyFlags & 0x71L;
        int deletedPresenterPlaybackStartedViewVISIBLEViewGONE;
        if (videoStateDeleted != 0) {
                // hidden once playback has started or the video is deleted
                if (playbackStarted) {
                    // A started playback forces the flag to true, so from here on the flag means
                    // "hide the avatar" rather than only "video deleted".
                    deletedVideoVoVideoStateDeleted = true;
                }
                if (videoStateDeleted != 0) {
                        if(deletedVideoVoVideoStateDeleted) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                }
                // Example: playback not started and video not deleted gives VISIBLE; either one
                // being true gives GONE.
                deletedPresenterPlaybackStartedViewVISIBLEViewGONE = deletedVideoVoVideoStateDeleted ? View.GONE : View.VISIBLE;
        } else {
            // Reached only when the 0x71 guard on the avatar write below is also false.
            deletedPresenterPlaybackStartedViewVISIBLEViewGONE = 0;
        }
        // A new presenter goes to the click layout and to all three included bindings.
        if ((dirtyFlags & 0x60L) != 0) {
                this.clickLayout.setOnClickListener(presenterOnPlayClick);
                    this.infoLayout.setPresenter(presenter);
                    this.actionLayout.setPresenter(presenter);
                    this.playerLayout.setPresenter(presenter);
        }
        // A video change loads both images, sets the reply container's visibility and passes the
        // video to two included bindings; actionLayout receives only the presenter here.
        if ((dirtyFlags & 0x50L) != 0) {

                    VideoPresenter.loadCoverImage(this.avatarImage, videoSourceVideoVo);

                    VideoPresenter.loadBlurImage(this.thumbnailImage, videoCoverVideoVo);

                    this.infoLayout.setVideo(video);
                    this.replyContainer.setVisibility(visibilityDeletedVideoVoVideoStateDeletedVideoConstantGONEVideoConstantVISIBLE);
                    this.playerLayout.setVideo(video);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            this.avatarImage.setVisibility(deletedPresenterPlaybackStartedViewVISIBLEViewGONE);
        }
        // Runs the included bindings after this one, so they see the presenter and video just
        // passed to them.
        executeBindingsOn(this.actionLayout);
        executeBindingsOn(this.playerLayout);
        executeBindingsOn(this.infoLayout);
    }
    /**
     * Adapts View.OnClickListener to VideoPresenter.onPlayClick, using whichever presenter was set
     * last.
     */
    public static class PlayClickListener implements View.OnClickListener{
        private VideoPresenter presenter;
        public PlayClickListener setPresenter(VideoPresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter means the caller installs no listener, rather
            // than one that would dereference null.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Depends on a non-null presenter; the binding installs this object only when
            // setPresenter returned it.
            this.presenter.onPlayClick(view); 
        }
    }
    
}
