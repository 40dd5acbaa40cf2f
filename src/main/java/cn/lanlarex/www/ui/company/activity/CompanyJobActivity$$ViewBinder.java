/*
 * Binds CompanyJobActivity's two required views into its fields and makes head_right_layout call
 * onCompleteClick through a debounced listener. unbind clears the two fields.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CompanyJobActivity$$ViewBinder<T extends CompanyJobActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'");
    target.mHeadRight = finder.castView(view, R.id.head_right, "field 'mHeadRight'");
    view = finder.findRequiredView(source, R.id.company_job_edit, "field 'mCompanyJobEdit'");
    target.mCompanyJobEdit = finder.castView(view, R.id.company_job_edit, "field 'mCompanyJobEdit'");
    // head_right_layout is looked up only for its listener, so it has no field and nothing to
    // clear in unbind. The listener passes no view to onCompleteClick.
    view = finder.findRequiredView(source, R.id.head_right_layout, "method 'onCompleteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadRight = null;
    target.mCompanyJobEdit = null;
  }
}
