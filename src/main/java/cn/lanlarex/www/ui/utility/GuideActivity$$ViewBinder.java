/*
 * Stores the required guide_pager view in the target's mGuidePager, cast to the field's type;
 * unbind sets the field back to null to release the view.
 */
package cn.lanlarex.www.ui.utility;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mGuidePager = finder.castView(finder.findRequiredView(source, R.id.guide_pager, "field 'mGuidePager'"), R.id.guide_pager, "field 'mGuidePager'");
  }

  @Override public void unbind(T target) {
    target.mGuidePager = null;
  }
}
