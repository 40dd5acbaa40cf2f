/*
 * Binds the seven views of a company permission row into the adapter's ViewHolder, and clears them
 * on unbind. It follows the same find-then-cast steps as the member row binder, with the same
 * head, name, icon, workplace and job ids. In place of the member row's three text actions, this
 * row has a single Switch. The holder's fields are only valid between bind and unbind.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class CompanyPermissionAdapter$ViewHolder$$ViewBinder<T extends cn.lanlarex.www.ui.company.adapter.CompanyPermissionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The switch must be an android.widget.Switch in the layout, or the cast check fails here when
    // the row is bound.
    view = finder.findRequiredView(source, R.id.group_set_manager_switch, "field 'groupSetManagerSwitch'");
    target.groupSetManagerSwitch = (Switch) finder.castView(view, R.id.group_set_manager_switch, "field 'groupSetManagerSwitch'");
  }

  /**
   * Clears the same seven fields that bind sets, including the switch, so the holder keeps no
   * views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.headImg = null;
    target.tvName = null;
    target.ivEnterType = null;
    target.ivMember = null;
    target.tvWorkplace = null;
    target.tvJob = null;
    target.groupSetManagerSwitch = null;
  }
}
