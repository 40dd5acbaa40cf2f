/*
 * Shows a list of per-station check details as rows of three texts: lease type, desk number and
 * status. The list and a Context come in through the constructor. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which forward to createHolder and bindHolder.
 * bindHolder turns the numeric lease type and status into text through two switch lookups that
 * read strings from the Context.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.OrderStationLongCheckDetailsVo;

import java.util.ArrayList;

public class StationLongCheckDetailsAdapter extends RecyclerView.Adapter {

    private ArrayList<OrderStationLongCheckDetailsVo> checkDetails;
    private Context context;

    /**
     * With this constructor both fields stay null, so getItemCount reports 0 and no row is created
     * or bound.
     */
    public StationLongCheckDetailsAdapter() {}

    public StationLongCheckDetailsAdapter(ArrayList<OrderStationLongCheckDetailsVo> orderStationLongCheckDetailsVos, Context context) {
        checkDetails = orderStationLongCheckDetailsVos;
        this.context = context;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter's holders come from.
        bindHolder((CheckDetailsHolder) holder, position);
    }

    public CheckDetailsHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rent_long_station_dialog_rv, parent, false);
        return new CheckDetailsHolder(view);
    }

    public void bindHolder(final CheckDetailsHolder holder, int position) {
        OrderStationLongCheckDetailsVo detailsVo = checkDetails.get(position);

        holder.mTvStationType.setText(getLeaseTypeText(detailsVo.getLeaseTypeId()));
        holder.mTvStationLocation.setText(detailsVo.getDeskNum());
        holder.mTvStationStatus.setText(getStatusText(detailsVo.getStatus()));
    }

    /**
     * Maps status 1, 2 and 3 to three string resources. Any other value, including 0, falls
     * through the switch and yields an empty string, which clears the TextView. For example,
     * status 3 gives the cancel_desk_yet text.
     */
    private String getStatusText(int status) {
        String str = "";
        switch (status) {
            case 1:
                str = context.getString(R.string.long_rent_desk_order_status_in);
                break;
            case 2:
                str = context.getString(R.string.apply_cancel_desk);
                break;
            case 3:
                str = context.getString(R.string.cancel_desk_yet);
                break;
        }
        return str;
    }

    /**
     * Uses the same scheme as getStatusText for lease types 1 to 3, with the empty string for
     * anything else.
     */
    private String getLeaseTypeText(int leaseType) {
        String str = "";
        switch (leaseType) {
            case 1:
                str = context.getString(R.string.long_rent_desk_str);
                break;
            case 2:
                str = context.getString(R.string.long_rent_desk_str2);
                break;
            case 3:
                str = context.getString(R.string.long_rent_desk_office_str);
                break;
        }
        return str;
    }

    @Override public int getItemCount() {
        return checkDetails == null ? 0 : checkDetails.size();
    }

    class CheckDetailsHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_station_type) TextView mTvStationType;
        @Bind(R.id.tv_station_location) TextView mTvStationLocation;
        @Bind(R.id.tv_station_status) TextView mTvStationStatus;

        public CheckDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
