/*
 * Lets a signed-in user change their password. There are two fields, for the old and new password,
 * each with an eye icon that toggles masking, and a confirm button that is enabled only while both
 * fields hold non-blank text. Confirm checks the new password with AccountUtils, sends
 * changePassword for the stored user, then logs in again with the new password and saves that
 * login. When the user-change notification arrives, the host activity opens any redirect extra,
 * returns RESULT_OK and finishes. The forget-password link pushes FindPwdFragment onto the back
 * stack instead.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.beans.LoginRespVo;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;
import com.brarevio.user.login.UserChangeNotifier;
import com.brarevio.user.verify.FindPwdFragment;

public class UpdatePwdFragment extends BaseFragment {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.img_old)
    ImageView imgOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    private Unbinder unbinder;
    /**
     * Loaded once in init. Its national code and mobile feed both the change-password request and
     * the re-login request.
     */
    private UserVo user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent. Binding must come before init, because init uses the bound
        // views.
        View view = inflater.inflate(R.layout.fragment_update_pwd, null);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        user = UserVo.get(getContext());
        // A selected icon means masked text. Both fields start unselected, so the passwords are
        // shown in plain text at first.
        imgOld.setSelected(false);
        etPwdOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        imgNew.setSelected(false);
        etPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        etPwdOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-evaluates the confirm button and hides the eye icon while the field
                // is empty.
                refreshConfirmState();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgOld.setVisibility(View.GONE);
                } else {
                    imgOld.setVisibility(View.VISIBLE);
                }
            }
        });
        etPwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same rule as the old-password watcher, here to the new-password
                // field.
                refreshConfirmState();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgNew.setVisibility(View.GONE);
                } else {
                    imgNew.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_confirm, R.id.tv_forget_pwd, R.id.img_old, R.id.img_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.img_old:
                // Flips the icon state, then picks the transformation from the new state: selected
                // masks the text, unselected shows it plain.
                imgOld.setSelected(!imgOld.isSelected());
                etPwdOld.setTransformationMethod(imgOld.isSelected()?PasswordTransformationMethod.getInstance():HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.img_new:
                imgNew.setSelected(!imgNew.isSelected());
                etPwdNew.setTransformationMethod(imgNew.isSelected()?PasswordTransformationMethod.getInstance():HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.tv_confirm:
                // Both passwords are trimmed, so leading or trailing spaces never reach the
                // server. Only the new password is checked locally, and if checkPassword fails
                // nothing is sent.
                String oldPwd = etPwdOld.getText().toString().trim();
                String newPwd = etPwdNew.getText().toString().trim();
                if (!AccountUtils.checkPassword(getParentActivity(), newPwd))
                    return;
                updatePwd(oldPwd, newPwd);
                break;
            case R.id.tv_forget_pwd:
                Bundle bundle = new Bundle();
                // The mobile is read fresh from UserVo, not from the cached user field.
                // FindPwdFragment is added on top of this one in fragment_content, not swapped in
                // for it, and goes on the back stack, so Back pops it and shows this screen again.
                bundle.putString("mobile", UserVo.get(getContext()).getMobile());
                FindPwdFragment findPwdFragment = new FindPwdFragment();
                findPwdFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fragment_content, findPwdFragment, "FindPwdFragment");
                fragmentTransaction.addToBackStack("FindPwdFragment");
                fragmentTransaction.commit();
                break;
        }
    }

    private void updatePwd(String oldPwd, final String newPwd) {
        // The response is parsed as a plain Object because only success matters. On success a
        // toast is shown and the same user's national code and mobile are reused for the new
        // login.
        getParentActivity().requestData(LoginApi.getInstance().changePassword(user.getNationalCode(), user.getMobile(), oldPwd, newPwd), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                ToastUtil.show(getContext(), getResources().getString(R.string.shop_cart_edit));
                // log in again with the new password
                loginWithNewPwd(user.getNationalCode(), user.getMobile(), newPwd);
            }
        });
    }

    /**
     * Re-authenticates and hands the LoginRespVo to handleLogin. The mobile is also passed on to
     * saveLoginInfo.
     */
    public void loginWithNewPwd(final String nationalCode, final String mobile, String password) {
        getParentActivity().requestData(LoginApi.getInstance().login(nationalCode, mobile, password), LoginRespVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                final LoginRespVo loginResp = (LoginRespVo) result;
                handleLogin(loginResp);
            }

            public void handleLogin(LoginRespVo loginResp) {
                // The one-shot listener is attached before saveLoginInfo runs, so a user change
                // raised while the login is being saved is not missed.
                UserChangeNotifier.getInstance()
                        .addOneShotListener(new UserChangeNotifier.UserChangeListener() {
                            @Override
                            public void onUserChanged(BaseActivity akt, UserVo user) {
                                // The redirect comes from the host activity's intent, not from
                                // akt. An empty or missing value skips routing, and the activity
                                // returns RESULT_OK and finishes in either case.
                                String redirect = getParentActivity().getIntent().getStringExtra("redirect");
                                if (!TextUtils.isEmpty(redirect)) {
                                    UrlRouter.getInstance().openUri((Context) akt, redirect);
                                }
                                getParentActivity().setResult(Activity.RESULT_OK);
                                getParentActivity().finish();
                            }
                        });
                AccountUtils.saveLoginInfo(getParentActivity(), loginResp, mobile);
            }
        });
    }

    private void refreshConfirmState() {
        // Example: old "abc" and new "   " trims to empty, so confirm stays disabled; both fields
        // must be non-blank after trimming.
        boolean orgPwdEmpty = TextUtils.isEmpty(etPwdOld.getText().toString().trim());
        boolean newPwdEmpty = TextUtils.isEmpty(etPwdNew.getText().toString().trim());
        tvConfirm.setEnabled(!orgPwdEmpty && !newPwdEmpty);

    }

    @Override
    public void onFirstCreate() {

    }
}
