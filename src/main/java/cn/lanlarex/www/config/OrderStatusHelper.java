package cn.lanlarex.www.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.OrderStationDetailsVO;
import cn.lanlarex.www.ui.buy.models.StationInfoVo;
import cn.lanlarex.www.ui.buy.models.StationOrderVo;

/**
 * Texts and icons for the status codes of meeting-room and desk orders and their refunds. Codes
 * not listed give "" for texts and the waiting icon for icons (the ids go straight to
 * getDrawable).
 * <p>
 * Order status: 0 waiting for payment, 1 paid, 2 paying, 3 completed, 4 cancelled. Refund status
 * adds 7 under review, 8 approved, 9 rejected, 10 processing, 11 refunded, 12 refund being paid.
 * Pay way: 1 Alipay, 2 UnionPay, 3 WeChat.
 */
public class OrderStatusHelper {

    /**
     * Status as shown in the order lists, whose tabs use the same texts.
     */
    public static String getOrderStatusText(int orderStatus, Context context) {
        switch (orderStatus) {
            case 0:
                return context.getString(R.string.order_list_wait_state);
            case 1:
                return context.getString(R.string.order_list_payed_state);
            case 2:
                return context.getString(R.string.order_pay_now_state);
            case 3:
                return context.getString(R.string.order_list_success_state);
            case 4:
                return context.getString(R.string.order_list_cacal_state);
            default:
                return getRefundStatusText(orderStatus, context);
        }
    }

    /**
     * Status of a hot-desk order in its payment wording, with the codes the hot-desk list sends
     * (StationOrderListFragment): 1 waiting for payment, 2 paid, 4 completed, 3 cancelled.
     */
    public static String getPayStatusText(int orderStatus, Context context) {
        switch (orderStatus) {
            case 1:
                return context.getString(R.string.order_pay_wait_state);
            case 2:
                return context.getString(R.string.order_pay_finsh_state);
            case 4:
                return context.getString(R.string.order_pay_success_state);
            case 3:
                return context.getString(R.string.order_pay_cacal_state);
            default:
                return getRefundStatusText(orderStatus, context);
        }
    }

    public static String getRefundStatusText(int refundStatus, Context context) {
        switch (refundStatus) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return getOrderStatusText(refundStatus, context);
            case 7:
                return context.getString(R.string.order_status_auditing);
            case 8:
                return context.getString(R.string.order_status_passed);
            case 9:
                return context.getString(R.string.order_status_unpassed);
            case 10:
                return context.getString(R.string.order_status_handling);
            case 11:
                return context.getString(R.string.order_status_refunded);
            case 12:
                return context.getString(R.string.order_status_paying);
            default:
                return "";
        }
    }

    /**
     * The review state of a desk refund; same codes as {@link #getRefundStatusText}.
     */
    public static String getAuditStatusText(int refundStatus, Context context) {
        return getRefundStatusText(refundStatus, context);
    }

    /**
     * The progress of a gift-pack refund; same codes as {@link #getRefundStatusText}.
     */
    public static String getRefundFlowText(int refundStatus, Context context) {
        return getRefundStatusText(refundStatus, context);
    }

    /**
     * Under review shows the waiting-for-review icon, rejected and refunded the closed icon, any
     * other status the waiting icon.
     */
    public static int getRefundIconRes(int refundStatus) {
        switch (refundStatus) {
            case 7:
                return R.drawable.shop_refund_wait_review;
            case 9:
            case 11:
                return R.drawable.shop_refund_close;
            default:
                return R.drawable.shop_refund_wait;
        }
    }

    public static int getRefundStepIconRes(int refundStatus) {
        return getRefundIconRes(refundStatus);
    }

    public static String getPayMethodText(int payWay, Context context) {
        switch (payWay) {
            case 1:
                return context.getString(R.string.order_pay_aliPay);
            case 2:
                return context.getString(R.string.order_pay_unionpay);
            case 3:
                return context.getString(R.string.order_pay_wechat);
            default:
                return "";
        }
    }

    /**
     * The station's facilities (flags equal to 1), separated by two spaces; "" when it has none.
     */
    public static String getStationFacilitiesText(StationInfoVo station, Context context) {
        return joinFacilities(context, station.getIsWifi(), station.getIsMeetingRoom(), station.getIsRelaxZone(),
                station.getIsActivity(), station.getIsReproTyp(), station.getIsPhoneBooth(),
                station.getIsSelfSupermarket(), station.getIsCoffeeHouse(), station.getIsPurifiedWater());
    }

    public static String getStationOrderFacilitiesText(StationOrderVo order, Context context) {
        return joinFacilities(context, order.getIsWifi(), order.getIsMeetingRoom(), order.getIsRelaxZone(),
                order.getIsActivity(), order.getIsReproTyp(), order.getIsPhoneBooth(),
                order.getIsSelfSupermarket(), order.getIsCoffeeHouse(), order.getIsPurifiedWater());
    }

    /**
     * The facilities of a desk order's hub, as getStationOrderFacilitiesText.
     */
    public static String getAssortText(OrderStationDetailsVO order, Context context) {
        return joinFacilities(context, order.getFacilityFlags());
    }

    private static final int[] FACILITY_TEXTS = {
            R.string.rent_facility_wifi,
            R.string.rent_facility_meeting_room,
            R.string.rent_facility_relax_zone,
            R.string.rent_facility_activity,
            R.string.rent_facility_repro,
            R.string.rent_facility_phone_booth,
            R.string.rent_facility_supermarket,
            R.string.rent_facility_coffee,
            R.string.rent_facility_water
    };

    /**
     * flags are in the order of FACILITY_TEXTS.
     */
    private static String joinFacilities(Context context, int... flags) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] == 1) {
                names.add(context.getString(FACILITY_TEXTS[i]));
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                builder.append("  ");
            }
            builder.append(names.get(i));
        }
        return builder.toString();
    }
}
