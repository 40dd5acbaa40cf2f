/*
 * Data binding for a layout whose three text views get click listeners. The constructor maps six
 * views from the root, passes two layouts and one text view to BaseBinding, and builds three
 * listeners tagged with source ids 1, 2 and 3. Dirty bits decide what executeBindings does: bit 2
 * attaches the listeners and bit 1 records a new view model. a(sourceId, view) dispatches by those
 * same ids to the current LoginView and does nothing while none is set.
 */
package com.brarevio.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.b.a.a_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.user.view.LoginView;

import cn.lanlarex.www.R;

public class LoginTypeBinding extends BaseBinding implements a_2.a_3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout;
    private final TextView mTypeCodeText;
    private final View.OnClickListener mCodeClickListener;
    private final View.OnClickListener mLoginClickListener;
    private final TextView mTypePwdText;
    private final View.OnClickListener mPwdClickListener;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layout_login_type_code, 4);
        sViewsWithIds.put(R.id.layout_login_type_pwd, 5);
    }

    public LoginTypeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds 6 views under the root; slots 4 and 5 come from the id table above,
        // and the constructor clears the tags used to find the others.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[3]);
        // All bits are set so nothing counts as clean before the first bind; invalidateAll below
        // narrows this to bit 2.
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTypeCodeText = (TextView) bindings[1];
        this.mTypeCodeText.setTag(null);
        this.mTypePwdText = (TextView) bindings[2];
        this.mTypePwdText.setTag(null);
        this.mLoginText.setTag(null);
        setRootTag(root);
        // Each listener carries a source id (1, 2, 3) that a(...) switches on, so these ids must
        // stay in step with the cases there.
        this.mCodeClickListener = new a_2(this, 1);
        this.mPwdClickListener = new a_2(this, 2);
        this.mLoginClickListener = new a_2(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 2, so the next executeBindings reattaches
            // all three click listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 46 is handled; any other id returns false so the caller knows the
        // variable was not taken.
        if (46 != variableId) {
            return false;
        }
        setViewModel((LoginView) variable);
        return true;
    }

    @Override
    public void setViewModel(LoginView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed; executeBindings acts only on bit 2, so clicks
            // pick up the view model when they are dispatched, not here.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change arriving during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginView loginview = this.mViewModel;
        if ((dirtyFlags & 2) != 0) {
            this.mTypeCodeText.setOnClickListener(this.mCodeClickListener);
            this.mTypePwdText.setOnClickListener(this.mPwdClickListener);
            this.mLoginText.setOnClickListener(this.mLoginClickListener);
        }
    }

    @Override
    public final void a(int sourceId, View callbackArg_0) {
        boolean z = true;
        // Id 1 (code text) calls hideProgress, while 2 (password text) and 3 (login text) call
        // showProgress; with a null view model the click is a no-op.
        switch (sourceId) {
            case 1:
                LoginView viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (z) {
                    viewModel.hideProgress();
                }
                break;
            case 2:
                LoginView viewModel1 = this.mViewModel;
                if (viewModel1 == null) {
                    z = false;
                }
                if (z) {
                    viewModel1.showProgress();
                }
                break;
            case 3:
                LoginView viewModel2 = this.mViewModel;
                if (viewModel2 == null) {
                    z = false;
                }
                if (z) {
                    viewModel2.showProgress();
                }
                break;
            default:
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }
}
