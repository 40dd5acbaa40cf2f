/*
 * Binds the head_right text, the flow layout and the head_right_layout container into the
 * activity. Debounced taps on the container are sent to onRightClick.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class UserInfoConstellationActivity$$ViewBinder<T extends UserInfoConstellationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'");
    target.mHeadRight = finder.castView(view, R.id.head_right, "field 'mHeadRight'");
    view = finder.findRequiredView(source, R.id.uw_flow_layout, "field 'mUwFlowLayout'");
    target.mUwFlowLayout = finder.castView(view, R.id.uw_flow_layout, "field 'mUwFlowLayout'");
    // Only head_right_layout carries a click listener. head_right is stored as a plain field.
    view = finder.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout' and method 'onRightClick'");
    target.mHeadRightLayout = finder.castView(view, R.id.head_right_layout, "field 'mHeadRightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these fields are nulled, the listener on head_right_layout still holds target, so a
    // later tap still reaches onRightClick.
    target.mHeadRight = null;
    target.mUwFlowLayout = null;
    target.mHeadRightLayout = null;
  }
}
