/*
 * Shows the items of one cancel-rent order in a nested RecyclerView. setList stores the list and
 * refreshes, onCreateViewHolder inflates a row through createHolder, and onBindViewHolder forwards
 * to bindItem, which fills the image, count, price, name and lease type. Every row opens the
 * details screen for the order id given at construction. The divider is hidden under the last row.
 * The given context is used for inflation, strings and starting the activity.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.ui.buy.activity.CancelRentDetailsActivity;
import cn.lanlarex.www.ui.buy.models.CancelRentListInnerVo;
import cn.lanlarex.www.utils.NumberUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.List;

public class CancelRentListInnerAdapter extends RecyclerView.Adapter{

    /**
     * Every row passes the same order id as the "id" extra.
     */
    private int orderId;
    /**
     * The list is null until setList is called, and getItemCount treats null as zero rows.
     */
    private List<CancelRentListInnerVo> vos;
    private Context context;

    public CancelRentListInnerAdapter(Context context, int orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    public void setList(List<CancelRentListInnerVo> vos) {
        this.vos = vos;
        // notifyDataSetChanged redraws all rows, because no per-item changes are tracked.
        notifyDataSetChanged();
    }

    public StationLongLeaseInfoHolder createHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, with attachToRoot false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cancel_rent_list_inner_adapter, parent, false);
        return new StationLongLeaseInfoHolder(view);
    }

    @Override
    public int getItemCount() {
        return vos == null ? 0 : vos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StationLongLeaseInfoHolder) holder, position);
    }


    public void bindItem(StationLongLeaseInfoHolder h, final int position) {
        // vos is non-null here, because RecyclerView only binds positions below getItemCount.
        final CancelRentListInnerVo vo = vos.get(position);
        // The same drawable serves as both the placeholder and the error image.
        ImageProcessor.loadPlaceholderImage(context, h.mLongOrderDetailItemImg, vo.getImg(), R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
        h.mRentOrderDetailItemNum.setText(context.getString(R.string.station_long_num,vo.getCount()));
        h.mLongOrderDetailItemPrice.setText(context.getString(R.string.long_rent_desk_price,NumberUtils.getMoneyType(vo.getPrice())));
        h.mRentOrderDetailItemTitle.setText(vo.getName());
        // leaseTypeId is treated as 1-based, so id 1 picks array index 0. An id of 0, or one above
        // the array length, throws ArrayIndexOutOfBoundsException.
        h.mRentStationType.setText(context.getResources().getStringArray(R.array.long_rent_station_type)[vo.getLeaseTypeId()-1]);

        h.inner_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CancelRentDetailsActivity.class);
                intent.putExtra("id",orderId);
                context.startActivity(intent);
            }
        });

        // For example, with three items, positions 0 and 1 show the divider and position 2 hides
        // it. Both branches are set because holders are reused.
        if (position == vos.size()-1){
            h.bottom_divider.setVisibility(View.GONE);
        }else {
            h.bottom_divider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * An inner non-static class, so each holder keeps a reference to its adapter. ButterKnife
     * fills the fields when the holder is constructed.
     */
    class StationLongLeaseInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.long_order_detail_item_img)
        UWImageView mLongOrderDetailItemImg;
        @BindView(R.id.long_order_detail_item_price)
        TextView mLongOrderDetailItemPrice;
        @BindView(R.id.rent_order_detail_item_title)
        TextView mRentOrderDetailItemTitle;
        @BindView(R.id.rent_station_type)
        TextView mRentStationType;
        @BindView(R.id.rent_order_detail_item_num)
        TextView mRentOrderDetailItemNum;
        @BindView(R.id.rent_order_detail_item_spec)
        TextView mRentOrderDetailItemSpec;
        @BindView(R.id.inner_layout)
        RelativeLayout inner_layout;
        @BindView(R.id.bottom_divider)
        ImageView bottom_divider;

        public StationLongLeaseInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
