/*
 * Shows a code-entry screen for a mobile number and runs the resend countdown. The code input
 * enables the confirm button and, once complete, calls presenter.submit; the presenter answers
 * through the RegisterView methods. hideLoading starts a java.util.Timer whose task decrements
 * countdown once a second on a background thread and posts messages to the handler, which updates
 * the resend label on the UI thread. The static sInitialCountdown, set by newInstance and onStart,
 * decides whether a countdown resumes or starts fresh. onStop cancels the timer and marks it
 * paused so onStart can resume it.
 */
package com.brarevio.user.verify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.ResourceIds.Layout;
import com.brarevio.user.ResourceIds.StringRes;
import com.brarevio.user.databinding.FragmentVerifyBinding;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.presenter.VerifyCodePresenter;
import com.brarevio.user.view.RegisterView;
import com.galnenia.urworkzkingutils.utils.CountDownZutil;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.verificationcode.VerificationCodeInputView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class VerifyCodeFragment extends BaseFragment implements RegisterView, VerificationCodeInputView.OnInputListener {

    private VerifyCodePresenter presenter;
    private FragmentVerifyBinding binding;
    private Timer timer;
    /**
     * Seconds left. The timer thread writes it; the handler and lifecycle methods read it.
     */
    private int countdown;
    /**
     * This is set in onStop only when a timer existed, so onStart resumes only a countdown that
     * was started.
     */
    private boolean countdownPaused;
    /**
     * Static, so every instance shares it. 0 means the next countdown starts fresh.
     */
    private static int sInitialCountdown;
    private String countryCode;
    private String mobile;
    private int requestType;

    // what 1: countdown tick, what 2: countdown finished and resending is allowed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Messages can arrive after the fragment is detached, where getString would throw, so
            // they are dropped.
            if (!isAdded()) return;
            if (msg.what == 1) {
                binding.tvResend.setText(getString(StringRes.user_verify_time_format, countdown));
                // Setting null also removes the RxView click listener installed by message 2, so
                // the label cannot resend while counting.
                binding.tvResend.setOnClickListener(null);
            } else if (msg.what == 2) {
                binding.tvResend.setText(StringRes.user_verify_reget);
                // throttleFirst passes the first tap and ignores further taps for five seconds, so
                // a double tap asks for only one resend.
                com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvResend)
                    .throttleFirst(5, TimeUnit.SECONDS)
                    .subscribe(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            presenter.resendCode();
                        }
                    });
            }
        }
    };

    /**
     * initialCountdown goes into the static field rather than the arguments, so it is not restored
     * with them. 0 starts a fresh 60-second countdown; a positive value resumes from that many
     * seconds.
     */
    public static VerifyCodeFragment newInstance(String countryCode, String mobile, int requestType, int initialCountdown) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_COUNTRY_CODE", countryCode);
        args.putString("BUNDLE_KEY_MOBILE", mobile);
        // requestType is stored under "BUNDLE_KEY_WHAT" and read back under the same key in
        // onCreateView.
        args.putInt("BUNDLE_KEY_WHAT", requestType);
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.setArguments(args);
        sInitialCountdown = initialCountdown;
        return fragment;
    }

    public VerifyCodeFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        countryCode = getArguments().getString("BUNDLE_KEY_COUNTRY_CODE");
        mobile = getArguments().getString("BUNDLE_KEY_MOBILE");
        requestType = getArguments().getInt("BUNDLE_KEY_WHAT");
        // The arguments must be set first, as newInstance does. The presenter is built before the
        // binding so setPresenter can receive it.
        presenter = new VerifyCodePresenter(getParentActivity(), this, countryCode, mobile, requestType);
        binding = DataBindingUtil.inflate(inflater, Layout.fragment_verify, container, false);
        binding.setPresenter(presenter);
        // A clickable root consumes touches, so they do not reach views under this fragment when
        // it is added on top of other content.
        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onFirstCreate() {
        // Type 3 shows the hint and type 1 masks the number, for example "+86 138****5678". Other
        // types show the number in full.
        binding.typeHint.setVisibility(requestType == 3 ? View.VISIBLE : View.INVISIBLE);
        String displayMobile = (requestType == 1) ? AccountUtils.maskMobile(mobile) : mobile;
        binding.tvMobile.setText(String.format("+%s %s", countryCode, displayMobile));
        binding.codeInput.setOnInputListener(this);
        binding.btnConfirm.setEnabled(false);
        // The voice-code row is offered only for country code "86".
        binding.voiceCodeLayout.setVisibility("86".equals(countryCode) ? View.VISIBLE : View.GONE);
        // Starts the first countdown once the views are set up.
        hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        KeyBoardUtils.openKeybord(binding.codeInput.getView());
        if (countdownPaused) {
            countdownPaused = false;
            // If the countdown already reached 0, nothing restarts. Otherwise, a stop at 42
            // seconds copies 42 into sInitialCountdown, so hideLoading resumes at 42 without the
            // sent toast.
            if (countdown > 0) {
                sInitialCountdown = countdown;
                hideLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
        resetTimer();
        // A fresh countdown shows the code-sent toast and starts CountDownZutil for 60 seconds.
        if (sInitialCountdown == 0) {
            ToastUtil.show(getActivity(), StringRes.user_verify_sended);
            CountDownZutil.start(getContext(), 60);
        }
        TimerTask timeTask = new TimerTask() {
            @Override
            public void run() {
                countdown--;
                if (countdown > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    sInitialCountdown = 0;
                    handler.sendEmptyMessage(2);
                    cancel();
                    SpHandleZutil.clearPhoneNotes(getContext());
                }
            }
        };
        // The first tick comes after one second, then one every second. From 60, the label first
        // shows 59. On the 60th tick countdown reaches 0: sInitialCountdown is reset, message 2
        // allows resending, the task cancels itself and saved phone notes are cleared.
        timer.schedule(timeTask, 1000, 1000);
    }

    // A saved countdown continues where it stopped, otherwise a new 60 second countdown starts
    private void resetTimer() {
        // Cancelling leaves only one task decrementing countdown. A cancelled Timer cannot
        // schedule again, so a new one is created each time.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        countdown = sInitialCountdown == 0 ? 60 : sInitialCountdown;
    }

    @Override
    public void startCountdown(final int countdownMode) {
        // Mode 0 offers the voice-code action; mode 1 reports the code as sent and hides the
        // action. Any other value leaves the row unchanged.
        if (countdownMode == 0) {
            binding.tvVoiceCode.setText(StringRes.user_verify_video_1);
            binding.voiceCodeAction.setVisibility(View.VISIBLE);
        } else if (countdownMode == 1) {
            binding.tvVoiceCode.setText(StringRes.user_verify_video_sended);
            binding.voiceCodeAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRegisterError() {
        binding.codeInput.clearCode();
        binding.btnConfirm.setEnabled(false);
    }

    @Override
    public String getToken() {
        return binding.codeInput.getCode();
    }

    @Override
    public void setAgreed(boolean isAgreed) {
        binding.codeInput.setEnabled(isAgreed);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The remaining seconds are saved before the timer stops, so the saved value is the one
        // from the last tick.
        SpHandleZutil.saveCountdownMsg(getParentActivity(), countdown);
        if (timer != null) {
            timer.cancel();
            countdownPaused = true;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true after asking the presenter to dismiss its dialog.
        presenter.dismissDialog();
        return true;
    }

    @Override
    public void onComplete(final String content) {
        // Submits as soon as the input reports completion, without waiting for the confirm button.
        presenter.submit();
    }

    @Override
    public void onInput() {
        binding.btnConfirm.setEnabled(true);
    }

    @Override
    public void onClear() {
        binding.btnConfirm.setEnabled(false);
    }
}
