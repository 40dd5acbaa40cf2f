/*
 * Assigns ShopCommentsActivity's title, list, refresh-layout and empty-state fields by id from a
 * source view, with no click handlers. unbind nulls those four fields and the stored target, so
 * only the first call works; a second call throws IllegalStateException.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.NBRefreshLayout;

public class ShopCommentsActivity_ViewBinding implements Unbinder {
  private ShopCommentsActivity target;

  public ShopCommentsActivity_ViewBinding(ShopCommentsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that failure.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", NBRefreshLayout.class);
    target.uwNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'uwNoDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of nulling the fields
    // again.
    this.target = null;

    target.headTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.uwNoDataLayout = null;
  }
}
