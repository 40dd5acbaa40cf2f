/*
 * Lists the individual desks of one station, one row each, showing a type label, the desk number
 * and a rental status. The station type comes from the constructor and is the same on every row,
 * while the status comes from each item. statusText and typeText each turn the codes 1 to 3 into
 * string resources; any other code gives empty text. The list is fixed at construction, since
 * there is no setter.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.CancelRentCheckDetailsVo;

import java.util.ArrayList;

public class CancelRentCheckDetailsAdapter extends RecyclerView.Adapter<CancelRentCheckDetailsAdapter.CheckDetailsHolder> {

    private ArrayList<CancelRentCheckDetailsVo> details;

    private Context context;

    /**
     * Type code shared by all rows and passed to typeText, not read from each item.
     */
    private int stationType;

    public CancelRentCheckDetailsAdapter(ArrayList<CancelRentCheckDetailsVo> details, Context context, int stationType) {
        this.details = details;
        this.context = context;
        this.stationType = stationType;
    }

    /**
     * Leaves details and context null; getItemCount then returns 0, so no rows are ever created or
     * bound.
     */
    public CancelRentCheckDetailsAdapter() {

    }

    @Override
    public CheckDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rent_long_station_dialog_rv, parent, false);
        return new CheckDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckDetailsHolder holder, int position) {
        CancelRentCheckDetailsVo vo = details.get(position);
        holder.mTvStationType.setText(typeText(stationType));
        holder.mTvStationLocation.setText(vo.getDeskNum());
        holder.mTvStationStatus.setText(statusText(vo.getStatus()));
    }

    /**
     * Maps a status code to text: 1 gives R.string.renting, 2 gives R.string.apply_cancel_desk and
     * 3 gives R.string.cancel_desk_yet. A code such as 0 or 4 falls through the switch and returns
     * the empty string.
     */
    private String statusText(int status) {
        String rent = "";
        switch (status) {
            case 1:
                rent = context.getString(R.string.renting);
                break;
            case 2:
                rent = context.getString(R.string.apply_cancel_desk);
                break;
            case 3:
                rent = context.getString(R.string.cancel_desk_yet);
                break;
        }
        return rent;
    }

    /**
     * Maps the type code the same way: 1, 2 and 3 pick three different string resources, and any
     * other code shows empty text.
     */
    private String typeText(int type) {
        String rent = "";
        switch (type) {
            case 1:
                rent = context.getString(R.string.long_rent_desk_str);
                break;
            case 2:
                rent = context.getString(R.string.long_rent_desk_str2);
                break;
            case 3:
                rent = context.getString(R.string.long_rent_desk_office_str);
                break;
        }
        return rent;
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    class CheckDetailsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_station_type)
        TextView mTvStationType;
        @BindView(R.id.tv_station_location)
        TextView mTvStationLocation;
        @BindView(R.id.tv_station_status)
        TextView mTvStationStatus;

        public CheckDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
