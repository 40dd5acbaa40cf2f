/*
 * Binds the welcome layout, with its video view, logo, close icon and login text, to a
 * StartPresenter view model. The two listeners, numbered 1 and 2, are attached in executeBindings
 * only when the full-invalidate bit 0x2 is set, and the constructor sets it. a() maps 1 to close
 * and 2 to openLogin on the current view model, skipping a null one. setViewModel only sets 0x1
 * and requests a rebind, and bind checks the root tag before building.
 */
package com.brarevio.user.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brarevio.user.presenter.StartPresenter;

import cn.lanlarex.www.R;

public class WelcomeLoginBinding extends ViewDataBinding implements
    android.databinding.b.a.a_2.a_3 {

    private final static ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // videoView and ivLogo are id-only views in slots 3 and 4. Slots 0 to 2 are tagged views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
    }

    // views
    public final ImageView ivLogo;

    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    private final ImageView ivClose;

    public final TextView tvLogin;

    public final VideoView videoView;

    // variables

    private StartPresenter mViewModel;

    // listeners

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback1;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int viewId, Object object) {
        boolean isDirty = true;
        switch (viewId) {
            // 47 is the only variable id handled here; no presenter variable exists.
            case 47: {
                setViewModel((StartPresenter) object);
                break;
            }
            default: {
                isDirty = false;
            }
        }
        return isDirty;
    }

    public WelcomeLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots, indices 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivLogo = (ImageView) bindings[4];
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvLogin = (TextView) bindings[2];
        this.tvLogin.setTag(null);
        this.videoView = (VideoView) bindings[3];
        setRootTag(root);
        mCallback2 = new android.databinding.b.a.a_2(this, 2);
        mCallback1 = new android.databinding.b.a.a_2(this, 1);
        // Sets 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a new view model and 0x2 the full invalidate; only 0x2 is checked in
            // executeBindings.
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
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag set during the pass survives for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarevio.user.presenter.StartPresenter viewModel = mViewModel;
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // listeners are not reattached; a() reads mViewModel at call time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClose.setOnClickListener(mCallback1);
            this.tvLogin.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void a(int sourceId , View callbackView) {
        // Each case copies the view model into a local before the null check. A null view model
        // makes the call a no-op.
        switch(sourceId) {
            // 1 is mCallback1, set on ivClose.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.StartPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            // 2 is mCallback2, set on tvLogin.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.StartPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openLogin();
                }
                break;
            }
        }
    }
    public void setViewModel(com.brarevio.user.presenter.StartPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings does not test.
            mDirtyFlags |= 0x1L;
        }
        // 47 is the id that setVariable routes to this setter.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public static WelcomeLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag checked by the generated code.
        if (!"layout/activity_welcome_login_0".equals(view.getTag())) {
            // The tag is compared as a string, so a view with no tag or another layout's tag is
            // rejected before any mapping.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WelcomeLoginBinding(bindingComponent, view);
    }
}
