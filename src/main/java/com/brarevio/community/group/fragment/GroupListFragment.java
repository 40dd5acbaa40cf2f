/*
 * Shows groups in a two-column grid of cards, mixed with rows that span both columns, loaded page
 * by page through getGroupList. A GroupNavigator is created with this fragment as its listener and
 * handed to the adapter; the fragment serves it through getGroups, updateGroups and reloadGroups
 * and forwards every activity result to it. The stored login cookie is read on first creation and
 * compared again on each onStart, and a changed value triggers a full reload.
 */
package com.brarevio.community.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.session.WebCookieManager;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.adapter.GroupListAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupNavigator;
import com.brarevio.community.group.widget.RefreshGridLayoutManager;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends BaseListFragment<GroupVo>
        implements RefreshEventListener,GroupNavigator.GroupNavigatorListener {
    private GroupListAdapter adapter;
    private GroupNavigator presenter;
    private static final String LOG_TAG = "b";
    private String cookie;

    @Override
    public void onFirstCreate() {
        // A missing value gives ""; the stored copy lets onStart detect a change.
        cookie = (String) SPUtils.get(getActivity(), "CookieFile", WebCookieManager.wuidKey, "");
        // Created before super.onFirstCreate, so createAdapter already has the presenter if it
        // runs from there.
        presenter = new GroupNavigator(getActivity(),this);
        super.onFirstCreate();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        RefreshGridLayoutManager layoutManager = new RefreshGridLayoutManager(getContext(), 2);
        // Connects the grid to the list and registers this fragment as its refresh listener.
        layoutManager.setupHelper(recyclerView, this);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Group cards (types 100 and 101) take one column, other rows span both
                int viewType = adapter.getItemViewType(position);
                return viewType == 100 || viewType == 101 ?
                        1 : 2;
            }
        });
        recyclerView.setBackgroundColor(getResources().getColor(R.color.base_content_white));
        recyclerView.setLayoutManager(layoutManager);
        // SpacingItemDecoration adds the per-card spacing.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext()));
    }

    @Override
    protected void loadData(  int pageIndex) {
        getParentActivity().requestData(
                createRequest(pageIndex),
                new TypeToken<ResponseBean<List<GroupVo>>>() {
                }.getType(),
                pageIndex==1,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object resultData) {
                        handleResponse((ResponseBean<List<GroupVo>>) resultData);
                    }

                    public void handleResponse(ResponseBean<List<GroupVo>> resultData) {
                        onDataLoaded(resultData);
                    }
                });

    }


    @Override
    protected View createExtraView(LayoutInflater inflater) {
        // Returns no empty-state view.
        return null;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new GroupListAdapter(presenter);
        return adapter;
    }

    @Override
    protected Observable createRequest(int pageIndex) {
        return GroupApiManager.getInstance().getGroupList(pageIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reload when the stored cookie changed, e.g. after switching account
        String ck = (String) SPUtils.get(getActivity(), "CookieFile", WebCookieManager.wuidKey, "");
        if (!TextUtils.equals(ck, cookie)) {
            cookie = ck;
            onRefresh((MaterialRefreshLayout) null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so that the presenter can handle replies from the screens it
        // opened.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public List<GroupVo> getGroups() {
        return adapter.getManagedGroups();
    }

    @Override
    public void updateGroups(ArrayList<GroupVo> groups) {
        adapter.setManagedGroups(groups);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reloadGroups() {
        // Reloads the whole list through the base refresh path.
        onRefresh((MaterialRefreshLayout) null);
    }

    /**
     * Gives each card horizontal margins that depend on its column, plus a gap below it; other
     * rows get no offset.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int outerSpacing;
        private final int innerSpacing;
        private final int rowSpacing;

        SpacingItemDecoration(Context context) {
            outerSpacing = DensityUtil.dip2px(context, 20.0F);
            innerSpacing = DensityUtil.dip2px(context, 5.0F);
            rowSpacing = DensityUtil.dip2px(context, 10.0F);
        }

        @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            GroupListAdapter adapter = ((GroupListAdapter) parent.getAdapter());
            int position = parent.getChildAdapterPosition(view);
            int viewType = adapter.getItemViewType(position);
            if (viewType == 100 || viewType == 101) {
                // Column index within the card grid, skipping headers and the managed groups section
                position = position - adapter.headerCount - 1;
                // Example: with headerCount 1 and 3 managed groups, managedCount is 4, so adapter
                // position 2 gives 0 and position 3 gives 1; position 7 gives 5, which is at least
                // 4, so 5 - 4 - 1 = 0 starts the next grid in the left column.
                int managedCount = adapter.getManagedGroups() == null ? 1 : adapter.getManagedGroups().size() + 1;
                if (position >= managedCount) position = position - managedCount - 1;
                applyOffsets(outRect, position);
            }
        }

        private void applyOffsets(Rect outRect, int position) {
            // Even indices sit in the left column with 20 dp outside and 5 dp toward the other
            // card; odd indices mirror this, and every card gets 10 dp below.
            if (position % 2 == 0) {
                outRect.left = outerSpacing;
                outRect.right = innerSpacing;
            } else {
                outRect.left = innerSpacing;
                outRect.right = outerSpacing;
            }
            outRect.bottom = rowSpacing;
        }
    }
}
