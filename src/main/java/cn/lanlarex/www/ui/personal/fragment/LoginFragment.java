/*
 * Login form screen inside LoginActivity: it fills the phone field and country code from saved
 * user preferences, checks that phone and password are non-empty, and hands them to the activity's
 * login. It also opens password recovery and the country picker. When the picker returns OK, it
 * rereads the code from preferences rather than from the result intent. getScrollOffset reports
 * the window y coordinate of the login button's bottom edge.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.www.R;
import cn.lanlarex.www.callback.ScrollOffsetProvider;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.ui.personal.activity.ChooseCountryActivity;
import cn.lanlarex.www.ui.personal.activity.GetBackPwdActivity;
import cn.lanlarex.www.ui.personal.activity.LoginActivity;
import cn.lanlarex.www.ui.utils.ClearButtonBinder;
import cn.lanlarex.businessbase.utils.PreferenceUtils;
import cn.lanlarex.www.utils.ToastUtils;

import com.baidu.mobstat.StatService;

public class LoginFragment extends BaseFragment implements ScrollOffsetProvider {

    @Bind(R.id.login_username)
    EditText mLoginUsername;
    @Bind(R.id.login_username_clear)
    Button mLoginUsernameClear;
    @Bind(R.id.login_password)
    EditText mLoginPassword;
    @Bind(R.id.login_password_clear)
    Button mLoginPasswordClear;
    @Bind(R.id.login)
    TextView mLogin;
    @Bind(R.id.login_find_psw)
    TextView mLoginFindPsw;
    @Bind(R.id.choose_country_code)
    TextView mChooseCountryCode;

    /**
     * Set in onFirstCreate; doAlways and every click handler pass it on, so they rely on that hook
     * having run first.
     */
    private LoginActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the fields and login
        // button are laid out above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View linearLayout = initView(inflater, container, R.layout.fragment_login);
        ButterKnife.bind(this, linearLayout);
        return linearLayout;
    }

    @Override
    public void onFirstCreate() {
        activity = (LoginActivity) getActivity();
        ClearButtonBinder.bind(mLoginUsername, mLoginUsernameClear);
        ClearButtonBinder.bind(mLoginPassword, mLoginPasswordClear);
    }

    @Override
    protected void doAlways() {
        // Prefills the last saved phone, or "" if none, and puts the cursor after its last
        // character.
        String username = (String) PreferenceUtils.getValue(activity, "USER_INFO", "USER_INFO_MOBILE", "");
        mLoginUsername.setText(username);
        mLoginUsername.setSelection(mLoginUsername.getText().length());
        // Falls back to 86 when no code is stored, so the label reads "+86".
        String code=(String) PreferenceUtils.getValue(activity, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
        mChooseCountryCode.setText(TextUtils.concat("+",code));
    }

    @OnClick(R.id.login)
    public void onLoginClick() {
        StatService.onEvent(activity, "1100", getString(R.string.login));
        String username = mLoginUsername.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showResource(activity, R.string.login_name_desc);
            return;
        }
        String password = mLoginPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showResource(activity, R.string.login_psw_hint);
            return;
        }
        // The third argument is true here, while RegisterFragment passes false when it logs in
        // after signing up.
        activity.login(username, password, true);
    }

    @OnClick(R.id.login_find_psw)
    public void onFindClick() {
        StatService.onEvent(activity, "1100", getString(R.string.login_find_psw));
        Intent intent = new Intent(activity, GetBackPwdActivity.class);
        intent.putExtra("from", LoginFragment.class.getName());
        startActivity(intent);
    }

    @Override
    public int getScrollOffset() {
        // Returns 0 before the view exists or after it is gone.
        if(getView()==null){
            return 0;
        }
        int[] loc = new int[2];
        // Looks the button up again when unbind has cleared the bound field.
        if (mLogin == null) {
            mLogin = (TextView) getView().findViewById(R.id.login);
        }
        mLogin.getLocationInWindow(loc);
        // The y of the button's top in window coordinates plus its height, e.g. top 800 and height
        // 120 give 920, its bottom edge.
        return loc[1] + mLogin.getHeight();
    }

    @OnClick(R.id.choose_country_code_layout)
    public void onClick() {
        startActivityForResult(new Intent(getActivity(), ChooseCountryActivity.class), 544);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, so a request code such as 0x10220 still matches 544
        // (0x220).
        if((0xffff&requestCode)==544&&resultCode== Activity.RESULT_OK){
            String code=(String) PreferenceUtils.getValue(activity, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
            mChooseCountryCode.setText(TextUtils.concat("+",code));
        }
    }
}
