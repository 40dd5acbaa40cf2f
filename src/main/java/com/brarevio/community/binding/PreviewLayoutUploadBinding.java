/*
 * Binds an upload preview layout whose only input is a GroupMainViewModel and whose only bound
 * behaviour is a click listener on the upload button. executeBindings attaches the listener on a
 * full rebind. A click goes through _internalCallbackOnClick, which reads the current model and
 * calls finishActivity on it. The image view and upload text are found by id and exposed as public
 * fields, but this binding gives them no values.
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.group.viewMode.GroupMainViewModel;

public class PreviewLayoutUploadBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the ids of the two views without binding expressions to slots 2 and 3, so mapBindings
     * can find them by id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.min_imageview, 2);
        viewIdMap.put(R.id.tv_upload_photo, 3);
    }

    public final UWImageView imageView;
    public final FrameLayout uploadButton;
    public final RelativeLayout container;
    public final TextView uploadText;
    private final View.OnClickListener clickCallback;
    private GroupMainViewModel viewModel;
    /**
     * Bits: 0x1 view model, 0x2 full rebind; -1 marks everything until invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public PreviewLayoutUploadBinding(DataBindingComponent bindingComponent,
                                      View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 4, includes, viewIdMap);
        // The image view and upload text were found by id and keep their tags; only the tagged
        // button and container have theirs cleared.
        this.imageView = (UWImageView) bindings[2];
        this.uploadButton = (FrameLayout) bindings[1];
        this.uploadButton.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.uploadText = (TextView) bindings[3];
        setRootTag(root);
        // Created once with callback id 1 and reused, so clicks always reach
        // _internalCallbackOnClick on this binding.
        this.clickCallback = new OnClickListener(
                this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((GroupMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GroupMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupMainViewModel viewModel = this.viewModel;
        // The listener is attached only on a full rebind, since setViewModel sets just 0x1 and the
        // listener reads the model at click time anyway.
        if ((dirtyFlags & 0x2L) != 0) {
            this.uploadButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {

        // localize variables for thread safety
        GroupMainViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finishActivity();
        }
    }

    public static PreviewLayoutUploadBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown and no
        // binding is created.
        if (!"layout/preview_layout_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewLayoutUploadBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
