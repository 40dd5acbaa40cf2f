/*
 * Binds the add-entry holder of the custom info list to its text view in bind and drops that
 * reference in unbind.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoCustomAdapter$UserInfoCustomAdd$$ViewBinder<T extends UserInfoCustomAdapter.UserInfoCustomAdd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_info_custom_add_text, "field 'mUserInfoCustomAddText'");
    // castView converts the found view to the field's declared type before it is assigned.
    target.mUserInfoCustomAddText = finder.castView(view, R.id.user_info_custom_add_text, "field 'mUserInfoCustomAddText'");
  }

  @Override public void unbind(T target) {
    target.mUserInfoCustomAddText = null;
  }
}
