/*
 * Assigns CommunityListActivity's bgShadow from the source view, failing when bg_shadow is
 * missing, and unbind sets that field back to null.
 */
package cn.lanlarex.www.ui.map.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  public CommunityListActivity_ViewBinding(CommunityListActivity target, View source) {
    this.target = target;

    target.bgShadow = Utils.findRequiredView(source, R.id.bg_shadow, "field 'bgShadow'");
  }

  @Override
  public void unbind() {
    CommunityListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgShadow = null;
  }
}
