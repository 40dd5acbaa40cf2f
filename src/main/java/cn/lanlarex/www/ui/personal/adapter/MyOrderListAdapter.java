/*
 * Shows OrderVo visit orders as list rows and forwards row, agree and refuse taps to an
 * OrderActionListener by adapter position. onBindItem picks a layout by visit type. For visit type
 * 1, bindVisitInfo splits on the send/receive flag: received orders may get agree/refuse buttons
 * from bindPayButtons, and the other side may show a visit code via bindVisitCode. Because rows
 * are recycled, each path sets the visibility of the pay layout, divider and code views.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.personal.models.OrderVo;
import cn.lanlarex.www.utils.URTimeUtil;

public class MyOrderListAdapter extends BaseListFragment.BaseListAdapter<OrderVo> {

    /**
     * May be null; every click handler checks it before calling, so taps are then ignored.
     */
    private OrderActionListener listener;

    public MyOrderListAdapter(OrderActionListener listener) {

        this.listener = listener;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_my_order, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder itemClickViewHolder, final int position) {
        ViewHolder holder = (ViewHolder) itemClickViewHolder;
        final OrderVo bean = getItemAt(position);
        Context context = holder.itemView.getContext();
        holder.mRentHourOrderText.setText(bean.getVisitTypeName());
        // Old agree/refuse listeners from a recycled row are removed first. Only bindPayButtons
        // installs new ones, and only for status 1.
        holder.mRefuse.setOnClickListener(null);
        holder.mAgree.setOnClickListener(null);
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured at bind time, not a position looked up when
                    // the tap happens.
                    listener.onItemClick(position);
                }
            }
        });
        // Visit type 1 uses the pre-order logo and the send/receive logic. Any other value is
        // shown as an invitation with the guest name, no buttons and no visit code.
        if (bean.getVisitType() == 1) {
            holder.iv_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pre_order));
            bindVisitInfo(bean, holder, context, position);
        } else {
            holder.iv_logo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.invite_order));
            holder.mTvNameText.setText(context.getString(R.string.be_visited_name));
            holder.mTvName.setText(bean.getGuestNameStr());
            holder.mRentHourOrderPayLay.setVisibility(View.GONE);
            hideVisitCode(holder);
        }

        // Time, place and status text are set for every order, whatever branch ran above.
        holder.mTvTime.setText(URTimeUtil.getTimeForYMDhm(bean.getVisitedDate()));
        holder.mTvPlace.setText(bean.getWorkstageName());
        holder.mOrderPayWait.setText(bean.getStrStatus());


    }

    /**
     * A flag of "r" shows the guest name and possible buttons, and always hides the code. Any
     * other flag, including null, shows the visited person's name, hides the buttons, and leaves
     * the code to bindVisitCode.
     */
    private void bindVisitInfo(OrderVo bean, ViewHolder holder, Context context, int position) {
        if ("r".equals(bean.getSendOrReceiveFlag())) {
            holder.mTvNameText.setText(context.getString(R.string.come_name));
            holder.mTvName.setText(bean.getGuestNameStr());
            bindPayButtons(holder, bean, position);
            holder.divider.setVisibility(View.GONE);
            holder.mTvCodeText.setVisibility(View.GONE);
            holder.mTvCode.setVisibility(View.GONE);
        } else {
            holder.mTvNameText.setText(context.getString(R.string.visit_name));
            holder.mTvName.setText(bean.getVisitedName());
            holder.mRentHourOrderPayLay.setVisibility(View.GONE);
            bindVisitCode(holder, bean);
        }
    }

    /**
     * Status 1 shows the agree/refuse layout and wires both buttons. Any other status hides it,
     * and the listeners stay cleared from onBindItem.
     */
    private void bindPayButtons(ViewHolder holder, OrderVo bean, final int position) {
        if (bean.getStatus() == 1) {
            holder.mRentHourOrderPayLay.setVisibility(View.VISIBLE);

            holder.mAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onAgreeClick(position);//同意
                    }
                }
            });

            holder.mRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onRefuseClick(position);//拒绝
                    }
                }
            });

        } else {
            holder.mRentHourOrderPayLay.setVisibility(View.GONE);

        }
    }

    /**
     * The code appears only when the channel is not "pad" and the visit code is non-empty. For
     * example, channel "pad" with code "1234" still hides it.
     */
    private void bindVisitCode(ViewHolder holder, OrderVo bean) {
        if ("pad".equals(bean.getChannel())) {
            hideVisitCode(holder);
        } else if (TextUtils.isEmpty(bean.getVisitCode())) {
            hideVisitCode(holder);
        } else {
            showVisitCode(holder, bean);
        }
    }

    private void hideVisitCode(ViewHolder holder) {
        holder.divider.setVisibility(View.GONE);
        holder.mTvCodeText.setVisibility(View.GONE);
        holder.mTvCode.setVisibility(View.GONE);
    }

    private void showVisitCode(ViewHolder holder, OrderVo bean) {
        holder.divider.setVisibility(View.VISIBLE);
        holder.mTvCodeText.setVisibility(View.VISIBLE);
        holder.mTvCode.setVisibility(View.VISIBLE);
        // The visibility changes above undo a hideVisitCode left by an earlier bind of this
        // recycled row.
        holder.mTvCode.setText(bean.getVisitCode());
    }

    static class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.rent_hour_order_text)
        TextView mRentHourOrderText;
        @BindView(R.id.order_pay_wait)
        TextView mOrderPayWait;
        @BindView(R.id.tv_name_text)
        TextView mTvNameText;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_place)
        TextView mTvPlace;
        @BindView(R.id.tv_code_text)
        TextView mTvCodeText;
        @BindView(R.id.tv_code)
        TextView mTvCode;
        @BindView(R.id.refuse)
        TextView mRefuse;
        @BindView(R.id.agree)
        TextView mAgree;
        @BindView(R.id.rent_hour_order_pay_lay)
        RelativeLayout mRentHourOrderPayLay;
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.divider)
        ImageView divider;
        @BindView(R.id.layout_item)
        RelativeLayout layout_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onAgreeClick fires from the agree button and onRefuseClick from the refuse button.
     */
    public interface OrderActionListener {
        /**
         * Fired from the whole-row layout for every order, whether or not the agree/refuse buttons
         * are shown.
         */
        void onItemClick(int position);
        void onAgreeClick(int position);
        void onRefuseClick(int position);

    }
}
