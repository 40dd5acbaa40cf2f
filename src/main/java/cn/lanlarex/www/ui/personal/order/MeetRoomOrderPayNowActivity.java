/*
 * Shows a meeting-room order awaiting payment, built on the general pay screen. The base onCreate
 * sets the layout and calls the overridden initContent, which inflates the meeting stub and looks
 * up the meeting views. When base onCreate returns, orderId has been read from the Intent, so
 * loadOrderInfo can fetch the order detail. The response fills the meeting views, stores orderInfo
 * and lets the base refreshOrderView draw the shared parts. A payment result either opens the
 * pay-state screen or shows a retry dialog.
 */
package cn.lanlarex.www.ui.personal.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.Map;

/**
 *会议室订单支付
 */

public class MeetRoomOrderPayNowActivity extends OrderPayNowActivity {
    private TextView stageNameView;
    private TextView numberAddressView;
    private TextView peopleView;
    private TextView priceTimeView;
    private TextView timeIntervalView;
    private TextView rentalView;


    private ViewStub meetStub;
    private String tag = "MeetRoomOrderPayNowActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate sets orderId from the "orderId" extra; without it no request is made
        // and the views stay empty.
        if(!TextUtils.isEmpty(orderId)){
            loadOrderInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setHeadTitleRes(R.string.order_create_pay);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void loadOrderInfo(){
        Map<String, String> params= CommonParams.createCommonParams();
        params.put("orderId",orderId);
        // The reply is parsed into an OrderInfo and handed to this callback.
        requestData(RentManager.getInstance().getOrderDetail(params),OrderInfo.class,new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                bindOrderInfo((OrderInfo) response);
            }

            public void bindOrderInfo(OrderInfo info) {
                // A null response is ignored, so orderInfo stays unset and refreshOrderView does
                // not run.
                if(null!=info){
                    stageNameView.setText(info.getStageName());
                    numberAddressView.setText(getString(R.string.meet_number_address,info.getRoomName(),TextUtil.getFloor(info.getFloor())));
                    peopleView.setText(getString(R.string.format_people_text,info.getPeopleNum()));
                    String priceTime =getString(R.string.meet_price_time,info.getSinglePrice());
                    // Only the text before the first "/" is coloured. If the formatted text were
                    // "80/hour", characters 0 to 2, the price, would be highlighted.
                    CharSequence priceText = TextUtil.getHighLighText(priceTime, 0, priceTime.indexOf("/"), getResources().getColor(R.color.uw_button_confirm));
                    priceTimeView.setText(priceText);
                    // The scheduled time is followed by the time length formatted into
                    // order_count_timeInterval.
                    timeIntervalView.setText(info.getScheduledTime()+getString(R.string.order_count_timeInterval,String.valueOf(info.getTimeLength())));
                    String fees= getString(R.string.order_rental, TextUtil.getBigDecimal(info.getOrderAmt()));
                    rentalView.setText(fees);
                    // orderInfo must be assigned before refreshOrderView, which reads the shared
                    // fields from it and starts the countdown.
                    orderInfo = info;
                    refreshOrderView();
                }
            }
        });
    }

    @Override
    public void initContent() {
        super.initContent();
        meetStub=(ViewStub)findViewById(R.id.order_pay_meet);
        // The stub is inflated before the lookups below because its views are not in the hierarchy
        // until then. ViewStub.inflate works only once, and initContent runs once, from the base
        // onCreate.
        meetStub.inflate();
        stageNameView=(TextView)findViewById(R.id.order_meeting_Name);
        numberAddressView=(TextView)findViewById(R.id.meet_number_address);
        peopleView=(TextView)findViewById(R.id.meet_people_text);
        priceTimeView=(TextView)findViewById(R.id.meet_price_time);
        timeIntervalView=(TextView)findViewById(R.id.order_time_interval);
        // These two are looked up after inflation; paymentQuotaView replaces the view the base
        // lookup found.
        orderImage=(UWImageView)findViewById(R.id.orderImage);
        paymentQuotaView=(TextView)findViewById(R.id.order_payment_quota);
        rentalView=(TextView)findViewById(R.id.order_rental);
    }
    @Override
    public void paySuccess() {
        // Success goes through the base openPayState, which opens the pay-state screen and
        // finishes this one.
        openPayState();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    public void showPayFailureDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));
        // Going to the order list passes this class name as "from" and closes the pay screen.
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MeetRoomOrderPayNowActivity.this, OrderListActivity.class);
                intent.putExtra("from", MeetRoomOrderPayNowActivity.class.getName());
                startActivity(intent);
                finish();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // payHelper exists only after submitPay got a payment reply; otherwise this button
                // just closes the dialog.
                if(null!=payHelper)
                    payHelper.repay();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
