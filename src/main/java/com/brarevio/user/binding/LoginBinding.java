/*
 * Concrete binding for the login layout, built on AbstractLoginBinding. It maps fifteen view
 * slots, one of them a nested view_login_type binding, and wires eight listeners to a LoginView
 * presenter and a LoginPresenter view model. Four dirty bits drive executeBindings: 0x8 attaches
 * the listeners, 0x8 or 0x2 passes the presenter to the nested binding, 0x4 marks the view model,
 * and 0x1 marks a change reported by the nested binding. The nested binding is executed on every
 * pass, and it also takes part in invalidateAll and hasPendingBindings.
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

import com.brarevio.user.presenter.LoginPresenter;
import com.brarevio.user.view.LoginView;

import cn.lanlarex.www.R;

public class LoginBinding extends AbstractLoginBinding implements android.databinding.b.a.a_2.a_3 {

    private final static ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots. The included view_login_type layout is registered under the root, index 0, and
        // lands in slot 9 of the bindings array.
        sIncludes =
            new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"view_login_type"},
            new int[] {9},
            new int[] {R.layout.view_login_type});
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 10 to 14. et_mobile fills slot 11 and et_pwd fills slot 14, and
        // the constructor passes these on as etAccount and etPassword.
        sViewsWithIds.put(R.id.layout_mobile, 10);
        sViewsWithIds.put(R.id.et_mobile, 11);
        sViewsWithIds.put(R.id.layout_code_content, 12);
        sViewsWithIds.put(R.id.layout_pwd_content, 13);
        sViewsWithIds.put(R.id.et_pwd, 14);
    }

    // views

    private final android.widget.RelativeLayout rootLayout;

    private final ImageView ivClose;

    // listeners

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback7;

    private final View.OnClickListener mCallback6;

    private final View.OnClickListener mCallback8;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback5;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int viewId, Object object) {
        // Returns true only for ids 46 and 47; any other id changes nothing.
        boolean isDirty = true;
        switch (viewId) {
            case 46: {
                setPresenter((LoginView) object);
                break;
            }
            case 47: {
                setViewModel((LoginPresenter) object);
                break;
            }
            default: {
                isDirty = false;
            }
        }
        return isDirty;
    }

    public LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The views must be mapped before the superclass constructor runs, so the mapping happens
        // in the argument list and the array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: onFieldChange treats local id 0 as the included viewLoginType
        // binding.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (EditText) bindings[11]
            , (EditText) bindings[14]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[12]
            , (com.brarevio.user.binding.BaseBinding) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Tags are cleared on the views found through layout tags; slots 9 to 14 are left as they
        // are.
        this.btnLogin.setTag(null);
        this.ivClearAccount.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvForgotPwd.setTag(null);
        this.tvCodeLogin.setTag(null);
        this.tvRegister.setTag(null);
        this.tvLoginByCode.setTag(null);
        this.tvLoginByPwd.setTag(null);
        setRootTag(root);
        mCallback3 = new android.databinding.b.a.a_2(this, 3);
        mCallback7 = new android.databinding.b.a.a_2(this, 7);
        mCallback6 = new android.databinding.b.a.a_2(this, 6);
        mCallback8 = new android.databinding.b.a.a_2(this, 8);
        mCallback1 = new android.databinding.b.a.a_2(this, 1);
        mCallback4 = new android.databinding.b.a.a_2(this, 4);
        mCallback2 = new android.databinding.b.a.a_2(this, 2);
        mCallback5 = new android.databinding.b.a.a_2(this, 5);
        // Sets 0x8, so the first pass attaches all listeners and forwards the presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 replaces any pending bits, because it alone satisfies both checks in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so its own pending work is picked up by
        // executeBindingsOn in the next pass.
        this.viewLoginType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's
        // flags are zero.
        if (viewLoginType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onViewLoginTypeChanged((com.brarevio.user.binding.BaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewLoginTypeChanged(com.brarevio.user.binding.BaseBinding ViewLoginType, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the nested binding sets 0x1. No branch in executeBindings tests this
            // bit, but it keeps hasPendingBindings true until the next pass.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarevio.user.view.LoginView presenter = mPresenter;
        com.brarevio.user.presenter.LoginPresenter viewModel = mViewModel;
        // Example: right after construction the flags are 0x8, so all eight listeners are
        // attached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLogin.setOnClickListener(mCallback3);
            this.ivClearAccount.setOnClickListener(mCallback6);
            this.ivClose.setOnClickListener(mCallback1);
            this.tvForgotPwd.setOnClickListener(mCallback2);
            this.tvCodeLogin.setOnClickListener(mCallback8);
            this.tvRegister.setOnClickListener(mCallback7);
            this.tvLoginByCode.setOnClickListener(mCallback4);
            this.tvLoginByPwd.setOnClickListener(mCallback5);
        }
        // 0xa is 0x8 | 0x2, so the presenter is pushed down on a full invalidate or after
        // setPresenter. Example: setViewModel alone leaves 0x4, and 0x4 & 0xa is 0, so nothing is
        // forwarded.
        if ((dirtyFlags & 0xaL) != 0) {

            this.viewLoginType.setPresenter(presenter);
        }
        // Runs the nested binding's pending work in this same pass, after it has received the
        // presenter.
        executeBindingsOn(viewLoginType);
    }
    // Listener Stub Implementations
    @Override
    public final void a(int sourceId , View callbackView) {
        // Each case copies the variable into a local before the null check, so the call uses the
        // value that was checked. A null variable skips the action.
        switch(sourceId) {
            // 1 is mCallback1, set on ivClose.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.LoginPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            // 2 is mCallback2, set on tvForgotPwd.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.LoginPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openCountryCode();
                }
                break;
            }
            // 3 is mCallback3, set on btnLogin; it calls the presenter.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.brarevio.user.view.LoginView presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.finishView();
                }
                break;
            }
            // 4 is mCallback4, set on tvLoginByCode.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.LoginPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.login();
                }
                break;
            }
            // 5 is mCallback5, set on tvLoginByPwd.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.LoginPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openProtocol();
                }
                break;
            }
            // 6 is mCallback6, set on ivClearAccount; it calls the presenter.
            case 6: {
                // localize variables for thread safety
                // presenter
                com.brarevio.user.view.LoginView presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.goBack();
                }
                break;
            }
            // 7 is mCallback7, set on tvRegister.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.LoginPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loginWithPassword();
                }
                break;
            }
            // 8 is mCallback8, set on tvCodeLogin.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.brarevio.user.presenter.LoginPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.forgotPassword();
                }
                break;
            }
        }
    }
    @Override
    public void setPresenter(com.brarevio.user.view.LoginView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is inside the 0xa mask, so the next executeBindings passes this presenter to
            // viewLoginType.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.brarevio.user.presenter.LoginPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x4. The view model reaches the handlers because a()
            // reads mViewModel on each call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
}
