/*
 * Shows a list that mixes city header rows with selectable workstage entries, told apart by each
 * item's id. A header shows the city; an entry shows the stage name and a check image when it sits
 * at selectedPosition. Only entries pass taps to the inherited listener with their position.
 * Callers replace workStages and set selectedPosition, then must refresh the adapter themselves,
 * since neither setter does.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.WorkStageItemVo;

import java.util.ArrayList;

public class WorkStageItemAdapter extends ItemClickAdapter {

    public ArrayList<WorkStageItemVo> workStages = new ArrayList<>();
    /**
     * A list position, not an id. The default 0 is the first row; if that row is a header, no
     * check shows until a selection is set, because headers never draw one.
     */
    public int selectedPosition = 0;

    public void setWorkStages(ArrayList<WorkStageItemVo> workStages){
        this.workStages = workStages;
    }

    class WorkStageItemTitleViewHolder extends ItemClickViewHolder {

        TextView titleView;

        public WorkStageItemTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.workstage_item_title);
        }
    }

    class WorkStageItemViewHolder extends ItemClickViewHolder {

        TextView contentView;
        ImageView checkView;
        RelativeLayout rootLayout;

        public WorkStageItemViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.workstage_item_content);
            checkView = (ImageView) itemView.findViewById(R.id.order_paysel);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.uw_root_layout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Only types 1 and 2 are handled, and getItemViewType returns only these two.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workstage_item_title_layout, parent, false);
                viewHolder = new WorkStageItemTitleViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workstage_item_layout, parent, false);
                viewHolder = new WorkStageItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positon) {
        WorkStageItemVo workStageVo = workStages.get(positon);
        // The type is worked out again from the item, so it matches the holder made for this
        // position.
        switch (getItemViewType(positon)) {
            case 1:
                WorkStageItemTitleViewHolder viewHolder_title = (WorkStageItemTitleViewHolder) holder;
                // Header rows use the city field, while entry rows below use the stage name.
                viewHolder_title.titleView.setText(workStageVo.getCity());
                break;
            case 2:
                WorkStageItemViewHolder viewHolder_workstage = (WorkStageItemViewHolder) holder;
                viewHolder_workstage.contentView.setText(workStageVo.getStageName());
                // Only the row at selectedPosition shows the check. With selectedPosition 3, row 3
                // is VISIBLE and every other entry is GONE.
                if (selectedPosition == positon) {
                    viewHolder_workstage.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder_workstage.checkView.setVisibility(View.GONE);
                }
                // Position and listener are set on each bind because holders are recycled across
                // rows. Headers skip this, so they report no taps.
                viewHolder_workstage.setPosition(positon);
                viewHolder_workstage.setListener(listener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        WorkStageItemVo workStage = workStages.get(position);
        // An id of 0 marks a header row (type 1); any other id marks a selectable entry (type 2).
        if (workStage.getId() == 0) {
            type = 1;
        } else {
            type = 2;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return workStages.size();
    }

    public void setSelectedPosition(int position) {
        // Only stores the value; the checks move after the caller refreshes the rows.
        this.selectedPosition = position;

    }

}
