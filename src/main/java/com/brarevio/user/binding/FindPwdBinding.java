/*
 * Binds the find-password fragment layout to a PhoneView presenter and a PhonePresenter view
 * model. The constructor maps nine view slots and builds four listeners, each given this binding
 * and a number from 1 to 4. It then invalidates, so the first executeBindings attaches the
 * listeners. Setting either variable only sets a bit and requests a rebind, because listeners are
 * attached only on the full-invalidate bit. a() switches on those same numbers, reads the current
 * variable each time, and does nothing while that variable is null.
 */
package com.brarevio.user.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.user.presenter.PhonePresenter;
import com.brarevio.user.view.PhoneView;

import cn.lanlarex.www.R;

public class FindPwdBinding extends ViewDataBinding implements
    android.databinding.b.a.a_2.a_3 {

    private final static ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding take slots 5 to 8. Slots 0 to 4 are the tagged views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_find_pwd, 5);
        sViewsWithIds.put(R.id.tv_mobile, 6);
        sViewsWithIds.put(R.id.layout_mobile, 7);
        sViewsWithIds.put(R.id.et_mobile, 8);
    }

    // views
    public final Button btnNext;

    public final EditText etMobile;

    public final LinearLayout layoutMobile;

    private final android.widget.LinearLayout layoutRoot;

    private final ImageView ivClearMobile;

    public final TextView tvGetCode;

    public final TextView tvFindPwd;

    public final TextView tvMobile;

    public final TextView tvBackLogin;

    // variables

    private PhoneView mPresenter;

    private PhonePresenter mViewModel;

    // listeners

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int viewId, Object object) {
        // Returns true only for ids 46 and 47, the two variables; any other id leaves state
        // untouched and returns false.
        boolean isDirty = true;
        switch (viewId) {
            case 46: {
                setPresenter((PhoneView) object);
                break;
            }
            case 47: {
                setViewModel((PhonePresenter) object);
                break;
            }
            default: {
                isDirty = false;
            }
        }
        return isDirty;
    }

    public FindPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots, indices 0 to 8, covering the five tagged views and the four ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[3];
        this.btnNext.setTag(null);
        this.etMobile = (EditText) bindings[8];
        this.layoutMobile = (LinearLayout) bindings[7];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivClearMobile = (ImageView) bindings[1];
        this.ivClearMobile.setTag(null);
        this.tvGetCode = (TextView) bindings[2];
        this.tvGetCode.setTag(null);
        this.tvFindPwd = (TextView) bindings[5];
        this.tvMobile = (TextView) bindings[6];
        this.tvBackLogin = (TextView) bindings[4];
        this.tvBackLogin.setTag(null);
        setRootTag(root);
        mCallback3 = new android.databinding.b.a.a_2(this, 3);
        mCallback4 = new android.databinding.b.a.a_2(this, 4);
        mCallback1 = new android.databinding.b.a.a_2(this, 1);
        mCallback2 = new android.databinding.b.a.a_2(this, 2);
        // Sets the full-invalidate bit, so the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them. 0x4 is the bit executeBindings checks; 0x1
            // and 0x2 come from setPresenter and setViewModel.
            mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set while the pass runs survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarevio.user.view.PhoneView presenter = mPresenter;
        com.brarevio.user.presenter.PhonePresenter viewModel = mViewModel;
        // Only the full-invalidate bit reattaches listeners. Example: after setViewModel alone the
        // flags are 0x2, and 0x2 & 0x4 is 0, so nothing is reattached; a() still reads mViewModel
        // on each call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnNext.setOnClickListener(mCallback3);
            this.ivClearMobile.setOnClickListener(mCallback1);
            this.tvGetCode.setOnClickListener(mCallback2);
            this.tvBackLogin.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void a(int sourceId , View callbackView) {
        // Each case copies the variable into a local before the null check, so the call uses the
        // value that was checked. A null variable skips the action.
        switch(sourceId) {
            // 1 is the number given to mCallback1, the listener set on ivClearMobile.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.PhonePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.hideKeyboard();
                }
                break;
            }
            // 2 is mCallback2, set on tvGetCode.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.PhonePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openCountryCode();
                }
                break;
            }
            // 3 is mCallback3, set on btnNext; unlike the other cases, it calls the presenter
            // rather than the view model.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.brarevio.user.view.PhoneView presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.clear();
                }
                break;
            }
            // 4 is mCallback4, set on tvBackLogin.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.PhonePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sendCode();
                }
                break;
            }
        }
    }
    public void setPresenter(com.brarevio.user.view.PhoneView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests 0x1, so this bit by itself attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // 46 is the id that setVariable routes to setPresenter.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setViewModel(com.brarevio.user.presenter.PhonePresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model; 47 is the id of its setVariable case.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public static FindPwdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag checked by the generated code.
        if (!"layout/fragment_find_pwd_0".equals(view.getTag())) {
            // A root view without the fragment_find_pwd tag, including one with a null tag, fails
            // here before any mapping.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindPwdBinding(bindingComponent, view);
    }
}
