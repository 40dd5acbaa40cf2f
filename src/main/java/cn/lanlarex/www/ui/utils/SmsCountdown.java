package cn.lanlarex.www.ui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown shown on a "get SMS code" button after a code was requested: the button is disabled
 * and shows the seconds left (60 down to 1, e.g. "59s"); at the end, or when cancelled, it gets
 * its own text back and is enabled again.
 */
public class SmsCountdown {

    private static final long TOTAL_MILLIS = 60 * 1000L;

    private final TextView button;
    private CharSequence originalText;
    private CountDownTimer timer;

    public SmsCountdown(TextView button) {
        this.button = button;
    }

    public void start() {
        cancel();
        originalText = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                restore();
            }
        };
        timer.start();
    }

    public void startCountdown() {
        start();
    }

    /**
     * Stops a running countdown and gives the button its text back; does nothing otherwise.
     */
    public void cancel() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        restore();
    }

    public void stopCountdown() {
        cancel();
    }

    private void restore() {
        timer = null;
        if (originalText != null) {
            button.setText(originalText);
        }
        button.setEnabled(true);
    }
}
