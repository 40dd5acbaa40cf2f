/*
 * Runs a three-step evaluation for one pushed notice and sends it to the server. onCreate reads
 * pushInfoId from the intent and shows step 0, and switchStep swaps three fragments inside one
 * container. setScore and setType only store their values, while setContent stores the text and
 * submits at once. Call the other two setters before setContent, or their values are not sent.
 * Either server outcome shows a toast and closes the activity, and only success sets RESULT_OK.
 */
package cn.lanlarex.www.ui.notice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.NoticeApi;
import cn.lanlarex.www.ui.notice.fragment.AppraiseStep1Fragment;
import cn.lanlarex.www.ui.notice.fragment.AppraiseStep2Fragment;
import cn.lanlarex.www.ui.notice.fragment.AppraiseStep3Fragment;
import cn.lanlarex.www.utils.ToastUtil;

public class AppraiseActivity extends BaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Holds the text from the latest setContent call, with at most one trailing comma removed; it
     * is sent as the evaluation content.
     */
    private String content = "";
    @BindView(R.id.container)
    FrameLayout container;
    private AppraiseStep1Fragment stepOneFragment;
    private AppraiseStep2Fragment stepTwoFragment;
    private AppraiseStep3Fragment stepThreeFragment;

    /**
     * -1 means that no step is shown yet, so the first switchStep(0) has nothing to hide.
     */
    private int currentStep = -1;
    /**
     * Falls back to 0 when the intent has no pushInfoId extra, and saveEvaluate then receives 0.
     */
    private int pushInfoId = 0;
    private int score = 0;
    /**
     * type also goes to the step-three fragment's setScore when that fragment is first created, so
     * a later setType does not reach a fragment that already exists.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);
        ButterKnife.bind(this);
        ((View) imgClose.getParent()).setOnClickListener(v -> imgClose.performClick()); // the word Close beside the picture closes too

        pushInfoId = getIntent().getIntExtra("pushInfoId", 0);

        switchStep(0);
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each fragment is created and added only on its first visit, and after that it is only shown
     * or hidden. Going 0, 1, 0 therefore reuses the first fragment with its state. A step outside
     * 0 to 2 shows nothing, but it still hides the current fragment and becomes currentStep.
     */
    public void switchStep(int step) {
        // Without this return, showing and then hiding the same fragment in one transaction would
        // leave it hidden.
        if (currentStep == step)
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (step) {
            case 0:
                if (stepOneFragment == null) {
                    stepOneFragment = new AppraiseStep1Fragment();
                    fragmentTransaction.add(R.id.container, stepOneFragment);
                }
                fragmentTransaction.show(stepOneFragment);
                break;
            case 1:
                if (stepTwoFragment == null) {
                    stepTwoFragment = new AppraiseStep2Fragment();
                    fragmentTransaction.add(R.id.container, stepTwoFragment);
                }
                fragmentTransaction.show(stepTwoFragment);
                break;
            case 2:
                if (stepThreeFragment == null) {
                    stepThreeFragment = new AppraiseStep3Fragment();
                    stepThreeFragment.setScore(type);
                    fragmentTransaction.add(R.id.container, stepThreeFragment);
                }
                fragmentTransaction.show(stepThreeFragment);
                break;
            default:
                break;
        }
        // Uses the old step, which is replaced only after commit.
        switch (currentStep) {
            case 0:
                fragmentTransaction.hide(stepOneFragment);
                break;
            case 1:
                fragmentTransaction.hide(stepTwoFragment);
                break;
            case 2:
                fragmentTransaction.hide(stepThreeFragment);
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
        currentStep = step;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Drops one trailing comma, so "a,b," becomes "a,b" but "a,b,," keeps one comma. A null
     * content throws before anything is stored or sent.
     */
    public void setContent(String content) {

        if (content.endsWith(",")) {
            content = content.substring(0, content.length() - 1);
        }

        this.content = content;

        submitEvaluation();
    }

    private void submitEvaluation() {
        // Sends pushInfoId, score, type and content as they are at this moment; the response body
        // itself is not read.
        requestData(NoticeApi.getInstance().saveEvaluate(pushInfoId, score, type, content), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.show(AppraiseActivity.this, R.string.text_commit_success);
                Intent intent = new Intent(AppraiseActivity.this, NoticeCenterActivity.class);
                AppraiseActivity.this.setResult(Activity.RESULT_OK, intent);
                AppraiseActivity.this.finish();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // On failure the activity closes without setting a result, and the base onErrorr
                // is not called.
                ToastUtil.show(AppraiseActivity.this, errorBean.getMessage());
                AppraiseActivity.this.finish();
                return true;
            }
        });
    }

}
