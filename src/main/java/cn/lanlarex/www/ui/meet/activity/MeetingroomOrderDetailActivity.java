/*
 * Shows the detail screen of a meeting-room order by filling in the hooks of the generic rent
 * order detail base class with meeting-specific requests and view binding. readOrderId and
 * loadDetail fetch the order, and the result goes to the inherited showDetail. The bind methods
 * then read the inherited orderDetail field and write to the binding views. Pay, cancel and
 * paying-status calls go through RentManager requests passed to requestData, and button taps are
 * routed by onClick to the pay, cancel or refund-apply flows. The participant fields are parsed
 * into meetingPeople so the people editor screen can receive them.
 */
package cn.lanlarex.www.ui.meet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.activity.MeetOrderPeopleListActivity;
import cn.lanlarex.www.ui.buy.models.OrderMeetDetailsVO;
import cn.lanlarex.www.ui.station.RentOrderDetailActivityV2;
import cn.lanlarex.www.ui.station.RentOrderRefundApplyActivity;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.TimeFormatter;
import cn.lanlarex.www.utils.URTimeUtil;

import java.util.ArrayList;
import java.util.Map;

public class MeetingroomOrderDetailActivity extends RentOrderDetailActivityV2<OrderMeetDetailsVO> implements View.OnClickListener, PayCallback {
    /**
     * Filled by goToPayState on each bind and sent to the people editor as the "userVos" extra; it
     * is cleared before each refill so entries never pile up.
     */
    private ArrayList<UserVo> meetingPeople = new ArrayList<>();


    @Override
    public void initContent() {
        // The base setup runs first, and then the meeting section is shown and the station section
        // hidden, since both share the same layout binding.
        super.initContent();
        binding.meetInfo.content.setVisibility(View.VISIBLE);
        binding.stationInfo.content.setVisibility(View.GONE);
    }


    @Override
    protected int readOrderId() {
        // Returns 0 when the "orderId" extra is absent. Going through toString accepts the extra
        // whether it was put as an int or as a numeric String; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        int orderNo = 0;
        if (getIntent().hasExtra("orderId")) {
            Bundle b = getIntent().getExtras();
            orderNo = Integer.valueOf(b.get("orderId").toString());
        }
        return orderNo;
    }

    @Override
    protected void loadDetail(int orderId) {
        // Starts from the shared common request parameters and adds only the order id.
        Map<String, String> p = CommonParams.createCommonParams();

        p.put("orderId", String.valueOf(orderId));

        requestData(RentManager.getInstance().getOrderDetail(p), OrderMeetDetailsVO.class, new ResponseCallback<OrderMeetDetailsVO>() {
            @Override
            public void onResponse(OrderMeetDetailsVO orderDetailsVO) {
                showDetail(orderDetailsVO);
            }
        });
    }

    @Override
    protected void payWithWay(int orderId, final int payWay) {
        Map<String, String> p = CommonParams.createCommonParams();
        p.put("orderId", String.valueOf(orderId));
        p.put("payWay", String.valueOf(payWay));

        requestData(RentManager.getInstance().getMeetingPayment(p), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String payInfo) {
                startPayment(payWay, payInfo);
            }
        });

    }

    @Override
    protected void requestCancel(int orderId, final ResponseCallback callback) {
        // On success the caller's callback is told. On the error path it is never called, so a
        // code-3 error ends with the refund-apply screen instead of a cancel result.
        requestData(RentManager.getInstance().cancelOrder(orderId), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                callback.onResponse(o);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Returning true marks the error as handled here; any other code falls back to the
                // default error handling.
                if(error.getCode()==3){
                    openRefundApply();
                    return true;
                }
                return super.onErrorr(error);
            }
        });
    }

    @Override
    protected void onRequestError(ResponseCallback callback) {
        Map<String, String> p = CommonParams.createCommonParams();
        // Uses the inherited orderId field, not a parameter, and sends it under the key "orderNo";
        // the caller's callback receives the query result directly.
        p.put("orderNo", String.valueOf(orderId));
        requestData(RentManager.getInstance().queryPaying(p), Object.class, callback);
    }


    @Override
    protected void bindActions() {

        binding.meetInfo.themeText.setText(orderDetail.getMeetingTheme());
        // Stage and room names are joined with two spaces, e.g. "StageA  Room3".
        binding.meetInfo.roomText.setText(String.format("%s  %s", orderDetail.getStageName(), orderDetail.getRoomName()));
        // The format string gets five values in order: start date, weekday of the start, start
        // hour, end hour and the time length as text.
        binding.meetInfo.timeText.setText(String.format(getString(R.string.text_meet_rent_hour), URTimeUtil.getTimeForY_M_D(orderDetail.getStartTime()),
                URTimeUtil.getWeekOfDate(orderDetail.getStartTime(), MeetingroomOrderDetailActivity.this),
                URTimeUtil.getRentHourSplit(orderDetail.getStartTime()),
                URTimeUtil.getRentHourSplit(orderDetail.getEndTime()), String.valueOf(orderDetail.getTimeLength())));

        // The click listener is attached even when isAR is not 1, but the button is then GONE, so
        // it cannot be tapped.
        binding.meetInfo.arButton.setVisibility(orderDetail.getIsAR() == 1 ? View.VISIBLE : View.GONE);
        binding. meetInfo.arButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.getInstance().openUri(MeetingroomOrderDetailActivity.this, orderDetail.getArUrl());
            }
        });

        // Despite its name, this call only binds the booker and participant rows; it cancels
        // nothing.
        cancelOrder();
    }

    @Override
    protected void bindRemarks() {

        binding.tipFirst.setText(getText(R.string.meetingroom_order_tip1));
        binding.tipSecond.setText(getText(R.string.meetingroom_order_tip2));
        binding.tipThird.setText(getText(R.string.meetingroom_order_tip3));

        // Order statuses 0 through 6 hide the third tip; any other status, including negative
        // ones, shows all three.
        switch (orderDetail.getOrderStatus()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                binding.tipFirst.setVisibility(View.VISIBLE);
                binding.tipSecond.setVisibility(View.VISIBLE);
                binding.tipThird.setVisibility(View.GONE);
                break;
            default:
                binding.tipFirst.setVisibility(View.VISIBLE);
                binding.tipSecond.setVisibility(View.VISIBLE);
                binding.tipThird.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void bindInvoice() {


        // Status 0 shows the pay bar. Statuses 1 and 2 show the refund button only while
        // refundStatus is 0, and label it as cancel when isCancel is 1. Every other status hides
        // both.
        switch (orderDetail.getOrderStatus()) {
            case 0:
                binding.payBar.setVisibility(View.VISIBLE);
                binding.refundButton.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                binding.payBar.setVisibility(View.GONE);
                binding.refundButton.setVisibility(orderDetail.getRefundStatus() == 0 ? View.VISIBLE : View.GONE);
                binding.refundButton.setText(orderDetail.getIsCancel()==1?R.string.order_cacel:R.string.rent_hour_meet_order_refund_apply);
                break;
            default:
                binding.payBar.setVisibility(View.GONE);
                binding.refundButton.setVisibility(View.GONE);
                break;

        }

        // Statuses 1, 3 and 4 share one actual-price label; every other status gets the second
        // label.
        switch (orderDetail.getOrderStatus()) {
            case 1:
                binding.actualPriceLabel.setText(getString(R.string.rent_hour_order_actual_text));
                break;
            case 3:
                binding.actualPriceLabel.setText(getString(R.string.rent_hour_order_actual_text));
                break;
            case 4:
                binding.actualPriceLabel.setText(getString(R.string.rent_hour_order_actual_text));
                break;
            default:
                binding.actualPriceLabel.setText(getString(R.string.rent_hour_order_actual_text2));
                break;

        }

        // All three buttons share this activity as listener; onClick tells them apart by view
        // identity.
        binding.payButton.setOnClickListener(this);
        binding.cancelOrderButton.setOnClickListener(this);
        binding.refundButton.setOnClickListener(this);
    }

    @Override
    protected void bindFooter() {
        // Refund statuses 0 through 6 hide the whole refund block. Status 9 adds the reject row,
        // 11 adds the refunded row, and any other value (for example 7 or 10) shows the block with
        // neither row.
        switch (orderDetail.getRefundStatus()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                binding.refundLayout.setVisibility(View.GONE);
                break;
            case 9:
                binding.refundLayout.setVisibility(View.VISIBLE);
                binding.rejectLayout.setVisibility(View.VISIBLE);
                binding.refundedLayout.setVisibility(View.GONE);
                break;
            case 11:
                binding.refundLayout.setVisibility(View.VISIBLE);
                binding.rejectLayout.setVisibility(View.GONE);
                binding.refundedLayout.setVisibility(View.VISIBLE);
                break;
            default:
                binding.refundLayout.setVisibility(View.VISIBLE);
                binding.rejectLayout.setVisibility(View.GONE);
                binding.refundedLayout.setVisibility(View.GONE);
                break;
        }
        // Only 7, 9 and 11 set a status text; any other value leaves whatever text the view
        // already held.
        switch (orderDetail.getRefundStatus()) {
            case 7:
                binding.refundStatusText.setText(getString(R.string.order_auditing));
                break;
            case 9:
                binding.refundStatusText.setText(getString(R.string.order_unpassed));
                break;
            case 11:
                binding.refundStatusText.setText(getString(R.string.order_refunded));
                break;
        }
        binding.refundTimeText.setText(TimeFormatter.getString(orderDetail.getRefundUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
        binding.refundReasonText.setText(orderDetail.getRefundOperateReason());
    }

    private void cancelOrder() {

        // Falls back to the phone number when the user name is null or empty.
        binding.meetInfo.bookerText.setText(TextUtils.isEmpty(orderDetail.getUserName()) ? orderDetail.getUserPhone() : orderDetail.getUserName());
        String oderMeetPeople = TextUtil.getOderMeetPeople(orderDetail, this);
        // A result of "()" is treated the same as null, so the empty branch runs.
        if (oderMeetPeople != null && !TextUtils.equals(oderMeetPeople, "()")) {
            // Clearing first keeps a re-bind from adding a second copy of the participant rows.
            binding.meetInfo.peopleContainer.removeAllViews();
            binding.meetInfo.peopleLayout.setVisibility(View.VISIBLE);
            TextView contentText = (TextView) LayoutInflater.from(this).inflate(R.layout.rent_hour_order_details_meet_people_person_text, null);
            contentText.setText(oderMeetPeople);
            binding.meetInfo.peopleContainer.addView(contentText);

            // Rebuilds meetingPeople before the edit row is made, so the list sent on tap matches
            // the shown text.
            goToPayState();
            // The edit entry appears only for order status 0 or 1; for other statuses the list is
            // read-only.
            if (orderDetail.getOrderStatus() == 0 ||
                    orderDetail.getOrderStatus() == 1) {
                // Inflated with a null root, so the view carries no layout params until it is
                // added to the container.
                View editContentView = LayoutInflater.from(this).inflate(R.layout.rent_hour_order_details_meet_people_person_text_edit, null);
                TextView editContentText = (TextView) editContentView.findViewById(R.id.rent_hour_details_meet_person_text);
                editContentText.setText(getString(R.string.rent_hour_meet_order_people_edit));
                editContentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(MeetingroomOrderDetailActivity.this,
                                MeetOrderPeopleListActivity.class);
                        // The current participants go along so the editor opens pre-filled;
                        // request code 1002 marks the people-list result.
                        mIntent.putExtra("userVos", meetingPeople);
                        mIntent.putExtra("orderid", orderId);
                        startActivityForResult(mIntent, 1002);
                    }
                });
                binding.meetInfo.peopleContainer.addView(editContentView);
                // This must come after addView: only then does the view hold the container's
                // default params, and the margin cast assumes the container makes margin-capable
                // params. Setting them back applies the 5dp top margin.
                ViewGroup.MarginLayoutParams mMarginLayoutParams = (ViewGroup.MarginLayoutParams) editContentView.getLayoutParams();
                mMarginLayoutParams.topMargin = DensityUtil.dip2px(this, 5);
                editContentView.setLayoutParams(mMarginLayoutParams);
            }

        } else {
            // With no participants, status 0 or 1 gets an "add" entry, and the editor opens
            // without a userVos extra; other statuses hide the whole people section.
            binding.meetInfo.peopleContainer.removeAllViews();
            if (orderDetail.getOrderStatus() == 0 ||
                    orderDetail.getOrderStatus() == 1) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.rent_hour_order_details_meet_people_person_text_edit, null);
                TextView contentText = (TextView) contentView.findViewById(R.id.rent_hour_details_meet_person_text);
                contentText.setText(getString(R.string.rent_hour_meet_order_people_add));
                contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(MeetingroomOrderDetailActivity.this,
                                MeetOrderPeopleListActivity.class);
                        mIntent.putExtra("orderid", orderId);
                        startActivityForResult(mIntent, 1002);
                    }
                });
                binding.meetInfo.peopleContainer.addView(contentView);
            } else {
                binding.meetInfo.peopleLayout.setVisibility(View.GONE);
            }
        }

    }



    // Rebuilds the participant list from the comma-separated name, mobile and national code fields.
    private void goToPayState() {
        // Each field is split only when non-null. A null name field leaves meetingPeople empty,
        // while an empty string splits into one blank entry.
        String[] names = null;
        if (orderDetail.getName() != null)names = orderDetail.getName().split(",");
        String[] mobiles = null;
        if (orderDetail.getMobile() != null)
            mobiles = orderDetail.getMobile().split(",");
        String[] nationCodes = null;
        if(orderDetail.getNationalCode()!=null)
            nationCodes=orderDetail.getNationalCode().split(",");
        meetingPeople.clear();
        if (names == null || names.length == 0) {
        } else {
            // Names set the row count. A shorter mobile or national-code list leaves later people
            // without those values, e.g. three names and two mobiles give the third person no
            // mobile.
            for (int i = 0; i < names.length; i++) {
                UserVo vo = new UserVo();
                vo.setRealname(names[i]);
                if (mobiles != null && mobiles.length > i)
                    vo.setMobile(mobiles[i]);
                if(nationCodes!=null&&nationCodes.length>i)
                    vo.setNationalCode(nationCodes[i]);
                // Synthetic ids spaced by 100 from 1: index 0 gives 1, index 2 gives 201.
                vo.setId(i * 100 + 1);
                meetingPeople.add(vo);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (binding.payButton == view) {
            showPayWayDialog();
        } else if (binding.cancelOrderButton == view) {
            showCancelDialog();
        } else if (binding.refundButton == view) {
            // The refund button acts as cancel when isCancel is 1, matching the label bindInvoice
            // gave it; otherwise it opens the refund application.
            if(orderDetail.getIsCancel()==1) {
                showCancelDialog();
            }else {
                openRefundApply();
            }
        }
    }

    private void openRefundApply() {
        Intent intent = new Intent(this, RentOrderRefundApplyActivity.class);
        // Takes the id from the loaded order, not from the inherited orderId field; request code
        // 1001 sets this result apart from the people editor's 1002.
        intent.putExtra("orderId", orderDetail.getId());
        startActivityForResult(intent, 1001);
    }

}
