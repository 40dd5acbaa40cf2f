/*
 * Shows rentable workstation offers as cards with a rounded image, name, address, available count,
 * price and a reserve button. Callers fill the public stations list and set stateCode. The
 * button's enabled state comes from the count and from a daily 15:00 cut-off that applies only
 * when stateCode is 0. A button tap posts the station to the handler given at construction.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.StationVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.util.ArrayList;
import java.util.Calendar;

public class RentStationAdapter extends ItemClickAdapter {

    private String TAG = "RentStationAdapter";
    public ArrayList<StationVo> stations = new ArrayList<>();
    /**
     * Zero means not yet computed. It is filled on the first bind and then reused for all four
     * corners of every image.
     */
    private int cornerRadius;
    /**
     * Read only by canReserve; the 15:00 cut-off counts only when this is 0.
     */
    public int stateCode;
    Handler handler;
    private Context context;

    public RentStationAdapter(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View stationItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_station_item_layout, parent, false);
        return new StationViewHolder(stationItemView);
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StationVo station = stations.get(position);
        StationViewHolder station_holder = (StationViewHolder) holder;
        // Computed on the first bind, before the null check, because it needs a Context from the
        // row.
        if (cornerRadius == 0) {
            cornerRadius = DensityUtil.dip2px(station_holder.itemView.getContext(), 3);
        }

        // A null station returns early, so the recycled row keeps showing whatever it held before.
        if (station==null){
            return;
        }

        // Requests an image sized to half the screen width and half of 214dp converted by the
        // density utility.
        String urlString = ImageProcessor.getSizedUrl(station.getImg(), ScreenUtil.getScreenWidth() / 2, DensityUtil.dip2px(context, 214) / 2);
        // The tag holds the URL last loaded into this image view, so a recycled row showing the
        // same image skips a reload. A different URL loads and then replaces the tag.
        if (!TextUtils.equals((String) station_holder.imageView.getTag(), urlString)) {
            ImageProcessor.loadRoundedImage(context, station_holder.imageView, urlString, R.drawable.meet_room_reser_item_image, R.drawable.meet_room_reser_item_image, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            station_holder.imageView.setTag(urlString);
        }
        station_holder.titleView.setText(station.getWorkstageName());
        String nature= formatNature(station);
        station_holder.natureView.setText(nature);
        // TextUtils.isEmpty is true for null as well as "", so the label is hidden when the result
        // is null.
        station_holder.natureView.setVisibility(TextUtils.isEmpty(nature)?View.GONE:View.VISIBLE);
        station_holder.addressView.setText(station.getWorkstageAddress());
        station_holder.countView.setText(context.getString(R.string.rent_station_count, String.valueOf(station.getCount())));
        station_holder.moneyView.setText(StringHandleZutil.priceAppend(context,station.getCurrencyType().getSign(),station.getOriginPrice().toString()));

        // True when no places are left, or when canReserve holds. For example, count 5 with
        // stateCode 0 gives false at 14:59 and true at 15:00.
        boolean canReserve = station.getCount().intValue() == 0 || canReserve();
        // The button is enabled only when that flag is false. In the example, the row can be
        // tapped at 14:59 and is disabled from 15:00.
        station_holder.actionButton.setEnabled(!canReserve);
        // A new listener is set on each bind so the captured station matches the row now shown.
        station_holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what 4 tells the handler which action this is, and obj carries the tapped
                // station.
                Message message = new Message();
                message.obj = station;
                message.what = 4;
                handler.sendMessage(message);
            }
        });
    }
    
    private String formatNature(StationVo stationVo){

        return null;
    }

    // true when stateCode is 0 and it is 15:00 or later today
    private boolean canReserve() {
        boolean b = false;
        Calendar calendar = Calendar.getInstance();
        // Both calendars start from the current moment in the default time zone. cutOff keeps
        // today's date, with the time set to exactly 15:00:00.000.
        Calendar cutOff = Calendar.getInstance();
        cutOff.set(Calendar.HOUR_OF_DAY, 15);
        cutOff.set(Calendar.MINUTE, 0);
        cutOff.set(Calendar.SECOND, 0);
        cutOff.set(Calendar.MILLISECOND, 0);
        // compareTo >= 0 includes the exact cut-off instant, so 15:00:00.000 itself already
        // counts.
        if (calendar.compareTo(cutOff) >= 0 && stateCode == 0) {
            b = true;
        }
        return b;
    }

    class StationViewHolder extends ItemClickViewHolder {
        public UWImageView imageView;
        private TextView timeView, titleView, natureView, addressView;
        private View actionButton;
        public TextView countView, moneyView ,moneyView1;

        public StationViewHolder(View itemView) {
            super(itemView);
            imageView = (UWImageView) itemView.findViewById(R.id.meet_room_reser_item_image);
            actionButton = itemView.findViewById(R.id.rent_station_button);
            timeView = (TextView) itemView.findViewById(R.id.meet_room_reser_item_time);
            titleView = (TextView) itemView.findViewById(R.id.meet_room_reser_item_title);
            natureView = (TextView) itemView.findViewById(R.id.meet_room_reser_item_nature);
            addressView = (TextView) itemView.findViewById(R.id.meet_room_reser_item_address);
            countView = (TextView) itemView.findViewById(R.id.rent_station_count);
            moneyView = (TextView) itemView.findViewById(R.id.rent_station_item_money);
            moneyView1 = (TextView) itemView.findViewById(R.id.rent_station_item_money1);
        }
    }
}
