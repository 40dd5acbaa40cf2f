/*
 * Binds FaceActivity's views from a root view and sends clicks on the photo and repick text views
 * to target.onViewClicked(View) through debouncing listeners. The constructor fills six view
 * fields on the target, each looked up by id and cast to the field's type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind may run once: it drops the
 * target, nulls every bound field and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.CircleImageView;

public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  /**
   * Kept only so unbind can clear the click listeners; the target's fields are nulled there first.
   */
  private View photoView;
  private View repickView;

  public FaceActivity_ViewBinding(FaceActivity target, View view) {
    this.target = target;

    View view2;
    target.mFaceImg = Utils.findRequiredViewAsType(view, R.id.face_img, "field 'mFaceImg'", CircleImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    // Looking up the raw view and casting it separately lets the same view both fill tvPhoto and
    // receive the listener; the description string names both uses for the error raised when the
    // id is missing.
    view2 = Utils.findRequiredView(view, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view2, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    photoView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_repick, "field 'tvRepick' and method 'onViewClicked'");
    target.tvRepick = Utils.castView(view2, R.id.tv_repick, "field 'tvRepick'", TextView.class);
    repickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpload = Utils.findRequiredViewAsType(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.llRepick = Utils.findRequiredViewAsType(view, R.id.ll_repick, "field 'llRepick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceActivity target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaceImg = null;
    target.tvRemind = null;
    target.tvPhoto = null;
    target.tvRepick = null;
    target.tvUpload = null;
    target.llRepick = null;

    photoView.setOnClickListener(null);
    photoView = null;
    repickView.setOnClickListener(null);
    repickView = null;
  }
}
