/*
 * Binds five views of a UShowStep1Fragment's layout to its fields by resource id, and clears those
 * fields again. The fields can be used only after bind has run. Unbind sets each of the same five
 * fields back to null.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UShowStep1Fragment$$ViewBinder<T extends UShowStep1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For each view, findRequiredView fails with the quoted field description if the id is absent
    // from the source. castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_u_show_photo, "field 'mIvUShowPhoto'");
    target.mIvUShowPhoto = finder.castView(view, R.id.iv_u_show_photo, "field 'mIvUShowPhoto'");
    view = finder.findRequiredView(source, R.id.et_u_show_name, "field 'mEtUShowName'");
    target.mEtUShowName = finder.castView(view, R.id.et_u_show_name, "field 'mEtUShowName'");
    view = finder.findRequiredView(source, R.id.tv_u_show_male, "field 'mTvUShowMale'");
    target.mTvUShowMale = finder.castView(view, R.id.tv_u_show_male, "field 'mTvUShowMale'");
    view = finder.findRequiredView(source, R.id.tv_u_show_female, "field 'mTvUShowFemale'");
    target.mTvUShowFemale = finder.castView(view, R.id.tv_u_show_female, "field 'mTvUShowFemale'");
    view = finder.findRequiredView(source, R.id.et_u_show_desc, "field 'mEtUShowDesc'");
    target.mEtUShowDesc = finder.castView(view, R.id.et_u_show_desc, "field 'mEtUShowDesc'");
  }

  @Override
  public void unbind(T target) {
    target.mIvUShowPhoto = null;
    target.mEtUShowName = null;
    target.mTvUShowMale = null;
    target.mTvUShowFemale = null;
    target.mEtUShowDesc = null;
  }
}
