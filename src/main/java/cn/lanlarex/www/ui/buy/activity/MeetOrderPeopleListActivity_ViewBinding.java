/*
 * Connects a MeetOrderPeopleListActivity to the views under a source view and routes clicks on
 * three of them to its onViewClicked method. The constructor fills each activity field with a
 * required lookup by resource id. In ButterKnife a required lookup throws at bind time if the view
 * is missing or of the wrong type, and the message names the field. The three clickable views are
 * also kept here, so unbind can later detach their listeners and clear every field it set.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class MeetOrderPeopleListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that were already cleared.
   */
  private MeetOrderPeopleListActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View textButtonView;

  private View textSaveView;

  private View orderPaymentLayView;

  public MeetOrderPeopleListActivity_ViewBinding(final MeetOrderPeopleListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeadViewBack = Utils.findRequiredViewAsType(source, R.id.head_view_back, "field 'mHeadViewBack'", LinearLayout.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mRentHourMeetOrderLayText = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_lay_text, "field 'mRentHourMeetOrderLayText'", TextView.class);
    // A plain lookup is used here instead of the typed one, because the raw view is needed to
    // attach the listener; castView then checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.rent_hour_meet_order_lay_text_button, "field 'mRentHourMeetOrderLayTextButton' and method 'onViewClicked'");
    target.mRentHourMeetOrderLayTextButton = Utils.castView(view, R.id.rent_hour_meet_order_lay_text_button, "field 'mRentHourMeetOrderLayTextButton'", FrameLayout.class);
    textButtonView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before its posted
    // re-enable runs, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, so the activity has to tell them apart by
        // the id of the view it is passed.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the button above: find, cast to FrameLayout, keep the view for unbind, then
    // attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.rent_hour_meet_order_lay_text_save, "field 'mRentHourMeetOrderLayTextSave' and method 'onViewClicked'");
    target.mRentHourMeetOrderLayTextSave = Utils.castView(view, R.id.rent_hour_meet_order_lay_text_save, "field 'mRentHourMeetOrderLayTextSave'", FrameLayout.class);
    textSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRentHourMeetOrderLay = Utils.findRequiredViewAsType(source, R.id.rent_hour_meet_order_lay, "field 'mRentHourMeetOrderLay'", LinearLayout.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mRentHourPeopleList = Utils.findRequiredViewAsType(source, R.id.rent_hour_people_list, "field 'mRentHourPeopleList'", RecyclerView.class);
    target.mMeetPeopleAddTex = Utils.findRequiredViewAsType(source, R.id.meet_people_add_tex, "field 'mMeetPeopleAddTex'", TextView.class);
    // The resource id is spelled order_payment_Lay, with a capital L, and must match the layout
    // exactly.
    view = Utils.findRequiredView(source, R.id.order_payment_Lay, "field 'mOrderPaymentLay' and method 'onViewClicked'");
    target.mOrderPaymentLay = Utils.castView(view, R.id.order_payment_Lay, "field 'mOrderPaymentLay'", LinearLayout.class);
    orderPaymentLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last field bound; every field set in this constructor is nulled again in unbind.
    target.headBackSign = Utils.findRequiredViewAsType(source, R.id.head_back_sign, "field 'headBackSign'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetOrderPeopleListActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadViewBack = null;
    target.mHeadTitle = null;
    target.mRentHourMeetOrderLayText = null;
    target.mRentHourMeetOrderLayTextButton = null;
    target.mRentHourMeetOrderLayTextSave = null;
    target.mRentHourMeetOrderLay = null;
    target.mHeadLayout = null;
    target.mRentHourPeopleList = null;
    target.mMeetPeopleAddTex = null;
    target.mOrderPaymentLay = null;
    target.headBackSign = null;

    // Detaching the listeners matters because each anonymous listener holds the target activity,
    // and the view would otherwise keep the activity reachable.
    textButtonView.setOnClickListener(null);
    textButtonView = null;
    textSaveView.setOnClickListener(null);
    textSaveView = null;
    orderPaymentLayView.setOnClickListener(null);
    orderPaymentLayView = null;
  }
}
