/*
 * Shows a two-column grid of groups that loads more pages as the user scrolls and reloads when the
 * stored cookie user changes. GroupEntryViewModel is shared with the adapter and reaches back
 * through getGroups, setGroups and reloadGroups to read and replace the adapter's pinned groups or
 * to refresh the list. Cells of view types 100 and 101 share a row while other rows span both
 * columns, and SpacingItemDecoration pads those cells according to their column.
 */
package com.brarevio.feed2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.session.WebCookieManager;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.feed2.R;
import com.brarevio.feed2.adapter.GroupListAdapter;
import com.brarevio.community.group.viewMode.GroupEntryViewModel;
import com.brarevio.feed2.widget.RefreshGridLayoutManager;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组列表
 */

public class GroupListFragment extends LoadListFragment<GroupVo>
        implements LoadMoreListener, GroupEntryViewModel.GroupEntryView {

    private static final String TAG = GroupListFragment.class.getSimpleName();
    private GroupListAdapter adapter;
    /**
     * Cookie user id seen at creation or at the last onStart; a change in it triggers a refresh.
     */
    private String lastCookieUser;
    private GroupEntryViewModel viewModel;

    @Override
    public void onFirstCreate() {
        // An unset value reads as the empty string, the same default onStart uses, so both reads
        // compare alike.
        lastCookieUser = (String) SPUtils.get(getActivity(), "CookieFile", WebCookieManager.wuidKey, "");
        // createAdapter passes this model to the adapter, so it has to exist before the adapter is
        // built.
        viewModel = new GroupEntryViewModel(getActivity(), this);
        super.onFirstCreate();
    }

    @Override
    public void initLayout() {
        super.initLayout();

        RefreshGridLayoutManager layoutManager = new RefreshGridLayoutManager(getContext(), 2);
        // Hands the list and this fragment, as its LoadMoreListener, to the layout manager.
        layoutManager.setupRefresh(mListView, this);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 100 and 101 take one column each, so two sit side by side; every other
                // type fills the whole row.
                int itemType = adapter.getItemViewType(position);
                switch (itemType) {
                    case 100:
                    case 101:
                        return 1;
                    default:
                        return 2;
                }
            }
        });

        mListView.setBackgroundColor(getResources().getColor(R.color.base_content_white));
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new SpacingItemDecoration(getContext()));
    }

    @Override
    protected void loadData(final int pageIndex) {
        getParentActivity().request(createRequest(pageIndex), new TypeToken<HttpResponse<List<GroupVo>>>() {
        }.getType(), (pageIndex == 1), new ResponseCallback<HttpResponse<List<GroupVo>>>() {
            @Override
            public void onResponse(HttpResponse<List<GroupVo>> response) {
                onDataLoaded(response);
            }
        });
    }

    @Override
    protected View createNoDataView(LayoutInflater inflater) {
        // Returns null, so no empty-state view is supplied.
        return null;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new GroupListAdapter(viewModel);
        return adapter;
    }

    @Override
    protected Observable createRequest(int pageIndex) {
        return GroupApiManager.getInstance().getGroupList(pageIndex);
    }

    @Override
    public void onStart() {
        super.onStart();

        String cookieUser = (String) SPUtils.get(getActivity(), "CookieFile", WebCookieManager.wuidKey, "");
        // A differing id, for example empty before and set now, refreshes the list with no refresh
        // layout passed.
        if (!TextUtils.equals(cookieUser, lastCookieUser)) {
            lastCookieUser = cookieUser;
            onRefresh((MaterialRefreshLayout) null);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        loadMoreIfNeeded();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results also reach the view model after the base class has seen them.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public List<GroupVo> getGroups() {
        return adapter.getPinnedGroups();
    }

    @Override
    public void setGroups(ArrayList<GroupVo> addedGroups) {
        // Every later row moves when the pinned groups change, so the whole data set is redrawn.
        adapter.setPinnedGroups(addedGroups);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reloadGroups() {
        onRefresh((MaterialRefreshLayout) null);
    }

    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int edgeSpace;
        private final int gapSpace;
        private final int bottomSpace;

        SpacingItemDecoration(Context context) {
            // Outer edge 20dp, gap between the two columns 5dp and space below each cell 10dp,
            // converted to pixels once.
            edgeSpace = DensityUtils.dp2px(context, 20);
            gapSpace = DensityUtils.dp2px(context, 5);
            bottomSpace = DensityUtils.dp2px(context, 10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            GroupListAdapter groupAdapter = (GroupListAdapter) parent.getAdapter();
            int position = parent.getChildAdapterPosition(view);
            int viewType = groupAdapter.getItemViewType(position);

            // Only one-column cells get offsets; full-width rows keep the default.
            if (viewType == 100 || viewType == 101) {
                // groupPosition counts cells from zero after the headers and one more row; offset
                // is one plus the pinned count. Cells at or past offset skip offset+1 more
                // positions. With no headers and two pinned groups, offset is 3: position 1 gives
                // 0, position 2 gives 1, position 5 gives 4-3-1 = 0.
                int groupPosition = position - groupAdapter.headerCount - 1;
                int offset = 1;
                if (null != groupAdapter.getPinnedGroups())
                    offset += groupAdapter.getPinnedGroups().size();
                groupPosition = groupPosition < offset ? groupPosition : groupPosition - offset - 1;
                setItemOffsetRect(outRect, groupPosition);
            }
        }

        private void setItemOffsetRect(Rect outRect, int groupPosition) {
            // Even numbers are left-column cells, with the wide edge outside and the narrow gap
            // toward the other column; odd numbers, including negative ones, mirror this.
            if (groupPosition % 2 == 0) {
                outRect.left = edgeSpace;
                outRect.right = gapSpace;
            } else {
                outRect.left = gapSpace;
                outRect.right = edgeSpace;
            }
            outRect.bottom = bottomSpace;
        }
    }
}
