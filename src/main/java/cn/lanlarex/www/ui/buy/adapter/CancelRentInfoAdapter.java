/*
 * Shows one row per cancelled-rent item, with image, count, price, name and lease type. Tapping a
 * row's check-details text calls showCheckDetails. That method has the activity run RentManager's
 * getDeskRefundList request for the item id, and the response is parsed into a list of
 * CancelRentCheckDetailsVo. onResponse then opens a CancelRentCheckDetailsDialog with that list
 * and the item's name, count and lease type. The last row hides its bottom divider so the list has
 * no trailing separator. setDetails supplies the list; a null list shows no rows.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.activity.CancelRentDetailsActivity;
import cn.lanlarex.www.ui.buy.models.CancelRentCheckDetailsVo;
import cn.lanlarex.www.ui.buy.models.CancelRentDetailsListVo;
import cn.lanlarex.www.ui.widget.CancelRentCheckDetailsDialog;
import cn.lanlarex.www.utils.NumberUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CancelRentInfoAdapter extends RecyclerView.Adapter<CancelRentInfoAdapter.StationLongLeaseInfoHolder> {
    private CancelRentDetailsActivity activity;

    private List<CancelRentDetailsListVo> details;

    public CancelRentInfoAdapter(CancelRentDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every row, which also
     * recomputes which row is last.
     */
    public void setDetails(List<CancelRentDetailsListVo> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public StationLongLeaseInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_cancel_rent_details, parent, false);
        return new StationLongLeaseInfoHolder(view);
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(StationLongLeaseInfoHolder holder, int position) {
        final CancelRentDetailsListVo detail = details.get(position);
        ImageProcessor.loadPlaceholderImage(activity, holder.mLongOrderDetailItemImg, detail.getImg(), R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
        holder.mRentOrderDetailItemNum.setText(activity.getString(R.string.station_long_num, detail.getCount()));
        holder.mLongOrderDetailItemPrice.setText(activity.getString(R.string.long_rent_desk_price, NumberUtils.getMoneyType(detail.getPrice())));
        holder.mRentOrderDetailItemTitle.setText(detail.getName());
        // The lease type id is a 1-based array index: id 2 reads element 1, and id 0 throws
        // ArrayIndexOutOfBoundsException.
        holder.mRentStationType.setText(activity.getResources().getStringArray(R.array.long_rent_station_type)[detail.getLeaseTypeId() - 1]);

        // A new listener is set on every bind and replaces the one a recycled holder held, so each
        // tap uses the item bound at that position.
        holder.mTvCheckDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCheckDetails(detail);
            }
        });

        // With 3 items, only position 2 hides the divider. The other rows set VISIBLE explicitly
        // because a recycled holder may have been the last row before.
        if (position == details.size() - 1) {
            holder.bottom_divider.setVisibility(View.GONE);
        } else {
            holder.bottom_divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * detail is final so the anonymous callback can read the item's name, count and lease type
     * once the response arrives.
     */
    private void showCheckDetails(final CancelRentDetailsListVo detail) {
        // The anonymous TypeToken subclass keeps the generic type
        // ArrayList<CancelRentCheckDetailsVo>, which erasure would otherwise lose, so the response
        // can be parsed into that type.
        Type type = new TypeToken<ArrayList<CancelRentCheckDetailsVo>>() {
        }.getType();
        // The request, the target type and the callback go to the activity's requestData; only
        // onResponse is overridden here.
        activity.requestData(RentManager.getInstance().getDeskRefundList(detail.getId()), type, new ResponseCallback<ArrayList<CancelRentCheckDetailsVo>>() {
            @Override
            public void onResponse(ArrayList<CancelRentCheckDetailsVo> cancelRentCheckDetailsVos) {
                showDialog(cancelRentCheckDetailsVos);
            }

            public void showDialog(ArrayList<CancelRentCheckDetailsVo> cancelRentCheckDetailsVos) {
                // The dialog gets the fetched desk list together with the item's name, count and
                // lease type id, which it shows alongside the list.
                new CancelRentCheckDetailsDialog(activity, cancelRentCheckDetailsVos, detail.getName(), detail.getCount(), detail.getLeaseTypeId()).show();
            }
        });
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind through the matching _ViewBinding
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
        @BindView(R.id.tv_check_details)
        TextView mTvCheckDetails;
        @BindView(R.id.bottom_divider)
        ImageView bottom_divider;

        public StationLongLeaseInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
