/*
 * Fills the activity ticket list, one row per ActivitiesVo. The status text, price text and which
 * button areas show are chosen from the item's type, isPay value and canSignup value. A tap on a
 * row's pay button goes to the listener set through setListener, with that row's position;
 * whole-row taps go through the base holder's own listener.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivitesListAdapter extends BaseListFragment.BaseListAdapter<ActivitiesVo> {

    /**
     * Receives pay-button taps; it must be set through setListener before any row's pay button can
     * be tapped, since the click handler calls it directly.
     */
    private OnItemClickListener clickListener;

    public void setListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters only; the row is not attached to it here.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activities_ticket_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        ActivitiesVo vo = getItem(position);
        viewHolder.mActivitesTicketName.setText(vo.getTicketName());
        viewHolder.activity_name.setText(vo.getName());
        // The start and end times are each formatted by URTimeUtil and joined with a single dash.
        viewHolder.mActivitesListTime.setText(TextUtils.concat(URTimeUtil.getTimeForMMddHHmm(vo.getStartTime()), "-", URTimeUtil.getTimeForMMddHHmm(vo.getEndTime())));
        viewHolder.mActivitiesTicketWorkstage.setText(vo.getAddress());
        // The image is requested at 120 by 67 dp, converted to pixels for this device's density.
        ImageProcessor.showImage(viewHolder.mActivitesListImage, ImageProcessor.getSizedUrl(vo.getAppImage(), DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 67)));
        // An isPay value of 2 picks the stay text for type 1 rows, and it is the only value that
        // shows and enables the pay area.
        boolean isPaid = (vo.getIsPay() == 2);
        boolean isFree = TextUtils.equals(vo.getCanSignup(), "buy");
        // Type 1 always takes this branch, whatever canSignup holds. Type 0 with canSignup "buy"
        // takes the next branch. Any other combination shows only the apply text and leaves the
        // rental text unchanged.
        if (vo.getType() == 1) {
            viewHolder.mActivitiesTicketState.setText(isPaid ? R.string.activities_ticket_details_stay : R.string.activities_ticket_details_pay);
            viewHolder.mActivitiesTicketRental.setText(context.getString(R.string.activities_ticket_infos_rental, String.valueOf(vo.getTicketPrice())));
        } else if (vo.getType() == 0 && isFree) {
            viewHolder.mActivitiesTicketState.setText(R.string.activities_ticket_details_buy);
            viewHolder.mActivitiesTicketRental.setText(context.getString(R.string.activities_ticket_details_free));
        } else {
            viewHolder.mActivitiesTicketState.setText(R.string.activities_apply);
        }
        // These two areas are toggled apart from type, so a row with both isPay 2 and canSignup
        // "buy" shows both.
        viewHolder.mActivitesTicketPayLayout.setEnabled(isPaid);
        viewHolder.mActivitesTicketPayLayout.setVisibility(isPaid ? View.VISIBLE : View.GONE);
        viewHolder.mActivitesTicketLayout.setVisibility(isFree ? View.VISIBLE : View.GONE);
        // Each bind attaches a fresh listener, which captures the position of this bind.
        viewHolder.mActivitesTicketPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });
        viewHolder.setPosition(position);
        // listener comes from the base adapter and is separate from clickListener, which serves
        // only the pay button.
        viewHolder.setListener(listener);
    }


    static class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.activities_ticket_state)
        TextView mActivitiesTicketState;

        @BindView(R.id.activites_list_image)
        UWImageView mActivitesListImage;

        @BindView(R.id.activites_list_time)
        TextView mActivitesListTime;

        @BindView(R.id.activities_ticket_workstage)
        TextView mActivitiesTicketWorkstage;

        @BindView(R.id.activites_ticket_name)
        TextView mActivitesTicketName;

        @BindView(R.id.activities_ticket_rental)
        TextView mActivitiesTicketRental;

        @BindView(R.id.activites_ticket_layout)
        LinearLayout mActivitesTicketLayout;

        @BindView(R.id.activites_ticket_pay_layout)
        RelativeLayout mActivitesTicketPayLayout;

        @BindView(R.id.activites_ticket_pay)
        TextView mActivitesTicketPay;

        @BindView(R.id.activity_name)
        TextView activity_name;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
