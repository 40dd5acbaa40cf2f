/*
 * Binds the rent order detail screen, which holds no variables of its own and composes three child
 * bindings: a title bar header and meet and station content sections. The constructor locates 39
 * views, hands most to the ActivityRentOrderDetailBinding constructor and registers each child
 * with setContainedBinding. Invalidation and pending checks are forwarded to every child, and
 * executeBindings runs each child's bindings. Changes reported by the meet and station children
 * set dirty bits here through onFieldChange.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

public class RentOrderDetailBindingImpl extends ActivityRentOrderDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 39 slots in all. The root, slot 0, includes head_all_layout into slot 2, and the layout in
    // slot 1 includes the meet and station content layouts into slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    sIncludes.setIncludes(
        0, new String[] {"head_all_layout"}, new int[] {2}, new int[] {R.layout.head_all_layout});
    sIncludes.setIncludes(
        1, new String[] {"view_rent_order_detail_meet_content", "view_rent_order_detail_station_content"}, new int[] {3, 4}, new int[] {R.layout.view_rent_order_detail_meet_content, R.layout.view_rent_order_detail_station_content});
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 38 are views found by id; with slots 0 to 4 this makes the 39 that mapBindings is
    // asked for.
    sViewsWithIds.put(R.id.scroll_view, 5);
    sViewsWithIds.put(R.id.tv_order_detail_number_title, 6);
    sViewsWithIds.put(R.id.tv_order_detail_number_value, 7);
    sViewsWithIds.put(R.id.tv_order_detail_number_status, 8);
    sViewsWithIds.put(R.id.rent_hour_order_details_reserve, 9);
    sViewsWithIds.put(R.id.rent_hour_order_pay_type_text, 10);
    sViewsWithIds.put(R.id.rent_hour_order_pay_type, 11);
    sViewsWithIds.put(R.id.rent_hour_order_company_name_text, 12);
    sViewsWithIds.put(R.id.rent_hour_order_company_name, 13);
    sViewsWithIds.put(R.id.rent_hour_order_cost_text, 14);
    sViewsWithIds.put(R.id.rent_hour_order_cost, 15);
    sViewsWithIds.put(R.id.order_coupon, 16);
    sViewsWithIds.put(R.id.rent_hour_order_deduction_text, 17);
    sViewsWithIds.put(R.id.rent_hour_order_deduction, 18);
    sViewsWithIds.put(R.id.rent_hour_order_actual, 19);
    sViewsWithIds.put(R.id.rent_hour_order_actual_text, 20);
    sViewsWithIds.put(R.id.rent_hour_order_time_text, 21);
    sViewsWithIds.put(R.id.rent_hour_order_time, 22);
    sViewsWithIds.put(R.id.rent_order_refund_layout, 23);
    sViewsWithIds.put(R.id.rent_order_refund_status_key, 24);
    sViewsWithIds.put(R.id.rent_order_refund_status, 25);
    sViewsWithIds.put(R.id.rent_order_refund_time_layout, 26);
    sViewsWithIds.put(R.id.rent_order_refund_time_key, 27);
    sViewsWithIds.put(R.id.rent_order_refund_time, 28);
    sViewsWithIds.put(R.id.rent_order_refund_reason_layout, 29);
    sViewsWithIds.put(R.id.rent_order_refund_reason_key, 30);
    sViewsWithIds.put(R.id.rent_order_refund_reason, 31);
    sViewsWithIds.put(R.id.rent_hour_order_prompt_one, 32);
    sViewsWithIds.put(R.id.rent_hour_order_prompt_two, 33);
    sViewsWithIds.put(R.id.rent_hour_order_prompt_three, 34);
    sViewsWithIds.put(R.id.tv_pay_cancel2, 35);
    sViewsWithIds.put(R.id.layout_pay, 36);
    sViewsWithIds.put(R.id.tv_pay_cancel, 37);
    sViewsWithIds.put(R.id.tv_pay_now, 38);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final AbstractTitleBarBinding headAllLayout;
  @NonNull
  private final android.widget.LinearLayout payLayoutTop;
  @NonNull
  private final android.widget.LinearLayout payLayoutBottom;

  public RentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private RentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 covers the meet content as field 0 and the station content as
    // field 1, the two children whose changes onFieldChange handles; the header is contained but
    // not observed as a field.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[36]
        , (MeetContentBinding) bindings[3]
        , (StationContentBinding) bindings[4]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[30]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[38]
        );
    // Each child is registered as a contained binding of this one; the header follows once its
    // field is assigned below.
    setContainedBinding(this.meetContent);
    setContainedBinding(this.stationContent);
    this.headAllLayout = (AbstractTitleBarBinding) bindings[2];
    setContainedBinding(this.headAllLayout);
    // Slots 0 and 1 are the two pay layouts that host the includes; only their tags are cleared
    // here.
    this.payLayoutTop = (android.widget.LinearLayout) bindings[0];
    this.payLayoutTop.setTag(null);
    this.payLayoutBottom = (android.widget.LinearLayout) bindings[1];
    this.payLayoutBottom.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; 0x1 and 0x2 come from meet and station content changes.
        mDirtyFlags = 0x4L;
    }
    // Each child is invalidated too, so a full rebind here redraws the header and both content
    // sections.
    headAllLayout.invalidateAll();
    meetContent.invalidateAll();
    stationContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any child counts as pending here, checked after this binding's own flags.
    if (headAllLayout.hasPendingBindings()) {
        return true;
    }
    if (meetContent.hasPendingBindings()) {
        return true;
    }
    if (stationContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read: whatever bit is set, the pass below runs every
      // child in the same order, header, meet, then station.
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.headAllLayout);
    executeBindingsOn(this.meetContent);
    executeBindingsOn(this.stationContent);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the meet content and 1 the station content, matching the local field count
    // given to the constructor.
    switch (localFieldId) {
      case 0 :
        return onMeetContentChanged((MeetContentBinding) object, fieldId);
      case 1 :
        return onStationContentChanged((StationContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onMeetContentChanged(MeetContentBinding binding, int fieldId) {
    // fieldId 0 marks a change to the whole child; for example it turns flags 0 into 0x1 and
    // returns true, which asks for a rebind. Any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  private boolean onStationContentChanged(StationContentBinding binding, int fieldId) {
    // Same rule as the meet content, using bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
}
