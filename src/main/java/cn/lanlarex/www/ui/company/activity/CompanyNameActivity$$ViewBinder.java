/*
 * Binds the company name screen's header, name input, length-limit label and list to the target
 * activity. Clicks on both the header's right area and its back area go to the same onClick(View)
 * handler. bind fills the fields that unbind later sets back to null.
 */
package cn.lanlarex.www.ui.company.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CompanyNameActivity$$ViewBinder<T extends cn.lanlarex.www.ui.company.activity.CompanyNameActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mHeadTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'"), R.id.head_title, "field 'mHeadTitle'");
    target.mHeadRight = finder.castView((TextView) finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'"), R.id.head_right, "field 'mHeadRight'");
    target.mCompanyNameEt = finder.castView((EditText) finder.findRequiredView(source, R.id.company_name_et, "field 'mCompanyNameEt'"), R.id.company_name_et, "field 'mCompanyNameEt'");
    target.mTvNumLimit = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_num_limit, "field 'mTvNumLimit'"), R.id.tv_num_limit, "field 'mTvNumLimit'");
    target.mRv = finder.castView((RecyclerView) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    // This one view is both kept as rightLayout and given a listener, so the lookup is done once
    // and its error message names both uses.
    View view = finder.findRequiredView(source, R.id.head_right_layout, "field 'rightLayout' and method 'onClick'");
    target.rightLayout = finder.castView(view, R.id.head_right_layout, "field 'rightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view variable is reused for the back area, which is kept in no field. Both listeners
    // pass the clicked view, so the shared handler receives the view it needs to tell the two
    // apart.
    view = finder.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mCompanyNameEt = null;
    target.mTvNumLimit = null;
    target.mRv = null;
    target.rightLayout = null;
  }
}
