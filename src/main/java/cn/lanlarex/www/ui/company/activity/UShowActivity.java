/*
 * Runs a three-step form. It first loads and stores the user's info, and only then builds the step
 * fragments and wires the close and save controls. Each save sends the current step's params;
 * after a successful response on a non-final step, the next fragment is shown and the indicator
 * advances. Fragments are hidden and shown rather than replaced, so earlier steps keep their
 * state. A successful final submit returns an isUShowType result that is derived from the loaded
 * user.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.company.fragment.UShowStep1Fragment;
import cn.lanlarex.www.ui.company.fragment.UShowStep2Fragment;
import cn.lanlarex.www.ui.company.fragment.UShowStep3Fragment;
import cn.lanlarex.www.ui.company.fragment.FormFragment;
import cn.lanlarex.www.ui.widget.UShowIndicator;

import com.brarevio.user.login.UserRepository;

import java.util.ArrayList;
import java.util.Map;

public class UShowActivity extends BaseActivity {
   @BindView(R.id.iv_u_show_close)
   ImageView mIvUShowClose;
   @BindView(R.id.tv_u_show_save)
   TextView mTvUShowSave;
   @BindView(R.id.fl_u_show_save)
   RelativeLayout mFlUShowSave;
   @BindView(R.id.fragment_content)
   FrameLayout mFragmentContent;
   @BindView(R.id.indicator_u_show)
   UShowIndicator mIndicatorUShow;

   /**
    * Fixed order of step fragments. currentStep indexes into it and starts at 0.
    */
   private ArrayList<FormFragment> steps;
   private int currentStep;
   private UserVo userVo;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_u_show);
      ButterKnife.bind(this);

      loadUserInfo();
   }

   private void loadUserInfo() {
      // Steps are built only after the user info loads. A failure closes the screen, which has no
      // step to show, and the error goes on to the default handling.
      requestData(UserRepository.getInstance().getUserInfo(),UserVo.class,new ResponseCallback() {

         @Override
         public boolean onErrorr(ErrorBean errorBean) {
            finish();
            return super.onErrorr(errorBean);
         }

         @Override
         public void onResponse(Object userVo) {
            handleUserVo((UserVo) userVo);
         }

         public void handleUserVo(UserVo userVo) {
            UShowActivity.this.userVo = userVo;
            UserRepository.saveUser(UShowActivity.this, userVo);
            initContent();
         }
      });
   }

   @Override
   public void initContent() {
      // Steps must exist before showStep reads them, and the listeners are attached only after
      // this point. Taps before the user info loads therefore do nothing.
      createSteps();
      showStep(currentStep);
      mIvUShowClose.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            UShowActivity.this.finish();
         }
      });

      mTvUShowSave.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            submitStep();
         }
      });
   }

   private void createSteps() {
      steps = new ArrayList<>();
      steps.add(new UShowStep1Fragment());
      steps.add(new UShowStep2Fragment());
      steps.add(new UShowStep3Fragment());
   }

   /**
    * Hides the current step if it has been added. It then shows the target step, or adds it on
    * first use, and commits; afterward currentStep is the target index.
    */
   private void showStep(int index) {
      FormFragment step = steps.get(index);
      // This covers a repeated request for the step already on screen. On the first call, step 0
      // is current but not yet added, so it falls through and is added.
      if (index == currentStep && step.isAdded()) return;

      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = manager.beginTransaction();
      // The step being left is looked up before currentStep changes.
      FormFragment current = steps.get(currentStep);
      if (current.isAdded()) {
         fragmentTransaction.hide(current);
      }
      if (step.isAdded()) {
         fragmentTransaction.show(step);
      } else {
         fragmentTransaction.add(R.id.fragment_content, step);
      }
      fragmentTransaction.commit();
      currentStep = index;
   }

   private void submitStep() {

      // A null map from the step sends nothing and stays on the same step.
      Map<String,String> params = steps.get(currentStep).getParams();
      if (params == null){
         return;
      }
      // The last step's response ends the flow. Earlier steps instead advance on success.
      if (currentStep == steps.size() - 1) {
         requestData(UserManager.getInstance().getUserCenter(params),Object.class,new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
               Intent intent = new Intent();
               // Example: an isXiu value of 1 returns 2, and any other value returns 1.
               intent.putExtra("isUShowType", userVo.getIsXiu() == 1 ? 2 : 1);
               setResult(RESULT_OK, intent);
               finish();
            }
         });

      } else {

         // The step is captured at the moment of the request. If two taps send two requests, only
         // the first response to arrive advances, because currentStep has moved by the time the
         // second one is handled.
         final int submittedStep = currentStep;
         requestData(UserManager.getInstance().getUserCenter(params),Object.class,new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
               if (submittedStep != currentStep) return;
               showStep(currentStep + 1);
               mIndicatorUShow.showNext();
               // After moving to the final step, the save button is relabelled to submit.
               if (currentStep == steps.size() - 1){
                  mTvUShowSave.setText(R.string.submit);
               }
            }

         });
      }

   }

}
