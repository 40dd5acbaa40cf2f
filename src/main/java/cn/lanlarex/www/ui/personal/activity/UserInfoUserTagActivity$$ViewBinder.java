/*
 * Binds the flow layout into mUwFlowLayout and clears it on unbind. The interest and skill binders
 * extend this class and call it before binding their own views.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoUserTagActivity$$ViewBinder<T extends UserInfoUserTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Subclass binders reach this lookup through super.bind, so the uw_flow_layout id must exist
    // in their layouts as well.
    view = finder.findRequiredView(source, R.id.uw_flow_layout, "field 'mUwFlowLayout'");
    target.mUwFlowLayout = finder.castView(view, R.id.uw_flow_layout, "field 'mUwFlowLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mUwFlowLayout = null;
  }
}
