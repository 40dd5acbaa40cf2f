/*
 * Shows a list of visits, one row per VisitVo, using getItem from BaseListAdapter.
 * createItemViewHolder builds the rows and onBindItem fills them with the title, status, formatted
 * visit time and place. onBindItem then uses bindVisitCode to decide whether the visit code row is
 * shown. A tap on a row goes to the ItemClickListener passed to the constructor, together with the
 * bound position.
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
import cn.lanlarex.www.ui.personal.models.VisitVo;
import cn.lanlarex.www.utils.URTimeUtil;

public class MyVisitListAdapter extends BaseListFragment.BaseListAdapter<VisitVo> {
    /**
     * Receives row taps. It is called without a null check, so it must be non-null whenever rows
     * can be tapped.
     */
    private ItemClickListener itemClickListener;

    public MyVisitListAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with a null parent, so the layout attributes on the row layout's
        // root are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_visit, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VisitVo data = getItem(position);
        Context context = viewHolder.itemView.getContext();
        // A new listener is set on every bind because a recycled holder would otherwise keep the
        // one for its previous position. The position is captured at bind time and does not change
        // if items move without a rebind.
        viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
        viewHolder.mRentHourOrderText.setText(context.getString(R.string.order_visit_list));
        viewHolder.mOrderPayWait.setText(data.getStrStatus());
        viewHolder.mTvTime.setText(URTimeUtil.getTimeForYMDhm(data.getVisitTime()));
        viewHolder.mTvPlace.setText(data.getWorkstageName());


        bindVisitCode(viewHolder,data);

    }

    // Visits made on a pad, or without a code, hide the code row
    private void bindVisitCode(ViewHolder viewHolder,VisitVo data){
        if ("pad".equals(data.getChannel())) {
            hideCodeViews(viewHolder);
            return;
        }
        // TextUtils.isEmpty treats both null and an empty string as having no code.
        if (TextUtils.isEmpty(data.getVisitCode())) {
            hideCodeViews(viewHolder);
            return;
        }
        // Both branches set visibility explicitly because holders are reused. A row that hid the
        // code for one visit must show it again when it is bound to a visit that has a code.
        showCodeViews(viewHolder,data);
    }
    private void hideCodeViews(ViewHolder viewHolder) {
        viewHolder.divider.setVisibility(View.GONE);
        viewHolder.mTvCodeText.setVisibility(View.GONE);
        viewHolder.mTvCode.setVisibility(View.GONE);
    }
    private void showCodeViews(ViewHolder viewHolder,VisitVo data) {
        viewHolder.divider.setVisibility(View.VISIBLE);
        viewHolder.mTvCodeText.setVisibility(View.VISIBLE);
        viewHolder.mTvCode.setVisibility(View.VISIBLE);
        viewHolder.mTvCode.setText(data.getVisitCode());
    }
    static class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.rent_hour_order_text)
        TextView mRentHourOrderText;
        @BindView(R.id.order_pay_wait)
        TextView mOrderPayWait;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_place)
        TextView mTvPlace;
        @BindView(R.id.tv_code_text)
        TextView mTvCodeText;
        @BindView(R.id.tv_code)
        TextView mTvCode;
        @BindView(R.id.layout_item)
        RelativeLayout layout_item;
        @BindView(R.id.divider)
        ImageView divider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
