/*
 * Phone verification screen: it reads the stored country code and mobile number, sends an SMS
 * code, runs a 60-second resend countdown, and checks the entered code with the server, returning
 * the received token to the caller. The countdown runs on a java.util.Timer thread, which
 * decrements countdown and posts messages to handler; handler then updates tvTime on the main
 * thread. The seconds left survive leaving the screen through SpHandleZutil and the static
 * sharedCountdown: onStop saves the value and cancels the timer, and onResume reloads it and
 * restarts. startCountdown uses sharedCountdown both to pick the start value and to decide whether
 * to announce a fresh send.
 */
package cn.lanlarex.www.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.ui.activitys.withdraw.WithdrawActivity;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;
import com.galnenia.urworkzkingutils.utils.CountDownZutil;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.verificationcode.VerificationCodeInputView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class VerifyActivity extends BaseActivity implements VerificationCodeInputView.OnInputListener{

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.vciv_code)
    VerificationCodeInputView vcivCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_voice_verify)
    TextView tvVoiceVerify;
    @BindView(R.id.ll_voice_verify)
    LinearLayout llVoiceVerify;
    @BindView(R.id.tv_voice_verify_tip)
    TextView tvVoiceVerifyTip;

    private Timer timer;
    /**
     * Static, so every instance shares it. 0 means a fresh 60-second countdown; a positive value
     * means resume from that many seconds.
     */
    private static int sharedCountdown;
    /**
     * Seconds left in the running countdown. The timer thread writes it, and handler and onStop
     * read it.
     */
    private int countdown;
    private String mobile;
    private String phoneCode;
    /**
     * Set in onStop, so onResume restarts the countdown only after the screen was actually
     * stopped.
     */
    private boolean stopped = false;

    /**
     * Created during construction on the main thread, so messages are handled there and may touch
     * views.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg){
            if(msg.what == 1)//message1类型
            {
                tvTime.setText(getString(R.string.user_verify_time_format, countdown));
                // Message 1 is a tick: it shows the seconds left and clears the click listener,
                // which also detaches any resend click subscription installed by message 2.
                tvTime.setOnClickListener(null);
            } else if (msg.what == 2) {

                // Message 2 means the countdown has expired: the text becomes a resend button, and
                // throttleFirst accepts at most one tap every 3 seconds.
                tvTime.setText(R.string.user_verify_reget);
                com.jakewharton.rxbinding2.view.RxView.clicks(tvTime).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        requestSmsCode();
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {

        headTitle.setText(R.string.user_pwd_find_tip);
        // Defaults to country code 86 and an empty mobile number when nothing is stored.
        phoneCode = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
        mobile = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_MOBILE", "");
        tvMobile.setText(String.format("+%s %s", phoneCode, AccountUtils.maskMobile(mobile)));
        vcivCode.setOnInputListener(this);
        KeyBoardUtils.openKeybord(vcivCode.getView());

        // The voice code option is offered only for country code 86.
        llVoiceVerify.setVisibility(phoneCode.equals("86") ? View.VISIBLE : View.GONE);

        // This local shadows the field and is used only to seed sharedCountdown.
        int countdown = SpHandleZutil.getCountdownRemaining(this);
        // A remainder from an earlier send resumes the countdown without a new SMS. Otherwise a
        // new SMS is requested, and the countdown starts only when that request succeeds.
        if(countdown > 0){

            sharedCountdown =  countdown;
            startCountdown();
        }else{

            sharedCountdown = 0;
            requestSmsCode();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_voice_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // Codes that AccountUtils.isValidCode rejects show an error toast and are not
                // sent.
                if(!AccountUtils.isValidCode(vcivCode.getCode())) {

                    LanlaRexApp.showToastMessage(getString(R.string.user_error_verify));
                    return;
                }
                verifyCode();
                break;
            case R.id.tv_voice_verify:
                requestVoiceCode();
                break;
        }
    }

    public void startCountdown() {

        // Cancels any running timer first, so two tasks never decrement countdown at once, and
        // sets the start value.
        resetTimer();

        // Only a fresh send (sharedCountdown 0) shows the sent toast and records a new 60-second
        // window with CountDownZutil.
        if (sharedCountdown == 0)
            {
                ToastUtil.show(this, R.string.user_verify_sended);
                CountDownZutil.start(this, 60);
            }

        // Example: starting at 60, the first tick after 1 s shows 59, and the 60th tick reaches 0,
        // posts message 2, stops this task and clears the saved countdown notes. Resuming from 25
        // instead expires after 25 ticks.
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                countdown--;
                if(countdown > 0) {
                    handler.sendEmptyMessage(1);
                }else {
                    sharedCountdown = 0;
                    handler.sendEmptyMessage(2);
                    cancel();
                    SpHandleZutil.clearPhoneNotes(VerifyActivity.this);
                }
            }
        };

        timer.schedule(timerTask, 1000L, 1000L);
    }

    private void resetTimer() {

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        // Example: sharedCountdown 0 gives 60, and sharedCountdown 25 gives 25.
        countdown = sharedCountdown == 0 ? 60 : sharedCountdown;
    }

    @Override
    public void onComplete(String s) {
        // Runs when the input view reports a complete code, so a full entry is verified without
        // tapping confirm; this path skips the isValidCode check.
        verifyCode();
    }

    @Override
    public void onInput() {
        // Confirm is enabled while there is input and disabled again when the input is cleared.
        tvConfirm.setEnabled(true);
    }

    @Override
    public void onClear() {
        tvConfirm.setEnabled(false);
    }

    /**
     * Requests an SMS code with request type 4. On success it stores 5 under SpHandleZutil.smsType
     * and starts the countdown, which is a fresh 60 seconds whenever sharedCountdown is 0, as it
     * is after initContent or after expiry.
     */
    private void requestSmsCode(){
        //获取短信验证码
        requestData(LoginApi.getInstance().requestSmsCode(phoneCode, mobile,4), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                SpHandleZutil.saveInt(VerifyActivity.this, SpHandleZutil.smsType, 5);
                startCountdown();
            }

            @Override
            public void onError(ErrorBean errorBean) {
                super.onError(errorBean);
            }
        });
    }
    /**
     * 获取语音验证码
     */
    private void requestVoiceCode() {
        //获取语音验证码
        requestData(LoginApi.getInstance().sendVoiceCode(phoneCode, mobile,4), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                // On success the tip text changes and the voice button is hidden, so no further
                // voice request can be made from this screen.
                tvVoiceVerifyTip.setText(R.string.user_verify_video_sended);
                tvVoiceVerify.setVisibility(View.GONE);
            }
        });
    }

    private void verifyCode(){

        // Sends the entered code with type 4 and reads the response as a String token.
        requestData(LoginApi.getInstance().checkSmsCode(phoneCode, mobile, vcivCode.getCode(),4), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                String token = (String) o;
                handleToken(token);
            }

            public void handleToken(String token) {

                Intent intent = new Intent();
                // Echoes back the withdraw type the caller passed in (0 if absent), together with
                // the token.
                intent.putExtra(WithdrawActivity.withdrawTypeKey, VerifyActivity.this.getIntent().getIntExtra(WithdrawActivity.withdrawTypeKey,  0));
                intent.putExtra(WithdrawActivity.tokenKey, token);
                VerifyActivity.this.setResult(RESULT_OK, intent);
                VerifyActivity.this.finish();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {

                // On error the code is cleared and confirm is disabled, so a new code must be
                // entered; the base class result is returned unchanged.
                vcivCode.clearCode();
                tvConfirm.setEnabled(false);
                return super.onErrorr(errorBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped on the first resume, because initContent has already started the countdown or
        // the SMS request.
        if(stopped){
            stopped = false;
            // Reloads the saved remainder. Once the countdown has run out it is 0 or less, and
            // the re-get text is shown with its click handler.
            sharedCountdown = SpHandleZutil.getCountdownRemaining(this);
            if(sharedCountdown > 0)
                startCountdown();
            else
                handler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        stopped = true;
        // Saves the seconds left before the timer is cancelled, so onResume can continue from that
        // value.
        SpHandleZutil.saveCountdownMsg(this, countdown);
        //当Activity结束时，将Timer计时器暂停
        if(timer != null){
            timer.cancel();
        }
    }
}
