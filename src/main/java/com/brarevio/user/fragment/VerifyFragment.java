/*
 * Shows a screen where the user types a verification code sent to a phone number, and runs a
 * resend countdown beside it. The arguments bundle supplies country code, number and type, and the
 * static cachedCountdown set by newInstance seeds the countdown. A java.util.Timer ticks once a
 * second on a background thread, and the Handler updates the resend label on the main thread:
 * message 1 while seconds remain, message 2 at zero, which arms a throttled resend click. onStop
 * saves the seconds left and cancels the timer, and onStart restarts it from that count.
 * Code-input callbacks toggle the next button and submit through the presenter.
 */
package com.brarevio.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.R;
import com.brarevio.user.databinding.FragmentVerifyBinding;
import com.brarevio.user.presenter.VerifyPresenter;
import com.brarevio.user.utils.PhoneMaskUtil;
import com.brarevio.user.view.VerifyView;
import com.jakewharton.rxbinding2.view.RxView;
import com.galnenia.urworkzkingutils.utils.CountDownZutil;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.verificationcode.VerificationCodeInputView;

import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class VerifyFragment extends BaseFragment implements VerifyView, VerificationCodeInputView.OnInputListener {
    private VerifyPresenter presenter;
    private FragmentVerifyBinding binding;

    private String countryCode;
    private String mobile;
    private int type;
    private static int cachedCountdown;
    private int remainingSeconds; // 总计剩余秒数
    private Timer countdownTimer;
    private boolean countdownStopped;

    public static VerifyFragment newInstance(String countryCode, String mobile, int type, int cachedCountdown) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_COUNTRY_CODE", countryCode);
        bundle.putString("BUNDLE_KEY_MOBILE", mobile);
        bundle.putInt("BUNDLE_KEY_WHAT", type);

        VerifyFragment fragment = new VerifyFragment();
        fragment.setArguments(bundle);
        // The countdown seed goes into the static field rather than the bundle, so every instance
        // shares it and reads it when startCountdown runs.
        VerifyFragment.cachedCountdown = cachedCountdown;
        return fragment;
    }

    private VerifyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        countryCode = getArguments().getString("BUNDLE_KEY_COUNTRY_CODE");
        mobile = getArguments().getString("BUNDLE_KEY_MOBILE");
        type = getArguments().getInt("BUNDLE_KEY_WHAT");
        presenter = new VerifyPresenter(getParentActivity(), this, countryCode, mobile, type);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify, container, false);
        binding.setPresenter(presenter);
        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onFirstCreate() {
        // Only type 3 shows the tips, and only type 1 masks the number, so the line reads
        // "+<countryCode> <number>".
        binding.verifyTips.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);

        String fmt_mobile;
        if (type == 1) {
            fmt_mobile = PhoneMaskUtil.mask(mobile);
        } else {
            fmt_mobile = mobile;
        }
        binding.verifyPhone.setText(String.format("+%s %s", countryCode, fmt_mobile));

        binding.verifyCodeView.setOnInputListener(this);
        binding.verifyNext.setEnabled(false);
        // The video-code option appears only for country code "86".
        binding.verifyVideoLayout.setVisibility("86".equals(countryCode) ? View.VISIBLE : View.GONE);

        startCountdown();
    }

    @Override
    public void onStart() {
        super.onStart();
        KeyBoardUtils.openKeybord(binding.verifyCodeView.getView());
        // onStop sets countdownStopped only when a timer existed and seconds were left. Copying
        // remainingSeconds into cachedCountdown makes resetTimer resume instead of restarting at
        // 60 and skips the "sent" toast: stopped at 42, the countdown resumes from 42.
        if (countdownStopped) {
            countdownStopped = false;
            cachedCountdown = remainingSeconds;
            startCountdown();
        }
    }

    @Override
    public void startCountdown() {
        resetTimer();
        // A zero seed means a fresh send, so it toasts and starts the shared 60-second
        // CountDownZutil. A seed of 25 instead gives remainingSeconds 25, with no toast.
        if (cachedCountdown == 0) {
            ToastUtil.show(getActivity(), R.string.user_verify_sended);
            CountDownZutil.start(getContext(), 60);
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread, so the UI is touched only through the handler.
                // From 60, the first tick after one second shows 59, and the sixtieth tick reaches
                // 0 and sends message 2.
                remainingSeconds -= 1;
                if (remainingSeconds > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    // Resetting the seed makes the next startCountdown begin a new 60-second send.
                    cachedCountdown = 0;
                    handler.sendEmptyMessage(2);
                    cancel();
                    SpHandleZutil.clearPhoneNotes(getContext());
                }
            }
        };
        countdownTimer.schedule(timerTask, 1000, 1000);
    }

    /**
     * A cancelled Timer cannot be scheduled again, so a new one is built on each start.
     */
    private void resetTimer() {
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer.purge();
        }
        countdownTimer = new Timer();
        // A zero seed maps to the full 60 seconds.
        remainingSeconds = cachedCountdown == 0 ? 60 : cachedCountdown;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the fragment is detached, when getString and the binding
            // must not be used.
            if (!isAdded()) return;
            if (msg.what == 1) {
                binding.verifyResend.setText(getString(R.string.user_verify_time_format, remainingSeconds));
                // This removes the listener that RxView.clicks set, so resend cannot be tapped
                // while counting.
                binding.verifyResend.setOnClickListener(null);
            } else if (msg.what == 2) {
                binding.verifyResend.setText(R.string.user_verify_reget);

                // RxJava limit click freq.
                RxView.clicks(binding.verifyResend).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.resendCode();
                    }
                });
            }
        }
    };

    @Override
    public void updateVideoTip(int type) {
        if (type == 0) {
            binding.verifyVideoTip.setText(R.string.user_verify_video_1);
            binding.verifyVideoSend.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            binding.verifyVideoTip.setText(R.string.user_verify_video_sended);
            binding.verifyVideoSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearCode() {
        binding.verifyCodeView.clearCode();
        binding.verifyNext.setEnabled(false);
    }

    @Override
    public String getCode() {
        return binding.verifyCodeView.getCode();
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        binding.verifyCodeView.setEnabled(enabled);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the seconds left so a later screen can resume the countdown; onStart resumes
        // the timer from the seconds left.
        SpHandleZutil.saveCountdownMsg(getParentActivity(), remainingSeconds);
        if (null != countdownTimer) countdownTimer.cancel();
        // A finished countdown leaves this false, so onStart does not restart it.
        countdownStopped = null != countdownTimer && remainingSeconds > 0;
    }

    @Override
    public boolean onBackPressed() {
        // Back navigation is handed to the presenter, and the method returns true in every case.
        presenter.goBack();
        return true;
    }

    @Override
    public void onComplete(String content) {
        presenter.submitCode();
    }

    @Override
    public void onInput() {
        binding.verifyNext.setEnabled(true);
    }

    @Override
    public void onClear() {
        binding.verifyNext.setEnabled(false);
    }
}
