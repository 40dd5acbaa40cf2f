/*
 * Binds six required views of CompanyListActivity into its fields without setting any click
 * listener. unbind nulls the same six fields.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class CompanyListActivity$$ViewBinder<T extends CompanyListActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, naming its description, when the id is missing from source, and castView
   * throws when the view's type differs from the field's type. Removing or retyping any of these
   * six views in the layout therefore breaks binding when it runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'");
    target.mHeadRight = finder.castView(view, R.id.head_right, "field 'mHeadRight'");
    view = finder.findRequiredView(source, R.id.feed_notice_no_read, "field 'mFeedNoticeNoRead'");
    target.mFeedNoticeNoRead = finder.castView(view, R.id.feed_notice_no_read, "field 'mFeedNoticeNoRead'");
    view = finder.findRequiredView(source, R.id.tab_company_list, "field 'mTabCompanyList'");
    target.mTabCompanyList = finder.castView(view, R.id.tab_company_list, "field 'mTabCompanyList'");
    view = finder.findRequiredView(source, R.id.vp_company_list, "field 'mVpCompanyList'");
    target.mVpCompanyList = finder.castView(view, R.id.vp_company_list, "field 'mVpCompanyList'");
    // tv_company_list_create is stored but gets no listener here, so any click handling for it has
    // to be attached outside this binder.
    view = finder.findRequiredView(source, R.id.tv_company_list_create, "field 'mTvCompanyListCreate'");
    target.mTvCompanyListCreate = finder.castView(view, R.id.tv_company_list_create, "field 'mTvCompanyListCreate'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
  }

  /**
   * Only the six fields are cleared; code that reads them after this call sees null.
   */
  @Override public void unbind(T target) {
    target.mHeadRight = null;
    target.mFeedNoticeNoRead = null;
    target.mTabCompanyList = null;
    target.mVpCompanyList = null;
    target.mTvCompanyListCreate = null;
    target.mRootLayout = null;
  }
}
