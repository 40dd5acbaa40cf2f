/*
 * Connects LogoutFailFragment to its inflated layout. It looks up six views by id, casts them into
 * the fragment's fields, and routes taps on the phone label to onViewClicked. unbind reverses this
 * exactly once: it clears the fields and detaches the listener.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class LogoutFailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LogoutFailFragment target;

  /**
   * Kept separately so unbind can still detach the listener after it has nulled the fragment's
   * field.
   */
  private View phoneView;

  @UiThread
  public LogoutFailFragment_ViewBinding(final LogoutFailFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when the id is absent from the layout or
    // the view has the wrong type.
    target.tvStep1Tips1 = Utils.findRequiredViewAsType(source, R.id.tv_step1_tips1, "field 'tvStep1Tips1'", TextView.class);
    target.tvLogoutFailTips1 = Utils.findRequiredViewAsType(source, R.id.tv_logout_fail_tips1, "field 'tvLogoutFailTips1'", TextView.class);
    target.tvLogoutFailTips2 = Utils.findRequiredViewAsType(source, R.id.tv_logout_fail_tips2, "field 'tvLogoutFailTips2'", TextView.class);
    // A single lookup serves both the phone field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_logout_fail_phone, "field 'tvLogoutFailPhone' and method 'onViewClicked'");
    target.tvLogoutFailPhone = Utils.castView(view, R.id.tv_logout_fail_phone, "field 'tvLogoutFailPhone'", TextView.class);
    phoneView = view;
    // A debouncing listener suppresses rapid repeat taps, so one burst of taps triggers a single
    // call to the click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llLogoutFailTips1 = Utils.findRequiredViewAsType(source, R.id.ll_logout_fail_tips1, "field 'llLogoutFailTips1'", LinearLayout.class);
    target.llLogoutFailTips2 = Utils.findRequiredViewAsType(source, R.id.ll_logout_fail_tips2, "field 'llLogoutFailTips2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutFailFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStep1Tips1 = null;
    target.tvLogoutFailTips1 = null;
    target.tvLogoutFailTips2 = null;
    target.tvLogoutFailPhone = null;
    target.llLogoutFailTips1 = null;
    target.llLogoutFailTips2 = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
