/*
 * Binds the four view fields of UShowStep3Fragment to views found by id and type in source, and
 * sets them back to null on unbind. A missing or mistyped view fails the lookup.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UShowStep3Fragment_ViewBinding implements Unbinder {
  private UShowStep3Fragment target;

  public UShowStep3Fragment_ViewBinding(UShowStep3Fragment target, View source) {
    this.target = target;

    target.mEtUShowService = Utils.findRequiredViewAsType(source, R.id.et_u_show_service, "field 'mEtUShowService'", EditText.class);
    target.mTvUShowServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_u_show_service_num, "field 'mTvUShowServiceNum'", TextView.class);
    target.mEtUShowNeed = Utils.findRequiredViewAsType(source, R.id.et_u_show_need, "field 'mEtUShowNeed'", EditText.class);
    target.mTvUShowNeedNum = Utils.findRequiredViewAsType(source, R.id.tv_u_show_need_num, "field 'mTvUShowNeedNum'", TextView.class);
  }

  @Override
  public void unbind() {
    UShowStep3Fragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUShowService = null;
    target.mTvUShowServiceNum = null;
    target.mEtUShowNeed = null;
    target.mTvUShowNeedNum = null;
  }
}
