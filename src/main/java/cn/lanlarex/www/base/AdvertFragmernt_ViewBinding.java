/*
 * Binds the pass button and label of AdvertFragmernt and sends pass clicks to onViewClicked.
 * unbind clears the fields and the listener, and throws if called twice.
 */
package cn.lanlarex.www.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class AdvertFragmernt_ViewBinding implements Unbinder {
  private AdvertFragmernt target;

  private View view2131297541;

  public AdvertFragmernt_ViewBinding(final AdvertFragmernt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_pass, "field 'mLlPass' and method 'onViewClicked'");
    target.mLlPass = Utils.castView(view, R.id.ll_pass, "field 'mLlPass'", LinearLayout.class);
    view2131297541 = view;
    // The click listener holds the fragment until unbind clears it, and quick repeat taps are
    // dropped by the debouncer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWelcomePass = Utils.findRequiredViewAsType(source, R.id.welcome_pass, "field 'mWelcomePass'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertFragmernt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPass = null;
    target.mWelcomePass = null;

    view2131297541.setOnClickListener(null);
    view2131297541 = null;
  }
}
