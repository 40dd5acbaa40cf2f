/*
 * Holds references to the views of the activity_video_main layout and wires their click handling
 * to a VideoDetailPresenter. setViewModel stores the presenter and ORs bit 1 into dirtyFlags, and
 * d() sets bit 2. c() takes and clears those bits under the instance lock, then attaches
 * listeners. Two static listener classes wrap the presenter and are cached in fields, so each pass
 * through c() reuses the same objects. replyCount gets a separate listener whose clicks come back
 * through a(int, View). Every read and write of dirtyFlags happens inside synchronized (this),
 * while viewModel itself is assigned outside the lock.
 */
package com.brarevio.video.binding;

import android.databinding.o;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.video.presenter.VideoDetailPresenter;
import com.brarevio.video.util.HoverLayout;
import com.brarevio.video.widget.hover.VideoReplyHoverContainer;
import com.brarevio.video.widget.hover.VideoReplyHoverView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivityVideoMainBinding extends o implements android.databinding.b.a.a_2.a_3 {
    private static final o.b_2 includes = null;
    /**
     * Maps layout view ids to slots 5 to 10, which the constructor reads from the bindings array;
     * slots 0 to 4 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds;
    public final VideoReplyHoverContainer hoverContainer;
    private CommentClickListener commentClick;
    public final ImageView replyAvatar;
    public final TextView replyCount;
    public final RelativeLayout commentInputLayout;
    public final HoverLayout hoverLayout;
    public final ImageView closeIcon;
    public final FrameLayout replyContentLayout;
    public final VideoReplyHoverView replyHover;
    public final TextView replyNum;
    public final RecyclerView recyclerView;
    public final ImageView sendIcon;
    private final View.OnClickListener replyToSelectedListener;
    private ReplyClickListener replyClick;
    private VideoDetailPresenter viewModel;
    /**
     * Bit 1 marks a new view model and bit 2 is set by d(). c() tests mask 3 for the three
     * presenter listeners and bit 2 alone for replyCount.
     */
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.video_hover_layout, 5);
        viewsWithIds.put(R.id.video_recycler_view, 6);
        viewsWithIds.put(R.id.video_item_reply_hover, 7);
        viewsWithIds.put(R.id.video_item_reply_num, 8);
        viewsWithIds.put(R.id.video_comment_input_layout, 9);
        viewsWithIds.put(R.id.video_item_reply_content, 10);
    }

    public ActivityVideoMainBinding(android.databinding.d_2 component, View view) {
        super(component, view, 0);
        // Starts with every bit set; the d() call at the end of the constructor then replaces this
        // value with 2.
        this.dirtyFlags = -1;
        Object[] bindings = a(component, view, 11, includes, viewsWithIds);
        this.hoverContainer = (VideoReplyHoverContainer) bindings[0];
        this.hoverContainer.setTag(null);
        this.replyAvatar = (ImageView) bindings[1];
        this.replyAvatar.setTag(null);
        this.replyCount = (TextView) bindings[4];
        this.replyCount.setTag(null);
        this.commentInputLayout = (RelativeLayout) bindings[9];
        this.hoverLayout = (HoverLayout) bindings[5];
        this.closeIcon = (ImageView) bindings[3];
        this.closeIcon.setTag(null);
        this.replyContentLayout = (FrameLayout) bindings[10];
        this.replyHover = (VideoReplyHoverView) bindings[7];
        this.replyNum = (TextView) bindings[8];
        this.recyclerView = (RecyclerView) bindings[6];
        this.sendIcon = (ImageView) bindings[2];
        this.sendIcon.setTag(null);
        a(view);
        // Created once for the life of the binding, because c() attaches it to replyCount whenever
        // bit 2 is set, whether or not a view model exists.
        this.replyToSelectedListener = new android.databinding.b.a.a_2(this, 1);
        d();
    }

    @Override
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        g();
    }

    /**
     * Returns true while any bit remains in dirtyFlags, that is, while a change has not yet been
     * consumed by c().
     */
    @Override
    public boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 44 and casts the value to VideoDetailPresenter; any other id leaves
     * the binding untouched and returns false.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        boolean z = true;
        if (44 != variableId) {
            z = false;
        } else {
            setViewModel((VideoDetailPresenter) variable);
        }
        return z;
    }

    /**
     * Assigns the field before raising bit 1, so any later c() pass that reads the bit also reads
     * this presenter; 44 is the same id that a(int, Object) accepts.
     */
    public void setViewModel(VideoDetailPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        super.g();
    }

    /**
     * Snapshots and zeroes dirtyFlags inside the lock, so bits raised during the pass are kept for
     * the next one. Example: after setViewModel(p) the flags are 1, so 3 & 1 is non-zero and p is
     * wrapped in both listeners; bit 2 is clear, so replyCount is left alone.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoDetailPresenter videoDetailPresenter = this.viewModel;
        CommentClickListener videoDetailPresenterOnCommentAndroidViewViewOnClickListener;
        ReplyClickListener videoDetailPresenterOnReplyAndroidViewViewOnClickListener;
        // If the mask is set but the presenter is null, both listeners stay null, and the three
        // views below receive null listeners, which drops any earlier handlers.
        if ((3 & dirtyFlags) == 0 || videoDetailPresenter == null) {
            videoDetailPresenterOnCommentAndroidViewViewOnClickListener = null;
            videoDetailPresenterOnReplyAndroidViewViewOnClickListener = null;
        } else {
            // Reuses one CommentClickListener per binding. update re-points it at the current
            // presenter and returns it, since the presenter is non-null in this branch.
            if (this.commentClick == null) {
                videoDetailPresenterOnCommentAndroidViewViewOnClickListener = new CommentClickListener();
                this.commentClick = videoDetailPresenterOnCommentAndroidViewViewOnClickListener;
            } else {
                videoDetailPresenterOnCommentAndroidViewViewOnClickListener = this.commentClick;
            }
            videoDetailPresenterOnCommentAndroidViewViewOnClickListener = videoDetailPresenterOnCommentAndroidViewViewOnClickListener.update(videoDetailPresenter);
            if (this.replyClick == null) {
                videoDetailPresenterOnReplyAndroidViewViewOnClickListener = new ReplyClickListener();
                this.replyClick = videoDetailPresenterOnReplyAndroidViewViewOnClickListener;
            } else {
                videoDetailPresenterOnReplyAndroidViewViewOnClickListener = this.replyClick;
            }
            videoDetailPresenterOnReplyAndroidViewViewOnClickListener = videoDetailPresenterOnReplyAndroidViewViewOnClickListener.update(videoDetailPresenter);
        }
        if ((dirtyFlags & 3) != 0) {
            // replyAvatar and closeIcon share the listener that forwards to onSubmitClick, while
            // sendIcon gets the one that forwards to onBackClick.
            this.replyAvatar.setOnClickListener(videoDetailPresenterOnReplyAndroidViewViewOnClickListener);
            this.closeIcon.setOnClickListener(videoDetailPresenterOnReplyAndroidViewViewOnClickListener);
            this.sendIcon.setOnClickListener(videoDetailPresenterOnCommentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 2) != 0) {
            this.replyCount.setOnClickListener(this.replyToSelectedListener);
        }
    }

    /**
     * Click callback for replyToSelectedListener. The int argument is ignored, and nothing happens
     * while no view model is set.
     */
    @Override
    public final void a(int view, View v) {
        VideoDetailPresenter viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.replyToSelected();
        }
    }

    /**
     * Builds a binding only for a view tagged with this layout's tag string; any other tag,
     * including null, throws a RuntimeException that names the tag.
     */
    public static ActivityVideoMainBinding bind(View view, android.databinding.d_2 bindingComponent) {
        if ("layout/activity_video_main_0".equals(view.getTag())) {
            return new ActivityVideoMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns false for every local field id and object.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Holds a presenter and forwards each click to its onBackClick, wrapped between the NBS enter
     * and exit calls and a VdsAgent notification. update returns null for a null presenter, so
     * passing its result to setOnClickListener would clear the listener.
     */
    @NBSInstrumented
    public static class CommentClickListener implements View.OnClickListener {
        private VideoDetailPresenter value;

        public CommentClickListener update(VideoDetailPresenter value) {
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
            // value is non-null whenever c() attaches this listener, because c() calls update only
            // with a non-null presenter.
            this.value.onBackClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Same shape as CommentClickListener, but it forwards the click to onSubmitClick on the
     * presenter.
     */
    @NBSInstrumented
    public static class ReplyClickListener implements View.OnClickListener {
        private VideoDetailPresenter value;

        public ReplyClickListener update(VideoDetailPresenter value) {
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
            this.value.onSubmitClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
