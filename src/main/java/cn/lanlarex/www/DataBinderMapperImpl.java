/*
 * Turns an inflated root view and its layout resource id into the matching ViewDataBinding object
 * for this module's layouts, and answers the reverse lookups a data binding mapper must provide.
 * getDataBinder first converts the R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then switches on that number and checks the root view's tag before it
 * constructs the binding class. getLayoutId goes the other way, from a tag string to an R.layout
 * id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding variable id into
 * its name through InnerBrLookup. Every table is filled once in a static initializer and only read
 * afterwards within this class. collectDependencies returns the mappers of other modules and
 * libraries that sit alongside this one.
 */
package cn.lanlarex.www;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.binding.ActivityDetailBinding;
import cn.lanlarex.www.binding.ActivityItemBinding;
import cn.lanlarex.www.binding.PerfectBindingImpl;
import cn.lanlarex.www.binding.PositionFormBindingImpl;
import cn.lanlarex.www.binding.InfoTextBindingImpl;
import cn.lanlarex.www.binding.RentOrderDetailBindingImpl;
import cn.lanlarex.www.binding.ReasonApplyBinding;
import cn.lanlarex.www.binding.RentRefundDetailBinding2;
import cn.lanlarex.www.binding.PerfectRecyclerItemBinding;
import cn.lanlarex.www.binding.PerfectTextItemBinding;
import cn.lanlarex.www.binding.ShopSkuDetailBinding;
import cn.lanlarex.www.binding.RentHourMeetOrderBinding;
import cn.lanlarex.www.binding.ShortcutBinding;
import cn.lanlarex.www.binding.FragmentContentBinding;
import cn.lanlarex.www.binding.UserInfoBinding;
import cn.lanlarex.www.binding.BleOpenCloseBinding;
import cn.lanlarex.www.binding.BleOpenDialogBinding;
import cn.lanlarex.www.binding.PersonalFragmentBinding;
import cn.lanlarex.www.binding.TitleBarBinding;
import cn.lanlarex.www.binding.TitleShareBinding;
import cn.lanlarex.www.binding.IncludeRefundReasonEnBinding;
import cn.lanlarex.www.binding.IncludeRefundReasonBinding;
import cn.lanlarex.www.binding.IncludeShadowLineBinding;
import cn.lanlarex.www.binding.IncludeWithdrawBinding;
import cn.lanlarex.www.binding.IncludeWithdrawResultBinding;
import cn.lanlarex.www.binding.ItemMedalBinding2;
import cn.lanlarex.www.binding.OrderPaymentBinding2;
import cn.lanlarex.www.binding.PerfectInfoActivityBinding;
import cn.lanlarex.www.binding.RentHourMeetOrderAreaTimeBinding;
import cn.lanlarex.www.binding.RentHourMeetOrderBinding2;
import cn.lanlarex.www.binding.RentPeopleListBinding;
import cn.lanlarex.www.binding.RentHourServiceOrderBinding;
import cn.lanlarex.www.binding.RentHourWarnBinding;
import cn.lanlarex.www.binding.OrderConfirmPromptBinding;
import cn.lanlarex.www.binding.RentHourOrderDetailBinding;
import cn.lanlarex.www.binding.RentHourServiceAreaBinding;
import cn.lanlarex.www.binding.IdentityInfoBinding;
import cn.lanlarex.www.binding.CreditTaskBinding;
import cn.lanlarex.www.binding.ActivityFreeBindingImpl;
import cn.lanlarex.www.binding.ActivityPaidBindingImpl;
import cn.lanlarex.www.binding.PersonalInfoBindingImpl;
import cn.lanlarex.www.binding.PerfectFlowBindingImpl;
import cn.lanlarex.www.binding.MedalDetailBindingImpl;
import cn.lanlarex.www.binding.MedalItemBinding2;
import cn.lanlarex.www.binding.RoomReserveBinding;
import cn.lanlarex.www.binding.MyMedalsBinding;
import cn.lanlarex.www.binding.PerfectInfoBinding;
import cn.lanlarex.www.binding.StationOrderConfirmBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves data binding classes for the layouts of the cn.lanlarex.www module. Each layout is known
 * here under three keys that must stay in step: its R.layout id, a local number from 1 to 47, and
 * its tag string "layout/<name>_0". Adding or removing a layout means changing the constant list,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and InnerLayoutIdLookup together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this module". A layout given the number 0 could
   * never be resolved.
   */
  private static final int LAYOUT_ACTIVITYACTIVITIESFREEORDERDETAILS = 1;

  private static final int LAYOUT_ACTIVITYACTIVITIESNOFREEORDERDETAILS = 2;

  private static final int LAYOUT_ACTIVITYATTESTATIONNAME = 3;

  private static final int LAYOUT_ACTIVITYCREDITTOAST = 4;

  private static final int LAYOUT_ACTIVITYDETAILSFREE = 5;

  private static final int LAYOUT_ACTIVITYDETAILSNOFREE = 6;

  private static final int LAYOUT_ACTIVITYENTRANCE = 7;

  private static final int LAYOUT_ACTIVITYINTERESTCHOOSE = 8;

  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 9;

  private static final int LAYOUT_ACTIVITYMEDALGET = 10;

  private static final int LAYOUT_ACTIVITYMEETINGROOMORDERCONFIRM = 11;

  private static final int LAYOUT_ACTIVITYMYMEDAL = 12;

  private static final int LAYOUT_ACTIVITYPERFECTBASEINFO = 13;

  private static final int LAYOUT_ACTIVITYPERFECTCOMPANYFILTER = 14;

  private static final int LAYOUT_ACTIVITYPERFECTCOMPANYINFO = 15;

  private static final int LAYOUT_ACTIVITYPERFECTMOREINFO = 16;

  private static final int LAYOUT_ACTIVITYRENTORDERDETAIL = 17;

  private static final int LAYOUT_ACTIVITYRENTORDERREFUNDAPPLY = 18;

  private static final int LAYOUT_ACTIVITYRENTREFUNDDETAIL = 19;

  private static final int LAYOUT_ACTIVITYSCHOOLCHOOSE = 20;

  private static final int LAYOUT_ACTIVITYSCHOOLCREATE = 21;

  private static final int LAYOUT_ACTIVITYSHOPDETAIL = 22;

  private static final int LAYOUT_ACTIVITYSHORTRENTMEETORDERCONFIRM = 23;

  private static final int LAYOUT_ACTIVITYSHORTCUTSSETTING = 24;

  private static final int LAYOUT_ACTIVITYSTATIONORDERCONFIRM = 25;

  private static final int LAYOUT_ACTIVITYUPDATEPWD = 26;

  private static final int LAYOUT_ACTIVITYUSERINFO = 27;

  /**
   * The numbers follow the ASCII order of the layout names, so the activity_ layouts come first
   * and dialog, fragment, head, include and other layouts follow. A value only has to be unique
   * and above 0, because every use goes through the constant's name.
   */
  private static final int LAYOUT_DIALOGBLEOPEN = 28;

  private static final int LAYOUT_FRAGMENTBLEOPEN2 = 29;

  private static final int LAYOUT_FRAGMENTPERSONAL = 30;

  private static final int LAYOUT_HEADALLLAYOUT = 31;

  private static final int LAYOUT_HEADSHARE = 32;

  private static final int LAYOUT_INCLUDEREFUNDREASON = 33;

  private static final int LAYOUT_INCLUDESHADOWLINE = 34;

  private static final int LAYOUT_INCLUDEWITHDRAW = 35;

  private static final int LAYOUT_INCLUDEWITHDRAWRESULT = 36;

  private static final int LAYOUT_ITEMMEDAL = 37;

  private static final int LAYOUT_ORDERPAYMENT = 38;

  private static final int LAYOUT_PERFECTINFOACTIVITY = 39;

  private static final int LAYOUT_RENTHOURMEETORDERAREATIME = 40;

  private static final int LAYOUT_RENTHOURMEETORDERMONEY = 41;

  private static final int LAYOUT_RENTHOURMEETORDERPEOPLEDOWN = 42;

  private static final int LAYOUT_RENTHOURMEETORDERSERVICE = 43;

  private static final int LAYOUT_RENTHOURMEETORDERWARN = 44;

  private static final int LAYOUT_RENTHOUTORDERPROMPT = 45;

  private static final int LAYOUT_VIEWRENTORDERDETAILMEETCONTENT = 46;

  /**
   * This is the highest local number, and it equals the count of layouts, which is also the
   * starting capacity of INTERNAL_LAYOUT_ID_LOOKUP. A new layout would take 48.
   */
  private static final int LAYOUT_VIEWRENTORDERDETAILSTATIONCONTENT = 47;

  // Maps R.layout ids to the local layout numbers above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put links one R.layout id to its local number. A layout left out here makes
    // getDataBinder return null for it even if its switch case exists, because the lookup yields
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities_free_order_details, LAYOUT_ACTIVITYACTIVITIESFREEORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities_nofree_order_details, LAYOUT_ACTIVITYACTIVITIESNOFREEORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attestation_name, LAYOUT_ACTIVITYATTESTATIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_toast, LAYOUT_ACTIVITYCREDITTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_free, LAYOUT_ACTIVITYDETAILSFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_nofree, LAYOUT_ACTIVITYDETAILSNOFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance, LAYOUT_ACTIVITYENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interest_choose, LAYOUT_ACTIVITYINTERESTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_get, LAYOUT_ACTIVITYMEDALGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meetingroom_order_confirm, LAYOUT_ACTIVITYMEETINGROOMORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_medal, LAYOUT_ACTIVITYMYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_base_info, LAYOUT_ACTIVITYPERFECTBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_company_filter, LAYOUT_ACTIVITYPERFECTCOMPANYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_company_info, LAYOUT_ACTIVITYPERFECTCOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_more_info, LAYOUT_ACTIVITYPERFECTMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_order_detail, LAYOUT_ACTIVITYRENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_order_refund_apply, LAYOUT_ACTIVITYRENTORDERREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_refund_detail, LAYOUT_ACTIVITYRENTREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_choose, LAYOUT_ACTIVITYSCHOOLCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_create, LAYOUT_ACTIVITYSCHOOLCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_detail, LAYOUT_ACTIVITYSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_rent_meet_order_confirm, LAYOUT_ACTIVITYSHORTRENTMEETORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shortcuts_setting, LAYOUT_ACTIVITYSHORTCUTSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_order_confirm, LAYOUT_ACTIVITYSTATIONORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ble_open, LAYOUT_DIALOGBLEOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_open2, LAYOUT_FRAGMENTBLEOPEN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_all_layout, LAYOUT_HEADALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_share, LAYOUT_HEADSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_refund_reason, LAYOUT_INCLUDEREFUNDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_shadow_line, LAYOUT_INCLUDESHADOWLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_withdraw, LAYOUT_INCLUDEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_withdraw_result, LAYOUT_INCLUDEWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medal, LAYOUT_ITEMMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_payment, LAYOUT_ORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perfect_info_activity, LAYOUT_PERFECTINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rent_hour_meet_order_area_time, LAYOUT_RENTHOURMEETORDERAREATIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rent_hour_meet_order_money, LAYOUT_RENTHOURMEETORDERMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rent_hour_meet_order_people_down, LAYOUT_RENTHOURMEETORDERPEOPLEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rent_hour_meet_order_service, LAYOUT_RENTHOURMEETORDERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rent_hour_meet_order_warn, LAYOUT_RENTHOURMEETORDERWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rent_hout_order_prompt, LAYOUT_RENTHOUTORDERPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rent_order_detail_meet_content, LAYOUT_VIEWRENTORDERDETAILMEETCONTENT);
    // After this block the array holds 47 entries, one per constant. The layout-en variant needs
    // no entry of its own because both variants share R.layout.include_refund_reason.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rent_order_detail_station_content, LAYOUT_VIEWRENTORDERDETAILSTATIONCONTENT);
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId R.layout.head_share maps
   * to 32, the view's tag must be "layout/head_share_0", and a TitleShareBinding is returned. An
   * id this module does not list maps to 0, and the method returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId yields 0 here, the SparseIntArray default, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from a layout this class does not list
      // may be untagged without error.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a variant. The method
      // therefore fails at once with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with String.equals, so a tag that is not a String, or a tag
      // from another layout, ends in that case's IllegalArgumentException. No case falls through
      // into the next one, because each ends in a return or a throw.
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names: this layout gets ActivityItemBinding and
        // the next one gets ActivityDetailBinding. This switch is the one place that records which
        // class serves which layout, so check it before renaming either side.
        case  LAYOUT_ACTIVITYACTIVITIESFREEORDERDETAILS: {
          if("layout/activity_activities_free_order_details_0".equals(tag)) {
            return new ActivityItemBinding(bindingComponent, view);
          }
          // The message names the layout and echoes the tag received, which makes a mismatched tag
          // easy to spot in a crash log.
          throw new IllegalArgumentException("The tag for activity_activities_free_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITIESNOFREEORDERDETAILS: {
          if("layout/activity_activities_nofree_order_details_0".equals(tag)) {
            return new ActivityDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_activities_nofree_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTESTATIONNAME: {
          if("layout/activity_attestation_name_0".equals(tag)) {
            return new IdentityInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_attestation_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITTOAST: {
          if("layout/activity_credit_toast_0".equals(tag)) {
            return new CreditTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_toast is invalid. Received: " + tag);
        }
        // activity_details_free and activity_details_nofree use ActivityFreeBindingImpl and
        // ActivityPaidBindingImpl. These are distinct from the two order-details bindings above,
        // so keep the pairs apart when editing.
        case  LAYOUT_ACTIVITYDETAILSFREE: {
          if("layout/activity_details_free_0".equals(tag)) {
            return new ActivityFreeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSNOFREE: {
          if("layout/activity_details_nofree_0".equals(tag)) {
            return new ActivityPaidBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_nofree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRANCE: {
          if("layout/activity_entrance_0".equals(tag)) {
            return new PersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERESTCHOOSE: {
          if("layout/activity_interest_choose_0".equals(tag)) {
            return new PerfectFlowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_interest_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALDETAIL: {
          if("layout/activity_medal_detail_0".equals(tag)) {
            return new MedalDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
        }
        // activity_medal_get uses MedalItemBinding2, not ItemMedalBinding2, which belongs to
        // item_medal further down. The two names are easy to confuse.
        case  LAYOUT_ACTIVITYMEDALGET: {
          if("layout/activity_medal_get_0".equals(tag)) {
            return new MedalItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_get is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGROOMORDERCONFIRM: {
          if("layout/activity_meetingroom_order_confirm_0".equals(tag)) {
            return new RoomReserveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_meetingroom_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMEDAL: {
          if("layout/activity_my_medal_0".equals(tag)) {
            return new MyMedalsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_medal is invalid. Received: " + tag);
        }
        // This layout uses the PerfectInfoBinding imported from the binding package.
        // perfect_info_activity further down needs a different class with the same simple name.
        case  LAYOUT_ACTIVITYPERFECTBASEINFO: {
          if("layout/activity_perfect_base_info_0".equals(tag)) {
            return new PerfectInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECTCOMPANYFILTER: {
          if("layout/activity_perfect_company_filter_0".equals(tag)) {
            return new PerfectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_company_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECTCOMPANYINFO: {
          if("layout/activity_perfect_company_info_0".equals(tag)) {
            return new PositionFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_company_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECTMOREINFO: {
          if("layout/activity_perfect_more_info_0".equals(tag)) {
            return new InfoTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTORDERDETAIL: {
          if("layout/activity_rent_order_detail_0".equals(tag)) {
            return new RentOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTORDERREFUNDAPPLY: {
          if("layout/activity_rent_order_refund_apply_0".equals(tag)) {
            return new ReasonApplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_order_refund_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTREFUNDDETAIL: {
          if("layout/activity_rent_refund_detail_0".equals(tag)) {
            return new RentRefundDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_refund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLCHOOSE: {
          if("layout/activity_school_choose_0".equals(tag)) {
            return new PerfectRecyclerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLCREATE: {
          if("layout/activity_school_create_0".equals(tag)) {
            return new PerfectTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDETAIL: {
          if("layout/activity_shop_detail_0".equals(tag)) {
            return new ShopSkuDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        // RentHourMeetOrderBinding serves this layout, while rent_hour_meet_order_money uses
        // RentHourMeetOrderBinding2. They are separate classes and cannot be swapped.
        case  LAYOUT_ACTIVITYSHORTRENTMEETORDERCONFIRM: {
          if("layout/activity_short_rent_meet_order_confirm_0".equals(tag)) {
            return new RentHourMeetOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_rent_meet_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTCUTSSETTING: {
          if("layout/activity_shortcuts_setting_0".equals(tag)) {
            return new ShortcutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shortcuts_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONORDERCONFIRM: {
          if("layout/activity_station_order_confirm_0".equals(tag)) {
            return new StationOrderConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPWD: {
          if("layout/activity_update_pwd_0".equals(tag)) {
            return new FragmentContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new UserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // dialog_ble_open gets BleOpenCloseBinding, and fragment_ble_open2 gets
        // BleOpenDialogBinding. The class whose name mentions a dialog belongs to the fragment
        // layout, so match by tag, not by class name.
        case  LAYOUT_DIALOGBLEOPEN: {
          if("layout/dialog_ble_open_0".equals(tag)) {
            return new BleOpenCloseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ble_open is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLEOPEN2: {
          if("layout/fragment_ble_open2_0".equals(tag)) {
            return new BleOpenDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_open2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if("layout/fragment_personal_0".equals(tag)) {
            return new PersonalFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADALLLAYOUT: {
          if("layout/head_all_layout_0".equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for head_all_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADSHARE: {
          if("layout/head_share_0".equals(tag)) {
            return new TitleShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for head_share is invalid. Received: " + tag);
        }
        // include_refund_reason has two variants that share one R.layout id and one local number;
        // only the tag prefix tells them apart. Example: the tag
        // "layout-en/include_refund_reason_0" fails the first test and returns
        // IncludeRefundReasonEnBinding, while any other tag still ends in the exception.
        case  LAYOUT_INCLUDEREFUNDREASON: {
          if("layout/include_refund_reason_0".equals(tag)) {
            return new IncludeRefundReasonBinding(bindingComponent, view);
          }
          // The order of the two tests does not change the result, since a tag can equal only one
          // of the two strings.
          if("layout-en/include_refund_reason_0".equals(tag)) {
            return new IncludeRefundReasonEnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_refund_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESHADOWLINE: {
          if("layout/include_shadow_line_0".equals(tag)) {
            return new IncludeShadowLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_shadow_line is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWITHDRAW: {
          if("layout/include_withdraw_0".equals(tag)) {
            return new IncludeWithdrawBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWITHDRAWRESULT: {
          if("layout/include_withdraw_result_0".equals(tag)) {
            return new IncludeWithdrawResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_withdraw_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDAL: {
          if("layout/item_medal_0".equals(tag)) {
            return new ItemMedalBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPAYMENT: {
          if("layout/order_payment_0".equals(tag)) {
            return new OrderPaymentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFECTINFOACTIVITY: {
          if("layout/perfect_info_activity_0".equals(tag)) {
            return new cn.lanlarex.www.databinding.PerfectInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for perfect_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTHOURMEETORDERAREATIME: {
          if("layout/rent_hour_meet_order_area_time_0".equals(tag)) {
            return new RentHourMeetOrderAreaTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rent_hour_meet_order_area_time is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTHOURMEETORDERMONEY: {
          if("layout/rent_hour_meet_order_money_0".equals(tag)) {
            return new RentHourMeetOrderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rent_hour_meet_order_money is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTHOURMEETORDERPEOPLEDOWN: {
          if("layout/rent_hour_meet_order_people_down_0".equals(tag)) {
            return new RentPeopleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rent_hour_meet_order_people_down is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTHOURMEETORDERSERVICE: {
          if("layout/rent_hour_meet_order_service_0".equals(tag)) {
            return new RentHourServiceOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rent_hour_meet_order_service is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTHOURMEETORDERWARN: {
          if("layout/rent_hour_meet_order_warn_0".equals(tag)) {
            return new RentHourWarnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rent_hour_meet_order_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTHOUTORDERPROMPT: {
          if("layout/rent_hout_order_prompt_0".equals(tag)) {
            return new OrderConfirmPromptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rent_hout_order_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRENTORDERDETAILMEETCONTENT: {
          if("layout/view_rent_order_detail_meet_content_0".equals(tag)) {
            return new RentHourOrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rent_order_detail_meet_content is invalid. Received: " + tag);
        }
        // If a registered local number had no case in this switch, it would skip the switch and
        // return null even though the layout is listed in the lookup.
        case  LAYOUT_VIEWRENTORDERDETAILSTATIONCONTENT: {
          if("layout/view_rent_order_detail_station_content_0".equals(tag)) {
            return new RentHourServiceAreaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rent_order_detail_station_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that INTERNAL_LAYOUT_ID_LOOKUP does not list, and for a listed number
    // that has no case. It tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and, for a known layout, requires a tag on the first view. No layout of this module has
   * a case here, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, so unknown ids skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag side of getDataBinder by turning a root tag into its R.layout id. Example:
   * "layout/item_medal_0" gives R.layout.item_medal, and both include_refund_reason tags give the
   * same id. A null tag or an unlisted tag gives 0, the same "not found" value that getDataBinder
   * itself uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would simply find nothing, so this guard only returns the
    // same 0 sooner.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional keeps a missing key from unboxing null into an int, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id; for example, 24 gives "name" and 0 gives "_all".
   * Ids outside 0 to 46 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this module depends on, so that their layouts
   * can be resolved as well. It adds 23 mappers, each a new instance built on every call, and the
   * list keeps the order in which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    // The androidx base adapters mapper is placed first; the rest follow in the order written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.qrcode.core.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.qrcode.zxing.DataBinderMapperImpl());
    result.add(new cn.lanlarex.businessbase.DataBinderMapperImpl());
    result.add(new cn.lanlarex.map.DataBinderMapperImpl());
    // These two entries are in sub-packages of cn.lanlarex.www but are separate mapper classes.
    // Anything they resolve is absent from the tables in this class.
    result.add(new cn.lanlarex.www.ui.utils.DataBinderMapperImpl());
    result.add(new cn.lanlarex.www.utils.DataBinderMapperImpl());
    result.add(new com.brarevio.book.DataBinderMapperImpl());
    result.add(new com.brarevio.chatt.DataBinderMapperImpl());
    result.add(new com.brarevio.community.DataBinderMapperImpl());
    result.add(new com.brarevio.feed2.DataBinderMapperImpl());
    result.add(new com.brarevio.infoflow.DataBinderMapperImpl());
    result.add(new com.brarevio.musicplayer.DataBinderMapperImpl());
    result.add(new com.brarevio.update.DataBinderMapperImpl());
    result.add(new com.brarevio.user.DataBinderMapperImpl());
    result.add(new com.brarevio.video.DataBinderMapperImpl());
    result.add(new com.chengjs.uw.select_photo.DataBinderMapperImpl());
    result.add(new com.jianjin.camera.DataBinderMapperImpl());
    result.add(new com.king.zxing.DataBinderMapperImpl());
    result.add(new com.megvii.bus.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.uikit.DataBinderMapperImpl());
    result.add(new com.galnenia.urworkbase.DataBinderMapperImpl());
    result.add(new com.galnenia.urworkzkingutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in a nested class, so the table is built on the first call to
   * convertBrIdToString rather than when the outer class loads. This follows Java's rule that a
   * nested class initializes on its first use.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 through 46 with no gaps, and names are in ASCII order. That gives 47
     * entries, which matches the starting capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Id 0 is "_all", sorted first because the underscore comes before lowercase letters in
      // ASCII.
      sKeys.put(0, "_all");
      sKeys.put(1, "attestationViewModel");
      sKeys.put(2, "book");
      sKeys.put(3, "commentCnt");
      sKeys.put(4, "credit");
      sKeys.put(5, "group");
      sKeys.put(6, "groupCreateVM");
      sKeys.put(7, "groupListVM");
      sKeys.put(8, "groupMainViewMain");
      sKeys.put(9, "groupMainViewModel");
      sKeys.put(10, "groupVo");
      sKeys.put(11, "iBleOpen");
      sKeys.put(12, "iShortCutOpenDoor");
      sKeys.put(13, "icon");
      sKeys.put(14, "isBluetooth");
      sKeys.put(15, "isCheck");
      sKeys.put(16, "isEmpty");
      sKeys.put(17, "isEntrance");
      sKeys.put(18, "isFollowed");
      sKeys.put(19, "isLiked");
      sKeys.put(20, "likeCnt");
      sKeys.put(21, "likedCnt");
      sKeys.put(22, "medal");
      sKeys.put(23, "myMedal");
      sKeys.put(24, "name");
      sKeys.put(25, "number");
      sKeys.put(26, "personalViewModel");
      sKeys.put(27, "refundDetail");
      sKeys.put(28, "reply");
      sKeys.put(29, "roomReserveVo");
      sKeys.put(30, "shareCnt");
      sKeys.put(31, "showDivider");
      sKeys.put(32, "stationInfoVo");
      sKeys.put(33, "tip");
      sKeys.put(34, "title");
      sKeys.put(35, "titleText");
      sKeys.put(36, "type");
      sKeys.put(37, "user");
      sKeys.put(38, "userVo");
      sKeys.put(39, "videoReplyListViewMode");
      sKeys.put(40, "videoShowItemViewMode");
      sKeys.put(41, "videoShowMainViewMode");
      sKeys.put(42, "videoVo");
      sKeys.put(43, "view");
      // Ids 44 and 45 differ only in letter case, and 46 is a third spelling. They stay distinct
      // because the table is keyed by number, not by name.
      sKeys.put(44, "viewModel");
      sKeys.put(45, "viewmodel");
      sKeys.put(46, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId, built lazily in the same way as
   * InnerBrLookup. It has one more entry than INTERNAL_LAYOUT_ID_LOOKUP because both
   * include_refund_reason tags point to one layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, including the "layout/" or "layout-en/" prefix and the "_0"
     * suffix, so a lookup by a bare layout name finds nothing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      sKeys.put("layout/activity_activities_free_order_details_0", R.layout.activity_activities_free_order_details);
      sKeys.put("layout/activity_activities_nofree_order_details_0", R.layout.activity_activities_nofree_order_details);
      sKeys.put("layout/activity_attestation_name_0", R.layout.activity_attestation_name);
      sKeys.put("layout/activity_credit_toast_0", R.layout.activity_credit_toast);
      sKeys.put("layout/activity_details_free_0", R.layout.activity_details_free);
      sKeys.put("layout/activity_details_nofree_0", R.layout.activity_details_nofree);
      sKeys.put("layout/activity_entrance_0", R.layout.activity_entrance);
      sKeys.put("layout/activity_interest_choose_0", R.layout.activity_interest_choose);
      sKeys.put("layout/activity_medal_detail_0", R.layout.activity_medal_detail);
      sKeys.put("layout/activity_medal_get_0", R.layout.activity_medal_get);
      sKeys.put("layout/activity_meetingroom_order_confirm_0", R.layout.activity_meetingroom_order_confirm);
      sKeys.put("layout/activity_my_medal_0", R.layout.activity_my_medal);
      sKeys.put("layout/activity_perfect_base_info_0", R.layout.activity_perfect_base_info);
      sKeys.put("layout/activity_perfect_company_filter_0", R.layout.activity_perfect_company_filter);
      sKeys.put("layout/activity_perfect_company_info_0", R.layout.activity_perfect_company_info);
      sKeys.put("layout/activity_perfect_more_info_0", R.layout.activity_perfect_more_info);
      sKeys.put("layout/activity_rent_order_detail_0", R.layout.activity_rent_order_detail);
      sKeys.put("layout/activity_rent_order_refund_apply_0", R.layout.activity_rent_order_refund_apply);
      sKeys.put("layout/activity_rent_refund_detail_0", R.layout.activity_rent_refund_detail);
      sKeys.put("layout/activity_school_choose_0", R.layout.activity_school_choose);
      sKeys.put("layout/activity_school_create_0", R.layout.activity_school_create);
      sKeys.put("layout/activity_shop_detail_0", R.layout.activity_shop_detail);
      sKeys.put("layout/activity_short_rent_meet_order_confirm_0", R.layout.activity_short_rent_meet_order_confirm);
      sKeys.put("layout/activity_shortcuts_setting_0", R.layout.activity_shortcuts_setting);
      sKeys.put("layout/activity_station_order_confirm_0", R.layout.activity_station_order_confirm);
      sKeys.put("layout/activity_update_pwd_0", R.layout.activity_update_pwd);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/dialog_ble_open_0", R.layout.dialog_ble_open);
      sKeys.put("layout/fragment_ble_open2_0", R.layout.fragment_ble_open2);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/head_all_layout_0", R.layout.head_all_layout);
      sKeys.put("layout/head_share_0", R.layout.head_share);
      sKeys.put("layout/include_refund_reason_0", R.layout.include_refund_reason);
      // This is a second key for the same id as the line above. Removing either key breaks
      // getLayoutId for that variant only, while getDataBinder would still accept the variant when
      // called with the layout id directly.
      sKeys.put("layout-en/include_refund_reason_0", R.layout.include_refund_reason);
      sKeys.put("layout/include_shadow_line_0", R.layout.include_shadow_line);
      sKeys.put("layout/include_withdraw_0", R.layout.include_withdraw);
      sKeys.put("layout/include_withdraw_result_0", R.layout.include_withdraw_result);
      sKeys.put("layout/item_medal_0", R.layout.item_medal);
      sKeys.put("layout/order_payment_0", R.layout.order_payment);
      sKeys.put("layout/perfect_info_activity_0", R.layout.perfect_info_activity);
      sKeys.put("layout/rent_hour_meet_order_area_time_0", R.layout.rent_hour_meet_order_area_time);
      sKeys.put("layout/rent_hour_meet_order_money_0", R.layout.rent_hour_meet_order_money);
      sKeys.put("layout/rent_hour_meet_order_people_down_0", R.layout.rent_hour_meet_order_people_down);
      sKeys.put("layout/rent_hour_meet_order_service_0", R.layout.rent_hour_meet_order_service);
      sKeys.put("layout/rent_hour_meet_order_warn_0", R.layout.rent_hour_meet_order_warn);
      sKeys.put("layout/rent_hout_order_prompt_0", R.layout.rent_hout_order_prompt);
      sKeys.put("layout/view_rent_order_detail_meet_content_0", R.layout.view_rent_order_detail_meet_content);
      // Each tag here must match, character for character, the string tested in the matching
      // switch case. Otherwise a view could be found by its tag yet rejected by getDataBinder.
      sKeys.put("layout/view_rent_order_detail_station_content_0", R.layout.view_rent_order_detail_station_content);
    }
  }
}
