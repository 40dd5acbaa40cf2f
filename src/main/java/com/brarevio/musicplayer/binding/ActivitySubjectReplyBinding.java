/*
 * Binds the subject reply screen. It exposes the reply input, content frame and input layout to
 * callers, includes the title bar, and sends taps on the send text to a SubjectReplyHandler. The
 * send listener is attached in the first binding pass after construction and looks up the handler
 * only when tapped, so a handler set later is still used. Dirty bits are 0x2 for the handler and
 * 0x4 for a full rebind; they are guarded by the object lock and cleared at the start of each
 * pass.
 */
package com.brarevio.musicplayer.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brarevio.musicplayer.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.AbstractTitleBarBinding;

import com.brarevio.musicplayer.handler.SubjectReplyHandler;
import com.brarevio.musicplayer.model.SubjectVo;

public class ActivitySubjectReplyBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * One included layout sits at slot 2 inside the root at slot 0, and slots 3 to 5 are views
     * that have an id only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0, new String[]{"head_all_layout"}, new int[]{2}, new int[]{R.layout.head_all_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_content, 3);
        sViewsWithIds.put(R.id.layout_reply_input, 4);
        sViewsWithIds.put(R.id.et_input, 5);
    }

    public final AtOrReplyEditText replyInput;
    public final FrameLayout contentFrame;
    public final RelativeLayout inputLayout;
    private final AbstractTitleBarBinding headLayout;
    private final LinearLayout rootLayout;
    public final TextView sendText;
    private final View.OnClickListener sendClick;
    private SubjectVo subject;
    private SubjectReplyHandler replyHandler;
    private long mDirtyFlags = -1L;

    public ActivitySubjectReplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // replyInput, contentFrame and inputLayout come from the id map and keep their tags; only
        // the root and the send text, which bindings drive, are cleared.
        replyInput = (AtOrReplyEditText) bindings[5];
        this.contentFrame = (FrameLayout) bindings[3];
        this.inputLayout = (RelativeLayout) bindings[4];
        headLayout = (AbstractTitleBarBinding) bindings[2];
        setContainedBinding(headLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendText = (TextView) bindings[1];
        this.sendText.setTag(null);
        this.setRootTag(root);
        // listeners
        sendClick = new OnClickListener(this, 1);
        // Sets 0x4 so the first pass attaches sendClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits because 0x4 alone drives the only view update here.
            mDirtyFlags = 0x4L;
        }
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 34 and 47 and returns false for any other id.
        if (34 == variableId) {
            setSubject((SubjectVo) variable);
        } else if (47 == variableId) {
            setActionHandler((SubjectReplyHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubject(SubjectVo Subject) {
        this.subject = Subject;
    }

    /**
     * Bit 0x2 schedules a rebind but is not tested in executeBindings; the new handler takes
     * effect at the next tap.
     */
    public void setActionHandler(SubjectReplyHandler ReplyHandler) {
        this.replyHandler = ReplyHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock so a change made during binding triggers
            // another pass.
            mDirtyFlags = 0L;
        }
        SubjectReplyHandler replyHandler = this.replyHandler;

        // Attaching once on a full rebind is enough because the listener holds no handler of its
        // own.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sendText.setOnClickListener(this.sendClick);
        }

        // Rebinds the included title bar after this layout's own views.
        executeBindingsOn(headLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        // Only one listener exists, so the position is not checked; with no handler set the tap is
        // ignored.
        SubjectReplyHandler replyHandler = this.replyHandler;
        boolean vmJavaLangObjectNull = (replyHandler) != (null);
        if (vmJavaLangObjectNull) {
            replyHandler.onSendClick();
        }
    }

    public static ActivitySubjectReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if ("layout/activity_subject_reply_0".equals(view.getTag())) {
            return new ActivitySubjectReplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
