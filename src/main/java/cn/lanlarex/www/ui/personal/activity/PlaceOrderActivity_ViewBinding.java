/*
 * Binds PlaceOrderActivity's title, list, refresh layout and no-data views by id, and sends clicks
 * on the header back view to onClick. unbind nulls those fields and removes the click listener; a
 * second call throws instead of clearing again.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  /**
   * Holds the back view until unbind detaches its listener.
   */
  private View view;

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.uwNoDataLayout = Utils.findRequiredViewAsType(source, R.id.uw_no_data_layout, "field 'uwNoDataLayout'", ViewSwitcher.class);
    target.uwNoDataImage = Utils.findRequiredViewAsType(source, R.id.uw_no_data_image, "field 'uwNoDataImage'", ImageView.class);
    target.uwNoDataText = Utils.findRequiredViewAsType(source, R.id.uw_no_data_text, "field 'uwNoDataText'", TextView.class);
    // The back view has no field in the activity, so it is looked up only to attach the click
    // handler. The message names the method in case the id is missing.
    view = Utils.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    // Debounced, so a burst of taps on back calls onClick once while the first click is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.headTitle = null;
    target.rv = null;
    target.refreshLayout = null;
    target.uwNoDataLayout = null;
    target.uwNoDataImage = null;
    target.uwNoDataText = null;

    view.setOnClickListener(null);
    view = null;
  }
}
