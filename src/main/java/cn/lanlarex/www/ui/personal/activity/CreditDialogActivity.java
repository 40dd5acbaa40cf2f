/*
 * Shows a translucent reward panel that slides up from below, waits half a second, slides back
 * down and then closes its own activity. The panel is shown only for a task with a positive
 * reward; both start() and onCreate reject anything else. animateIn chains into animateOut through
 * its end listener, and animateOut calls finish, so the whole sequence takes about 2.5 seconds
 * with no separate timer. Tapping the panel opens the task page once BaseActivity's login check
 * reports back.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.CreditTaskBindingBase;
import cn.lanlarex.www.utils.DensityUtil;

/**
 * 完成任务弹出的获得uc dialog
 */
public class CreditDialogActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key under which start() puts the parcelable CreditTask for onCreate to read back.
     */
    public static final String EXTRA_CREDIT = "extra_credit";
    private CreditTaskBindingBase binding;
    /**
     * Slide distance in pixels, 120 dp scaled for the screen; at density 3 this is 360 px.
     */
    private int dialogHeight;

    /**
     * Returns without launching when the task is null or its rewardPoint is 0 or less.
     */
    public static void start(Context context,CreditTask creditTask){
        if(null==creditTask||creditTask.getRewardPoint()<=0){
            return;
        }
        Intent intent = new Intent(context,CreditDialogActivity.class);
        intent.putExtra(EXTRA_CREDIT,creditTask);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_credit_toast);
        // Set before bindTask so the first animator already has its start offset.
        dialogHeight = DensityUtil.dip2px(this,120.0F);
        // The translucent status flag exists only from API 19 onward, so older versions skip it.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        CreditTask creditTask = getIntent().getParcelableExtra(EXTRA_CREDIT);
        // Checked again because the activity can be started by an intent that start() did not
        // build; in that case it finishes with no animation.
        if(null==creditTask||creditTask.getRewardPoint()<=0){
            finish();
        }else {
            bindTask(creditTask);
        }
    }

    private void bindTask(CreditTask creditTask) {
        this.binding.setCredit(creditTask);
        binding.layoutCredit.setOnClickListener(this);
        animateIn();
    }
    private void animateIn() {
        // Runs from dialogHeight to 0 over 1000 ms at constant speed: the panel starts pushed down
        // by its slide distance and rises into place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutCredit, "translationY", dialogHeight, 0);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateOut();
            }
        });
        animator.start();
    }

    private void animateOut() {
        // Reverse of animateIn, delayed 500 ms so the panel stays in view before it falls; the
        // activity finishes only once the panel is out of view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutCredit, "translationY", 0,dialogHeight);
        animator.setDuration(1000);
        animator.setStartDelay(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // Navigation waits for the login listener. The URL is the base URL with "v2/task"
        // appended. The running animation is not stopped, so this activity still finishes on its
        // own.
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                UrlRouter.getInstance()
                        .openUri(CreditDialogActivity.this, UrlConstants.baseUrl
                                + "v2/task");
            }
        });

    }
}
