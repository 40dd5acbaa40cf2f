/*
 * Finds the view with id fl in the source and stores it in the activity's mFl field on bind, then
 * clears that field on unbind; the lookup is required, so the layout must contain fl.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class RentLongPayActivity$$ViewBinder<T extends cn.lanlarex.www.ui.buy.activity.RentLongPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl, "field 'mFl'");
    target.mFl = finder.castView(view, R.id.fl, "field 'mFl'");
  }

  @Override
  public void unbind(T target) {
    target.mFl = null;
  }
}
