package com.brarevio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.R;
import com.brarevio.user.listener.PositionClickListener;
import com.brarevio.user.presenter.LoginPresenter;
import com.brarevio.user.view.LoginView;

/**
 * Binds fragment_login (its English variant is FragmentLoginEnBinding). Views are found by id; the
 * login-type switch is an include whose view model is the login screen. Clicks: the country code
 * opens the picker, the clear icon clears the mobile, the agree check and the password eye toggle
 * through the screen, the two buttons send the login code or log in with the password, and
 * "forgot password" opens password recovery.
 */
public class FragmentLoginBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view_login_type include is a child of the root (slot 0) and fills slot 11.
        sIncludes.setIncludes(0, new String[] {"view_login_type"}, new int[] {11}, new int[] {R.layout.view_login_type});
        sViewsWithIds.put(R.id.mobile_edit, 1);
        sViewsWithIds.put(R.id.clear_mobile_view, 2);
        sViewsWithIds.put(R.id.country_code_view, 4);
        sViewsWithIds.put(R.id.code_hint_view, 5);
        sViewsWithIds.put(R.id.pwd_forgot_view, 6);
        sViewsWithIds.put(R.id.agree_check, 7);
    }

    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final ImageView clearMobileView;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView countryCodeView;
    @NonNull
    public final TextView codeHintView;
    @NonNull
    public final TextView pwdForgotView;
    @NonNull
    public final ImageView agreeCheck;
    @NonNull
    public final ImageView togglePwdView;
    @NonNull
    public final TextView codeLoginButton;
    @NonNull
    public final TextView pwdLoginButton;
    @NonNull
    public final ViewLoginTypeBaseBinding loginTypeInclude;
    @NonNull
    private final View rootLayout;
    @Nullable
    private LoginView view;
    @Nullable
    private LoginPresenter presenter;
    private final View.OnClickListener countryCodeClickListener;
    private final View.OnClickListener clearMobileClickListener;
    private final View.OnClickListener agreeClickListener;
    private final View.OnClickListener togglePwdClickListener;
    private final View.OnClickListener codeLoginClickListener;
    private final View.OnClickListener pwdLoginClickListener;
    private final View.OnClickListener pwdForgotClickListener;
    /**
     * Dirty bits: 0x1 view, 0x2 presenter, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileEdit = (EditText) bindings[1];
        this.clearMobileView = (ImageView) bindings[2];
        this.countryCodeView = (TextView) bindings[4];
        this.codeHintView = (TextView) bindings[5];
        this.pwdForgotView = (TextView) bindings[6];
        this.agreeCheck = (ImageView) bindings[7];
        this.loginTypeInclude = (ViewLoginTypeBaseBinding) bindings[11];
        // The password field, its eye and the two buttons stand in the include's code and password
        // groups (view_login_type), which the screen shows one at a time.
        this.passwordEdit = this.loginTypeInclude.pwdLayout.findViewById(R.id.password_edit);
        this.togglePwdView = this.loginTypeInclude.pwdLayout.findViewById(R.id.toggle_pwd_view);
        this.codeLoginButton = this.loginTypeInclude.codeLayout.findViewById(R.id.code_login_button);
        this.pwdLoginButton = this.loginTypeInclude.pwdLayout.findViewById(R.id.pwd_login_button);
        setContainedBinding(this.loginTypeInclude);
        setRootTag(root);
        this.countryCodeClickListener = new PositionClickListener(this, 1);
        this.clearMobileClickListener = new PositionClickListener(this, 2);
        this.agreeClickListener = new PositionClickListener(this, 3);
        this.togglePwdClickListener = new PositionClickListener(this, 4);
        this.codeLoginClickListener = new PositionClickListener(this, 5);
        this.pwdLoginClickListener = new PositionClickListener(this, 6);
        this.pwdForgotClickListener = new PositionClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        loginTypeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginTypeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters only; none has a BR id in this module.
        return false;
    }

    public void setView(@Nullable LoginView view) {
        this.view = view;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setPresenter(@Nullable LoginPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The included login-type switch reports its clicks to the same screen.
            this.loginTypeInclude.setViewModel(this.view);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The handlers read the variables when a click happens, so they are attached once.
            this.countryCodeView.setOnClickListener(countryCodeClickListener);
            this.clearMobileView.setOnClickListener(clearMobileClickListener);
            this.agreeCheck.setOnClickListener(agreeClickListener);
            this.togglePwdView.setOnClickListener(togglePwdClickListener);
            this.codeLoginButton.setOnClickListener(codeLoginClickListener);
            this.pwdLoginButton.setOnClickListener(pwdLoginClickListener);
            this.pwdForgotView.setOnClickListener(pwdForgotClickListener);
        }
        executeBindingsOn(this.loginTypeInclude);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A click with the target variable unset does nothing.
        switch (sourceId) {
            case 1: {
                LoginPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openCountryCodePicker();
                }
                break;
            }
            case 2: {
                LoginView view = this.view;
                if (view != null) {
                    view.focusMobile();
                }
                break;
            }
            case 3: {
                LoginView view = this.view;
                if (view != null) {
                    view.switchToVerifyLogin();
                }
                break;
            }
            case 4: {
                LoginView view = this.view;
                if (view != null) {
                    view.toggleVerifyLogin();
                }
                break;
            }
            case 5: {
                LoginPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.sendLoginCode();
                }
                break;
            }
            case 6: {
                LoginPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.login();
                }
                break;
            }
            case 7: {
                LoginPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openFindPwd();
                }
                break;
            }
        }
    }
}
