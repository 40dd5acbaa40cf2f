/*
 * Fills one conference_room_item row per booked room from the list passed in, which the adapter
 * keeps as given rather than copying, so the list's owner decides its contents and length. Each
 * row shows the name, capacity, facilities and an amount with a currency prefix.
 */
package cn.lanlarex.www.conference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.AppConfig;
import cn.lanlarex.www.R;
import cn.lanlarex.www.model.ConferenceDetailsResults;

import java.util.ArrayList;

/**
 * The booked conference room on the order form and pay screens: name, capacity, facilities and
 * amount.
 */
public class ConferenceRoomAdapter extends BaseAdapter {

    private final ArrayList<ConferenceDetailsResults.ConferenceRoomReuslts> rooms;
    private final Context context;

    public ConferenceRoomAdapter(ArrayList<ConferenceDetailsResults.ConferenceRoomReuslts> rooms, Context context) {
        this.rooms = rooms;
        this.context = context;
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow a room if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse; otherwise the reused row's four
        // text views are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.conference_room_item, parent, false);
        }
        ConferenceDetailsResults.ConferenceRoomReuslts room = rooms.get(position);
        // Capacity goes through String.valueOf because setText with an int would be read as a
        // string resource id. The amount is the currency symbol followed by the amount, e.g. "¥"
        // and 120 give "¥120".
        if (room != null) {
            ((TextView) convertView.findViewById(R.id.conference_room_name_tv)).setText(room.getConference_name());
            ((TextView) convertView.findViewById(R.id.conference_room_capacity_tv))
                    .setText(String.valueOf(room.getConference_capacity()));
            ((TextView) convertView.findViewById(R.id.conference_room_fac_tv)).setText(room.getConference_fac_info());
            ((TextView) convertView.findViewById(R.id.conference_room_amount_tv))
                    .setText(AppConfig.currencySymbol + room.getOrder_amount());
        }
        return convertView;
    }
}
