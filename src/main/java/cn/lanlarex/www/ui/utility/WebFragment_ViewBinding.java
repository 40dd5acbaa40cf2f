/*
 * Connects a WebFragment to its layout: findRequiredViewAsType looks up the root layout and the
 * refresh layout by id and fails if either is missing or of the wrong type. unbind sets both
 * fields back to null and throws IllegalStateException if called a second time.
 */
package cn.lanlarex.www.ui.utility;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.uwRootLayout = Utils.findRequiredViewAsType(source, R.id.uw_root_layout, "field 'uwRootLayout'", ViewGroup.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uwRootLayout = null;
    target.swipeLayout = null;
  }
}
