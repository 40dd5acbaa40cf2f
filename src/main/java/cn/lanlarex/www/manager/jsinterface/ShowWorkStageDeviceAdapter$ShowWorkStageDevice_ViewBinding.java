/*
 * Binds the text view and image view of one ShowWorkStageDevice row holder to their views in the
 * row through ButterKnife, and clears both references again on unbind.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShowWorkStageDeviceAdapter$ShowWorkStageDevice_ViewBinding implements Unbinder {
  private ShowWorkStageDeviceAdapter.ShowWorkStageDevice target;

  public ShowWorkStageDeviceAdapter$ShowWorkStageDevice_ViewBinding(
      ShowWorkStageDeviceAdapter.ShowWorkStageDevice target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. A layout change therefore surfaces when the holder is built, not later as a null.
    target.mTvShowWorkstageDevice = Utils.findRequiredViewAsType(source, R.id.tv_show_workstage_device, "field 'mTvShowWorkstageDevice'", TextView.class);
    target.mImgShowWorkstageDevice = Utils.findRequiredViewAsType(source, R.id.img_show_workstage_device, "field 'mImgShowWorkstageDevice'", UWImageView.class);
  }

  @Override
  public void unbind() {
    ShowWorkStageDeviceAdapter.ShowWorkStageDevice target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShowWorkstageDevice = null;
    target.mImgShowWorkstageDevice = null;
  }
}
