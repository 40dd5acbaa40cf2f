/*
 * Holds direct references to the views of the rent order detail screen and to three nested layout
 * bindings, and keeps those nested bindings in step with this one. The constructor resolves every
 * view into a 39-slot array through the static include and id tables, then registers the nested
 * bindings as children. invalidateAll, hasPendingBindings and executeBindings each pass the work
 * on to the header, meet-content and station-content bindings. State is a single dirty-bit word
 * guarded by the instance lock: bits 0x1 and 0x2 mark changes reported by the meet and station
 * bindings, and 0x4 marks a full refresh.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class ActivityRentOrderDetailBinding extends ViewDataBinding {
  /**
   * Include table for the 39 binding slots; the static block registers which layouts are included
   * under slots 0 and 1 and which slots their bindings land in.
   */
  private static final IncludedLayouts INCLUDES2 = new IncludedLayouts(39);
  
  /**
   * Maps view resource ids to slots 5 through 38 of the bindings array, so views that carry no
   * binding tag are still found by their id.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  
  public final LinearLayout layoutPay;
  
  public final ViewRentOrderDetailMeetContentBinding rentOrderDetailMeetContent;
  
  public final ViewRentOrderDetailStationContentBinding rentOrderDetailStationContent;
  
  private final HeadAllLayoutBinding headAllLayout;
  
  private final LinearLayout headContainer;
  
  private final LinearLayout stationContainer;
  
  public final RelativeLayout orderCoupon;
  
  public final TextView rentHourOrderActual;
  
  public final TextView rentHourOrderActualText;
  
  public final TextView rentHourOrderCompanyName;
  
  public final TextView rentHourOrderCompanyNameText;
  
  public final TextView rentHourOrderCost;
  
  public final TextView rentHourOrderCostText;
  
  public final TextView rentHourOrderDeduction;
  
  public final TextView rentHourOrderDeductionText;
  
  public final RelativeLayout rentHourOrderDetailsReserve;
  
  public final TextView rentHourOrderPayType;
  
  public final TextView rentHourOrderPayTypeText;
  
  public final TextView rentHourOrderPromptOne;
  
  public final TextView rentHourOrderPromptThree;
  
  public final TextView rentHourOrderPromptTwo;
  
  public final TextView rentHourOrderTime;
  
  public final TextView rentHourOrderTimeText;
  
  public final LinearLayout rentOrderRefundLayout;
  
  public final TextView rentOrderRefundReason;
  
  public final TextView rentOrderRefundReasonKey;
  
  public final RelativeLayout rentOrderRefundReasonLayout;
  
  public final TextView rentOrderRefundStatus;
  
  public final TextView rentOrderRefundStatusKey;
  
  public final TextView rentOrderRefundTime;
  
  public final TextView rentOrderRefundTimeKey;
  
  public final RelativeLayout rentOrderRefundTimeLayout;
  
  public final ScrollView scrollView;
  
  public final TextView orderDetailNumberStatus;
  
  public final TextView orderDetailNumberTitle;
  
  public final TextView orderDetailNumberValue;
  
  public final TextView payCancel;
  
  public final TextView payCancel2;
  
  public final TextView payNow;
  
  /**
   * Starts with every bit set; the constructor's call to invalidateAll immediately replaces it
   * with 0x4.
   */
  private long mDirtyFlags = -1L;
  
  public ActivityRentOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 passed up is the number of local field ids this binding handles, matching cases 0 and
    // 1 in onFieldChange.
    super(bindingComponent, root, 2);
    // Slots follow the static tables: 0 and 1 are the tagged containers, 2 to 4 the included
    // bindings, and 5 to 38 the views looked up by id; a slot holding a different type than its
    // cast throws ClassCastException here.
    Object[] bindings = mapBindings(bindingComponent, root, 39, INCLUDES2, VIEWS_WITH_IDS);
    this.layoutPay = (LinearLayout)bindings[36];
    this.rentOrderDetailMeetContent = (ViewRentOrderDetailMeetContentBinding)bindings[3];
    // Registering each included binding as a child ties it to this binding's lifecycle, so it is
    // refreshed along with this one.
    setContainedBinding(this.rentOrderDetailMeetContent);
    this.rentOrderDetailStationContent = (ViewRentOrderDetailStationContentBinding)bindings[4];
    setContainedBinding(this.rentOrderDetailStationContent);
    this.headAllLayout = (HeadAllLayoutBinding)bindings[2];
    setContainedBinding(this.headAllLayout);
    this.headContainer = (LinearLayout)bindings[0];
    // The two containers were found by their binding tag; the tag is cleared once the reference is
    // held.
    this.headContainer.setTag(null);
    this.stationContainer = (LinearLayout)bindings[1];
    this.stationContainer.setTag(null);
    this.orderCoupon = (RelativeLayout)bindings[16];
    this.rentHourOrderActual = (TextView)bindings[19];
    this.rentHourOrderActualText = (TextView)bindings[20];
    this.rentHourOrderCompanyName = (TextView)bindings[13];
    this.rentHourOrderCompanyNameText = (TextView)bindings[12];
    this.rentHourOrderCost = (TextView)bindings[15];
    this.rentHourOrderCostText = (TextView)bindings[14];
    this.rentHourOrderDeduction = (TextView)bindings[18];
    this.rentHourOrderDeductionText = (TextView)bindings[17];
    this.rentHourOrderDetailsReserve = (RelativeLayout)bindings[9];
    this.rentHourOrderPayType = (TextView)bindings[11];
    this.rentHourOrderPayTypeText = (TextView)bindings[10];
    this.rentHourOrderPromptOne = (TextView)bindings[32];
    this.rentHourOrderPromptThree = (TextView)bindings[34];
    this.rentHourOrderPromptTwo = (TextView)bindings[33];
    this.rentHourOrderTime = (TextView)bindings[22];
    this.rentHourOrderTimeText = (TextView)bindings[21];
    this.rentOrderRefundLayout = (LinearLayout)bindings[23];
    this.rentOrderRefundReason = (TextView)bindings[31];
    this.rentOrderRefundReasonKey = (TextView)bindings[30];
    this.rentOrderRefundReasonLayout = (RelativeLayout)bindings[29];
    this.rentOrderRefundStatus = (TextView)bindings[25];
    this.rentOrderRefundStatusKey = (TextView)bindings[24];
    this.rentOrderRefundTime = (TextView)bindings[28];
    this.rentOrderRefundTimeKey = (TextView)bindings[27];
    this.rentOrderRefundTimeLayout = (RelativeLayout)bindings[26];
    this.scrollView = (ScrollView)bindings[5];
    this.orderDetailNumberStatus = (TextView)bindings[8];
    this.orderDetailNumberTitle = (TextView)bindings[6];
    this.orderDetailNumberValue = (TextView)bindings[7];
    this.payCancel = (TextView)bindings[37];
    this.payCancel2 = (TextView)bindings[35];
    this.payNow = (TextView)bindings[38];
    // Tagging the root with this binding lets the root view be mapped back to it; invalidateAll
    // then schedules the first binding pass.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the meet-content binding and 1 the station-content binding; any other id
    // is ignored and reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeMeetContent((ViewRentOrderDetailMeetContentBinding)object, fieldId);
      case 1:
        return onChangeStationContent((ViewRentOrderDetailStationContentBinding)object, fieldId);
    } 
    return false;
  }
  
  private boolean onChangeMeetContent(ViewRentOrderDetailMeetContentBinding MeetContent, int fieldId) {
    // Only field id 0 marks this binding dirty: it sets bit 0x1 for the next executeBindings and
    // returns true, which makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeStationContent(ViewRentOrderDetailStationContentBinding StationContent, int fieldId) {
    // Same rule as for the meet content, but the change is recorded in bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR: pending 0x1 or 0x2 bits are dropped in favour of the
      // full-refresh bit 0x4, and the three children are invalidated too, so the next pass redraws
      // everything.
      this.mDirtyFlags = 4L;
    } 
    this.headAllLayout.invalidateAll();
    this.rentOrderDetailMeetContent.invalidateAll();
    this.rentOrderDetailStationContent.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Work is pending if this binding has any dirty bit, or if any of the three included
      // bindings still has work; the children are checked outside the lock.
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.headAllLayout.hasPendingBindings())
      return true; 
    if (this.rentOrderDetailMeetContent.hasPendingBindings())
      return true; 
    if (this.rentOrderDetailStationContent.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    // Reading and clearing the flags under one lock means a change reported while this pass runs
    // sets fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // No view of this layout takes a bound value, so the pass consists of running each included
    // binding's pending work, header first.
    executeBindingsOn(this.headAllLayout);
    executeBindingsOn(this.rentOrderDetailMeetContent);
    executeBindingsOn(this.rentOrderDetailStationContent);
  }
  
  public static ActivityRentOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's tag string is accepted; a view whose tag is null, for
    // example, fails the check and the exception message ends in "view:null".
    if ("layout/activity_rent_order_detail_0".equals(view.getTag()))
      return new ActivityRentOrderDetailBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  static {
    // Slot 0 hosts the header include, bound into slot 2; slot 1 hosts the meet and station
    // includes, bound into slots 3 and 4 in that order.
    INCLUDES2.setIncludes(0, new String[] { "head_all_layout" }, new int[] { 2 }, new int[] { R.layout.head_all_layout });
    INCLUDES2.setIncludes(1, new String[] { "view_rent_order_detail_meet_content", "view_rent_order_detail_station_content" }, new int[] { 3, 4 }, new int[] { R.layout.view_rent_order_detail_meet_content, R.layout.view_rent_order_detail_station_content });
    // Each id must exist in the layout; if mapBindings finds no view for an id, its slot stays
    // null and the matching field is null.
    VIEWS_WITH_IDS.put(R.id.scroll_view, 5);
    VIEWS_WITH_IDS.put(R.id.tv_order_detail_number_title, 6);
    VIEWS_WITH_IDS.put(R.id.tv_order_detail_number_value, 7);
    VIEWS_WITH_IDS.put(R.id.tv_order_detail_number_status, 8);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_details_reserve, 9);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_pay_type_text, 10);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_pay_type, 11);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_company_name_text, 12);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_company_name, 13);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_cost_text, 14);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_cost, 15);
    VIEWS_WITH_IDS.put(R.id.order_coupon, 16);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_deduction_text, 17);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_deduction, 18);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_actual, 19);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_actual_text, 20);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_time_text, 21);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_time, 22);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_layout, 23);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_status_key, 24);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_status, 25);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_time_layout, 26);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_time_key, 27);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_time, 28);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_reason_layout, 29);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_reason_key, 30);
    VIEWS_WITH_IDS.put(R.id.rent_order_refund_reason, 31);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_prompt_one, 32);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_prompt_two, 33);
    VIEWS_WITH_IDS.put(R.id.rent_hour_order_prompt_three, 34);
    VIEWS_WITH_IDS.put(R.id.tv_pay_cancel2, 35);
    VIEWS_WITH_IDS.put(R.id.layout_pay, 36);
    VIEWS_WITH_IDS.put(R.id.tv_pay_cancel, 37);
    VIEWS_WITH_IDS.put(R.id.tv_pay_now, 38);
  }
}
