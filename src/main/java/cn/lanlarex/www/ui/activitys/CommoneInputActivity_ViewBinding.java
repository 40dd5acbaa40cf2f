/*
 * Wires CommoneInputActivity's views to it. The constructor looks up each required view by id,
 * stores it in the activity's fields and routes taps on tv_ok to onViewClicked; unbind reverses
 * this and may run only once.
 */
package cn.lanlarex.www.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CommoneInputActivity_ViewBinding implements Unbinder {
  private CommoneInputActivity target;

  private View tvOk;

  public CommoneInputActivity_ViewBinding(final CommoneInputActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has another type.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The OK view is also kept here so that unbind can still detach its click listener after the
    // activity's field is cleared.
    tvOk = view;
    // Debounced listener, so rapid repeat taps are collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommoneInputActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.etInput = null;
    target.tvOk = null;

    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
