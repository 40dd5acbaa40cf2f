/*
 * Shows a fixed array of strings as a single-choice list in a RecyclerView. Each row inflates the
 * workstage item layout and shows its string. The check image is shown only on the row whose index
 * equals selectedPosition, and each holder gets its position and the base adapter's itemListener.
 */
package cn.lanlarex.www.ui.buy.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

public class MeetRoomRemindAdapter extends BaseRecyclerAdapter{

   public String[] items;

    public MeetRoomRemindAdapter(String [] items){
        this.items=items;
    }

    class MeetRoomRemindHolder extends BaseHolder {
        TextView contentText;
        ImageView selectedImage;


        public MeetRoomRemindHolder(View convert) {
            super(convert);

            contentText = convert.findViewById(R.id.workstage_item_content);
            selectedImage = convert.findViewById(R.id.order_paysel);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workstage_item_layout, parent, false);
        return new MeetRoomRemindHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MeetRoomRemindAdapter.MeetRoomRemindHolder mHolder=(MeetRoomRemindAdapter.MeetRoomRemindHolder)holder;
        mHolder.contentText.setText(items[position]);

        // Only one index can match, so at most one check is visible. Binding reads
        // selectedPosition only here, so after changing it the caller must refresh the old and new
        // rows before the check moves.
        if(selectedPosition==position){
            mHolder.selectedImage.setVisibility(View.VISIBLE);
        }else{
            mHolder.selectedImage.setVisibility(View.GONE);
        }

        mHolder.setPosition(position);
        mHolder.setListener(itemListener);

    }

    /**
     * Starts at 0, so the first string is marked until a caller sets another index.
     */
    public int selectedPosition=0;


    @Override
    public int getItemCount() {
        return items.length;
    }
}
