/*
 * Hosts the feed list: it connects FeedListAdapter to the info-flow fragment base and handles the
 * adapter's header and post callbacks. onCreateView must run before createListView, because that
 * method returns the listView it stored. A popup of three filter options sets selectedFilterIndex,
 * which indexes filterTypes both when pages are loaded and when the header label is built. Picking
 * an option scrolls to the top and refreshes. A like tap sends a request; on its response the
 * cached FeedVo's liked flag and count are updated and that row is rebound.
 */
package com.brarevio.sociality.feed;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.HttpResponse;

import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.infoflow.fragment.InfoFlowFragment;
import com.brarevio.infoflow.widget.LoadListView;
import com.brarevio.infoflow.widget.RefreshLoadListView;
import com.brarevio.sociality.R;
import com.brarevio.sociality.feed.holder.FeedHolder;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.feed2.activity.FeedDetailActivity;
import com.google.gson.reflect.TypeToken;
import com.lanlarex.router.Router;

import java.util.ArrayList;

public class FeedListFragment extends InfoFlowFragment<FeedVo> implements FeedListAdapter.FilterClickListener, FeedHolder.FeedActionListener {

    private LoadListView listView;
    private FeedListAdapter adapter;
    private String filterType = "1";

    private PopupWindow filterPopup;
    /**
     * Codes sent to the server, in the same order as filterTexts: all, follow, relevant.
     */
    private static final String[] filterTypes = new String[]{"1", "2", "3"};//1全部 2关注 3相关
    /**
     * Index into both filterTypes and filterTexts; starts at 0, the "all" filter.
     */
    private int selectedFilterIndex = 0;
    private ArrayList<TextView> filterTexts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inner list view is kept so that createListView and scrollListToTop can use it later.
        RefreshLoadListView refresh = new RefreshLoadListView(container.getContext(), null);
        listView = refresh.getLoadListView();
        return refresh;
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();

        // The popup is built before the first refresh because onFilterClick shows it from the
        // header.
        initFilterPopup();
        refresh();
    }

    private void initFilterPopup() {
        View filterView = LayoutInflater.from(getContext()).inflate(R.layout.feed_list_filter_layout, null);
        // The last argument makes the popup focusable; a non-null background drawable lets a touch
        // outside the popup dismiss it.
        filterPopup = new PopupWindow(filterView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setTouchable(true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterTexts = new ArrayList<>();
        filterTexts.add((TextView) filterView.findViewById(R.id.feed_list_filter_all));
        filterTexts.add((TextView) filterView.findViewById(R.id.feed_list_filter_follow));
        filterTexts.add((TextView) filterView.findViewById(R.id.feed_list_filter_relevant));
        for (int i = 0; i < filterTexts.size(); i++) {
            // Copied into a final local so each click listener keeps its own option index.
            final int index = i;
            filterTexts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears bold and selected state on the old option before moving the index, so
                    // only one option looks chosen.
                    filterTexts.get(selectedFilterIndex).getPaint().setFakeBoldText(false);
                    filterTexts.get(selectedFilterIndex).setSelected(false);
                    selectedFilterIndex = index;
                    filterTexts.get(selectedFilterIndex).getPaint().setFakeBoldText(true);
                    filterTexts.get(selectedFilterIndex).setSelected(true);
                    // Scrolls to the top first so the reloaded first page starts at the top of the
                    // list; refresh then calls loadData with the new filter code.
                    scrollListToTop();
                    refresh();
                    filterPopup.dismiss();
                }
            });
        }
    }

    private void scrollListToTop() {
        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            // Turning stack-from-end off keeps items anchored to the top rather than the bottom.
            linearLayoutManager.setStackFromEnd(false);
        }
    }

    @Override
    protected LoadListView<FeedVo> createListView() {
        return listView;
    }

    @Override
    protected InfoFlowAdapter<FeedVo> createAdapter() {
        adapter = new FeedListAdapter();
        adapter.setFilterListener(this);
        adapter.setFeedListener(this);
        return adapter;
    }

    @Override
    public void startDetail(int position, FeedVo data, int requestCode) {
        Intent intent = new Intent(getActivity(), FeedDetailActivity.class);
        // The post id is read from the adapter item at the given position, not from the data
        // argument, and sent as the "id" extra.
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void loadData(int pageNum, ResponseCallback resp) {
        // Loads pages of 10 using the selected filter code, with an empty second string argument.
        getParentActivity().request(FeedManager.getInstance().getFeedListByType(filterTypes[selectedFilterIndex], "", pageNum, 10), new TypeToken<HttpResponse<ArrayList<FeedVo>>>() {
        }.getType(), false, resp);
    }

    @Override
    public void onFilterClick(View view) {
        // Shows the filter popup just below the tapped header view.
        filterPopup.showAsDropDown(view);
    }


    @Override
    public String getFilterLabel() {
        // Maps code "3" to the relevant label and "2" to the follow label; every other code,
        // including "1", gets the all label.
        return filterTypes[selectedFilterIndex].equalsIgnoreCase("3")
                ? getString(R.string.feed_list_filter_relevant)
                : (filterTypes[selectedFilterIndex].equalsIgnoreCase("2")
                ? getString(R.string.feed_list_filter_follow) : getString(R.string.feed_list_all));
    }

    @Override
    public void onGroupClick(int groupId) {
        Intent intent = new Intent();
        intent.putExtra("id", groupId);
        Router.getInstance().open(getContext(), "group", intent);
    }

    @Override
    public void onLikeClick(final ImageView likeBtn, final TextView likeText, final FeedVo feed, final int position, final int adapterPosition) {
        // The position argument becomes the like flag: "-1" makes toggleLike unlike, and any other
        // value likes, so a caller passing -1 unlikes while 0 or 1 likes.
        final String likeFlag = String.valueOf(position);
        final String feedId = String.valueOf(feed.getId());
        toggleLike(likeFlag, feedId, adapterPosition);
    }

    private void toggleLike(final String likeFlag, String feedId, final int adapterPosition) {
        getParentActivity().requestData(FeedManager.getInstance().likeFeed(feedId, likeFlag), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object bean) {
                // adapterPosition includes header rows, so headerCount is subtracted; with one
                // header, adapter position 3 reads item 2.
                FeedVo feedVo = adapter.getItem(adapterPosition - adapter.headerCount);
                // An unlike sets isLiked to 0 and lowers the count by one, for example 5 to 4; a
                // like sets 1 and raises it, for example 5 to 6.
                if (likeFlag.equalsIgnoreCase("-1")) {
                    feedVo.setIsLiked(0);
                    feedVo.setLikedCnt(feedVo.getLikedCnt() - 1);
                } else {
                    feedVo.setIsLiked(1);
                    feedVo.setLikedCnt(feedVo.getLikedCnt() + 1);
                }
                // Rebinds by adapter position, the header-inclusive index, so the updated like
                // state is shown.
                adapter.notifyItemChanged(adapterPosition);
            }
        });
    }

}
