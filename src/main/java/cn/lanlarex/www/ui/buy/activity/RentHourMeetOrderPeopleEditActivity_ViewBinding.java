/*
 * Binds the contact row and the country-code label of RentHourMeetOrderPeopleEditActivity to its
 * fields and sends their clicks to onViewClicked through debounced listeners. unbind clears the
 * fields and listeners and can run only once.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class RentHourMeetOrderPeopleEditActivity_ViewBinding implements Unbinder {
  private RentHourMeetOrderPeopleEditActivity target;

  private View addContactView;

  private View countryCodeView;

  public RentHourMeetOrderPeopleEditActivity_ViewBinding(
      final RentHourMeetOrderPeopleEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.add_contact_layout, "field 'mAddContactLayout' and method 'onViewClicked'");
    target.mAddContactLayout = Utils.castView(view, R.id.add_contact_layout, "field 'mAddContactLayout'", LinearLayout.class);
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_hour_order_countrycode, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.rent_hour_order_countrycode, "field 'tvCountryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentHourMeetOrderPeopleEditActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddContactLayout = null;
    target.tvCountryCode = null;

    // Listeners are removed from the kept view references, because the target's fields have
    // already been set to null.
    addContactView.setOnClickListener(null);
    addContactView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
  }
}
