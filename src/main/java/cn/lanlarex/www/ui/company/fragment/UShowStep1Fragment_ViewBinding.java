/*
 * Connects UShowStep1Fragment to its layout: the constructor assigns the photo view, the two text
 * fields and the two sex options by id, and unbind clears them.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class UShowStep1Fragment_ViewBinding implements Unbinder {
  private UShowStep1Fragment target;

  public UShowStep1Fragment_ViewBinding(UShowStep1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has another type, naming the field in
    // its message.
    target.mIvUShowPhoto = Utils.findRequiredViewAsType(source, R.id.iv_u_show_photo, "field 'mIvUShowPhoto'", UserHeadView.class);
    target.mEtUShowName = Utils.findRequiredViewAsType(source, R.id.et_u_show_name, "field 'mEtUShowName'", EditText.class);
    target.mTvUShowMale = Utils.findRequiredViewAsType(source, R.id.tv_u_show_male, "field 'mTvUShowMale'", TextView.class);
    target.mTvUShowFemale = Utils.findRequiredViewAsType(source, R.id.tv_u_show_female, "field 'mTvUShowFemale'", TextView.class);
    target.mEtUShowDesc = Utils.findRequiredViewAsType(source, R.id.et_u_show_desc, "field 'mEtUShowDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    UShowStep1Fragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once its view is destroyed.
    target.mIvUShowPhoto = null;
    target.mEtUShowName = null;
    target.mTvUShowMale = null;
    target.mTvUShowFemale = null;
    target.mEtUShowDesc = null;
  }
}
