/*
 * Fills a constellation tag holder's root layout and title fields from its row view in bind, and
 * clears both in unbind so the holder no longer references the row's views.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoConstellationAdapter$UserInfoTagHolder$$ViewBinder<T extends UserInfoConstellationAdapter.UserInfoTagHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.uw_root_layout, "field 'mUwRootLayout'");
    // Stored without a cast because the field takes a plain View.
    target.mUwRootLayout = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mUwRootLayout = null;
    target.mTitle = null;
  }
}
