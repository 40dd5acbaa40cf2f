/*
 * Station-order version of the shared rent order detail screen. The RentOrderDetailActivity base
 * drives the screen and calls the overridden hooks here to read the order id, load a
 * StationOrderVo, pay, cancel, and fill the station-specific parts of the shared layout from
 * orderDetail. payWithWay stores the payNumber that onRequestError later posts to the pay-success
 * notification, so onRequestError sends null unless payWithWay has already succeeded.
 */
package cn.lanlarex.www.ui.station;

import android.view.View;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.ui.buy.models.StationOrderVo;
import cn.lanlarex.www.utils.TimeFormatter;
import cn.lanlarex.www.utils.URTimeUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StationOrderDetailActivity extends RentOrderDetailActivity<StationOrderVo> implements View.OnClickListener,PayCallback {

    /**
     * Set from the pay-info response in payWithWay and read by onRequestError.
     */
    private String payNumber;
    @Override
    public void initContent() {
        super.initContent();
        // The shared layout has both an hourly-rent section and a station section. Only the
        // station section is shown here.
        binding.rentHourInfo.container.setVisibility(View.GONE);
        binding.stationInfo.container.setVisibility(View.VISIBLE);
    }

    @Override
    protected int readOrderId() {
        // Returns 0 when the Intent has no "orderId" extra.
        return getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected void loadDetail(int orderId) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("orderId", String.valueOf(orderId));
        // The parsed StationOrderVo goes to the base class's showDetail, which fills the screen.
        requestData(RentManager.getInstance().getStationOrderDetail(map), StationOrderVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                StationOrderVo stationOrderVo = (StationOrderVo) o;
                showDetail(stationOrderVo);
            }
        });
    }

    @Override
    protected void payWithWay(int orderId,int payType) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("payWay", String.valueOf(payType));
        map.put("orderIds", String.valueOf(orderId));

        requestData(RentManager.getInstance().getPayInfo(map), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject((String) o);
                    payNumber=jsonObject.optString("payNumber");
                    String payStr=jsonObject.optString("payStr");
                    // The payment string is passed on as received. If the response is not valid
                    // JSON, no payment starts and only the stack trace is printed.
                    StationOrderDetailActivity.this.startPayment(payType,payStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void requestCancel(int orderId,ResponseCallback callback) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("orderId", String.valueOf(orderId));
        // The server result is typed as Object, and the caller's callback handles both the success
        // and the error.
        requestData(RentManager.getInstance().cancelStationOrder(map),Object.class,callback);
    }

    @Override
    protected void onRequestError(ResponseCallback callback) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("payNumber", payNumber);
        requestData(RentManager.getInstance().notifyPaySuccess(params),Object.class,callback
        );
    }

    @Override
    protected void bindInvoice() {
        // getQuantityString picks the plural form from the count and also inserts the count. For
        // example, a count of 1 selects the singular form.
        binding.stationInfo.countText.setText(getResources().getQuantityString(R.plurals.rent_hour_number, orderDetail.getCount(), orderDetail.getCount()));
        binding.stationInfo.workstageName.setText(orderDetail.getWorkstageName());
        // Shows the day followed by its weekday in parentheses.
        binding.stationInfo.dateText.setText(String.format("%s (%s)", orderDetail.getDay(), URTimeUtil.dateToWeek(orderDetail.getDay(), this)));
        binding.stationInfo.addressText.setText(orderDetail.getWorkstageName() + " " + orderDetail.getFloorString(this));
        binding.stationInfo.serviceAreaText.setText(getString(R.string.rent_hour_order_service_area_text));

        binding.stationInfo.openTimeText.setText(getString(R.string.rent_hour_order_open_close,orderDetail.getOpenTime(),orderDetail.getCloseTime()));
        binding.stationInfo.facilitiesText.setText(OrderStatusHelper.getStationOrderFacilitiesText(orderDetail,this));
    }

    @Override
    protected void bindRemarks() {
        // Refund status 0 shows tips 1 and 2. Any other status shows only tipText1, filled with
        // tip 3.
        if(orderDetail.getRefundStatus() == 0) {
            binding.tipText1.setVisibility(View.VISIBLE);
            binding.tipText2.setVisibility(View.VISIBLE);
            binding.tipText3.setVisibility(View.GONE);
            binding.tipText1.setText(getText(R.string.station_order_tip1));
            binding.tipText2.setText(getText(R.string.station_order_tip2));
        }else {
            binding.tipText1.setVisibility(View.VISIBLE);
            binding.tipText2.setVisibility(View.GONE);
            binding.tipText3.setVisibility(View.GONE);
            binding.tipText1.setText(getText(R.string.station_order_tip3));
        }

    }

    @Override
    protected void bindActions() {
        // Status 1 shows the pay layout. Statuses 3 and 4 hide both pay and cancel and differ only
        // in the amount label. Any other status shows cancel only when isCanCancel is 1 and
        // refundStatus is 0.
        switch (orderDetail.getOrderStatus()) {
            case 3:
                binding.payLayout.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.actualLabel.setText(getString(R.string.rent_hour_order_actual_text2));
                break;
            case 1:
                binding.payLayout.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.actualLabel.setText(getString(R.string.rent_hour_order_actual_text2));
                break;
            case 4:
                binding.payLayout.setVisibility(View.GONE);
                binding.actualLabel.setText(getString(R.string.rent_hour_order_actual_text));
                binding.cancelButton.setVisibility(View.GONE);
                break;
            default:
                boolean isVisible = orderDetail.getIsCanCancel() == 1 && orderDetail.getRefundStatus() == 0;
                binding.payLayout.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                binding.actualLabel.setText(getString(R.string.rent_hour_order_actual_text));
        }

        // Listeners are attached whether or not the buttons are visible.
        binding.payButton.setOnClickListener(this);
        binding.cancelOrderButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    protected void bindFooter() {
        // Refund status 2 shows the refund section with its time row, 0 hides the section, and any
        // other value shows it without the time row. The status and time texts are set in every
        // case.
        switch (orderDetail.getRefundStatus()) {
            case 2:
                binding.refundLayout.setVisibility(View.VISIBLE);
                binding.refundInfoLayout.setVisibility(View.GONE);
                binding.refundTimeLayout.setVisibility(View.VISIBLE);
                break;
            case 0:
                binding.refundLayout.setVisibility(View.GONE);
                break;
            default:
                binding.refundLayout.setVisibility(View.VISIBLE);
                binding.refundInfoLayout.setVisibility(View.GONE);
                binding.refundTimeLayout.setVisibility(View.GONE);
        }
        binding.refundStatusText.setText(orderDetail.getStrRefundStatus());
        binding.refundTimeText.setText(TimeFormatter.getString(orderDetail.getRefundUpdateTime(), "yyyy-MM-dd HH:mm:ss"));

    }

    /**
     * Both cancel buttons open the same cancel dialog.
     */
    @Override
    public void onClick(View v) {
        if (binding.payButton == v) {
            showPayWayDialog();
        } else if (binding.cancelOrderButton == v) {
            showCancelDialog();
        } else if (binding.cancelButton == v) {
            showCancelDialog();
        }
    }

}
