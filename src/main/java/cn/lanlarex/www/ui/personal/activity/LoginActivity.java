package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.lanlarex.www.R;
import cn.lanlarex.www.base.NewBaseActivity;
import cn.lanlarex.www.network.HttpCallback;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.personal.fragment.LoginFragment;
import cn.lanlarex.www.ui.personal.fragment.RegisterFragment;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.user.beans.LoginRespVo;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;

/**
 * Older account screen: the password login form, or the registration form when opened with the
 * "register" extra. Both forms sign in through login; after a registration the profile setup
 * follows in its register mode.
 */
public class LoginActivity extends NewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        boolean register = getIntent().getBooleanExtra("register", false);
        setHeadTitle(R.string.login);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, register ? new RegisterFragment() : new LoginFragment())
                .commit();
    }

    /**
     * Signs in with the stored country code. fromLogin is false right after a registration, which
     * opens the profile setup before this screen closes.
     */
    public void login(final String mobile, String password, final boolean fromLogin) {
        String nationalCode = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
        requestData(LoginApi.getInstance().login(nationalCode, mobile, password), LoginRespVo.class, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                AccountUtils.saveLoginInfo(LoginActivity.this, (LoginRespVo) response, mobile);
                if (!fromLogin) {
                    Intent intent = new Intent(LoginActivity.this, PerfectBaseInfoActivity.class);
                    intent.putExtra("isRegister", true);
                    startActivity(intent);
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
