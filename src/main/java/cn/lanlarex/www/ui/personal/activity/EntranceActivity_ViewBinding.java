/*
 * Connects EntranceActivity's three TextView fields to views found by id under the given root
 * view; each view must exist and be a TextView. unbind nulls those fields.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class EntranceActivity_ViewBinding implements Unbinder {
  private EntranceActivity target;

  public EntranceActivity_ViewBinding(EntranceActivity target, View source) {
    this.target = target;

    target.tvStageZh = Utils.findRequiredViewAsType(source, R.id.tv_stage_zh, "field 'tvStageZh'", TextView.class);
    target.tvStageEn = Utils.findRequiredViewAsType(source, R.id.tv_stage_en, "field 'tvStageEn'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    EntranceActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStageZh = null;
    target.tvStageEn = null;
    target.tvCheck = null;
  }
}
