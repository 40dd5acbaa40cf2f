/*
 * Shows the viewer's groups in two lists: groups with flag 1 are joined and every other flag
 * counts as recommended. The shared page field drives paging: onRefresh resets it to 1, load-more
 * increments it, and loadGroups reads it. Page 1 replaces both lists and later pages append to
 * them. Results from the group screen and the create screen either patch the joined list in place
 * or trigger a refresh. onStart also refreshes when the stored wuid cookie value changes.
 * setupViews must run before loadGroups because it creates the adapter that loadGroups reads.
 */
package com.brarevio.sociality.group.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.session.WebCookieManager;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.NoAlphaItemAnimator;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshListener;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.sociality.group.activity.GroupCreateActivity;
import com.brarevio.sociality.group.activity.GroupMainActivity;
import com.brarevio.sociality.group.adapter.GroupListAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表内容Fragment
 */
public class GroupListFragment extends BaseFragment implements RefreshListener,
        GroupListAdapter.OnGroupClickListener {
    private final static String TAG = GroupListFragment.class.getSimpleName();

    RecyclerView recyclerView;
    MaterialRefreshLayout refreshLayout;
    TextView feedToPerfect;
    LinearLayout feedCompleteLayout;
    LinearLayout feedEnterPhoneLayout;
    LinearLayout feedEnterLayout;

    TextView noNetworkReloadText;
    RelativeLayout noNetworkLayout;
    LinearLayout feedCompleteAndEnterLayout;

    RelativeLayout rootLayout;

    private GroupListAdapter adapter;
    /**
     * Set by onRefresh and cleared by stopRefresh.
     */
    private boolean refreshing = false;
    /**
     * The page to request next. It starts at 1 and is also compared against the reply's total page
     * count.
     */
    private int page = 1;
    /**
     * Snapshot of the stored wuid cookie value; onStart compares against it to decide whether to
     * reload.
     */
    private String lastCookie;

    /**
     * Refreshed in every onStart and passed to the PerfectInfo screen.
     */
    private UserVo currentUser;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_group_list);
        recyclerView = (RecyclerView) view.findViewById(R.id.group_rv);
        refreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh_layout);

        feedToPerfect = (TextView) view.findViewById(R.id.feed_to_perfect);
        feedCompleteLayout = (LinearLayout) view.findViewById(R.id.feed_complete_layout);
        feedEnterPhoneLayout = (LinearLayout) view.findViewById(R.id.feed_enter_phone);
        feedEnterLayout = (LinearLayout) view.findViewById(R.id.feed_enter_layout);

        noNetworkReloadText = (TextView) view.findViewById(R.id.no_network_blank_reload);
        noNetworkLayout = (RelativeLayout) view.findViewById(R.id.no_network_blank);
        feedCompleteAndEnterLayout = (LinearLayout) view.findViewById(R.id.feed_complete_and_enter_layout);
        rootLayout = (RelativeLayout) view.findViewById(R.id.uw_root_layout);
        view.findViewById(R.id.no_network_blank_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Retries with the current page. After a failed load-more, page has already been
                // incremented, so the same page is requested again.
                loadGroups();
            }
        });

        return view;
    }

    @Override
    public void onFirstCreate() {
        // Takes the baseline cookie value (default "") so that onStart only refreshes when the
        // stored value later differs.
        lastCookie = (String) SPUtils.get(getActivity(), "CookieFile", WebCookieManager.wuidKey, "");
        // Must come first, because loadGroups dereferences adapter, which is created here.
        setupViews();
        loadGroups();
    }

    private void setupViews() {
        refreshLayout.setRefreshStyle(RefreshLayoutFactory.getInstance().createRefreshLayout(getActivity()));
        refreshLayout.setMaterialRefreshListener(this);
        adapter = new GroupListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        adapter.setOnGroupClickListener(this);
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(getActivity());
        manager.setLoadMoreListener(recyclerView, new LoadMoreListener() {
            @Override
            public void onPreLoad(RecyclerView r) {

            }

            @Override
            public void onLoadMore(RecyclerView r) {
                // Skips the request when the adapter reports no more pages or a load in flight,
                // which avoids duplicate requests while scrolling. Otherwise, for example, page 2
                // becomes 3 before the footer switches to -103 and the request is sent.
                if ((!adapter.isNoMore) && (!adapter.loading)) {
                    page++;
                    adapter.setFootState(-103);

                    loadGroups();
                }
            }
        });
        recyclerView.setLayoutManager(manager);

        feedEnterPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("url", UrlConstants.vipUrl);
                intent.putExtra("isShare", false);
                Router.getInstance().open(getParentActivity(), "MemberCenter", intent);
            }
        });

        feedToPerfect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openPerfectInfo();
            }
        });

    }

    private void openPerfectInfo() {
        Intent intent = new Intent();
        intent.putExtra("UserVo", currentUser);
        intent.putExtra("isBack", isBack);
        // Request code 531 is not among the codes this class's onActivityResult checks.
        Router.getInstance().openForResult(getParentActivity(), "PerfectInfo", intent, 531);
    }

    private void loadGroups() {
        Observable call = GroupApiManager.getInstance().getGroupList(page);
        getParentActivity().sendRequest(call, new TypeToken<HttpResponse<java.util.List<GroupVo>>>() {
        }.getType(), adapter.isAllEmpty(), new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((HttpResponse<List<GroupVo>>) response);
            }

            protected void handleResponse(HttpResponse<List<GroupVo>> response) {
                stopRefresh();
                noNetworkLayout.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    adapter.clearAll();
                }
                // Splits one reply by flag; for example, flags [1, 0, 1] give two joined groups
                // and one recommended.
                List<GroupVo> joinGroups = new ArrayList<GroupVo>();
                List<GroupVo> recommendedGroups = new ArrayList<GroupVo>();
                for (GroupVo groupVo : response.getResult()) {
                    if (groupVo.getFlag() == 1) {//我加入的
                        joinGroups.add(groupVo);
                    } else {
                        recommendedGroups.add(groupVo);
                    }
                }
                // Page 1 (initial load or refresh) replaces both lists, and any later page appends
                // to them.
                if (page == 1) {
                    adapter.setGroups(joinGroups);
                    adapter.setRecommendedGroups(recommendedGroups);
                } else {
                    adapter.addGroups(joinGroups);
                    adapter.addRecommendedGroups(recommendedGroups);
                }
                adapter.notifyDataSetChanged();
                // For example, with totalPage 3, page 3 sets footer -104 and isNoMore, which stops
                // further load-more calls. A totalPage of 0 also counts as the end on page 1.
                if (page >= response.getTotalPage()) {
                    adapter.setFootState(-104);
                }

                adapter.isNoMore = page >= response.getTotalPage();
                // Clearing loading lets the next load-more pass the guard in onLoadMore.
                adapter.loading = false;

            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                stopRefresh();

                // Code -5 leaves the footer and the blank view untouched. Any other error shows
                // the no-network layout, whose reload button retries the same page because page is
                // not rolled back.
                if (error.getCode() != -5) {
                    adapter.setFootState(-102);
                    noNetworkLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
    }

    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            if (refreshing)
                refreshing = false;
        }
    }

    @Override
    public void onGroupClick(GroupVo groupVo) {
        Intent intent = new Intent(getParentActivity(), GroupMainActivity.class);
        // The group id goes to GroupMainActivity, and its result comes back under
        // REQUEST_UPDATE_LIST.
        intent.putExtra("id", groupVo.getId());
        startActivityForResult(intent, REQUEST_UPDATE_LIST);
    }

    @Override
    public void onMoreClick() {
        Intent intent = new Intent(getParentActivity(), GroupCreateActivity.class);
        startActivityForResult(intent, REQUEST_CREATE);
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // The body never reads its argument, which is why onStart and onActivityResult can pass
        // null. Resetting to page 1 makes the reply replace both lists.
        page = 1;
        refreshing = true;
        adapter.setFootState(-103);
        loadGroups();
    }

    @Override
    public void onFinish() {

    }

    private static final int REQUEST_CREATE = 10011;
    private static final int REQUEST_UPDATE_LIST = 10010;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled. The "type" extra selects the action and defaults
        // to 0, which matches no branch.
        if (requestCode == REQUEST_UPDATE_LIST && resultCode == Activity.RESULT_OK && data != null) {
            int type = data.getIntExtra("type", 0);
            // Type 2 rebuilds only the joined list without the returned id (default -1), leaving
            // the recommended list as it was.
            if (type == 2) {//退出或删除圈子
                int id = data.getIntExtra("id", -1);
                List<GroupVo> temp = new ArrayList<GroupVo>();
                for (GroupVo gv : adapter.getGroups()) {
                    if (gv.getId() != id) {
                        temp.add(gv);
                    }
                }
                adapter.setGroups(temp);
                adapter.notifyDataSetChanged();
            } else if (type == 4) {
                //编辑成功
                GroupVo gv = data.getParcelableExtra("group");
                // Swaps in the edited group wherever the id matches and keeps the order of the
                // others. This relies on the "group" extra being present.
                List<GroupVo> temp = new ArrayList<GroupVo>();
                for (GroupVo g : adapter.getGroups()) {
                    if (g.getId() == gv.getId()) {
                        temp.add(gv);
                    } else {
                        temp.add(g);
                    }
                }
                adapter.setGroups(temp);
                adapter.notifyDataSetChanged();
            } else if (type == 3) {//申请加入
                // Type 3 reloads everything from page 1 instead of patching locally.
                onRefresh((MaterialRefreshLayout) null);
            }

        } else if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK) {
            // After a group is created, a full refresh from page 1 picks it up.
            onRefresh((MaterialRefreshLayout) null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String cookie = (String) SPUtils.get(getActivity(), "CookieFile", WebCookieManager.wuidKey, "");
        // Reloads from page 1 only when the stored cookie value differs from the last one seen,
        // then keeps the new value as the baseline.
        if (!TextUtils.equals(cookie, lastCookie)) {
            lastCookie = cookie;
            onRefresh((MaterialRefreshLayout) null);
        }

        currentUser = UserVo.get(getActivity());
        if (currentUser != null) {
            // Nothing in this class makes this layout visible again after it is hidden.
            hideCompleteLayout();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
    }


    private void hideCompleteLayout() {
        feedCompleteAndEnterLayout.setVisibility(View.GONE);
    }
}
