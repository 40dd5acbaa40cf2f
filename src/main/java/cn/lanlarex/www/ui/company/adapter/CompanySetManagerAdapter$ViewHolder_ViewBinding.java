/*
 * Binds the five views of a manager-list row into the holder's fields when constructed, and clears
 * them again in unbind.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class CompanySetManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanySetManagerAdapter.ViewHolder target;

  public CompanySetManagerAdapter$ViewHolder_ViewBinding(CompanySetManagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // another type, so a layout change fails at bind time.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", UserHeadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.groupSetManagerSwitch = Utils.findRequiredViewAsType(source, R.id.group_set_manager_switch, "field 'groupSetManagerSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    CompanySetManagerAdapter.ViewHolder target = this.target;
    // The target is cleared below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.headImg = null;
    target.tvName = null;
    target.tvWorkplace = null;
    target.tvJob = null;
    target.groupSetManagerSwitch = null;
  }
}
