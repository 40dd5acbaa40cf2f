/*
 * Binds the header title, header right text, a description view and its count view into the
 * activity, and forwards debounced taps on the header right container to onCompleteClick. All five
 * lookups are required, and unbind nulls the five fields while the listener stays on the container
 * view.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class UserMutiInfoEditActivity$$ViewBinder<T extends UserMutiInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'");
    target.mHeadRight = finder.castView(view, R.id.head_right, "field 'mHeadRight'");
    // mCompanyDesc and mCompanyDescNum are stored without listeners. Any link between the
    // description and its count is left to the activity.
    view = finder.findRequiredView(source, R.id.company_desc, "field 'mCompanyDesc'");
    target.mCompanyDesc = finder.castView(view, R.id.company_desc, "field 'mCompanyDesc'");
    view = finder.findRequiredView(source, R.id.company_desc_num, "field 'mCompanyDescNum'");
    target.mCompanyDescNum = finder.castView(view, R.id.company_desc_num, "field 'mCompanyDescNum'");
    // head_right_layout is the only click target this binder sets. onCompleteClick takes no
    // argument, so the handler cannot tell which view was tapped.
    view = finder.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout' and method 'onCompleteClick'");
    target.mHeadRightLayout = finder.castView(view, R.id.head_right_layout, "field 'mHeadRightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listener on head_right_layout is not removed, so a later tap would still reach
    // onCompleteClick while these fields are null.
    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mCompanyDesc = null;
    target.mCompanyDescNum = null;
    target.mHeadRightLayout = null;
  }
}
