/*
 * Wires CompanyDescActivity to its layout. bind stores five required views in the activity's
 * fields and makes a tap on head_right_layout call onCompleteClick. unbind nulls those same five
 * fields.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CompanyDescActivity$$ViewBinder<T extends CompanyDescActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'");
    target.mHeadRight = finder.castView(view, R.id.head_right, "field 'mHeadRight'");
    view = finder.findRequiredView(source, R.id.company_desc, "field 'mCompanyDesc'");
    target.mCompanyDesc = finder.castView(view, R.id.company_desc, "field 'mCompanyDesc'");
    view = finder.findRequiredView(source, R.id.company_desc_num, "field 'mCompanyDescNum'");
    target.mCompanyDescNum = finder.castView(view, R.id.company_desc_num, "field 'mCompanyDescNum'");
    // head_right_layout is both stored and clickable. Its listener calls onCompleteClick with no
    // argument, so this path does not tell the activity which view was tapped.
    view = finder.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout' and method 'onCompleteClick'");
    target.mHeadRightLayout = finder.castView(view, R.id.head_right_layout, "field 'mHeadRightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the view and keeps a reference to
   * target.
   */
  @Override public void unbind(T target) {
    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mCompanyDesc = null;
    target.mCompanyDescNum = null;
    target.mHeadRightLayout = null;
  }
}
