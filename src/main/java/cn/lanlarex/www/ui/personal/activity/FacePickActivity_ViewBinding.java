/*
 * Binds FacePickActivity's camera container, timer label and shutter image from a root view, and
 * routes debounced clicks on the shutter to the no-argument target.onViewClicked(). The shutter
 * view is kept so unbind can remove its listener. unbind nulls the target and every bound field,
 * and a second call throws IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.jianjin.camera.widget.CameraContainer;

public class FacePickActivity_ViewBinding implements Unbinder {
  private FacePickActivity target;

  private View takeView;

  public FacePickActivity_ViewBinding(FacePickActivity target, View view) {
    this.target = target;

    View view2;
    target.cameraContainer = Utils.findRequiredViewAsType(view, R.id.camera_container, "field 'cameraContainer'", CameraContainer.class);
    target.tvTimer = Utils.findRequiredViewAsType(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    // Looked up once and reused both for the imgTake field and as the click source for
    // onViewClicked.
    view2 = Utils.findRequiredView(view, R.id.img_take, "field 'imgTake' and method 'onViewClicked'");
    target.imgTake = Utils.castView(view2, R.id.img_take, "field 'imgTake'", ImageView.class);
    takeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FacePickActivity target = this.target;
    // A cleared target shows the bindings were already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraContainer = null;
    target.tvTimer = null;
    target.imgTake = null;

    takeView.setOnClickListener(null);
    takeView = null;
  }
}
