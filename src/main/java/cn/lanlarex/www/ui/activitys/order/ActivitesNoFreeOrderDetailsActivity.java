/*
 * Shows the detail screen for a ticketed activity order. On top of the shared fields it shows the
 * ticket name, price and state, and offers either a scan button or a pay button, depending on type
 * and isPay. Cancelling runs the base cancelOrder and then onCancelConfirmed. A type 0 order
 * closes at once; any other type first shows a dialog offering the refund list. Tapping pay
 * fetches the enroll order from the server and opens the pay-now screen with its order id.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.ActivitesNoFreeOrderDetailsBinding;
import cn.lanlarex.www.manager.api.ActivityManager2;
import cn.lanlarex.www.ui.buy.activity.RefundListActivity;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.ui.utils.DialogUtils;

/**
 *活动订单详情
 *
 */

public class ActivitesNoFreeOrderDetailsActivity extends ActivitesOrderDetailsActivity implements View.OnClickListener {

    /**
     * Set in initBinding, which the base onCreate runs before bindData.
     */
    private ActivitesNoFreeOrderDetailsBinding binding;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activities_nofree_order_details);
    }

    @Override
    protected void bindData() {
        if (activityVo.getIsCancel() != 1) {
            headRightText.setVisibility(View.GONE);
        }
        binding.ticketName.setText(activityVo.getTicketName());
        // Type 0 shows the buy state, the free price text and the scan button. Any other type
        // shows the ticket price; there, isPay 2 shows the pay button, and any other isPay shows
        // the scan button.
        if (activityVo.getType() == 0) {
            binding.orderState.setText(R.string.activities_ticket_details_buy);
            binding.orderState.setTextColor(getResources().getColor(R.color.notice_content));
            binding.ticketPrice.setText(R.string.activities_ticket_details_free);
            binding.activityQrcode.setVisibility(View.VISIBLE);
        } else {
            binding.ticketPrice.setText(getString(R.string.activity_price, String.valueOf(activityVo.getTicketPrice())));
            if (activityVo.getIsPay() == 2) {
                binding.orderState.setText(R.string.activities_ticket_details_stay);
                binding.orderState.setTextColor(getResources().getColor(R.color.activities_ticket_stay));
                binding.activityPay.setVisibility(View.VISIBLE);
            } else {
                binding.orderState.setText(R.string.activities_ticket_details_pay);
                binding.orderState.setTextColor(getResources().getColor(R.color.notice_content));
                binding.activityQrcode.setVisibility(View.VISIBLE);
            }
        }
        // Both buttons get this listener, whichever one was made visible above; onClick tells them
        // apart by id.
        binding.activityQrcode.setOnClickListener(this);
        binding.activityPay.setOnClickListener(this);
    }

    @Override
    protected void showCancelDialog() {
        String cancelTip = getString(R.string.activities_ticket_cancel_nofree);
        String cancel = getString(R.string.activities_ticket_cancel_nofree_no);
        // The yes label is the confirm button, and the one listener given here sends the cancel
        // request.
        DialogUtils.showConfirmDialog(this, null, cancelTip, getString(R.string.activities_ticket_cancel_nofree_yes), cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder();
            }
        });
    }

    @Override
    protected void onCancelConfirmed() {
        // Type 0 orders skip the refund prompt and close as soon as the cancel succeeds.
        if (activityVo.getType() == 0) {
            finishWithResult();
            return;
        }
        // For other types the user chooses: the negative button only closes the screen, while the
        // positive one opens the refund list first.
        new AlertDialog.Builder(this)
                .setTitle(R.string.activities_ticket_cancel_dialog_title)
                .setMessage(R.string.activities_ticket_cancel_dialog_message)
                .setNegativeButton(R.string.activities_ticket_cancel_dialog_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishWithResult();
                    }
                })
                .setPositiveButton(R.string.activities_ticket_cancel_dialog_btn_check, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ActivitesNoFreeOrderDetailsActivity.this, RefundListActivity.class);
                        // The refund list is opened with order_cate 3, and this screen then closes
                        // too, so the caller still gets its position result.
                        intent.putExtra("order_cate", 3);
                        startActivity(intent);
                        finishWithResult();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected int getCancelTitle() {
        return R.string.activity_pay_cancel;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_qrcode) {
            Intent intent = new Intent(this, ScanActivity.class);
            // The scanner is started with a type extra of 16.
            intent.putExtra("type", 16);
            startActivity(intent);
        } else if (v.getId() == R.id.activity_pay) {
            // The enroll id is sent as a string; the pay-now screen opens from the response
            // callback with the order id the server returned.
            requestData(ActivityManager2.getInstance().getEnrollOrder(String.valueOf(activityVo.getActivityEnrollId())), OrderActivitesInfo.class,
                    new ResponseCallback<OrderActivitesInfo>() {
                        @Override
                        public void onResponse(OrderActivitesInfo response) {
                            Intent intent = new Intent(ActivitesNoFreeOrderDetailsActivity.this, ActivitesOrderPayNowActivity.class);
                            intent.putExtra("orderId", response.getOrderId());
                            ActivitesNoFreeOrderDetailsActivity.this.startActivity(intent);
                        }
                    });
        }
    }
}
