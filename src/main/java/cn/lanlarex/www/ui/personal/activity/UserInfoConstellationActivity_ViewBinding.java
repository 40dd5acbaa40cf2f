/*
 * Connects UserInfoConstellationActivity's three view fields to views found under a source view
 * and routes clicks on head_right_layout to onRightClick. unbind undoes this once: it clears the
 * fields and the listener, and a second call throws IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import cn.lanlarex.flowlayout.UWFlowLayout;

public class UserInfoConstellationActivity_ViewBinding implements Unbinder {
  private UserInfoConstellationActivity target;

  private View headRightView;

  public UserInfoConstellationActivity_ViewBinding(final UserInfoConstellationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.mUwFlowLayout = Utils.findRequiredViewAsType(source, R.id.uw_flow_layout, "field 'mUwFlowLayout'", UWFlowLayout.class);
    // The same view fills mHeadRightLayout and receives the click listener, so it is kept in
    // headRightView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout' and method 'onRightClick'");
    target.mHeadRightLayout = Utils.castView(view, R.id.head_right_layout, "field 'mHeadRightLayout'", LinearLayout.class);
    headRightView = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate save requests from
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoConstellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mHeadRight = null;
    target.mUwFlowLayout = null;
    target.mHeadRightLayout = null;

    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}
