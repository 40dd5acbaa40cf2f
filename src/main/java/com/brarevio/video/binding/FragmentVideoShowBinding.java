/*
 * Binds a video playback screen: a VideoPlayPresenter and a VideoVo drive click handling, cover
 * images and visibility on this layout's views. Both are also passed down to three included
 * bindings for the bottom bar, seek bar and right-hand panel. Setters and change callbacks OR bits
 * into dirtyFlags. c() takes a snapshot of those bits, derives started from the presenter's
 * started field and deleted from the video, records which branch it took in higher bits, and
 * writes only the views whose mask is set. d() and e() cascade into the included bindings, so a
 * full refresh or a pending-change check covers the whole tree.
 */
package com.brarevio.video.binding;

import android.databinding.j;
import android.databinding.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.presenter.VideoPlayPresenter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentVideoShowBinding extends o {
    /**
     * Slot 0 includes three layouts at slots 5, 6 and 7, which the constructor reads back as
     * VideoShowBottomSeekBinding, VideoShowRightBinding and VideoShowBottomBinding; viewsWithIds
     * adds slots 8 and 9.
     */
    private static final b_2 includes;
    private static final SparseIntArray viewsWithIds;
    public final ImageView videoPlayer;
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView1;
    public final UWImageView videoCover;
    public final UWImageView videoThumb;
    public final VideoShowBottomBinding videoShowBottom;
    public final VideoShowBottomSeekBinding videoShowBottomSeek;
    private PlayClickListener playClick;
    public final FrameLayout playContainer;
    private VideoPlayPresenter presenter;
    public final VideoShowRightBinding videoShowRight;
    private VideoVo video;
    public final VideoView videoView;
    /**
     * Bits 1, 2 and 8 come from the included bindings, 4 from the presenter's started field, 16
     * from the video, 32 from the presenter and 64 from d(). c() adds 128 or 256 for started false
     * or true, 512 or 1024 for cover shown or hidden, and 2048 or 4096 for not deleted or deleted.
     */
    private long dirtyFlags;

    static {
        includes = new b_2(10);
        includes.a(0, new String[]{"video_show_bottom_seek", "video_show_right", "video_show_bottom"}, new int[]{5, 6, 7}, new int[]{R.layout.video_show_bottom_seek, R.layout.video_show_right, R.layout.video_show_bottom});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.video_show_view, 8);
        viewsWithIds.put(R.id.img_video_player, 9);
    }

    public FragmentVideoShowBinding(android.databinding.d_2 component, View view) {
        // The 5 matches the five local field ids, 0 to 4, that a(int, Object, int) handles.
        super(component, view, 5);
        this.dirtyFlags = -1;
        Object[] bindings = a(component, view, 10, includes, viewsWithIds);
        this.videoPlayer = (ImageView) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.videoCover = (UWImageView) bindings[2];
        this.videoCover.setTag(null);
        this.videoThumb = (UWImageView) bindings[1];
        this.videoThumb.setTag(null);
        this.videoShowBottom = (VideoShowBottomBinding) bindings[7];
        b(this.videoShowBottom);
        this.videoShowBottomSeek = (VideoShowBottomSeekBinding) bindings[5];
        b(this.videoShowBottomSeek);
        this.playContainer = (FrameLayout) bindings[4];
        this.playContainer.setTag(null);
        this.videoShowRight = (VideoShowRightBinding) bindings[6];
        b(this.videoShowRight);
        this.videoView = (VideoView) bindings[8];
        a(view);
        d();
    }

    /**
     * Resets this binding to bit 64 alone and calls d() on each included binding before g(), so a
     * full refresh also covers the three children.
     */
    @Override
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        this.videoShowBottomSeek.d();
        this.videoShowRight.d();
        this.videoShowBottom.d();
        g();
    }

    /**
     * Checks its own bits under the lock first, then asks the included bindings outside it;
     * pending bits in any one of them make the result true.
     */
    @Override
    public boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.videoShowBottomSeek.e() || this.videoShowRight.e()) {
            return true;
        }
        if (this.videoShowBottom.e()) {
            return true;
        }
        return false;
    }

    /**
     * Routes id 43 to setPresenter and id 45 to setVideo; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 43:
                setPresenter((VideoPlayPresenter) variable);
                break;
            case 45:
                setVideo((VideoVo) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setPresenter(VideoPlayPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(43);
        super.g();
    }

    public VideoPlayPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Calls a(4, video) with local field id 4, which a(int, Object, int) routes to onChangeVideo.
     * It does this before storing the video and raising bit 16.
     */
    public void setVideo(VideoVo video) {
        a(4, video);
        this.video = video;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(45);
        super.g();
    }

    public VideoVo getVideo() {
        return this.video;
    }

    /**
     * Mask 116 (64 | 32 | 16 | 4) covers anything that can change started or the cover, mask 96
     * (64 | 32) covers the presenter, and mask 80 (64 | 16) covers the video.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoPlayPresenter videoPlayPresenter = this.presenter;
        VideoVo videoVo = this.video;
        long buffer = dirtyFlags & 116;
        String videoShowFooterVideoVideoSourceX5 = null;
        boolean started;
        PlayClickListener videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener;
        if (buffer != 0) {
            j<Boolean> startedField;
            if (videoPlayPresenter != null) {
                startedField = videoPlayPresenter.started;
            } else {
                startedField = null;
            }
            // Registers the current started field under local id 2, which a(int, Object, int)
            // routes to onChangeFlag; a null presenter passes null here.
            a(2, startedField);
            started = android.databinding.f_2.a(startedField != null ? startedField.get() : null);
            if (buffer != 0) {
                if (started) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // The play listener is built only when the presenter changed or d() ran. If started
            // alone changed, the listener stays null, but mask 96 is then clear, so mboundView1 is
            // not touched.
            if ((dirtyFlags & 96) != 0 && videoPlayPresenter != null) {
                if (this.playClick == null) {
                    videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener = new PlayClickListener();
                    this.playClick = videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener;
                } else {
                    videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener = this.playClick;
                }
                videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener = videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener.update(videoPlayPresenter);
            } else {
                videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener = null;
            }
        } else {
            started = false;
            videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener = null;
        }
        long videoShowFooterVideoX2 = dirtyFlags & 80;
        boolean videoDeleted;
        String videoShowFooterVideoVideoCoverX1;
        int videoShowFooterVideoVideoDeletedVideoDeletedX8;
        if (videoShowFooterVideoX2 != 0) {
            if (videoVo != null) {
                videoShowFooterVideoVideoCoverX1 = videoVo.getVideoCover();
                videoShowFooterVideoVideoSourceX5 = videoVo.getVideoSource();
                videoDeleted = videoVo.isDeleted();
            } else {
                videoDeleted = false;
                videoShowFooterVideoVideoCoverX1 = null;
            }
            if (videoShowFooterVideoX2 != 0) {
                if (videoDeleted) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            // playContainer is shown (0, View.VISIBLE) only for a deleted video and is gone (8,
            // View.GONE) otherwise, including when the video is null.
            videoShowFooterVideoVideoDeletedVideoDeletedX8 = videoDeleted ? 0 : 8;
        } else {
            videoDeleted = false;
            videoShowFooterVideoVideoCoverX1 = null;
            videoShowFooterVideoVideoSourceX5 = null;
            videoShowFooterVideoVideoDeletedVideoDeletedX8 = 0;
        }
        // Bit 128 means started was false. When only the started field changed, the mask 80 branch
        // was skipped and videoDeleted is still false, so it is read again here. Example: flags 4,
        // started false and a deleted video give videoDeleted true, so hideCover is true and the
        // cover gets 8.
        if ((dirtyFlags & 128) != 0) {
            if (videoVo != null) {
                videoDeleted = videoVo.isDeleted();
            }
            if ((dirtyFlags & 80) != 0) {
                if (videoDeleted) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
        }
        // Recomputed after the extra bits were ORed in; the result under mask 116 cannot differ,
        // because only bits 128 and above were added.
        buffer = dirtyFlags & 116;
        int videoCoverVisibility;
        if (buffer != 0) {
            // hide the cover once playback started or the video was deleted
            boolean hideCover = true;
            if (!started) {
                hideCover = videoDeleted;
            }
            if (buffer != 0) {
                if (hideCover) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            videoCoverVisibility = hideCover ? 8 : 0;
        } else {
            videoCoverVisibility = 0;
        }
        if ((dirtyFlags & 96) != 0) {
            // A null presenter clears the click listener on mboundView1 and is passed as null to
            // all three included bindings.
            this.mboundView1.setOnClickListener(videoPlayPresenterOnPlayClickAndroidViewViewOnClickListener);
            this.videoShowBottom.setViewModel(videoPlayPresenter);
            this.videoShowBottomSeek.setViewModel(videoPlayPresenter);
            this.videoShowRight.setPresenter(videoPlayPresenter);
        }
        if ((dirtyFlags & 80) != 0) {
            // videoCover is loaded from the video source, and videoThumb from the cover value
            // through the blurred-image loader; both receive null when the video is null.
            VideoPlayPresenter.loadVideoThumbnail(this.videoCover, videoShowFooterVideoVideoSourceX5);
            VideoPlayPresenter.loadBlurredImage(this.videoThumb, videoShowFooterVideoVideoCoverX1);
            this.videoShowBottom.setVideo(videoVo);
            this.playContainer.setVisibility(videoShowFooterVideoVideoDeletedVideoDeletedX8);
            this.videoShowRight.setVideo(videoVo);
        }
        if ((dirtyFlags & 116) != 0) {
            this.videoCover.setVisibility(videoCoverVisibility);
        }
        a(this.videoShowBottomSeek);
        a(this.videoShowRight);
        a(this.videoShowBottom);
    }

    /**
     * Accepts only a view tagged with this layout's tag string and throws a RuntimeException
     * otherwise.
     */
    public static FragmentVideoShowBinding bind(View view, android.databinding.d_2 bindingComponent) {
        if ("layout/fragment_video_show_0".equals(view.getTag())) {
            return new FragmentVideoShowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Dispatches a change by local field id: 0 bottom seek, 1 right panel, 2 started field, 3
     * bottom bar, 4 video. Each handler acts only on field id 0 and raises the matching bit 1, 2,
     * 4, 8 or 16.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                return onChangeBottomSeek((VideoShowBottomSeekBinding) object, fieldId);
            case 1:
                return onChangeRight((VideoShowRightBinding) object, fieldId);
            case 2:
                return onChangeFlag((j) object, fieldId);
            case 3:
                return onChangeBottom((VideoShowBottomBinding) object, fieldId);
            case 4:
                return onChangeVideo((VideoVo) object, fieldId);
            default:
                return z;
        }
    }

    private boolean onChangeBottomSeek(VideoShowBottomSeekBinding videoShowBottomSeek, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRight(VideoShowRightBinding videoShowRight, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 falls inside mask 116, so a change of started re-evaluates cover visibility on the
     * next c() pass.
     */
    private boolean onChangeFlag(j<Boolean> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeBottom(VideoShowBottomBinding videoShowBottom, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 lies in both mask 116 and mask 80, so it refreshes the images, playContainer, cover
     * visibility and the video handed to the included bindings.
     */
    private boolean onChangeVideo(VideoVo video, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Forwards a click to the presenter's onPlayClick between the NBS enter and exit calls. update
     * returns null for a null presenter, although c() calls it only with a non-null one.
     */
    @NBSInstrumented
    public static class PlayClickListener implements View.OnClickListener {
        private VideoPlayPresenter value;

        public PlayClickListener update(VideoPlayPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            VdsAgent.onClick(this, arg0);
            this.value.onPlayClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
