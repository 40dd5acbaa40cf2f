/*
 * Binds a reply header that shows a subject's cover, name and title, along with a tab layout found
 * by id and two clickable areas. The setters mark dirty bits under the instance lock and request a
 * rebind. executeBindings reads the subject only when its bit or the full-rebind bit is set, and
 * attaches the click listeners only on a full rebind. Clicks dispatch by source id to the
 * presenter held at click time, so setting the presenter changes the behavior without any view
 * update.
 */
package com.brarevio.musicplayer.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brarevio.musicplayer.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.adapter.MusicBindingAdapter;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectReplyPresenter;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class ReplyHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.tab to slot 6, so the tab layout is found by its id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final UWImageView coverImage;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView nameText;
    private SubjectVo mSubject;
    private SubjectReplyPresenter mPresenter;
    // bit 0: subject, bit 1: presenter, bit 2: full rebind
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView5;
    
    static {
        sViewsWithIds = new SparseIntArray();
        ReplyHeaderBinding.sViewsWithIds.put(R.id.tab, 6);
    }
    
    public ReplyHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: 0–5 are tagged views and 6 is the tab layout located by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, ReplyHeaderBinding.sIncludes, ReplyHeaderBinding.sViewsWithIds);
        (this.coverImage = (UWImageView) bindings[2]).setTag(null);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        (this.mboundView1 = (LinearLayout) bindings[1]).setTag(null);
        (this.mboundView5 = (TextView) bindings[5]).setTag(null);
        // Its tag is not cleared, because it was located by id.
        this.tabLayout = (TabLayout) bindings[6];
        (this.titleText = (TextView) bindings[4]).setTag(null);
        (this.nameText = (TextView) bindings[3]).setTag(null);
        this.setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick: 1 is mboundView1 and 2 is
        // mboundView5.
        this.mCallback6 = new OnClickListener(this, 2);
        this.mCallback5 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    public static ReplyHeaderBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws, so a view from another layout is
        // rejected immediately.
        if ("layout/view_subject_reply_header_0".equals(view.getTag())) {
            return new ReplyHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both the 0x5 data check and the 0x4 listener check.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 47: {
                this.setPresenter((SubjectReplyPresenter) variable);
                return true;
            }
            case 34: {
                this.setSubject((SubjectVo) variable);
                return true;
            }
            default: {
                // Unknown ids return false, so the caller can tell the variable does not belong to
                // this layout.
                return false;
            }
        }
    }
    
    public void setSubject(final SubjectVo mSubject) {
        this.mSubject = mSubject;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    public void setPresenter(final SubjectReplyPresenter mPresenter) {
        this.mPresenter = mPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(47);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SubjectVo mSubject = this.mSubject;
        // The presenter bit 1 is never tested below; the presenter is used only when a click
        // arrives.
        final SubjectReplyPresenter mPresenter = this.mPresenter;
        String imgUrl = null;
        String name = null;
        String title = null;
        // With a null subject all three strings stay null and are still passed on, so the texts of
        // a previous subject are replaced with null.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            if (mSubject != null) {
                imgUrl = mSubject.getImgUrl();
            }
            if (mSubject != null) {
                name = mSubject.getName();
            }
            if (mSubject != null) {
                title = mSubject.getTitle();
            }
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            MusicBindingAdapter.loadImage(this.coverImage, imgUrl, 60, 80);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // Listeners are attached only on a full rebind, meaning after invalidateAll.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.mboundView1.setOnClickListener(this.mCallback5);
            this.mboundView5.setOnClickListener(this.mCallback6);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                // The presenter is read at click time; while it is null the click does nothing.
                final SubjectReplyPresenter presenter = this.mPresenter;
                boolean hasPresenter = false;
                if (presenter != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    // Tapping the area at slot 1 opens the subject page.
                    presenter.openSubjectPage();
                    break;
                }
                break;
            }
            case 2: {
                final SubjectReplyPresenter presenter = this.mPresenter;
                boolean hasPresenter = false;
                if (presenter != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    // Tapping the text at slot 5 cancels the reply.
                    presenter.cancelReply();
                    break;
                }
                break;
            }
        }
    }
}
