/*
 * Connects the member list activity to its layout. Five views are found by id and assigned to its
 * fields, and a click on the header's right area calls the activity's onClick. unbind clears those
 * fields, detaches the click listener and throws if called twice.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class CompanyMemberListActivity_ViewBinding implements Unbinder {
  private CompanyMemberListActivity target;

  private View headRightLayoutView;

  public CompanyMemberListActivity_ViewBinding(final CompanyMemberListActivity target,
      View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headBackSign = Utils.findRequiredViewAsType(source, R.id.head_back_sign, "field 'headBackSign'", TextView.class);
    target.headRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.groupViewPager = Utils.findRequiredViewAsType(source, R.id.group_view_pager, "field 'groupViewPager'", ViewPager.class);
    // The header's right area is not a field of the activity, so its view is kept here only so
    // that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.head_right_layout, "method 'onClick'");
    headRightLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headBackSign = null;
    target.headRight = null;
    target.tabLayout = null;
    target.groupViewPager = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // activity after unbind.
    headRightLayoutView.setOnClickListener(null);
    headRightLayoutView = null;
  }
}
