/*
 * Connects LogoutStep1Fragment to its layout. It binds the tip text and the logout label, and
 * routes debounced taps on the label to onViewClicked. unbind may run only once; it clears both
 * fields and detaches the listener.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class LogoutStep1Fragment_ViewBinding implements Unbinder {
  private LogoutStep1Fragment target;

  /**
   * Held so the listener can be removed in unbind.
   */
  private View logoutView;

  @UiThread
  public LogoutStep1Fragment_ViewBinding(final LogoutStep1Fragment target, View source) {
    this.target = target;

    View view;
    target.tvStep1Tips1 = Utils.findRequiredViewAsType(source, R.id.tv_step1_tips1, "field 'tvStep1Tips1'", TextView.class);
    // A single lookup supplies both the tvLayout field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLayout' and method 'onViewClicked'");
    target.tvLayout = Utils.castView(view, R.id.tv_logout, "field 'tvLayout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutStep1Fragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStep1Tips1 = null;
    target.tvLayout = null;

    // Detaching the listener drops the anonymous class's hold on the fragment.
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
