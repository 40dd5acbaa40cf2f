/*
 * Shows the details of a station booking order, filling both its own bound views and the order
 * views it inherits from RentAbstractOrderDetailsActivity. onCreate sets the layout, initLayout
 * reads the "rentOrderVO" extra, and refresh fetches the details by that order's id through
 * RentManager. refresh then parses the JSON string into OrderStationDetailsVO, fills the views in
 * initExtraViews and passes the result to setOrder. A loading dialog covers the request and is
 * dismissed on both the response and the error path.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.models.OrderStationDetailsVO;
import cn.lanlarex.www.ui.buy.models.StationOrderVo;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.utils.DateUtils;
import cn.lanlarex.www.utils.FloorUtils;
import cn.lanlarex.www.utils.GsonUtils;

import java.util.Map;

public class RentStationOrderDetailsActivity extends RentAbstractOrderDetailsActivity {

    @Bind(R.id.rent_hour_order_prompt_one)
    TextView rent_hour_order_prompt_one;
    @Bind(R.id.rent_hour_order_prompt_two)
    TextView rent_hour_order_prompt_two;
    @Bind(R.id.rent_hour_order_prompt_three)
    TextView rent_hour_order_prompt_three;
    @Bind(R.id.rent_hour_order_details_reserve)
    RelativeLayout rent_hour_order_details_reserve;
    //公司名
    @Bind(R.id.rent_hour_order_company_name)
    TextView rent_hour_order_company_name;
    //支付方式
    @Bind(R.id.rent_hour_order_pay_type)
    TextView rent_hour_order_pay_type;
    //公司名字
    @Bind(R.id.rent_hour_order_company_name_text)
    TextView rent_hour_order_company_name_text;
    //服务区域
    @Bind(R.id.rent_hour_order_service_area_text)
    TextView rent_hour_order_service_area_text;

    private OrderStationDetailsVO orderDetails;
    private StationOrderVo rentOrder;

    /**
     * getText keeps any styling in the first two string resources, while getString returns plain
     * text for the third.
     */
    void initPriceViews() {
        rent_hour_order_prompt_one.setText(getText(R.string.rent_hour_order_prompt_one));
        rent_hour_order_prompt_two.setText(getText(R.string.rent_hour_order_details_report));
        rent_hour_order_prompt_three.setText(getString(R.string.rent_hour_order_prompt_three));
    }

    void initOrderViews() {

    }

    /**
     * Does nothing until refresh has parsed orderDetails.
     */
    @Override
    void initExtraViews() {
        if (orderDetails != null) {
            //订单编号
            orderNumberText.setText(String.valueOf(orderDetails.getId()));
            //当前状态
            orderStateText.setText(OrderStatusHelper.getOrderStatusText(orderDetails.getOrderStatus(), this));
            //预约时间
            orderTimeText.setText(DateUtils.formatDateTime(orderDetails.getCreateTime()));
            //支付类型
            orderPayWayText.setText(OrderStatusHelper.getPayMethodText(orderDetails.getPayWay(),this));
            // The plural form is chosen by count, and the same count fills the placeholder; for
            // example, 3 selects the form for 3 and prints it.
            totalText.setText(getResources().getQuantityString(R.plurals.rent_hour_number,
                    orderDetails.getCount(), orderDetails.getCount()));
            //区域
            areaText.setText(orderDetails.getWorkstageName());
            //预约日期
            dayText.setText(String.format("%s (%s)", orderDetails.getDay(),
                    DateUtils.formatDateWithWeek(String.valueOf(DateUtils.parseDate(orderDetails.getDay())), this)));
            //支付方式(2-公司支付)
            if (orderDetails.getPayType() == 2) {
                rent_hour_order_company_name_text.setVisibility(View.VISIBLE);
                rent_hour_order_company_name.setVisibility(View.VISIBLE);
                rent_hour_order_company_name.setText(orderDetails.getCompanyName());
                rent_hour_order_pay_type.setText(getString(R.string.payment_method_type_company_pay));
            } else {
                rent_hour_order_pay_type.setText(getString(R.string.payment_method_type_personal_pay));
                rent_hour_order_company_name_text.setVisibility(View.GONE);
                rent_hour_order_company_name.setVisibility(View.GONE);
            }

            //优惠金额
            if (orderDetails.getCouponAmount() != 0 && !Double.isNaN(orderDetails.getCouponAmount())) {
                couponView.setVisibility(View.VISIBLE);
                deductionText.setText(getString(R.string.rent_hour_order_details_deduction_unit,
                        String.valueOf(orderDetails.getCouponAmount())));
            } else
                couponView.setVisibility(View.GONE);

            // Amounts are printed with String.valueOf, so a double such as 12.5 appears as "12.5"
            // inside the unit format.
            actualText.setText(getString(R.string.rent_hour_order_details_unit, String.valueOf(orderDetails.getPayAmount())));
            orderCostText.setText(getString(R.string.rent_hour_order_details_unit, String.valueOf(orderDetails.getTotalAmount())));

            // Non-numeric or null floor text makes Integer.valueOf throw NumberFormatException, so
            // floor stays 0. For example, "5" goes through FloorUtils.formatFloor(5), while "B1"
            // and "0" are shown as the raw text.
            int floor = 0;
            try {
                floor = Integer.valueOf(orderDetails.getFloor());
            } catch (NumberFormatException e) {
            }
            String floorStr;
            if (floor == 0) {
                floorStr = orderDetails.getFloor();
            } else {
                floorStr = FloorUtils.formatFloor(floor);
            }


            // The floor suffix is added only if floorStr does not already contain it. An empty
            // floor leaves serviceAreaText unchanged.
            if (!TextUtils.isEmpty(floorStr)) {
                String str = getString(R.string.rent_hour_meet_floor2);
                if (floorStr.contains(str)) {
                    serviceAreaText.setText(orderDetails.getWorkstageName() + " " + floorStr);
                } else {
                    serviceAreaText.setText(orderDetails.getWorkstageName() + " " + floorStr.concat(str));
                }
            }

            rent_hour_order_service_area_text.setText(getString(R.string.rent_hour_order_service_area_text));

            serviceOpenText.setText(getString(R.string.rent_hour_order_open_close, orderDetails.getOpenTime(), orderDetails.getCloseTime()));

            serviceAssortText.setText(OrderStatusHelper.getAssortText(orderDetails, this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rent_hour_order_details_activity);

        // initLayout must run before refresh, because refresh reads rentOrder.
        initLayout();
        refresh();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Sets rentOrder, which refresh dereferences for the order id.
        rentOrder = getIntent().getExtras().getParcelable("rentOrderVO");
    }

    @Override
    public void refresh() {
        LoadingDialogs.showLoading(this);
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", String.valueOf(rentOrder.getId()));

        sendRequest(RentManager.getInstance().getStationOrderDetail(params), String.class, new ResponseCallback<String>() {

            @Override
            public void onResponse(String data) {
                LoadingDialogs.dismissLoading(RentStationOrderDetailsActivity.this);
                // An empty body leaves the views as they were; the dialog is still dismissed
                // above.
                if (!TextUtils.isEmpty(data)) {
                    orderDetails = GsonUtils.getInstance().fromJson(data, OrderStationDetailsVO.class);
                    initExtraViews();
                    setOrder(orderDetails);
                }
            }

            @Override
            public boolean onErrorr(ErrorBean httpError) {
                LoadingDialogs.dismissLoading(RentStationOrderDetailsActivity.this);
                // Returns the superclass result, so the default error handling still runs after
                // the dialog closes.
                return super.onErrorr(httpError);
            }
        });
    }
}
