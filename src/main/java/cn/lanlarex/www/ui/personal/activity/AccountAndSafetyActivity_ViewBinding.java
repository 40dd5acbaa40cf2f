/*
 * Binds AccountAndSafetyActivity's views and clicks. The constructor finds each view under the
 * root, fails if any is missing or of the wrong type, and assigns the activity's fields. The
 * password and logout rows get debounced listeners that forward the clicked view to onViewClicked.
 * unbind clears those fields and listeners, and throws if the bindings were already cleared.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class AccountAndSafetyActivity_ViewBinding implements Unbinder {
  private AccountAndSafetyActivity target;

  private View pwdView;
  private View logoutView;

  public AccountAndSafetyActivity_ViewBinding(final AccountAndSafetyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.tvPwdStatus = Utils.findRequiredViewAsType(source, R.id.tv_pwd_status, "field 'tvPwdStatus'", TextView.class);
    // One lookup serves both the llPwd field and the click listener, so the listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'onViewClicked'");
    target.llPwd = Utils.castView(view, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept so the activity's fields can still be cleared after this.target is set
    // to null.
    AccountAndSafetyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountId = null;
    target.tvAccountPhone = null;
    target.tvPwdStatus = null;
    target.llPwd = null;
    target.llLogout = null;
    target.tvLogout = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the activity.
    pwdView.setOnClickListener(null);
    pwdView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
