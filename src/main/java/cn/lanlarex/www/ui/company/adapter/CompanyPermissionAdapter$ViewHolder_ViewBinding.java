/*
 * Binds the five views of one permission row, including the manager switch, to the fields of a
 * CompanyPermissionAdapter.ViewHolder, and can clear them again. The constructor looks up each
 * view by id and type, and unbind() nulls the same fields, once only.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class CompanyPermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind(); null means the bindings are already cleared.
   */
  private CompanyPermissionAdapter.ViewHolder holder;

  public CompanyPermissionAdapter$ViewHolder_ViewBinding(CompanyPermissionAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of the wrong type makes the lookup throw IllegalStateException,
    // naming the quoted field.
    holder.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", UserHeadView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
    holder.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    holder.groupSetManagerSwitch = Utils.findRequiredViewAsType(source, R.id.group_set_manager_switch, "field 'groupSetManagerSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    CompanyPermissionAdapter.ViewHolder holder = this.holder;
    // Checking and clearing this.holder first makes a second unbind() throw.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.headImg = null;
    holder.tvName = null;
    holder.tvWorkplace = null;
    holder.tvJob = null;
    holder.groupSetManagerSwitch = null;
  }
}
