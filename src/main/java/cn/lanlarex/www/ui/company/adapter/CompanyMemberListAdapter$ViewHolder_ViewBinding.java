/*
 * Binds the seven views of one company member row to the fields of a
 * CompanyMemberListAdapter.ViewHolder and can clear them again. The constructor finds each view in
 * the row by id and checks its type. unbind() nulls the same seven fields and works only once for
 * each binding.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class CompanyMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null to mark the binding as cleared.
   */
  private CompanyMemberListAdapter.ViewHolder holder;

  public CompanyMemberListAdapter$ViewHolder_ViewBinding(CompanyMemberListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the requested type; the quoted field name appears in that message.
    holder.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", UserHeadView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
    holder.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    holder.groupManager = Utils.findRequiredViewAsType(source, R.id.group_manager, "field 'groupManager'", TextView.class);
    holder.groupConfirm = Utils.findRequiredViewAsType(source, R.id.group_confirm, "field 'groupConfirm'", TextView.class);
    holder.jobEdit = Utils.findRequiredViewAsType(source, R.id.job_edit, "field 'jobEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyMemberListAdapter.ViewHolder holder = this.holder;
    // The null check runs before any field is touched, so a repeated unbind() throws instead of
    // clearing the holder twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.headImg = null;
    holder.tvName = null;
    holder.tvWorkplace = null;
    holder.tvJob = null;
    holder.groupManager = null;
    holder.groupConfirm = null;
    holder.jobEdit = null;
  }
}
