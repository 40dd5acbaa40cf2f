/*
 * Fills the target fragment's five view fields from the given source by resource id, and clears
 * them again on unbind. Each lookup uses findRequiredView, so a layout lacking any of these ids
 * fails binding with an error naming the quoted field, instead of leaving that field null.
 * castView then converts the found view to the field's declared type.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UShowStep2Fragment$$ViewBinder<T extends UShowStep2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_u_show_type, "field 'mTvUShowType'");
    target.mTvUShowType = finder.castView(view, R.id.tv_u_show_type, "field 'mTvUShowType'");
    view = finder.findRequiredView(source, R.id.layout_u_show_type, "field 'mLayoutUShowType'");
    target.mLayoutUShowType = finder.castView(view, R.id.layout_u_show_type, "field 'mLayoutUShowType'");
    view = finder.findRequiredView(source, R.id.tv_u_show_company, "field 'mTvUShowCompany'");
    target.mTvUShowCompany = finder.castView(view, R.id.tv_u_show_company, "field 'mTvUShowCompany'");
    view = finder.findRequiredView(source, R.id.layout_u_show_company, "field 'mLayoutUShowCompany'");
    target.mLayoutUShowCompany = finder.castView(view, R.id.layout_u_show_company, "field 'mLayoutUShowCompany'");
    view = finder.findRequiredView(source, R.id.et_u_show_job, "field 'mEtUShowJob'");
    target.mEtUShowJob = finder.castView(view, R.id.et_u_show_job, "field 'mEtUShowJob'");
  }

  /**
   * Nulls all five fields set in bind, so the fragment no longer holds these view references.
   */
  @Override public void unbind(T target) {
    target.mTvUShowType = null;
    target.mLayoutUShowType = null;
    target.mTvUShowCompany = null;
    target.mLayoutUShowCompany = null;
    target.mEtUShowJob = null;
  }
}
