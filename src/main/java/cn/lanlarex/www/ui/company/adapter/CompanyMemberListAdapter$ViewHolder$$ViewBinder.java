/*
 * Finds nine child views of a company member row by resource id and stores them in the matching
 * fields of the adapter's ViewHolder, then clears those fields on unbind. ButterKnife calls bind
 * with a Finder that knows how to search whatever source it is given, usually the row's root view.
 * bind must run before the holder reads any of its fields, and after unbind every field is null
 * until bind runs again.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class CompanyMemberListAdapter$ViewHolder$$ViewBinder<T extends cn.lanlarex.www.ui.company.adapter.CompanyMemberListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines first requires the view, which fails with the quoted field description in
   * the message if the id is missing from the source, then casts it to the field's declared type.
   * A layout that is missing an id, or uses another widget class under it, therefore fails at bind
   * time instead of later when the field is used.
   */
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
    view = finder.findRequiredView(source, R.id.group_manager, "field 'groupManager'");
    target.groupManager = (TextView) finder.castView(view, R.id.group_manager, "field 'groupManager'");
    view = finder.findRequiredView(source, R.id.group_confirm, "field 'groupConfirm'");
    target.groupConfirm = (TextView) finder.castView(view, R.id.group_confirm, "field 'groupConfirm'");
    view = finder.findRequiredView(source, R.id.job_edit, "field 'jobEdit'");
    target.jobEdit = (TextView) finder.castView(view, R.id.job_edit, "field 'jobEdit'");
  }

  /**
   * Nulling all nine fields drops the holder's references to the row's views, so the holder must
   * not use them again until it is bound anew.
   */
  @Override
  public void unbind(T target) {
    target.headImg = null;
    target.tvName = null;
    target.ivEnterType = null;
    target.ivMember = null;
    target.tvWorkplace = null;
    target.tvJob = null;
    target.groupManager = null;
    target.groupConfirm = null;
    target.jobEdit = null;
  }
}
