/*
 * Binds CompanyInfoActivity's views from a source view and wires the clickable rows to the
 * activity, using ButterKnife's Unbinder contract. The constructor finds each required view by id,
 * casts it and stores it on the activity, and attaches a debouncing click listener to fifteen
 * views, all of which forward to the activity's single onClick(View). Every view that receives a
 * listener is also kept in a field here, so that unbind() can detach it later. unbind() may run
 * only once after construction. It clears the activity's view fields and then removes every
 * listener, in that order.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind(); a null value here marks the bindings as
     * already cleared.
     */
    private CompanyInfoActivity target;

    /**
     * These fifteen fields each keep a view that was given a click listener, so unbind() can
     * detach it. The first ten are also stored on the activity as fields. The last five (name,
     * type, covers, member and bg layouts) are reachable only through these fields.
     */
    private View viewCompanyMoreDetailLayout;
    private View viewCompanyAdminLayout;
    private View viewCompanyExit;
    private View viewCompanyAuthLayout;
    private View viewCompanyContactLayout;
    private View viewCompanyDescLayout;
    private View viewCompanyAccountLayout;
    private View viewCompanyPermissionLayout;
    private View viewCompanyJobManageLayout;
    private View viewCompanyMyJobLayout;
    private View viewCompanyNameLayout;
    private View viewCompanyTypeLayout;
    private View viewCompanyCoversLayout;
    private View viewCompanyMemberLayout;
    private View viewCompanyBgLayout;

    public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks the id up under source and casts the result. If the id is
        // absent or has another type, ButterKnife throws IllegalStateException with the quoted
        // description in its message. A layout edit that removes or retypes a view therefore fails
        // here at bind time, not later in the activity.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
        target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'mCompanyType'", TextView.class);
        target.mCompanyCoversImage = Utils.findRequiredViewAsType(source, R.id.company_covers_image, "field 'mCompanyCoversImage'", UWImageView.class);
        target.mCompanyContact = Utils.findRequiredViewAsType(source, R.id.company_contact, "field 'mCompanyContact'", TextView.class);
        target.mCompanyDesc = Utils.findRequiredViewAsType(source, R.id.company_desc, "field 'mCompanyDesc'", TextView.class);
        target.mCompanyMember = Utils.findRequiredViewAsType(source, R.id.company_member, "field 'mCompanyMember'", TextView.class);
        // Clickable views that are also activity fields are bound in two steps with the same id:
        // findRequiredView, then castView to the field's type. The local view is saved in its
        // listener field before the listener is set, and unbind() depends on that field being
        // non-null.
        view = Utils.findRequiredView(source, R.id.company_more_detail_layout, "field 'mCompanyMoreDetailLayout' and method 'onClick'");
        target.mCompanyMoreDetailLayout = Utils.castView(view, R.id.company_more_detail_layout, "field 'mCompanyMoreDetailLayout'", LinearLayout.class);
        viewCompanyMoreDetailLayout = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single doClick. The
        // listener captures the constructor's target parameter, not the field, so clearing
        // this.target does not stop it. Only removing the listener in unbind() does. Every row
        // calls the same target.onClick(v), so the activity must tell rows apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyAuth = Utils.findRequiredViewAsType(source, R.id.company_auth, "field 'mCompanyAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.company_admin_layout, "field 'mCompanyAdminLayout' and method 'onClick'");
        target.mCompanyAdminLayout = Utils.castView(view, R.id.company_admin_layout, "field 'mCompanyAdminLayout'", LinearLayout.class);
        viewCompanyAdminLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyAuthDesc = Utils.findRequiredViewAsType(source, R.id.company_auth_desc, "field 'mCompanyAuthDesc'", TextView.class);
        target.mCompanyAuthImage = Utils.findRequiredViewAsType(source, R.id.company_auth_image, "field 'mCompanyAuthImage'", ImageView.class);
        // mCompanyExit is cast to TextView rather than LinearLayout. Its click still reaches the
        // same onClick as the layout rows.
        view = Utils.findRequiredView(source, R.id.company_exit, "field 'mCompanyExit' and method 'onClick'");
        target.mCompanyExit = Utils.castView(view, R.id.company_exit, "field 'mCompanyExit'", TextView.class);
        viewCompanyExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_auth_layout, "field 'mCompanyAuthLayout' and method 'onClick'");
        target.mCompanyAuthLayout = Utils.castView(view, R.id.company_auth_layout, "field 'mCompanyAuthLayout'", LinearLayout.class);
        viewCompanyAuthLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_contact_layout, "field 'mCompanyContactLayout' and method 'onClick'");
        target.mCompanyContactLayout = Utils.castView(view, R.id.company_contact_layout, "field 'mCompanyContactLayout'", LinearLayout.class);
        viewCompanyContactLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four images are bound only as fields and get no listener, so they have no entry in
        // the listener fields.
        target.mCompanyImage = Utils.findRequiredViewAsType(source, R.id.company_image, "field 'mCompanyImage'", ImageView.class);
        target.mCompanyImage1 = Utils.findRequiredViewAsType(source, R.id.company_image1, "field 'mCompanyImage1'", ImageView.class);
        target.mCompanyImage2 = Utils.findRequiredViewAsType(source, R.id.company_image2, "field 'mCompanyImage2'", ImageView.class);
        target.mCompanyImage5 = Utils.findRequiredViewAsType(source, R.id.company_image5, "field 'mCompanyImage5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.company_desc_layout, "field 'mCompanyDescLayout' and method 'onClick'");
        target.mCompanyDescLayout = Utils.castView(view, R.id.company_desc_layout, "field 'mCompanyDescLayout'", LinearLayout.class);
        viewCompanyDescLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyAdmin = Utils.findRequiredViewAsType(source, R.id.company_admin, "field 'mCompanyAdmin'", TextView.class);
        target.mCompanyAuthText = Utils.findRequiredViewAsType(source, R.id.company_auth_text, "field 'mCompanyAuthText'", TextView.class);
        target.mCompanyBgImage = Utils.findRequiredViewAsType(source, R.id.company_bg_image, "field 'mCompanyBgImage'", UWImageView.class);
        target.mCompanyBg2 = Utils.findRequiredViewAsType(source, R.id.company_bg2, "field 'mCompanyBg2'", ImageView.class);
        target.mCompanyAccountImage = Utils.findRequiredViewAsType(source, R.id.company_account_image, "field 'mCompanyAccountImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.company_account_layout, "field 'mCompanyAccountLayout' and method 'onClick'");
        target.mCompanyAccountLayout = Utils.castView(view, R.id.company_account_layout, "field 'mCompanyAccountLayout'", LinearLayout.class);
        viewCompanyAccountLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views use a different naming style on the activity, but they are looked up and
        // cast in exactly the same way. The quoted description must match the field name so that
        // error messages point to the right member.
        target.imgPermissionLine = Utils.findRequiredViewAsType(source, R.id.img_permission_line, "field 'imgPermissionLine'", ImageView.class);
        target.tvPermissionRemind = Utils.findRequiredViewAsType(source, R.id.tv_permission_remind, "field 'tvPermissionRemind'", TextView.class);
        target.mCompanyPermissionImage = Utils.findRequiredViewAsType(source, R.id.company_permission_image, "field 'mCompanyPermissionImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.company_permission_layout, "field 'mCompanyPermissionLayout' and method 'onClick'");
        target.mCompanyPermissionLayout = Utils.castView(view, R.id.company_permission_layout, "field 'mCompanyPermissionLayout'", LinearLayout.class);
        viewCompanyPermissionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_job_manage_layout, "field 'mCompanyJobManageLayout' and method 'onClick'");
        target.mCompanyJobManageLayout = Utils.castView(view, R.id.company_job_manage_layout, "field 'mCompanyJobManageLayout'", LinearLayout.class);
        viewCompanyJobManageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyMyJob = Utils.findRequiredViewAsType(source, R.id.company_my_job, "field 'mCompanyMyJob'", TextView.class);
        view = Utils.findRequiredView(source, R.id.company_my_job_layout, "field 'mCompanyMyJobLayout' and method 'onClick'");
        target.mCompanyMyJobLayout = Utils.castView(view, R.id.company_my_job_layout, "field 'mCompanyMyJobLayout'", LinearLayout.class);
        viewCompanyMyJobLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The description names only the method because the activity has no field for this view.
        // The looked-up view is kept solely in viewCompanyNameLayout so its listener can be
        // removed later. The same holds for the four blocks that follow.
        view = Utils.findRequiredView(source, R.id.company_name_layout, "method 'onClick'");
        viewCompanyNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_type_layout, "method 'onClick'");
        viewCompanyTypeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_covers_layout, "method 'onClick'");
        viewCompanyCoversLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_member_layout, "method 'onClick'");
        viewCompanyMemberLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_bg_layout, "method 'onClick'");
        viewCompanyBgLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before any other work, so a repeated call fails at the check
        // above. The local copy keeps the activity reachable for the nulling below.
        this.target = null;

        // The nulling covers the 33 fields assigned in the constructor. If a new binding is added
        // there, it needs a matching line here, or the activity keeps a stale view reference.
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
        target.imgPermissionLine = null;
        target.tvPermissionRemind = null;
        target.mCompanyPermissionImage = null;
        target.mCompanyPermissionLayout = null;
        target.mCompanyJobManageLayout = null;
        target.mCompanyMyJob = null;
        target.mCompanyMyJobLayout = null;

        // Each listener is detached and only then is its field nulled; the opposite order would
        // throw NullPointerException. A new clickable view in the constructor needs both a
        // listener field and a pair of lines like these, or its listener keeps the activity
        // reachable from the view.
        viewCompanyMoreDetailLayout.setOnClickListener(null);
        viewCompanyMoreDetailLayout = null;
        viewCompanyAdminLayout.setOnClickListener(null);
        viewCompanyAdminLayout = null;
        viewCompanyExit.setOnClickListener(null);
        viewCompanyExit = null;
        viewCompanyAuthLayout.setOnClickListener(null);
        viewCompanyAuthLayout = null;
        viewCompanyContactLayout.setOnClickListener(null);
        viewCompanyContactLayout = null;
        viewCompanyDescLayout.setOnClickListener(null);
        viewCompanyDescLayout = null;
        viewCompanyAccountLayout.setOnClickListener(null);
        viewCompanyAccountLayout = null;
        viewCompanyPermissionLayout.setOnClickListener(null);
        viewCompanyPermissionLayout = null;
        viewCompanyJobManageLayout.setOnClickListener(null);
        viewCompanyJobManageLayout = null;
        viewCompanyMyJobLayout.setOnClickListener(null);
        viewCompanyMyJobLayout = null;
        viewCompanyNameLayout.setOnClickListener(null);
        viewCompanyNameLayout = null;
        viewCompanyTypeLayout.setOnClickListener(null);
        viewCompanyTypeLayout = null;
        viewCompanyCoversLayout.setOnClickListener(null);
        viewCompanyCoversLayout = null;
        viewCompanyMemberLayout.setOnClickListener(null);
        viewCompanyMemberLayout = null;
        viewCompanyBgLayout.setOnClickListener(null);
        viewCompanyBgLayout = null;
    }
}
