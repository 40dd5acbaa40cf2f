/*
 * Counts down on a TextView: every second it writes the whole seconds left and plays a one-second
 * fade-in and shrink animation, then hides the view at the end. The two-argument constructor fixes
 * the timer at TIME_COUNT milliseconds with a 1000 ms interval, and start() from CountDownTimer
 * drives the callbacks.
 */
package com.galnenia.urworkzkingutils.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/**
 * 倒计时显示
 */

public class MyCountTimer extends CountDownTimer {
    /**
     * In milliseconds; with 1000 ms ticks the shown numbers run down from about 30, because onTick
     * floors the remainder.
     */
    public static final int TIME_COUNT = 31000;// 倒计时总时长

    private TextView btn;// 显示对象
    private String endStrRid;

    public MyCountTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.btn = button;
    }

    public MyCountTimer(TextView btn, String endStrRid) {
        this(TIME_COUNT, 1000, btn);
        this.btn = btn;
        this.endStrRid = endStrRid;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        btn.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        // Integer division floors the remainder, e.g. 30999 ms shows "30" and 999 ms shows "0".
        btn.setText(millisUntilFinished / 1000 + "");
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(1000);
        // The view shrinks from full size to nothing around its own centre while the alpha rises
        // from 0 to 1, both lasting one tick.
        ScaleAnimation scaletime = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaletime.setDuration(1000);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alpha);
        set.addAnimation(scaletime);
        btn.startAnimation(set);
    }
}
