/*
 * Fills the VideoMainBinding view fields from the inflated layout and keeps the like, avatar, send
 * and comment-input clicks pointed at the current VideoDetailPresenter. The constructor finds the
 * views, creates the comment click listener and marks everything dirty. setPresenter stores the
 * presenter and sets bit 0x1, and executeBindings takes and clears the dirty bits under the lock
 * and sets the listeners. Bit 0x2 means a full rebind, which also installs the comment-input
 * listener.
 */
package com.brarevio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.video.BR;
import com.brarevio.video.R2;
import com.brarevio.user.listener.PositionClickListener;
import com.brarevio.video.detail.VideoDetailPresenter;
import com.brarevio.video.util.HoverLayout;
import com.brarevio.video.widget.hover.VideoReplyHoverContainer;
import com.brarevio.video.widget.hover.VideoReplyHoverView;

public class VideoMainBindingImpl extends VideoMainBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to binding slots 5 to 10; slots 0 to 4 are filled by mapBindings without
     * this map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Created on first need and reused, so each rebind only swaps the presenter they call.
     */
    private LikeClickListener likeListener;
    private ReplyClickListener replyListener;
    private final VideoReplyHoverContainer hoverContainer;
    private final View.OnClickListener commentClickListener;

    /**
     * Starts with every bit set and is replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R2.id.video_hover_layout, 5);
        viewIdMap.put(R2.id.video_recycler_view, 6);
        viewIdMap.put(R2.id.video_item_reply_hover, 7);
        viewIdMap.put(R2.id.video_item_reply_num, 8);
        viewIdMap.put(R2.id.video_comment_input_layout, 9);
        viewIdMap.put(R2.id.video_item_reply_content, 10);
    }

    public VideoMainBindingImpl(DataBindingComponent binding, View root) {
        // Eleven slots: the root at 0 and one per view field.
        this(binding, root, mapBindings(binding, root, 11, includes, viewIdMap));
    }

    private VideoMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 like, 2 send, 3 avatar, 4 comment input, 5 hover layout, 6 list, 7 reply
        // hover, 8 reply count, 9 input row, 10 reply content.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (RelativeLayout) bindings[9], (HoverLayout) bindings[5], (ImageView) bindings[3], (FrameLayout) bindings[10], (VideoReplyHoverView) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[6], (ImageView) bindings[2]);
        hoverContainer = (VideoReplyHoverContainer) bindings[0];
        // Clears the tags on the root and the four views filled without ids, once they are held.
        this.hoverContainer.setTag(null);
        likeButton.setTag(null);
        commentInput.setTag(null);
        avatarButton.setTag(null);
        sendButton.setTag(null);
        setRootTag(root);
        // Built with this binding as its ItemClickCallback and 1 as its position; onItemClick does
        // not read the position.
        commentClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced, but 2 still falls inside the
            // 0x3 mask and the presenter listeners are rebound anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the presenter variable is known; any other id returns false and changes nothing.
        if (BR.presenter == variableId) {
            setPresenter((VideoDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(VideoDetailPresenter presenter) {
        this.viewModel = presenter;
        synchronized (this) {
            // Sets only the presenter bit, which reruns the like, avatar and send listeners but
            // not the comment-input one.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a setPresenter during this
            // pass schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoDetailPresenter presenter = viewModel;
        LikeClickListener presenterLikeListener = null;
        ReplyClickListener presenterReplyListener = null;

        // Example: flags 2 with no presenter leaves both listeners null, so the three buttons get
        // null listeners. A later setPresenter makes the flags 1 and binds them.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            LikeClickListener likeListener = this.likeListener;
            if (likeListener == null) {
                likeListener = new LikeClickListener();
                this.likeListener = likeListener;
            }
            presenterLikeListener = likeListener.bind(presenter);
            ReplyClickListener replyListener = this.replyListener;
            if (replyListener == null) {
                replyListener = new ReplyClickListener();
                this.replyListener = replyListener;
            }
            presenterReplyListener = replyListener.bind(presenter);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.likeButton.setOnClickListener(presenterLikeListener);
            this.avatarButton.setOnClickListener(presenterLikeListener);
            this.sendButton.setOnClickListener(presenterReplyListener);
        }
        // The comment-input listener never changes, so only a full rebind (bit 0x2) sets it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.commentInput.setOnClickListener(this.commentClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        VideoDetailPresenter viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // A comment-input click does nothing until a presenter is set.
            viewModel.showCommentInput();
        }
    }

    public static class LikeClickListener implements View.OnClickListener {
        private VideoDetailPresenter value;

        public LikeClickListener bind(VideoDetailPresenter value) {
            this.value = value;
            // A null presenter yields a null listener, which clears the click handler on the
            // views.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The like and avatar buttons both land here and call onCommentClick.
            this.value.onCommentClick(view);
        }

    }

    public static class ReplyClickListener implements View.OnClickListener {
        private VideoDetailPresenter value;

        public ReplyClickListener bind(VideoDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The send button lands here and calls the presenter's onBackClick.
            this.value.onBackClick(view);
        }

    }

}
