/*
 * Finds the header TextView of FragmentManagerActivity and stores it in the activity's field.
 * unbind clears it and throws on a second call.
 */
package cn.lanlarex.www.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class FragmentManagerActivity_ViewBinding implements Unbinder {
  private FragmentManagerActivity target;

  public FragmentManagerActivity_ViewBinding(FragmentManagerActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the view or it is not a TextView.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
  }
}
