/*
 * Lists the lease items of a long-term station order, one row per item, with image, unit price,
 * name, station type, count and an area text, plus a link that opens the item's check details. The
 * list comes in through setLeaseInfos, and bindHolder fills each row from the item at its
 * position. Tapping the link requests the check-details list for that order and lease item through
 * the activity's request method. The result is shown in a dialog together with the item's name and
 * count.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.http.CompanyManager;
import cn.lanlarex.www.manager.ImageLoader;
import cn.lanlarex.www.ui.buy.activity.RentStationLongOrderDetailsActivity;
import cn.lanlarex.www.ui.buy.models.OrderStationLongCheckDetailsVo;
import cn.lanlarex.www.ui.buy.models.OrderStationLongLeaseInfosVO;
import cn.lanlarex.www.ui.widget.RentLongStationCheckDetailsDialog;
import cn.lanlarex.www.utils.imageloader.UWImageView;
import cn.lanlarex.www.utils.PriceFormatter;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class StationLongLeaseInfoAdapter extends RecyclerView.Adapter {

    private RentStationLongOrderDetailsActivity activity;
    /**
     * Null until setLeaseInfos runs; getItemCount reports 0 in that case.
     */
    private List<OrderStationLongLeaseInfosVO> leaseInfos;

    public StationLongLeaseInfoAdapter(RentStationLongOrderDetailsActivity orderDetailsActivity) {
        activity = orderDetailsActivity;
    }

    /**
     * Keeps the given list and calls notifyDataSetChanged so every visible row rebinds from it.
     */
    public void setLeaseInfos(List<OrderStationLongLeaseInfosVO> leaseInfos) {
        this.leaseInfos = leaseInfos;
        notifyDataSetChanged();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StationLongLeaseInfoHolder) holder, position);
    }

    public StationLongLeaseInfoHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rent_long_station_details, parent, false);
        return new StationLongLeaseInfoHolder(view);
    }

    @Override public int getItemCount() {
        return leaseInfos == null ? 0 : leaseInfos.size();
    }

    public void bindHolder(StationLongLeaseInfoHolder holder, int position) {
        final OrderStationLongLeaseInfosVO leaseInfo = leaseInfos.get(position);
        // Both fallback drawable arguments name the same default background.
        ImageLoader.displayImage(activity, holder.mLongOrderDetailItemImg, leaseInfo.getImg(),
                R.drawable.uw_meet_room_default_bg, R.drawable.uw_meet_room_default_bg);
        // Count and price fill format placeholders, and the price is first run through
        // PriceFormatter.
        holder.mRentOrderDetailItemNum.setText(activity.getString(R.string.station_long_num, leaseInfo.getCount()));
        holder.mLongOrderDetailItemPrice.setText(activity.getString(R.string.long_rent_desk_price, PriceFormatter.format(leaseInfo.getBuyPrice())));
        holder.mRentOrderDetailItemTitle.setText(leaseInfo.getName());
        // lease type ids start at 1
        holder.mRentStationType.setText(activity.getResources().getStringArray(R.array.long_rent_station_type)
                [leaseInfo.getLeaseTypeId() - 1]);
        // Lease type 3 uses a second area format, station_long_area1. Every other id uses
        // station_long_area. Both receive the area as a string.
        if (leaseInfo.getLeaseTypeId() == 3) {
            holder.mRentOrderDetailItemSpec.setText(activity.getString(R.string.station_long_area1, String.valueOf(leaseInfo.getArea())));
        } else {
            holder.mRentOrderDetailItemSpec.setText(activity.getString(R.string.station_long_area, String.valueOf(leaseInfo.getArea())));
        }
        // The listener captures this bind's final leaseInfo and is replaced on every bind, so a
        // recycled row always opens the details for the item it now shows.
        holder.mTvCheckDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Passes the click to the GrowingIO agent before starting the request.
                VdsAgent.onClick(this, view);
                loadCheckDetails(leaseInfo);
            }
        });
    }

    private void loadCheckDetails(final OrderStationLongLeaseInfosVO leaseInfo) {
        // The order id and lease-info id are sent as strings. The TypeToken makes the response
        // arrive as a list of OrderStationLongCheckDetailsVo, matching the cast in onResponse.
        activity.request(CompanyManager.getInstance().getCheckDetails(String.valueOf(leaseInfo.getOrderId()), String.valueOf(leaseInfo.getLeaseInfoId())),
                new TypeToken<ArrayList<OrderStationLongCheckDetailsVo>>(){}.getType(), new ResponseCallback() {
            @Override public void onResponse(Object obj) {
                showCheckDetailsDialog((ArrayList<OrderStationLongCheckDetailsVo>) obj);
            }
            private void showCheckDetailsDialog(ArrayList<OrderStationLongCheckDetailsVo> details) {
                RentLongStationCheckDetailsDialog dialog = new RentLongStationCheckDetailsDialog(activity, details, leaseInfo.getName(), leaseInfo.getCount());
                // When the object is a Dialog, it is handed to VdsAgent.showDialog instead of
                // having show called on it directly.
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }
            }
        });
    }

    class StationLongLeaseInfoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.long_order_detail_item_img) UWImageView mLongOrderDetailItemImg;
        @Bind(R.id.long_order_detail_item_price) TextView mLongOrderDetailItemPrice;
        @Bind(R.id.rent_order_detail_item_title) TextView mRentOrderDetailItemTitle;
        @Bind(R.id.rent_station_type) TextView mRentStationType;
        @Bind(R.id.rent_order_detail_item_num) TextView mRentOrderDetailItemNum;
        @Bind(R.id.rent_order_detail_item_spec) TextView mRentOrderDetailItemSpec;
        @Bind(R.id.tv_check_details) TextView mTvCheckDetails;

        public StationLongLeaseInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
