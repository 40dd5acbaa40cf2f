/*
 * Binds CompanyBaseInfoActivity's views with ButterKnife. Required views found in source fill the
 * activity's @BindView fields. Six rows get debounced click listeners that call onDescClick,
 * onAliClick, onLogoClick, onTypeClick, onContactClick and onCompanyName. unbind nulls those
 * fields and removes the six listeners, and a second call throws IllegalStateException.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CompanyBaseInfoActivity_ViewBinding implements Unbinder {
  private CompanyBaseInfoActivity target;

  /**
   * The field view is the working variable for every lookup in the constructor and ends up holding
   * the company name row. view1 to view5 hold the description, Ali, logo, type and contact rows so
   * unbind can detach them.
   */
  private View view;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;

  public CompanyBaseInfoActivity_ViewBinding(final CompanyBaseInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or has another view
    // type.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'mCompanyType'", TextView.class);
    target.mGroupCoversImage = Utils.findRequiredViewAsType(source, R.id.group_covers_image, "field 'mGroupCoversImage'", UWImageView.class);
    target.mCompanyContact = Utils.findRequiredViewAsType(source, R.id.company_contact, "field 'mCompanyContact'", TextView.class);
    target.mCompanyDesc = Utils.findRequiredViewAsType(source, R.id.company_desc, "field 'mCompanyDesc'", TextView.class);
    // The description and Ali rows are both fields and click targets. Each is looked up once, cast
    // to LinearLayout, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.company_desc_layout, "field 'mCompanyDescLayout' and method 'onDescClick'");
    target.mCompanyDescLayout = Utils.castView(view, R.id.company_desc_layout, "field 'mCompanyDescLayout'", LinearLayout.class);
    view1 = view;
    // The debounced listener drops taps that arrive before the main thread re-enables it, so a
    // double tap opens one child screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_ali_layout, "field 'mCompanyAliLayout' and method 'onAliClick'");
    target.mCompanyAliLayout = Utils.castView(view, R.id.company_ali_layout, "field 'mCompanyAliLayout'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliClick();
      }
    });
    target.mCompanyAliStatus = Utils.findRequiredViewAsType(source, R.id.company_ali_status, "field 'mCompanyAliStatus'", TextView.class);
    // The logo, type and contact rows have no field in the activity and are kept here only to
    // carry clicks.
    view = Utils.findRequiredView(source, R.id.company_covers_layout, "method 'onLogoClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_type_layout, "method 'onTypeClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_contact_layout, "method 'onContactClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_name_layout, "method 'onCompanyName'");
    // The name row stays in the field view, which unbind detaches last.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyName();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before clearing, so a repeated unbind sees null and throws.
    CompanyBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mCompanyName = null;
    target.mCompanyType = null;
    target.mGroupCoversImage = null;
    target.mCompanyContact = null;
    target.mCompanyDesc = null;
    target.mCompanyDescLayout = null;
    target.mCompanyAliLayout = null;
    target.mCompanyAliStatus = null;

    // Listeners are removed before the references are dropped, so the rows no longer reach the
    // activity through the anonymous classes.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
