/*
 * Shows one row per long-lease station on the cancel-rent screen, where an add/subtract widget
 * picks how many to cancel. setStations supplies the list and redraws it. onBindViewHolder fills
 * each row and registers this adapter as the widget's listener, passing the row position.
 * onIncreased and onDecreased write the new count into that list item, then notify the
 * NumChangeListener. The caller's list and its items are shared, so counts chosen here are visible
 * to the caller. setListener must be called before the user changes any count.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.ui.buy.activity.ApplyCancelRentActivity;
import cn.lanlarex.www.ui.buy.models.OrderStationLongLeaseInfosVO;
import cn.lanlarex.www.ui.widget.NumAddAndSubCancelRent;
import cn.lanlarex.www.utils.NumberUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.List;

public class CancelDeskAdapter extends RecyclerView.Adapter<CancelDeskAdapter.StationLongLeaseInfoHolder> implements NumAddAndSubCancelRent.OnRentNumChangeListener {
    private ApplyCancelRentActivity activity;

    private List<OrderStationLongLeaseInfosVO> stations;

    private NumChangeListener listener;

    public CancelDeskAdapter(ApplyCancelRentActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is kept by reference, not copied; notifyDataSetChanged rebinds every visible row
     * with it.
     */
    public void setStations(List<OrderStationLongLeaseInfosVO> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }

    @Override
    public StationLongLeaseInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_cancel_desk_station, parent, false);
        return new StationLongLeaseInfoHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setStations is first called, shows zero rows.
        return stations == null ? 0 : stations.size();
    }

    @Override
    public void onBindViewHolder(StationLongLeaseInfoHolder holder, int position) {
        final OrderStationLongLeaseInfosVO vo = stations.get(position);
        ImageProcessor.loadPlaceholderImage(activity, holder.mLongOrderDetailItemImg, vo.getImg(), R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
        holder.mRentOrderDetailItemNum.setText(activity.getString(R.string.station_long_num, vo.getLeftCount()));
        holder.mLongOrderDetailItemPrice.setText(activity.getString(R.string.long_rent_desk_price, NumberUtils.getMoneyType(vo.getBuyPrice())));
        holder.mRentOrderDetailItemTitle.setText(vo.getName());
        // The lease type id is a 1-based index into the string array: id 1 reads element 0 and id
        // 3 reads element 2. An id of 0 or one past the array's length throws
        // ArrayIndexOutOfBoundsException.
        holder.mRentStationType.setText(activity.getResources().getStringArray(R.array.long_rent_station_type)[vo.getLeaseTypeId() - 1]);
        // Lease type 3 formats the area with a different string resource than the other types.
        if (vo.getLeaseTypeId() == 3) {
            holder.mRentOrderDetailItemSpec.setText(activity.getString(R.string.station_long_area1, String.valueOf(vo.getArea())));
        } else {
            holder.mRentOrderDetailItemSpec.setText(activity.getString(R.string.station_long_area, String.valueOf(vo.getArea())));
        }
        // The maximum is the station's left count and the current value is the count stored on the
        // item, so a recycled row shows the selection the user made before.
        holder.widget_add_sub.setMaxValue(vo.getLeftCount());
        holder.widget_add_sub.setCurrentValue(vo.getCurrentNum());
        // The bind-time position goes to the widget so the callbacks below know which list item to
        // update.
        holder.widget_add_sub.setRentListener(this, position);
    }

    @Override
    public void onIncreased(View view, int value, int position) {
        // The count is stored on the item before the listener runs, so a listener that re-reads
        // the list sees the new value. listener is not null-checked and must already be set.
        stations.get(position).setCurrentNum(value);
        listener.onNumChanged();
    }

    @Override
    public void onDecreased(View view, int value, int position) {
        stations.get(position).setCurrentNum(value);
        listener.onNumChanged();

    }

    /**
     * Hitting the maximum needs no action here; the count is not changed.
     */
    @Override
    public void onMaxReached(View view, int max) {
    }

    public void setListener(NumChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Carries no data; implementers re-read the shared station list to get the current counts.
     */
    public interface NumChangeListener {
        void onNumChanged();
    }

    /**
     * Row holder; ButterKnife.bind fills the annotated fields through the matching _ViewBinding
     * class.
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
        @BindView(R.id.widget_add_sub)
        NumAddAndSubCancelRent widget_add_sub;

        public StationLongLeaseInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
