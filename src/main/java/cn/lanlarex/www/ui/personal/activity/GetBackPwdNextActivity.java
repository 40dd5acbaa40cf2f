/*
 * Runs the second step of password recovery: the user types a new password, which is sent with the
 * phone number received as the mobile extra. On success it shows a toast, calls LanlaRexApp
 * clearAll, opens LoginActivity unless the from extra names LoginFragment, and finishes.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.base.NewBaseActivity;
import cn.lanlarex.www.login.LoginActivity;
import cn.lanlarex.www.manager.request.AccountRequestManager;
import cn.lanlarex.www.network.HttpCallback;
import cn.lanlarex.www.ui.personal.fragment.LoginFragment;
import cn.lanlarex.www.ui.utils.ClearButtonBinder;
import cn.lanlarex.www.utils.StatusBarUtils;

public class GetBackPwdNextActivity extends NewBaseActivity {

    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.et_new_pwd)
    EditText et_new_pwd;
    private String mobile;
    private String newPassword;
    private String from;
    @Bind(R.id.pwd_clear)
    Button pwd_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_back_pwd_next);
        initData();
        initLayout();
        StatusBarUtils.setStatusBar(this);
        // The extras are read after initData, which uses neither, and before any click can send
        // the reset.
        from = getIntent().getStringExtra("from");
        mobile = getIntent().getStringExtra("mobile");
    }

    @OnClick(R.id.head_view_back_image)
    public void onClick(View view) {
        // Only the back arrow is routed here, and it closes this step.
        switch (view.getId()) {
            case R.id.head_view_back_image:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        head_title.setText(getString(R.string.getBackPwd));
        ClearButtonBinder.bind(et_new_pwd, pwd_clear);
    }

    @OnClick(R.id.tv_sure)
    public void resetPwdSure() {
        // The password is sent exactly as typed, without trimming.
        newPassword = et_new_pwd.getText().toString();
        requestData(AccountRequestManager.getInstance().resetPassword(mobile, newPassword), Object.class, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                Toast.makeText(GetBackPwdNextActivity.this, getString(R.string.get_back_pwd_success), Toast.LENGTH_SHORT).show();
                // `LanlaRexApp.getInstance().clearAll()` runs after a successful reset, before this
                // screen finishes.
                LanlaRexApp.getInstance().clearAll();
                // When from equals the LoginFragment class name only finish runs; any other value,
                // null included, starts LoginActivity first.
                if (!TextUtils.equals(from, LoginFragment.class.getName()))
                    startActivity(new Intent(GetBackPwdNextActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
