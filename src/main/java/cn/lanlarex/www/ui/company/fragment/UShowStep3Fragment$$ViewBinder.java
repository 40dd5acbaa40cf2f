/*
 * Binds four view fields of the target fragment from the source by resource id, and nulls them
 * again on unbind. As in the step-two binder, each id goes through findRequiredView, so a missing
 * view stops binding with an error naming the field. castView then gives each view the field's own
 * type.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UShowStep3Fragment$$ViewBinder<T extends UShowStep3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_u_show_service, "field 'mEtUShowService'");
    target.mEtUShowService = finder.castView(view, R.id.et_u_show_service, "field 'mEtUShowService'");
    view = finder.findRequiredView(source, R.id.tv_u_show_service_num, "field 'mTvUShowServiceNum'");
    target.mTvUShowServiceNum = finder.castView(view, R.id.tv_u_show_service_num, "field 'mTvUShowServiceNum'");
    view = finder.findRequiredView(source, R.id.et_u_show_need, "field 'mEtUShowNeed'");
    target.mEtUShowNeed = finder.castView(view, R.id.et_u_show_need, "field 'mEtUShowNeed'");
    view = finder.findRequiredView(source, R.id.tv_u_show_need_num, "field 'mTvUShowNeedNum'");
    target.mTvUShowNeedNum = finder.castView(view, R.id.tv_u_show_need_num, "field 'mTvUShowNeedNum'");
  }

  /**
   * Clears the same four fields that bind sets, dropping the fragment's references to those views.
   */
  @Override public void unbind(T target) {
    target.mEtUShowService = null;
    target.mTvUShowServiceNum = null;
    target.mEtUShowNeed = null;
    target.mTvUShowNeedNum = null;
  }
}
