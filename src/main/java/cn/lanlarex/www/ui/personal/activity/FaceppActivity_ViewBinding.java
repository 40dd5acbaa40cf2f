/*
 * Binds FaceppActivity's six views from a root view: the camera preview, the cover, the root
 * layout, the tips text, the result image and the result panel. Each is looked up by id and cast
 * to its field type. Two further views, the result-close icon and the OK button, are bound only as
 * click sources. Both send debounced clicks to target.onViewClicked(View), which tells them apart
 * by view id. The clickable views are kept in fields so unbind can remove their listeners. unbind
 * nulls the target and every view field before detaching the listeners, and a second call throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.FaceCoverView;
import cn.lanlarex.www.ui.widget.RotateTextViewPhoto;

import com.megvii.facetrack.camera.MVCameraPreview;

public class FaceppActivity_ViewBinding implements Unbinder {
  private FaceppActivity target;

  /**
   * Neither view has a matching field on the activity, so these references are the only way unbind
   * can reach them.
   */
  private View closeView;
  private View okView;

  public FaceppActivity_ViewBinding(FaceppActivity target, View view) {
    this.target = target;

    View view2;
    target.mCameraPreview = Utils.findRequiredViewAsType(view, R.id.camera_preview, "field 'mCameraPreview'", MVCameraPreview.class);
    target.mIvCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'mIvCover'", FaceCoverView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mRtvTips = Utils.findRequiredViewAsType(view, R.id.rtv_tips, "field 'mRtvTips'", RotateTextViewPhoto.class);
    target.mIvResult = Utils.findRequiredViewAsType(view, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mLayoutResult = Utils.findRequiredViewAsType(view, R.id.layout_result, "field 'mLayoutResult'", RelativeLayout.class);
    // Only the raw view is needed here, because no field receives it; the description string names
    // just the method for the error raised when the id is absent.
    view2 = Utils.findRequiredView(view, R.id.iv_result_close, "method 'onViewClicked'");
    closeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_result_ok, "method 'onViewClicked'");
    okView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceppActivity target = this.target;
    // A target that is already cleared means unbind already ran, so a repeated call stops here
    // instead of using released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPreview = null;
    target.mIvCover = null;
    target.mRlRoot = null;
    target.mRtvTips = null;
    target.mIvResult = null;
    target.mLayoutResult = null;

    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
