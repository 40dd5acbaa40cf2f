package cn.lanlarex.www.ui.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.map.models.WorkStageModel;
import cn.lanlarex.www.ui.map.models.WorkStageSetModel;

/**
 * Rows of a community (workstage) search: the community's name over its address. Clicks go to
 * the listener set with setListener.
 */
public class CommunityListAdapter extends BaseListFragment.BaseListAdapter<WorkStageSetModel.HitsBeanX.HitsModel> {

    /**
     * Implemented by the screen that shows the list.
     */
    public interface OnCommunityListener {
    }

    private OnCommunityListener onCommunityListener;
    /**
     * The index of the distance filter the last search used.
     */
    private int distanceIndex;

    public void setOnCommunityListener(OnCommunityListener onCommunityListener) {
        this.onCommunityListener = onCommunityListener;
    }

    public void setDistanceIndex(int distanceIndex) {
        this.distanceIndex = distanceIndex;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ItemClickViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        WorkStageModel community = getItem(position).getSource();
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(community.getStageName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(community.getAddress());
    }
}
