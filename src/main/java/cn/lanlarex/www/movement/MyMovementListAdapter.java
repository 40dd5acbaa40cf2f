/*
 * Binds each MovementInfo of the given list to a my_movement_item row with its name and
 * description. The constructor keeps the list itself rather than a copy, so the rows follow its
 * contents at each redraw. getItem returns the MovementInfo, which a caller can cast and pass on.
 */
package cn.lanlarex.www.movement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.MovementListResults;

import java.util.List;

/**
 * Rows of the user's movements: name and description. getItem gives the MovementInfo.
 */
class MyMovementListAdapter extends BaseAdapter {

    private final Context context;
    private final List<MovementListResults.MovementInfo> movements;

    MyMovementListAdapter(Context context, List<MovementListResults.MovementInfo> movements) {
        this.context = context;
        this.movements = movements;
    }

    @Override
    public int getCount() {
        return movements.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself, not a copy, so changes made to it show on the next redraw.
        return movements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given; otherwise it inflates one without attaching it, since
        // the ListView adds the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_movement_item, parent, false);
        }
        // Both texts are set on every bind, so a recycled row never keeps the previous movement's
        // name or description.
        MovementListResults.MovementInfo info = movements.get(position);
        ((TextView) convertView.findViewById(R.id.my_movement_item_name_tv)).setText(info.getActivty_name());
        ((TextView) convertView.findViewById(R.id.my_movement_item_desc_tv)).setText(info.getDescription());
        return convertView;
    }
}
