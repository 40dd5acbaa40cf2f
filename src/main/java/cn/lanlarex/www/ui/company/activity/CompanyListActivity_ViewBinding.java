/*
 * Binds the five views of a company list screen onto the fields of its activity and clears them
 * again. The constructor looks up each required view in the given root by id and casts it to the
 * field's type. unbind nulls the same fields and may run only once.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.flyco.tablayout.SlidingTabLayout;

public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the
   * layout must contain all five views.
   */
  public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
    this.target = target;

    target.mHeadRightImage = Utils.findRequiredViewAsType(source, R.id.head_right_image, "field 'mHeadRightImage'", ImageView.class);
    target.mTabCompanyList = Utils.findRequiredViewAsType(source, R.id.tab_company_list, "field 'mTabCompanyList'", SlidingTabLayout.class);
    target.mVpCompanyList = Utils.findRequiredViewAsType(source, R.id.vp_company_list, "field 'mVpCompanyList'", ViewPager.class);
    target.mTvCompanyListCreate = Utils.findRequiredViewAsType(source, R.id.tv_company_list_create, "field 'mTvCompanyListCreate'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyListActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadRightImage = null;
    target.mTabCompanyList = null;
    target.mVpCompanyList = null;
    target.mTvCompanyListCreate = null;
    target.mRootLayout = null;
  }
}
