/*
 * Looks up six views of CommunitySearchActivity from the source view and fails when any is
 * missing. Clicks on img_clear and tv_cancel are routed to onViewClicked through debouncing
 * listeners. Both clickable views are kept so unbind can detach their listeners. unbind nulls
 * every field and throws if called a second time.
 */
package cn.lanlarex.www.ui.map.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.NBRefreshLayout;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
  private CommunitySearchActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View imgClearView;

  private View tvCancelView;

  public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The description names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'resultRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", NBRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.llRemindNull = Utils.findRequiredViewAsType(source, R.id.ll_remind_null, "field 'llRemindNull'", LinearLayout.class);
    // tv_cancel gets no field on the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunitySearchActivity target = this.target;
    // target was nulled by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.imgClear = null;
    target.resultRecyclerView = null;
    target.refreshLayout = null;
    target.llNull = null;
    target.llRemindNull = null;

    // Listeners are removed so the views no longer reference the activity through the click
    // callbacks.
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
