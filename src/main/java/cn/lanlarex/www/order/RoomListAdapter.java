/*
 * Binds each RoomInfo of a room list to an inflated row showing its position text and its fee
 * prefixed with the ¥ sign. The list is kept by reference, so the row count follows it.
 */
package cn.lanlarex.www.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.RoomInfo;

import java.util.ArrayList;

/**
 * Rooms of an order: position and fee.
 */
class RoomListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<RoomInfo> rooms;

    RoomListAdapter(Context context, ArrayList<RoomInfo> rooms) {
        this.context = context;
        this.rooms = rooms;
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
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and both texts are overwritten on each bind, so no stale room
        // shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_room_item, parent, false);
        }
        RoomInfo room = rooms.get(position);
        ((TextView) convertView.findViewById(R.id.order_room_position_tv)).setText(room.getRoom_position());
        ((TextView) convertView.findViewById(R.id.order_room_fee_tv)).setText("¥" + room.getRoom_fee());
        return convertView;
    }
}
