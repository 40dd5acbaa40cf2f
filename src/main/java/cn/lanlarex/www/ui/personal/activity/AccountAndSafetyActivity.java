/*
 * Shows the account id and phone number, and whether a password is set. It routes taps to the
 * password and logout screens. With a password, the password row opens a two-choice dialog: change
 * the password, or reset it by SMS. The SMS route is blocked while a code countdown is running or
 * a stored flag is set.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.PhotoPickDialog;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.activity.SetPwdActivity;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

public class AccountAndSafetyActivity extends BaseActivity {

    @BindView(R.id.tv_account_id)
    TextView tvAccountId;
    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.tv_pwd_status)
    TextView tvPwdStatus;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_safety);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.text_account_safety);
        // The id is read again from the stored user each time this runs.
        tvAccountId.setText(String.valueOf(UserVo.get(this).getId()));
        // The country code comes from shared preferences, with "86" as the default, and is shown
        // with a leading "+".
        String phoneCode = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
        String userPhone = UserVo.get(this).getMobile();
        if (TextUtils.isEmpty(userPhone)){
            // A single space rather than an empty string when no mobile number is stored.
            tvAccountPhone.setText(" ");
        }else {
            tvAccountPhone.setText("+" + phoneCode + " "+ userPhone );
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // A hasPassword value of 1 means a password exists; any other value counts as none. This
        // runs in onResume, so the hint changes after returning from the set-password screen.
        boolean hasPwd = UserVo.get(this).getHasPassword()==1;
        tvPwdStatus.setHint(hasPwd?R.string.text_account_update:R.string.setting_no_password);
    }

    @OnClick({R.id.ll_pwd, R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd:
                if (UserVo.get(this).getHasPassword()==1) {
                    showPwdDialog();
                } else {
                    Intent intent = new Intent(this, SetPwdActivity.class);
                    // hasPwd 2 tells SetPwdActivity to create a first password. The dialog's SMS
                    // path passes 1 instead.
                    intent.putExtra("hasPwd", 2);
                    startActivity(intent);
                }
                break;
            case R.id.ll_logout:
                startActivity(new Intent(this, LogoutActivity.class));
                break;
        }
    }

    private PhotoPickDialog pwdDialog;
    private void showPwdDialog() {
        // A new dialog is built on each tap, and the field keeps only the latest one for the
        // listener to cancel.
        pwdDialog = new PhotoPickDialog(AccountAndSafetyActivity.this, dialogClickListener);
        pwdDialog.show();
    }

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    startActivity(new Intent(AccountAndSafetyActivity.this, UpdatePwdActivity.class));
                    break;
                case R.id.pickPhotoBtn:
                    // Seconds left on the SMS code countdown.
                    int timeLeft = SpHandleZutil.getCountdownRemaining(AccountAndSafetyActivity.this);
                    //验证码
                    int smsType = SpHandleZutil.getInt(AccountAndSafetyActivity.this, SpHandleZutil.smsType);
                    // The countdown blocks the SMS route only when the stored SMS type is neither
                    // 0 nor 2. For example, 30 seconds left with type 1 shows the toast, while
                    // type 2 goes on.
                    if (timeLeft > 0 && smsType !=0 && smsType != 2 ){
                        ToastUtil.show(AccountAndSafetyActivity.this,getString(R.string.string_countdown_remaining, String.valueOf(timeLeft)));
                        return;
                    }else {
                        // Even without a blocking countdown, a set smsUpdatePwdUsed flag stops the
                        // SMS route with the same toast.
                        if (SpHandleZutil.getBoolean(AccountAndSafetyActivity.this,SpHandleZutil.smsUpdatePwdUsed)){
                            ToastUtil.show(AccountAndSafetyActivity.this,getString(R.string.string_countdown_remaining, String.valueOf(timeLeft)));
                            return;
                        }
                        Intent intent = new Intent(AccountAndSafetyActivity.this, SetPwdActivity.class);
                        intent.putExtra("hasPwd", 1);
                        startActivity(intent);
                    }
                    break;
            }
            // The dialog closes after either button, but not after a toast, because those branches
            // return early.
            pwdDialog.cancel();
        }
    };
}
