/*
 * Shows the detail screen for a sign-up-only activity order. The base class fills the shared
 * fields. This class sets the order state to the apply text. Cancelling asks the user to confirm,
 * sends the cancel request, and then closes the screen, returning the list position.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.ActivitesFreeOrderDetailsBinding;
import cn.lanlarex.www.ui.utils.DialogUtils;

/**
 *免费活动订单详情
 */
public class ActivitesFreeOrderDetailsActivity extends ActivitesOrderDetailsActivity {

    /**
     * Set by initBinding, which the base onCreate calls first, so it is non-null by
     * the time bindData runs.
     */
    private ActivitesFreeOrderDetailsBinding binding;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activities_free_order_details);
    }

    @Override
    protected void bindData() {
        // populateViews has already made the header cancel action visible, so this can only hide
        // it; it stays shown only when isCancel is exactly 1.
        if (activityVo.getIsCancel() != 1) {
            headRightText.setVisibility(View.GONE);
        }
        binding.orderState.setText(R.string.activities_apply);
        binding.orderState.setTextColor(getResources().getColor(R.color.notice_content));
    }

    @Override
    protected void showCancelDialog() {
        String cancelTip = getString(R.string.activities_ticket_cancel_free);
        String cancel = getString(R.string.cancel);
        // The title is null, and the confirm label comes before the cancel label; the one listener
        // given here sends the cancel request through cancelOrder.
        DialogUtils.showConfirmDialog(this, null, cancelTip, getString(R.string.confirm), cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder();
            }
        });
    }

    @Override
    protected void onCancelConfirmed() {
        // Once the server accepts the cancel, no follow-up dialog is shown: the screen closes at
        // once and returns its list position.
        finishWithResult();
    }

    @Override
    protected int getCancelTitle() {
        return R.string.activity_order_cancel;
    }
}
