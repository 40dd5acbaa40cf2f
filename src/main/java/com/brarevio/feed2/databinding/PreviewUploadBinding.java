/*
 * Binds the four views of feed2_preview_upload and attaches one click listener to the upload
 * frame. The listener is built once in the constructor and kept in mCallback. executeBindings
 * attaches it only on a full refresh, and it reads mViewModel at click time. setViewModel records
 * the model, sets its bit and requests a rebind.
 */
package com.brarevio.feed2.databinding;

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

import com.brarevio.feed2.BR;
import com.brarevio.feed2.R;
import com.brarevio.feed2.viewMode.GroupMainViewModel;

/**
 * The feed module's binding of feed2_preview_upload: clicking the upload button calls
 * finishPage on the group view model. Dirty bits are 0x1 view model and 0x2 full refresh.
 */
public class PreviewUploadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id rather than by binding tag, and fill slots 2 and 3; the
        // tagged container and upload frame take slots 0 and 1.
        sViewsWithIds.put(R.id.min_imageview, 2);
        sViewsWithIds.put(R.id.tv_upload_photo, 3);
    }

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final UWImageView imageView;
    @NonNull
    public final TextView uploadText;
    @NonNull
    public final FrameLayout uploadButton;

    @Nullable
    private GroupMainViewModel mViewModel;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public PreviewUploadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot per view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PreviewUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (RelativeLayout) bindings[0];
        // Slot order follows the layout, not the field order: the upload frame is slot 1, ahead of
        // the image view in slot 2.
        this.uploadButton = (FrameLayout) bindings[1];
        this.imageView = (UWImageView) bindings[2];
        this.uploadText = (TextView) bindings[3];
        this.uploadButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // mCallback is assigned before invalidateAll schedules the first pass, so executeBindings
        // always finds it set.
        mCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A local copy keeps the null check and the call on the same reference, even if
                // setViewModel runs in between.
                GroupMainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.finishPage();
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending view-model bit; the full refresh is the only bit
            // executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((GroupMainViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GroupMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass mark the next one.
            mDirtyFlags = 0;
        }
        // Installed only on a full refresh; the view model is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // A later full refresh sets the same listener object again, replacing it rather than
            // adding a second one.
            this.uploadButton.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
