/*
 * Binds the dialog's close frame and device RecyclerView through ButterKnife and routes clicks on
 * the close frame to the dialog's onViewClicked. unbind drops both field references and the click
 * listener.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShowWorkStageDeviceListDialog_ViewBinding implements Unbinder {
  private ShowWorkStageDeviceListDialog target;

  private View closeView;

  public ShowWorkStageDeviceListDialog_ViewBinding(final ShowWorkStageDeviceListDialog target,
      View source) {
    this.target = target;

    View view;
    // The close view is both a field and a click target. It is looked up once, cast to FrameLayout
    // for the field, and kept in closeView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", FrameLayout.class);
    closeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvShowWorkstageDeviceFragment = Utils.findRequiredViewAsType(source, R.id.rv_show_workstage_device_fragment, "field 'mRvShowWorkstageDeviceFragment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowWorkStageDeviceListDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRvShowWorkstageDeviceFragment = null;

    // Removing the listener means a click arriving after unbind no longer calls back into the
    // dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
