/*
 * Runs the first step of password recovery: the user enters a phone number, asks for an SMS or
 * voice code, and submits the code for checking. Sending an SMS code starts a countdown on the
 * send button; on error code 6 an image code dialog collects a code and the send is retried with
 * it. A passed check opens GetBackPwdNextActivity with the phone number and from extra, then
 * closes this screen. The country code row opens ChooseCountryActivity and, on RESULT_OK, reads
 * the chosen code back from preferences.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.urhttp.model.ResponseError;
import cn.lanlarex.www.R;
import cn.lanlarex.www.base.NewBaseActivity;
import cn.lanlarex.www.manager.request.AccountRequestManager;
import cn.lanlarex.www.network.HttpCallback;
import cn.lanlarex.www.ui.utils.ClearButtonBinder;
import cn.lanlarex.www.ui.utils.SmsCountdown;
import cn.lanlarex.www.ui.widget.ImageVertifyDialog;
import cn.lanlarex.businessbase.utils.PreferenceUtils;
import cn.lanlarex.www.utils.StatusBarUtils;
import cn.lanlarex.www.utils.ToastUtils;

import com.baidu.mobstat.StatService;

public class GetBackPwdActivity extends NewBaseActivity {

    @Bind(R.id.et_tel_num)
    EditText etTelNum;
    @Bind(R.id.et_msg_num)
    EditText etMsgNum;
    @Bind(R.id.tv_get_msg_num)
    TextView tv_get_msg_num;
    @Bind(R.id.tv_listen)
    TextView tvListen;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    //ClearToggle
    @Bind(R.id.tel_clear)
    Button tel_clear;
    @Bind(R.id.smsCode_clear)
    Button smsCode_clear;
    @Bind(R.id.choose_country_code)
    TextView mChooseCountryCode;
    private String telNum;
    private String smsCode;
    /**
     * Where the flow started; onCreate overwrites it with the from extra, which may be null, and
     * it is passed on to the next step.
     */
    private String from = "";
    private String imageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_back_pwd);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        initData();
        initLayout();
        StatusBarUtils.setStatusBar(this);
    }

    /**
     * Counts send-code taps so the first one is logged with a different statistics label than
     * later ones.
     */
    private int clickCount = 0;

    @OnClick({R.id.head_view_back_image, R.id.tv_next, R.id.tv_get_voice_num, R.id.tv_get_msg_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_view_back_image:
                finish();
                break;
            case R.id.tv_next:
                // The phone number is trimmed but the SMS code is sent exactly as typed.
                telNum = etTelNum.getText().toString().trim();
                smsCode = etMsgNum.getText().toString();
                requestData(AccountRequestManager.getInstance().verifySmsCode(telNum, smsCode), Object.class, new HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // Only a passed check reaches here; the number travels on as mobile for
                        // the reset request in the next screen.
                        Intent intent = new Intent(GetBackPwdActivity.this, GetBackPwdNextActivity.class);
                        intent.putExtra("from", from);
                        intent.putExtra("mobile", telNum);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            case R.id.tv_get_voice_num:
                telNum = etTelNum.getText().toString().trim();
                requestData(AccountRequestManager.getInstance().getVoiceCode(telNum), Object.class, new HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        llHint.setVisibility(View.GONE);
                        tvListen.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.tv_get_msg_num:
                // clickCount is read before it is incremented, so only the very first tap logs the
                // first-time label.
                StatService.onEvent(this, "1000", clickCount == 0 ? getString(R.string.register_get_sms_code) : getString(R.string.register_get_again_sms_code));
                clickCount++;
                dispatchBackToFragments();
                break;
        }
    }

    private SmsCountdown countdown;

    @Override
    public void initData() {
        super.initData();
        head_title.setText(getString(R.string.getBackPwd));
        ClearButtonBinder.bind(etMsgNum, smsCode_clear);

        tel_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etTelNum.setText("");
            }
        });
        etTelNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button and the send-code button both follow whether the phone field
                // holds any text.
                boolean isEmpty = editable == null || TextUtils.isEmpty(editable.toString());
                tel_clear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                tv_get_msg_num.setEnabled(!isEmpty);
            }
        });
        // Starts disabled because the watcher runs only once the text changes.
        tv_get_msg_num.setEnabled(false);
        countdown = new SmsCountdown(tv_get_msg_num);
    }

    @OnClick(R.id.choose_country_code_layout)
    public void onClick() {
        startActivityForResult(new Intent(this, ChooseCountryActivity.class), REQUEST_CHOOSE_COUNTRY_CODE);
    }

    /**
     * The countdown starts before the request so the button is blocked while it runs; any error
     * cancels it and clears imageCode, so a later send not made from the dialog carries an empty
     * image code.
     */
    private void dispatchBackToFragments() {
        countdown.start();
        String telNum = etTelNum.getText().toString().trim();
        requestData(AccountRequestManager.getInstance().sendSmsCode(telNum, imageCode, true), Object.class, new HttpCallback() {
            @Override
            public void onResponse(Object response) {

            }

            @Override
            public boolean onError(ResponseError error) {
                resetCountdown();
                // code 6: an image verification code is required
                if (error.getCode() == 6) {
                    showImageVerifyDialog();
                } else
                    ToastUtils.show(GetBackPwdActivity.this, error.getMessage());
                return true;
            }
        });
    }

    private void resetCountdown() {
        if (countdown != null)
            countdown.cancel();
        imageCode = "";
    }

    /**
     * Submitting the dialog stores the code and resends at once, which restarts the countdown.
     */
    private void showImageVerifyDialog() {
        final ImageVertifyDialog dialog = new ImageVertifyDialog(this);
        dialog.setVerifyListener(new ImageVertifyDialog.VerifyCodeListener() {
            @Override
            public void onCodeSubmitted(String code) {
                imageCode = code;
                dispatchBackToFragments();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static final int REQUEST_CHOOSE_COUNTRY_CODE = 0x220;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, so 0x220 still matches when higher bits of
        // requestCode are set.
        switch (requestCode & 0xFFFF) {
            case REQUEST_CHOOSE_COUNTRY_CODE:
                if (resultCode == RESULT_OK) {
                    // With no stored code the default 86 is used, so the label reads +86.
                    String countryCode = (String) PreferenceUtils.get(this, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
                    mChooseCountryCode.setText(TextUtils.concat("+", countryCode));
                }
                break;
        }
    }
}
