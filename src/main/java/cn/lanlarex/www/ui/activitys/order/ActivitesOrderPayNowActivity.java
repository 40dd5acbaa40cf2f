/*
 * Shows an activity-ticket order for payment, reusing the inherited pay-now screen and its payment
 * flow. onCreate reads the "orderId" extra and, only when it is non-empty, fetches the order from
 * ActivityManager2. The response fills the ticket views that initContent found, then replaces the
 * inherited orderInfo and calls refreshOrderView so the parent's amount, picture and payment
 * method match this order. Payment results arrive through the overridden success and failure
 * hooks: success opens the pay-state page, failure offers a retry or the order list.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ActivityManager2;
import cn.lanlarex.www.ui.personal.order.OrderPayNowActivity;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.math.BigDecimal;

/**
 * @title：活动订单立即支付
 */
public class ActivitesOrderPayNowActivity extends OrderPayNowActivity {
    private String TAG = ActivitesOrderPayNowActivity.class.getSimpleName();
    private TextView ticketSummaryView;
    private TextView middleTimeView;
    private TextView middleLocationView;
    private ViewStub ticketInfoStub;
    private TextView ticketNameView;
    private TextView rentalView;
    private String activityOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one the confirm screen and the order list put on their intents.
        // With a missing or empty id, nothing is loaded and the parent's own view state stays as
        // it is.
        activityOrderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(activityOrderId))
            loadOrderInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume, not just once in onCreate.
        setHeadTitleRes(R.string.order_create_pay);
    }

    @Override
    public void initContent() {
        // The parent's views are set up first; this method then adds the ticket block, and the
        // response callback writes into those views.
        super.initContent();
        ticketInfoStub = (ViewStub) findViewById(R.id.activities_ticket_infos);
        // After inflate the stub leaves the view tree, so this method expects to run only once; a
        // second lookup of the stub would find nothing.
        ticketInfoStub.inflate();
        ticketSummaryView = (TextView) findViewById(R.id.activites_ticket_infos_summary);
        middleTimeView = (TextView) findViewById(R.id.activites_ticket_infos_middle_time);
        middleLocationView = (TextView) findViewById(R.id.activites_ticket_infos_middle_location);
        ticketNameView = (TextView) findViewById(R.id.activities_ticket_infos_name);
        rentalView = (TextView) findViewById(R.id.activities_ticket_infos_rental);
        // Points the inherited orderImage field at the ticket image, so the parent's refresh draws
        // the picture into this layout.
        orderImage = (UWImageView) findViewById(R.id.activites_ticket_infos_img);
    }

    private void loadOrderInfo() {
        requestData(ActivityManager2.getInstance().getActivityOrder(activityOrderId), OrderActivitesInfo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                showActivityInfo((OrderActivitesInfo) response);
            }

            public void showActivityInfo(OrderActivitesInfo info) {
                // A null response leaves every view untouched and skips refreshOrderView.
                if (info != null) {
                    ticketSummaryView.setText(info.getActivityName());
                    String dateStr = URTimeUtil.getDateStr(info.getStartTime(), info.getEndTime());
                    middleTimeView.setText(dateStr);
                    middleLocationView.setText(info.getAddress());

                    ticketNameView.setText(info.getTicketName());
                    // The price is turned into text by string concatenation before it goes into
                    // the formatted amount string.
                    rentalView.setText(getString(R.string.order_pay_payment_money, info.getPrice() + ""));

                    // The response object becomes the parent's orderInfo. Amount, picture and
                    // payment method are copied from the activity-specific getters into the fields
                    // the parent reads, and the parent then redraws from them.
                    orderInfo = info;
                    orderInfo.setOrderAmt(BigDecimal.valueOf(info.getPrice()));
                    orderInfo.setPic(info.getImage());
                    orderInfo.setPayWay(info.getPayWay());
                    refreshOrderView();
                }
            }
        });
    }

    @Override
    public void paySuccess() {
        openPayState();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    /**
     * Tapping outside the dialog or pressing back only closes it, because it is cancelable. The
     * negative button opens the activity order list and closes this screen. The positive button
     * pays again through payHelper, or does nothing if it is null, and then closes the dialog.
     */
    public void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ActivitesOrderPayNowActivity.this, ActivitesOrderListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (payHelper != null) {
                    payHelper.pay();
                }
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }
}
