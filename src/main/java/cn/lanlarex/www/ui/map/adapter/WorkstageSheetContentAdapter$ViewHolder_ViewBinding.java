/*
 * Binds each view field of the workstage list row holder to its view in the inflated row, and
 * clears those fields again on unbind. The constructor fills the holder's fields from the source
 * view by id, and unbind sets the same fields back to null. The holder reference is kept only
 * between these two calls.
 */
package cn.lanlarex.www.ui.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class WorkstageSheetContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private WorkstageSheetContentAdapter.ViewHolder holder;

  public WorkstageSheetContentAdapter$ViewHolder_ViewBinding(
      WorkstageSheetContentAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup is required: ButterKnife throws if the id is absent from the row or the view is
    // not of the given class. The quoted field name appears in that error message.
    holder.layoutWorkstage = Utils.findRequiredViewAsType(source, R.id.layout_workstage, "field 'layoutWorkstage'", LinearLayout.class);
    holder.tvWorkstageName = Utils.findRequiredViewAsType(source, R.id.tv_workstage_name, "field 'tvWorkstageName'", TextView.class);
    holder.tvWorkstageDetails = Utils.findRequiredViewAsType(source, R.id.tv_workstage_details, "field 'tvWorkstageDetails'", TextView.class);
    holder.tvWorkstagePosition = Utils.findRequiredViewAsType(source, R.id.tv_workstage_position, "field 'tvWorkstagePosition'", TextView.class);
    holder.rvWorkstageDeploy = Utils.findRequiredViewAsType(source, R.id.rv_workstage_deploy, "field 'rvWorkstageDeploy'", RecyclerView.class);
    holder.tvWorkstageNav = Utils.findRequiredViewAsType(source, R.id.tv_workstage_nav, "field 'tvWorkstageNav'", TextView.class);
    holder.tvWorkstagePrice = Utils.findRequiredViewAsType(source, R.id.tv_workstage_price, "field 'tvWorkstagePrice'", TextView.class);
    holder.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    holder.tvUnitRmb = Utils.findRequiredViewAsType(source, R.id.tv_unit_rmb, "field 'tvUnitRmb'", TextView.class);
    // viewLine is bound as a plain View, so no class check is made.
    holder.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    holder.vrImage = Utils.findRequiredViewAsType(source, R.id.vr_image, "field 'vrImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkstageSheetContentAdapter.ViewHolder holder = this.holder;
    // A second unbind throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling every field lets the row views be released while the holder object itself lives on.
    holder.layoutWorkstage = null;
    holder.tvWorkstageName = null;
    holder.tvWorkstageDetails = null;
    holder.tvWorkstagePosition = null;
    holder.rvWorkstageDeploy = null;
    holder.tvWorkstageNav = null;
    holder.tvWorkstagePrice = null;
    holder.tvUnit = null;
    holder.tvUnitRmb = null;
    holder.viewLine = null;
    holder.vrImage = null;
  }
}
