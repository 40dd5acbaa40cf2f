/*
 * Lists people (UserVo) in a RecyclerView with two display modes chosen by selectionMode, and
 * marks those also found in selectedPeople. Binding reads both lists by position and by
 * membership. Callers therefore change people, selectedPeople or selectionMode and then refresh
 * the adapter to redraw the rows. Each row shows the real name and a "+code mobile" phone string,
 * and hands its position and the base adapter's itemListener to its holder.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class RentHourPeopleAdapter extends BaseRecyclerAdapter {
    public ArrayList<UserVo> people = new ArrayList<>();
    public ArrayList<UserVo> selectedPeople = new ArrayList<>();
    /**
     * A value of 1 shows the selectable disposeIcon and hides orderImage. Any other value,
     * including the default 2, does the reverse.
     */
    public int selectionMode = 2;

    private Handler handler;
    private Context context;

    /**
     * Replaces the initial empty list with the caller's list, which may be null; getItemCount then
     * returns 0.
     */
    public RentHourPeopleAdapter(Handler handler, Context context, ArrayList<UserVo> peoples) {
        this.people = peoples;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RentHourPeopleHolder mHolder = (RentHourPeopleHolder) holder;

        if (selectionMode == 1) {
            mHolder.disposeIcon.setVisibility(View.VISIBLE);
            mHolder.orderImage.setVisibility(View.GONE);
            // Each visibility change on orderImage and peopleImage is also passed to VdsAgent with
            // the same value.
            VdsAgent.onSetViewVisibility(mHolder.orderImage, View.GONE);
        } else {
            mHolder.orderImage.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHolder.orderImage, View.VISIBLE);
            mHolder.disposeIcon.setVisibility(View.GONE);
        }

        // Membership goes through ArrayList.contains, so a person counts as selected when some
        // element of selectedPeople is equal to it by UserVo.equals.
        if (selectedPeople.contains(this.people.get(position))) {
            mHolder.disposeIcon.setSelected(true);
        } else {
            mHolder.disposeIcon.setSelected(false);
        }

        // The last row hides peopleImage. With three people, rows 0 and 1 show it and row 2 does
        // not.
        if (position == this.people.size() - 1) {
            mHolder.peopleImage.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHolder.peopleImage, View.GONE);
        } else {
            mHolder.peopleImage.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHolder.peopleImage, View.VISIBLE);
        }


        // With national code 86 and mobile 12345 the text is "+86 12345". A null part prints as
        // "null" through string concatenation.
        mHolder.phoneText.setText("+" + this.people.get(position).getNationalCode() + " " + this.people.get(position).getMobile());
        mHolder.nameText.setText(this.people.get(position).getRealname());

        mHolder.setPosition(position);
        mHolder.setListener(itemListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_meet_order_people_add_list, parent, false);
        return new RentHourPeopleHolder(view);
    }


    @Override
    public int getItemCount() {
        return this.people == null ? 0 : this.people.size();
    }

    class RentHourPeopleHolder extends BaseHolder {
        TextView nameText;
        TextView phoneText;
        ImageView disposeIcon;
        View peopleImage;
        View orderImage;

        public RentHourPeopleHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.order_people_name);
            phoneText = itemView.findViewById(R.id.order_people_dispose_phone);
            disposeIcon = itemView.findViewById(R.id.order_people_dispose_lay);
            peopleImage = itemView.findViewById(R.id.meet_order_people_image);
            orderImage = itemView.findViewById(R.id.rent_hour_meet_order_img);

        }
    }
}
