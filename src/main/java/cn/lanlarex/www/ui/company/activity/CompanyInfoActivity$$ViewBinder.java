/*
 * Connects CompanyInfoActivity to its layout. bind looks up each required view by id, stores it
 * into the matching activity field, and gives every clickable layout a debounced listener. Each
 * listener forwards the clicked view to the activity's one onClick(View). Some ids are both stored
 * and clickable, while the name, type, covers, member and background layouts are click targets
 * only. unbind clears the thirty-one stored fields and leaves the listeners in place, so it
 * belongs after the activity stops using these views.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

/**
 * The bound on T lets the binder work for CompanyInfoActivity and its subclasses, because it only
 * uses inherited fields and onClick.
 */
public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup order matters on failure. findRequiredView throws, naming the description string, at
   * the first id missing from source; fields bound before it remain set and the rest stay null.
   * castView raises the same kind of failure when a view's type differs from its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is set on whatever view it holds at
    // that moment. A listener line must therefore stay directly after the lookup it belongs to.
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.company_type, "field 'mCompanyType'");
    target.mCompanyType = finder.castView(view, R.id.company_type, "field 'mCompanyType'");
    view = finder.findRequiredView(source, R.id.company_covers_image, "field 'mCompanyCoversImage'");
    target.mCompanyCoversImage = finder.castView(view, R.id.company_covers_image, "field 'mCompanyCoversImage'");
    view = finder.findRequiredView(source, R.id.company_contact, "field 'mCompanyContact'");
    target.mCompanyContact = finder.castView(view, R.id.company_contact, "field 'mCompanyContact'");
    view = finder.findRequiredView(source, R.id.company_desc, "field 'mCompanyDesc'");
    target.mCompanyDesc = finder.castView(view, R.id.company_desc, "field 'mCompanyDesc'");
    view = finder.findRequiredView(source, R.id.company_member, "field 'mCompanyMember'");
    target.mCompanyMember = finder.castView(view, R.id.company_member, "field 'mCompanyMember'");
    // For a field-plus-listener pair, the cast result goes into the field and the listener is
    // attached to the same view object.
    view = finder.findRequiredView(source, R.id.company_more_detail_layout, "field 'mCompanyMoreDetailLayout' and method 'onClick'");
    target.mCompanyMoreDetailLayout = finder.castView(view, R.id.company_more_detail_layout, "field 'mCompanyMoreDetailLayout'");
    // Debouncing is shared by all DebouncingOnClickListener instances, so a second tap on any of
    // these views is dropped until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_auth, "field 'mCompanyAuth'");
    target.mCompanyAuth = finder.castView(view, R.id.company_auth, "field 'mCompanyAuth'");
    // The description names both the field and the method, so a lookup failure for
    // company_admin_layout reports both uses.
    view = finder.findRequiredView(source, R.id.company_admin_layout, "field 'mCompanyAdminLayout' and method 'onClick'");
    target.mCompanyAdminLayout = finder.castView(view, R.id.company_admin_layout, "field 'mCompanyAdminLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The auth description and auth image are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.company_auth_desc, "field 'mCompanyAuthDesc'");
    target.mCompanyAuthDesc = finder.castView(view, R.id.company_auth_desc, "field 'mCompanyAuthDesc'");
    view = finder.findRequiredView(source, R.id.company_auth_image, "field 'mCompanyAuthImage'");
    target.mCompanyAuthImage = finder.castView(view, R.id.company_auth_image, "field 'mCompanyAuthImage'");
    // The exit view goes through the same onClick as the other views, so telling exit apart from
    // them is left to onClick, using the view it receives.
    view = finder.findRequiredView(source, R.id.company_exit, "field 'mCompanyExit' and method 'onClick'");
    target.mCompanyExit = finder.castView(view, R.id.company_exit, "field 'mCompanyExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_auth_layout, "field 'mCompanyAuthLayout' and method 'onClick'");
    target.mCompanyAuthLayout = finder.castView(view, R.id.company_auth_layout, "field 'mCompanyAuthLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other contact-related ids, company_contact_layout is clickable, while
    // company_contact above is display-only.
    view = finder.findRequiredView(source, R.id.company_contact_layout, "field 'mCompanyContactLayout' and method 'onClick'");
    target.mCompanyContactLayout = finder.castView(view, R.id.company_contact_layout, "field 'mCompanyContactLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four display-only image fields follow: company_image, company_image1, company_image2 and
    // company_image5. None of them gets a listener.
    view = finder.findRequiredView(source, R.id.company_image, "field 'mCompanyImage'");
    target.mCompanyImage = finder.castView(view, R.id.company_image, "field 'mCompanyImage'");
    view = finder.findRequiredView(source, R.id.company_image1, "field 'mCompanyImage1'");
    target.mCompanyImage1 = finder.castView(view, R.id.company_image1, "field 'mCompanyImage1'");
    view = finder.findRequiredView(source, R.id.company_image2, "field 'mCompanyImage2'");
    target.mCompanyImage2 = finder.castView(view, R.id.company_image2, "field 'mCompanyImage2'");
    view = finder.findRequiredView(source, R.id.company_image5, "field 'mCompanyImage5'");
    target.mCompanyImage5 = finder.castView(view, R.id.company_image5, "field 'mCompanyImage5'");
    view = finder.findRequiredView(source, R.id.company_desc_layout, "field 'mCompanyDescLayout' and method 'onClick'");
    target.mCompanyDescLayout = finder.castView(view, R.id.company_desc_layout, "field 'mCompanyDescLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are plain display fields again: the admin view, auth text and the two background views
    // get no listener.
    view = finder.findRequiredView(source, R.id.company_admin, "field 'mCompanyAdmin'");
    target.mCompanyAdmin = finder.castView(view, R.id.company_admin, "field 'mCompanyAdmin'");
    view = finder.findRequiredView(source, R.id.company_auth_text, "field 'mCompanyAuthText'");
    target.mCompanyAuthText = finder.castView(view, R.id.company_auth_text, "field 'mCompanyAuthText'");
    view = finder.findRequiredView(source, R.id.company_bg_image, "field 'mCompanyBgImage'");
    target.mCompanyBgImage = finder.castView(view, R.id.company_bg_image, "field 'mCompanyBgImage'");
    view = finder.findRequiredView(source, R.id.company_bg2, "field 'mCompanyBg2'");
    target.mCompanyBg2 = finder.castView(view, R.id.company_bg2, "field 'mCompanyBg2'");
    view = finder.findRequiredView(source, R.id.company_account_image, "field 'mCompanyAccountImage'");
    target.mCompanyAccountImage = finder.castView(view, R.id.company_account_image, "field 'mCompanyAccountImage'");
    // The account, permission, job-management and my-job layouts each pair a stored field with a
    // click listener, in that order.
    view = finder.findRequiredView(source, R.id.company_account_layout, "field 'mCompanyAccountLayout' and method 'onClick'");
    target.mCompanyAccountLayout = finder.castView(view, R.id.company_account_layout, "field 'mCompanyAccountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_permission_image, "field 'mCompanyPermissionImage'");
    target.mCompanyPermissionImage = finder.castView(view, R.id.company_permission_image, "field 'mCompanyPermissionImage'");
    view = finder.findRequiredView(source, R.id.company_permission_layout, "field 'mCompanyPermissionLayout' and method 'onClick'");
    target.mCompanyPermissionLayout = finder.castView(view, R.id.company_permission_layout, "field 'mCompanyPermissionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_job_manage_layout, "field 'mCompanyJobManageLayout' and method 'onClick'");
    target.mCompanyJobManageLayout = finder.castView(view, R.id.company_job_manage_layout, "field 'mCompanyJobManageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // company_my_job is display-only; company_my_job_layout in the next lookup is the clickable
    // one.
    view = finder.findRequiredView(source, R.id.company_my_job, "field 'mCompanyMyJob'");
    target.mCompanyMyJob = finder.castView(view, R.id.company_my_job, "field 'mCompanyMyJob'");
    view = finder.findRequiredView(source, R.id.company_my_job_layout, "field 'mCompanyMyJobLayout' and method 'onClick'");
    target.mCompanyMyJobLayout = finder.castView(view, R.id.company_my_job_layout, "field 'mCompanyMyJobLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last five lookups register click targets only. Having no field, they do not appear in
    // unbind.
    view = finder.findRequiredView(source, R.id.company_name_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_type_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_covers_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_member_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last listener. A new clickable view needs another lookup-and-listener pair here,
    // plus a clear in unbind if it is also stored.
    view = finder.findRequiredView(source, R.id.company_bg_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the stored fields are nulled, in the same order as bind. The listeners still hold target
   * through their closures.
   */
  @Override public void unbind(T target) {
    target.mHeadTitle = null;
    target.mCompanyName = null;
    target.mCompanyType = null;
    target.mCompanyCoversImage = null;
    target.mCompanyContact = null;
    target.mCompanyDesc = null;
    target.mCompanyMember = null;
    target.mCompanyMoreDetailLayout = null;
    target.mCompanyAuth = null;
    target.mCompanyAdminLayout = null;
    target.mCompanyAuthDesc = null;
    target.mCompanyAuthImage = null;
    target.mCompanyExit = null;
    target.mCompanyAuthLayout = null;
    target.mCompanyContactLayout = null;
    target.mCompanyImage = null;
    target.mCompanyImage1 = null;
    target.mCompanyImage2 = null;
    target.mCompanyImage5 = null;
    target.mCompanyDescLayout = null;
    target.mCompanyAdmin = null;
    target.mCompanyAuthText = null;
    target.mCompanyBgImage = null;
    target.mCompanyBg2 = null;
    target.mCompanyAccountImage = null;
    target.mCompanyAccountLayout = null;
    target.mCompanyPermissionImage = null;
    target.mCompanyPermissionLayout = null;
    target.mCompanyJobManageLayout = null;
    target.mCompanyMyJob = null;
    target.mCompanyMyJobLayout = null;
  }
}
