/*
 * Shows the people on an order with name and phone, in one of two display modes chosen by the
 * public mode field. A row shows as selected when its user is in selectedUsers, which callers
 * fill. Row taps go to the inherited listener with the row position. Callers must refresh the
 * adapter after changing mode or selectedUsers.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import java.util.ArrayList;

public class OrderPeopleAdapter extends ItemClickAdapter {

    /**
     * The constructor replaces this with its argument, which may be null; getItemCount then
     * reports zero rows.
     */
    public ArrayList<UserVo> users = new ArrayList<>();
    public ArrayList<UserVo> selectedUsers = new ArrayList<>();
    public int mode = 2;//1 shows the select view, otherwise the action image
    private Handler handler;
    private Context context;

    public OrderPeopleAdapter(Handler handler, Context context, ArrayList<UserVo> users) {
        this.users = users;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positon) {

        OrderPeopleViewHolder viewHolder = (OrderPeopleViewHolder) holder;

        // mode 1 shows the select image and hides the action divider. Any other value does the
        // reverse.
        if (mode == 1) {
            viewHolder.selectView.setVisibility(View.VISIBLE);
            viewHolder.actionDivider.setVisibility(View.GONE);
        } else {
            viewHolder.actionDivider.setVisibility(View.VISIBLE);
            viewHolder.selectView.setVisibility(View.GONE);
        }

        // contains compares by UserVo equality. setSelected lets a state-list drawable show the
        // checked look.
        if (selectedUsers.contains(users.get(positon))) {
            viewHolder.selectView.setSelected(true);
        } else {
            viewHolder.selectView.setSelected(false);
        }

        // The last row hides its bottom divider. With 3 users, position 2 gets GONE and positions
        // 0 and 1 get VISIBLE.
        if (positon == users.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // Builds text in the form "+<national code> <mobile>" from the user's two fields.
        viewHolder.phoneView.setText("+"+users.get(positon).getNationalCode()+" " + users.get(positon).getMobile());
        viewHolder.nameView.setText(users.get(positon).getRealname());
        viewHolder.setPosition(positon);
        viewHolder.setListener(listener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes of the item's root element are not turned into
        // RecyclerView layout params.
        View orderPeopleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_meet_order_people_add_list, null);
        OrderPeopleViewHolder viewHolder = new OrderPeopleViewHolder(orderPeopleView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    class OrderPeopleViewHolder extends ItemClickViewHolder {
        TextView nameView, phoneView;

        ImageView selectView;
        View divider;
        View actionDivider;

        public OrderPeopleViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.order_people_name);
            this.phoneView = (TextView) itemView.findViewById(R.id.order_people_dispose_phone);
            this.selectView = (ImageView) itemView.findViewById(R.id.order_people_dispose_lay);
            this.divider = itemView.findViewById(R.id.meet_order_people_image);
            this.actionDivider = itemView.findViewById(R.id.rent_hour_meet_order_img);
        }
    }
}
