/*
 * Connects CompanyCreateActivity to its layout. bind looks up each required view by resource id in
 * the given source and casts it into the matching activity field. It also attaches debounced click
 * listeners that all forward to the activity's single onClick(View). unbind later clears the
 * eleven fields but leaves the listeners on the views.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

/**
 * The bound on T lets one binder serve CompanyCreateActivity and any subclass, since it only
 * touches fields and a method those inherit.
 */
public class CompanyCreateActivity$$ViewBinder<T extends CompanyCreateActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the description string as soon as an id is missing from source,
   * so binding stops there; fields bound earlier stay set and later ones stay null. castView fails
   * the same way when the view's type does not match the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_sign, "field 'mHeadBackSign'");
    target.mHeadBackSign = finder.castView(view, R.id.head_back_sign, "field 'mHeadBackSign'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.company_type, "field 'mCompanyType'");
    target.mCompanyType = finder.castView(view, R.id.company_type, "field 'mCompanyType'");
    view = finder.findRequiredView(source, R.id.company_logo_key, "field 'mCompanyLogoKey'");
    target.mCompanyLogoKey = finder.castView(view, R.id.company_logo_key, "field 'mCompanyLogoKey'");
    view = finder.findRequiredView(source, R.id.company_logo_tv, "field 'mCompanyLogoTv'");
    target.mCompanyLogoTv = finder.castView(view, R.id.company_logo_tv, "field 'mCompanyLogoTv'");
    view = finder.findRequiredView(source, R.id.company_logo_iv, "field 'mCompanyLogoIv'");
    target.mCompanyLogoIv = finder.castView(view, R.id.company_logo_iv, "field 'mCompanyLogoIv'");
    // tv_create is both a field and a click target, so the cast result is stored first and the
    // listener is then set on the same view reference.
    view = finder.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onClick'");
    target.mTvCreate = finder.castView(view, R.id.tv_create, "field 'mTvCreate'");
    // DebouncingOnClickListener drops clicks that arrive before a previous click from any such
    // listener has been handled, so a quick double tap on create reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_contact, "field 'mCompanyContact'");
    target.mCompanyContact = finder.castView(view, R.id.company_contact, "field 'mCompanyContact'");
    view = finder.findRequiredView(source, R.id.ali_service, "field 'mAli'");
    target.mAli = finder.castView(view, R.id.ali_service, "field 'mAli'");
    view = finder.findRequiredView(source, R.id.company_city_tv, "field 'mCompanyCityTv'");
    target.mCompanyCityTv = finder.castView(view, R.id.company_city_tv, "field 'mCompanyCityTv'");
    // From here on, the layouts are click targets only, with no field, so unbind has nothing to
    // clear for them. Each one forwards the clicked view so onClick can tell them apart.
    view = finder.findRequiredView(source, R.id.company_ali_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    view = finder.findRequiredView(source, R.id.company_logo_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_contact_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_city_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled, so any use of them after this call sees null. The listeners stay
   * attached and still reference target.
   */
  @Override public void unbind(T target) {
    target.mHeadBackSign = null;
    target.mHeadTitle = null;
    target.mCompanyName = null;
    target.mCompanyType = null;
    target.mCompanyLogoKey = null;
    target.mCompanyLogoTv = null;
    target.mCompanyLogoIv = null;
    target.mTvCreate = null;
    target.mCompanyContact = null;
    target.mAli = null;
    target.mCompanyCityTv = null;
  }
}
