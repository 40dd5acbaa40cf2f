/*
 * Binds the seven row views of a CompanySetManagerAdapter.ViewHolder by id, and later clears them.
 * bind finds each view with findRequiredView, which fails when the id is absent from the row, then
 * casts it to the type of the holder field. unbind sets every one of those fields back to null, so
 * the holder no longer references the row's views. bind must run before any holder field is read.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class CompanySetManagerAdapter$ViewHolder$$ViewBinder<T extends CompanySetManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = (UserHeadView) finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_enterType, "field 'ivEnterType'");
    target.ivEnterType = (ImageView) finder.castView(view, R.id.iv_enterType, "field 'ivEnterType'");
    view = finder.findRequiredView(source, R.id.iv_member, "field 'ivMember'");
    target.ivMember = (ImageView) finder.castView(view, R.id.iv_member, "field 'ivMember'");
    view = finder.findRequiredView(source, R.id.tv_workplace, "field 'tvWorkplace'");
    target.tvWorkplace = (TextView) finder.castView(view, R.id.tv_workplace, "field 'tvWorkplace'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = (TextView) finder.castView(view, R.id.tv_job, "field 'tvJob'");
    // The switch is cast the same way as the others. A layout whose group_set_manager_switch view
    // is not a Switch fails at castView during binding, not later when the field is used.
    view = finder.findRequiredView(source, R.id.group_set_manager_switch, "field 'groupSetManagerSwitch'");
    target.groupSetManagerSwitch = (Switch) finder.castView(view, R.id.group_set_manager_switch, "field 'groupSetManagerSwitch'");
  }

  /**
   * Only the fields assigned in bind are cleared. The finder and source are never stored, so there
   * is nothing else to release.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.tvName = null;
    target.ivEnterType = null;
    target.ivMember = null;
    target.tvWorkplace = null;
    target.tvJob = null;
    target.groupSetManagerSwitch = null;
  }
}
