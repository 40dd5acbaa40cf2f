/*
 * Binds a custom info item holder to three views of its row: the root layout, the title and the
 * delete view. unbind sets all three back to null.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoCustomAdapter$UserInfoCustomItem$$ViewBinder<T extends UserInfoCustomAdapter.UserInfoCustomItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.uw_root_layout, "field 'mUwRootLayout'");
    // The root layout is kept as a plain View, so no cast is needed here.
    target.mUwRootLayout = view;
    view = finder.findRequiredView(source, R.id.user_info_custom_title, "field 'mUserInfoCustomTitle'");
    target.mUserInfoCustomTitle = finder.castView(view, R.id.user_info_custom_title, "field 'mUserInfoCustomTitle'");
    view = finder.findRequiredView(source, R.id.user_info_custom_delete, "field 'mUserInfoCustomDelete'");
    target.mUserInfoCustomDelete = finder.castView(view, R.id.user_info_custom_delete, "field 'mUserInfoCustomDelete'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mUwRootLayout = null;
    target.mUserInfoCustomTitle = null;
    target.mUserInfoCustomDelete = null;
  }
}
