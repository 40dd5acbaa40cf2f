/*
 * Binds the five view fields of UShowStep2Fragment to views found by id and type in source, and
 * sets them back to null on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, and the field description appears in that failure.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UShowStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then null.
   */
  private UShowStep2Fragment target;

  public UShowStep2Fragment_ViewBinding(UShowStep2Fragment target, View source) {
    this.target = target;

    target.mTvUShowType = Utils.findRequiredViewAsType(source, R.id.tv_u_show_type, "field 'mTvUShowType'", TextView.class);
    target.mLayoutUShowType = Utils.findRequiredViewAsType(source, R.id.layout_u_show_type, "field 'mLayoutUShowType'", FrameLayout.class);
    target.mTvUShowCompany = Utils.findRequiredViewAsType(source, R.id.tv_u_show_company, "field 'mTvUShowCompany'", TextView.class);
    target.mLayoutUShowCompany = Utils.findRequiredViewAsType(source, R.id.layout_u_show_company, "field 'mLayoutUShowCompany'", FrameLayout.class);
    target.mEtUShowJob = Utils.findRequiredViewAsType(source, R.id.et_u_show_job, "field 'mEtUShowJob'", EditText.class);
  }

  @Override
  public void unbind() {
    UShowStep2Fragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUShowType = null;
    target.mLayoutUShowType = null;
    target.mTvUShowCompany = null;
    target.mLayoutUShowCompany = null;
    target.mEtUShowJob = null;
  }
}
