package cn.lanlarex.www.ui.map.adapter;

import android.content.Context;

import cn.lanlarex.www.ui.map.models.WorkStageSetModel;

import java.util.List;

/**
 * The community rows of the search screen. It shows the screen's own list, so changes the screen
 * makes to that list appear after notifyDataSetChanged, and it has a load-more footer whose paging
 * flags the screen keeps.
 */
public class CommunityBriefAdapter extends CommunityListAdapter {

    public boolean isLoading;
    public boolean noMoreData;

    public CommunityBriefAdapter(Context context, List<WorkStageSetModel.HitsBeanX.HitsModel> hits) {
        this.data = hits;
    }

    /**
     * Adds the footer row that shows the load-more state.
     */
    public void enableLoadMore() {
        incrementFooterCount();
    }

    public void setFooterState(int state) {
        setState(state);
    }
}
