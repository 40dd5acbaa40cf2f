/*
 * Binds the withdraw screen's views to fields of WithdrawActivity and later releases them. The
 * constructor looks up each view by resource ID inside the given source view and stores it on the
 * activity. For eight of those views it also installs a ButterKnife DebouncingOnClickListener that
 * forwards the click to the activity's single onViewClicked method, which has to tell the views
 * apart by ID. Those eight clickable views are also kept in this object's own fields so that
 * unbind can later remove their listeners. unbind may run only once, and it leaves every bound
 * activity field null.
 */
package cn.lanlarex.www.ui.activitys.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WithdrawActivity target;

  /**
   * Kept only so unbind can detach the click listener. The seven view fields below follow the same
   * pattern.
   */
  private View viewTvWithdrawLimit;

  private View viewTvAllIn;

  private View viewTvFreezeWhy;

  private View viewLlAlipay;

  private View viewTvConfirm;

  private View viewLlWechat;

  private View viewTvUpdate;

  private View viewTvFinish;

  /**
   * source must contain every ID listed here. findRequiredView and findRequiredViewAsType throw an
   * exception naming the field when a view is missing, and castView throws when the view is not of
   * the expected class.
   */
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // A clickable view is fetched as a plain View first so the same object can be cast into the
    // activity field, saved for unbind and given a listener. The description string names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit' and method 'onViewClicked'");
    target.tvWithdrawLimit = Utils.castView(view, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'", TextView.class);
    viewTvWithdrawLimit = view;
    // The anonymous listener holds the activity through the final target parameter, which is why
    // unbind must clear it. DebouncingOnClickListener drops a click that arrives before the
    // previous click's reset has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_in, "field 'tvAllIn' and method 'onViewClicked'");
    target.tvAllIn = Utils.castView(view, R.id.tv_all_in, "field 'tvAllIn'", TextView.class);
    viewTvAllIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view without a click handler is looked up and cast in one step.
    target.tvWithdrawLimitRemind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_limit_remind, "field 'tvWithdrawLimitRemind'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.llFreeze = Utils.findRequiredViewAsType(source, R.id.ll_freeze, "field 'llFreeze'", LinearLayout.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_freeze_why, "field 'tvFreezeWhy' and method 'onViewClicked'");
    target.tvFreezeWhy = Utils.castView(view, R.id.tv_freeze_why, "field 'tvFreezeWhy'", TextView.class);
    viewTvFreezeWhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPaymentMsg = Utils.findRequiredViewAsType(source, R.id.tv_payment_msg, "field 'tvPaymentMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPaymentMsg = Utils.findRequiredViewAsType(source, R.id.ll_payment_msg, "field 'llPaymentMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTimeExpected = Utils.findRequiredViewAsType(source, R.id.tv_time_expected, "field 'tvTimeExpected'", TextView.class);
    target.tvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'tvWithdrawCount'", TextView.class);
    target.tvWithdrawType = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'tvWithdrawType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWithdrawResult = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_result, "field 'llWithdrawResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind call fails here instead of clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views, and any code that reads these fields sees
    // null.
    target.headTitle = null;
    target.tvWithdrawLimit = null;
    target.tvAllIn = null;
    target.tvWithdrawLimitRemind = null;
    target.etInput = null;
    target.llFreeze = null;
    target.tvAvailable = null;
    target.tvFreeze = null;
    target.tvFreezeWhy = null;
    target.llAlipay = null;
    target.llWechat = null;
    target.tvPaymentMsg = null;
    target.tvUpdate = null;
    target.llPaymentMsg = null;
    target.tvConfirm = null;
    target.llWithdraw = null;
    target.imgType = null;
    target.tvType = null;
    target.tvTimeExpected = null;
    target.tvWithdrawCount = null;
    target.tvWithdrawType = null;
    target.tvFinish = null;
    target.llWithdrawResult = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener. The saved view reference is then released as well.
    viewTvWithdrawLimit.setOnClickListener(null);
    viewTvWithdrawLimit = null;
    viewTvAllIn.setOnClickListener(null);
    viewTvAllIn = null;
    viewTvFreezeWhy.setOnClickListener(null);
    viewTvFreezeWhy = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
  }
}
