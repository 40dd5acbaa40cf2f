/*
 * Connects a CompanyTypeActivity to its head-bar views and content container. It routes clicks
 * from the back area and the right-hand save area to the activity's onClick(View) through
 * debounced listeners. unbind() clears the view fields and both listeners, and a second call
 * throws.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyTypeActivity_ViewBinding implements Unbinder {
  private CompanyTypeActivity target;

  /**
   * Both click sources are kept so that unbind() can detach their listeners. Neither view is
   * stored on the activity.
   */
  private View headViewBackView;

  private View headRightLayoutView;

  public CompanyTypeActivity_ViewBinding(final CompanyTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadBackSign = Utils.findRequiredViewAsType(source, R.id.head_back_sign, "field 'mHeadBackSign'", TextView.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // Each listener passes the clicked view along, because onClick(View) switches on its id to
    // choose between finishing and saving.
    view = Utils.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    headViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_layout, "method 'onClick'");
    headRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyTypeActivity target = this.target;
    // Once target is null, bindings are treated as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mHeadBackSign = null;
    target.mHeadRight = null;
    target.content = null;

    // Removing the listeners keeps a debounced tap from reaching an activity that has been
    // unbound.
    headViewBackView.setOnClickListener(null);
    headViewBackView = null;
    headRightLayoutView.setOnClickListener(null);
    headRightLayoutView = null;
  }
}
