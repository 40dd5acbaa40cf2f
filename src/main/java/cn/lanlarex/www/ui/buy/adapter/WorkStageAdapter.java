/*
 * Shows a list that mixes city header rows with selectable workstage rows, told apart by each
 * item's geo code. Header rows show only a title. Other rows show the city name and a check image
 * on the selected position, and they pass taps to the inherited listener. Callers set workStages
 * and selectedPosition and must refresh the adapter themselves, since neither setter does.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.WorkStageVo;

import java.util.ArrayList;

public class WorkStageAdapter extends ItemClickAdapter {

    public ArrayList<WorkStageVo> workStages = new ArrayList<>();
    /**
     * A list position, not an id. The default 1 marks the second row, which is the first
     * selectable row when a single header comes first.
     */
    public int selectedPosition = 1;

    public void setWorkStages(ArrayList<WorkStageVo> workStages){
        this.workStages = workStages;
    }

    class WorkStageTitleViewHolder extends ItemClickViewHolder {

        TextView titleView;

        public WorkStageTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.workstage_item_title);
        }
    }

    class WorkStageViewHolder extends ItemClickViewHolder {

        TextView contentView;
        ImageView paySelectView;

        public WorkStageViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.workstage_item_content);
            paySelectView = (ImageView) itemView.findViewById(R.id.order_paysel);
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
                viewHolder = new WorkStageTitleViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workstage_item_layout, parent, false);
                viewHolder = new WorkStageViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positon) {
        WorkStageVo workStageVo = workStages.get(positon);
        // The type is worked out again from the item, so it matches the holder created for this
        // position.
        switch (getItemViewType(positon)) {
            case 1:
                WorkStageTitleViewHolder viewHolder_title = (WorkStageTitleViewHolder) holder;
                viewHolder_title.titleView.setText(workStageVo.getCityName());
                break;
            case 2:
                WorkStageViewHolder viewHolder_workstage = (WorkStageViewHolder) holder;
                viewHolder_workstage.contentView.setText(workStageVo.getCityName());
                // Only the position equal to selectedPosition shows the check; every other row
                // hides it with GONE.
                if (selectedPosition == positon) {
                    viewHolder_workstage.paySelectView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder_workstage.paySelectView.setVisibility(View.GONE);
                }
                // Header rows get no listener, so only workstage rows report taps.
                viewHolder_workstage.setPosition(positon);
                viewHolder_workstage.setListener(listener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        WorkStageVo workStage = workStages.get(position);
        // A geo code of 0 marks a header row (type 1); any other value marks a workstage row (type
        // 2).
        if (workStage.getGeoCode() == 0) {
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
        // Only stores the value; the checks change after the caller refreshes the rows.
        this.selectedPosition = position;

    }

}
