/*
 * Registration form screen inside LoginActivity: the user enters a phone, taps get-code to have an
 * SMS code sent, then submits phone, code and password, and on success the activity logs straight
 * in. A countdown runs on the get-code button while a send is pending. Once the server answers
 * with error code 6, every later tap first shows an image-code dialog, and its answer goes along
 * with the next request. The country code label uses the same preference round trip as
 * LoginFragment.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import cn.lanlarex.urhttp.model.ResponseError;
import cn.lanlarex.www.R;
import cn.lanlarex.www.callback.ScrollOffsetProvider;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.manager.request.AccountRequestManager;
import cn.lanlarex.www.network.HttpCallback;
import cn.lanlarex.www.ui.personal.activity.ChooseCountryActivity;
import cn.lanlarex.www.ui.personal.activity.LoginActivity;
import com.brarevio.user.activity.LoginProtocolActivity;
import cn.lanlarex.www.ui.utils.ClearButtonBinder;
import cn.lanlarex.www.ui.utils.SmsCountdown;
import cn.lanlarex.www.ui.widget.ImageVertifyDialog;
import cn.lanlarex.businessbase.utils.PreferenceUtils;
import cn.lanlarex.www.utils.ToastUtils;

import com.baidu.mobstat.StatService;

public class RegisterFragment extends BaseFragment implements ScrollOffsetProvider {

    @Bind(R.id.register_username)
    EditText mRegisterUsername;
    @Bind(R.id.register_username_clear)
    Button mRegisterUsernameClear;
    @Bind(R.id.register_verify_code)
    EditText mRegisterVerifyCode;
    @Bind(R.id.register_verify_code_clear)
    Button mRegisterVerifyCodeClear;
    @Bind(R.id.register_get_verify)
    TextView mRegisterGetVerify;
    @Bind(R.id.register_password)
    EditText mRegisterPassword;
    @Bind(R.id.register_password_clear)
    Button mRegisterPasswordClear;
    @Bind(R.id.register)
    TextView mRegister;
    @Bind(R.id.choose_country_code)
    TextView mChooseCountryCode;
    private LoginActivity activity;
    /**
     * Drives the get-code button while a send is in flight; created in initLayout and cancelled in
     * onDestroyView.
     */
    private SmsCountdown countdown;
    /**
     * Counts get-code taps, used only to label the statistics event as a first send (0) or a
     * repeat (1 or more).
     */
    private int sendCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View linearLayout = initView(inflater, container, R.layout.fragment_register);
        ButterKnife.bind(this, linearLayout);
        return linearLayout;
    }

    @Override
    public void onFirstCreate() {
        activity = (LoginActivity) getActivity();
        initLayout();
    }

    @Override
    public void initLayout() {
        // The username field is not passed to ClearButtonBinder; its own watcher below both shows
        // the clear button and enables the get-code button.
        ClearButtonBinder.bind(mRegisterVerifyCode, mRegisterVerifyCodeClear);
        ClearButtonBinder.bind(mRegisterPassword, mRegisterPasswordClear);
        mRegisterUsernameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRegisterUsername.setText("");
            }
        });
        mRegisterUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = s == null || TextUtils.isEmpty(s.toString());
                mRegisterUsernameClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                // A non-empty phone enables get-code, and deleting the last character hides the
                // clear button and disables get-code again.
                mRegisterGetVerify.setEnabled(!isEmpty);
            }
        });
        // The watcher fires only on later edits, so the starting state is set here as disabled.
        mRegisterGetVerify.setEnabled(false);
        countdown = new SmsCountdown(mRegisterGetVerify);
    }

    /**
     * Once error code 6 sets it, no path in this class resets it, so every later get-code tap goes
     * through the image dialog.
     */
    private boolean needImageVerify = false;
    /**
     * Null until the dialog first supplies a value, and set to "" after a failed send.
     */
    private String imageVerifyCode;

    @OnClick(R.id.register_get_verify)
    public void onGetVertify() {
        // The label is chosen from sendCount before it is incremented, so the first tap logs the
        // first-send string and all later taps log the resend string.
        StatService.onEvent(activity, "1000", getString(sendCount == 0 ? R.string.register_get_sms_code : R.string.register_get_again_sms_code));
        sendCount++;
        if (needImageVerify)
            showImageVerifyDialog();
        else
            requestVerifyCode();
    }

    private void requestVerifyCode() {
        // The countdown starts before the network call, so the button is busy at once; onError
        // stops it, while a successful send leaves it running.
        countdown.startCountdown();
        final String username = mRegisterUsername.getText().toString().trim();
        activity.requestData(AccountRequestManager.getInstance().sendSmsCode(username, imageVerifyCode, false), Object.class, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showResource(activity, R.string.send_message_success);
            }

            @Override
            public boolean onError(ResponseError error) {
                ToastUtils.showText(activity, error.getMessage());
                // Stops the countdown and drops the image code, so with the image check on, a
                // retry needs a fresh dialog entry.
                resetVerifyState();
                // error code 6: the server asks for an image verification code first
                if (error.getCode() == 6)
                    needImageVerify = true;
                return true;
            }
        });
    }

    private void resetVerifyState() {
        if (countdown != null) countdown.stopCountdown();
        imageVerifyCode = "";
    }

    private void showImageVerifyDialog() {
        final ImageVertifyDialog dialog = new ImageVertifyDialog(activity);
        dialog.setVerifyListener(new ImageVertifyDialog.VerifyCodeListener() {
            @Override
            public void onCodeSubmitted(String verifyCode) {
                // Stored first, because requestVerifyCode reads imageVerifyCode when it builds the
                // request.
                imageVerifyCode = verifyCode;
                requestVerifyCode();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.register)
    public void onRegisterClick() {
        final String username = mRegisterUsername.getText().toString().trim();
        final String validcode = mRegisterVerifyCode.getText().toString();
        final String password = mRegisterPassword.getText().toString();
        // Checks run in the order phone, SMS code, password, and only the first failing one shows
        // a toast.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showText(activity, getString(R.string.register_phone_hint));
            return;
        }
        if (TextUtils.isEmpty(validcode)) {
            ToastUtils.showText(activity, getString(R.string.register_sms_verify_code_hint));
            return;
        }
        // Password length must be 6 to 18 inclusive: 5 characters are rejected, 6 and 18 pass, 19
        // are rejected.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 18) {
            ToastUtils.showText(activity, getString(R.string.register_set_psw_hint));
            return;
        }
        activity.requestData(AccountRequestManager.getInstance().register(username, password, validcode), Object.class, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                // Logs in with the same phone and password just registered, passing false where
                // LoginFragment passes true.
                activity.login(username, password, false);
            }
        });
    }

    @OnClick(R.id.login_uw_protocol)
    public void onProtocolClick() {
        startActivity(new Intent(getActivity(), LoginProtocolActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown holds the get-code view, so it is cancelled when that view is destroyed.
        if (countdown != null) countdown.cancel();
    }

    @Override
    public int getScrollOffset() {
        if (getView() == null) {
            return 0;
        }
        int[] loc = new int[2];
        if (mRegister == null) {
            mRegister = (TextView) getView().findViewById(R.id.register);
        }
        mRegister.getLocationInWindow(loc);
        // Bottom edge of the register button in window coordinates, e.g. top 900 and height 100
        // give 1000.
        return loc[1] + mRegister.getHeight();
    }
    @OnClick(R.id.choose_country_code_layout)
    public void onClick() {
        startActivityForResult(new Intent(getActivity(), ChooseCountryActivity.class), 544);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Low 16 bits only, as in LoginFragment; on OK the stored code, default 86, is reread and
        // shown with a plus, e.g. "+86".
        if((0xffff&requestCode)==544&&resultCode== Activity.RESULT_OK){
            String code=(String) PreferenceUtils.getValue(activity, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
            mChooseCountryCode.setText(TextUtils.concat("+", code));
        }
    }
}
