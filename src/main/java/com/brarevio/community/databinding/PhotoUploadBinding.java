/*
 * Binds a photo upload layout whose only variable is a GroupDetailPresenter, stored under
 * BR.photoListener. The container is the root itself, so no separate root field is kept. A click
 * on uploadButton calls exit() on the presenter read at that moment. The click listener is
 * attached only on the full-rebind pass, bit 0x2.
 */
package com.brarevio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.BR;
import com.brarevio.community.click.ViewClickListener;
import com.brarevio.community.group.presenter.GroupDetailPresenter;

public class PhotoUploadBinding extends PhotoUploadBaseBinding implements
        ViewClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Image and text are found by view id into slots 2 and 3; slot 0 is the root container and
        // slot 1 the button.
        sViewsWithIds.put(R.id.min_imageview, 2);
        sViewsWithIds.put(R.id.tv_upload_photo, 3);
    }

    private long mDirtyFlags = -1L;

    public PhotoUploadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (UWImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
        );
        // Only the button and container are cleared of binding tags; the id-mapped image and text
        // views are left as they are.
        this.uploadButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Created before invalidateAll queues the first pass, which attaches it.
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.photoListener == variableId) {
            setListener((GroupDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which no section of executeBindings checks; the presenter is only read in
     * onItemClick.
     */
    @Override
    public void setListener(
            @Nullable GroupDetailPresenter Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photoListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupDetailPresenter listener = this.listener;

        // Reached on the constructor's invalidateAll or a later full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            this.uploadButton.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private final View.OnClickListener mCallback;

    /**
     * Runs on a click of uploadButton and calls exit() on the current presenter; with none set the
     * click is ignored, and position and view are not used.
     */
    @Override
    public final void onItemClick(int position, View view) {
        GroupDetailPresenter listener = this.listener;
        boolean listenerJavaLangObjectNull = (listener != null);
        if (listenerJavaLangObjectNull) {
            listener.exit();
        }
    }
}
