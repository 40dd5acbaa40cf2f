/*
 * Extends the user tag binder. bind first lets the parent fill mUwFlowLayout, then adds
 * mUserInfoInterestLayout, and unbind clears the parent's field before its own.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoInterestActivity$$ViewBinder<T extends UserInfoInterestActivity> extends UserInfoUserTagActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Without this super call, mUwFlowLayout would stay null, because this class looks up only the
    // interest layout.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.user_info_interest_layout, "field 'mUserInfoInterestLayout'");
    target.mUserInfoInterestLayout = finder.castView(view, R.id.user_info_interest_layout, "field 'mUserInfoInterestLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mUserInfoInterestLayout = null;
  }
}
