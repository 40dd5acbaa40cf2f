/*
 * Shows a paged list of users that can be narrowed by a search keyword and by choices made in a
 * shared filter drawer. onCreateView finds the views, onFirstCreate builds the adapter and
 * listeners, and onResume loads the first page if the list is empty and fetches the filter
 * options. Each request goes either to the plain user list or to the filtered search, chosen by
 * listMode and refreshList. Both kinds of answer land in listCallback, which appends pages or
 * swaps in fresh results. The fields pageNo and refreshing and the adapter's loading and
 * endReached flags are shared by all these paths, and resetPaging must run before any request that
 * starts again from page one.
 */
package com.brarevio.community.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.community.R;
import com.brarevio.community.FollowApiClient;
import com.brarevio.community.find.beans.FilterItemVo;
import com.brarevio.community.find.beans.FilterVo;
import com.brarevio.community.find.widget.FindPeopleFilterPanel;
import com.google.gson.reflect.TypeToken;
import com.galnenia.urworkzkingutils.utils.BtnClickZutil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

/**
 * Implements the panel's confirm callback, so applying filters in the drawer rebuilds the chip row
 * and reloads the list from page one.
 */
public class FindPeopleFragment extends BaseFragment implements FindPeopleFilterPanel.OnFilterConfirmListener {

    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    private LinearLayout filterLookView;
    private EditText searchEdit;
    private ImageView deleteButton;
    private LinearLayout filterHeadLayout;
    private HorizontalScrollView filterScrollView;


    /**
     * Created in initLayout and null before that, which is why onResume checks it before
     * reloading.
     */
    private UserListAdapter adapter;

    private UserVo currentUser;
    private TextView toPerfectText;
    private LinearLayout completeLayout;
    private LinearLayout enterPhoneLayout;
    private LinearLayout enterLayout;
    private LinearLayout completeAndEnterLayout;

    //查询条件
    private FilterVo filter;
    /**
     * The 1-based page asked for next. It is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int pageNo;
    private int pageSize = 10;
    /**
     * Set by resetPaging so the next non-empty answer clears the old rows before appending, which
     * keeps the previous list on screen while the new one loads.
     */
    private boolean refreshing;
    /**
     * Ids of the selected skill and interest tags. The list is rebuilt on every filtered request
     * and sent as indexed tag parameters.
     */
    private Vector selectTag = new Vector();

    private DrawerLayout drawerLayout;
    /**
     * Drawer content view that initLayout hands to FindPeopleFilterPanel.
     */
    private View filterLaberView;


    /**
     * 列表模式，简单模式或者搜索模式
     */
    private int listMode = MODE_SIMPLE;
    private static final int MODE_SIMPLE = 1;
    private static final int MODE_SEARCH = 2;

    /**
     * Shared by the simple and filtered requests, so both modes follow the same paging and
     * empty-result rules.
     */
    ResponseCallback listCallback = new ResponseCallback() {
        @Override
        public void onResponse(Object o) {
            handleUsers((ResponseBean<ArrayList<UserVo>>) o);
        }

        @Override
        public boolean onErrorr(ErrorBean error) {
            // On failure the spinner stops and loading is released so scrolling can retry. A
            // failed load-more rolls the page back: a failed request for page 3 leaves pageNo at
            // 2, so the next load-more asks for page 3 again.
            refreshLayout.finishRefresh();
            adapter.loading = false;
            if (pageNo > 1) {
                pageNo--;
            }
            return true;
        }

        public void handleUsers(ResponseBean<ArrayList<UserVo>> response) {
            refreshLayout.finishRefresh();
            // A null or empty first page hides the list and shows the no-data view. A later empty
            // page only ends loading.
            if (response != null && response.getResult() != null && !response.getResult().isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                // The old rows are cleared only here, after new data has arrived, and refreshing
                // is reset so later pages append.
                if (refreshing) {
                    refreshing = false;
                    adapter.clearUsers();
                }
                adapter.loading = false;
                // When the page just loaded is the last one, for example pageNo 3 with
                // getTotalPage 3, the adapter gets state -104 before the rows are appended.
                if (pageNo >= response.getTotalPage()) {
                    adapter.setState(-104);
                }
                adapter.appendData(response.getResult());
            } else {
                if (pageNo <= 1) {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                adapter.setState(-104);
            }
        }
    };

    public FindPeopleFragment() {
        // Starts on page 1 with an empty FilterVo, so refreshList and requestFilteredUsers can
        // read filter before the server's options arrive.
        pageNo = 1;

        filter = new FilterVo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = initView(inflater, container, R.layout.fragment_find_people);
        recyclerView = view.findViewById(R.id.xlist);
        refreshLayout = view.findViewById(R.id.swipe_layout);
        noDataLayout = view.findViewById(R.id.uw_no_data_layout);
        noDataImage = view.findViewById(R.id.uw_no_data_image);
        noDataText = view.findViewById(R.id.uw_no_data_text);
        filterLookView = view.findViewById(R.id.hunt_filter_look);
        searchEdit = view.findViewById(R.id.find_atuser_edit);
        deleteButton = view.findViewById(R.id.find_delete);
        filterHeadLayout = view.findViewById(R.id.hunt_list_head_filter);
        filterScrollView = view.findViewById(R.id.scroll_view);
        toPerfectText = view.findViewById(R.id.feed_to_perfect);
        completeLayout = view.findViewById(R.id.feed_complete_layout);
        enterPhoneLayout = view.findViewById(R.id.feed_enter_phone);
        enterLayout = view.findViewById(R.id.feed_enter_layout);

        completeAndEnterLayout = view.findViewById(R.id.feed_complete_and_enter_layout);

        // The inflated root must be the DrawerLayout, because the cast throws otherwise.
        // initLayout passes it to the filter panel.
        drawerLayout = (DrawerLayout) view;
        filterLaberView = view.findViewById(R.id.find_people_fifter_laber);
        return view;
    }

    @Override
    public void onFirstCreate() {
        // Clears the selections and then builds the list. This must happen before onResume can
        // reload, since adapter stays null until initLayout runs.
        filter.clear();
        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Reloads only a list that is empty and not already loading, so coming back to the
            // screen keeps the existing results and scroll position.
            if (adapter.getDataCount() == 0 && !adapter.loading) {
                reload();
            }
        }
        // Filter options are fetched on every resume, and the answer replaces the filter object
        // that later requests read.
        requestFilters();
    }

    @Override
    public void initLayout() {

        // The panel is a singleton, so this fragment binds its drawer, view and confirm listener
        // here and releases it in onDestroy.
        FindPeopleFilterPanel.getInstance().setDrawerLayout(drawerLayout);
        FindPeopleFilterPanel.getInstance().bindView(filterLaberView);
        FindPeopleFilterPanel.getInstance().setConfirmListener(this);

        refreshLayout.setRefreshStyle(RefreshLayoutFactory.getInstance().createRefreshLayout(getActivity()));
        refreshLayout.setMaterialRefreshListener(new RefreshEventListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                reload();
            }

            // Paging is driven by the layout manager's load-more listener below, not by the
            // refresh layout.
            @Override
            public void loadMore() {
            }
        });

        filterLookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.closeKeybord(searchEdit,getActivity());
                FindPeopleFilterPanel.getInstance().cancelFilter();
            }
        });

        // Removes chips left from an earlier pass before the new adapter is attached.
        filterHeadLayout.removeAllViews();
        adapter = new UserListAdapter();

        adapter.incrementFooterCount();

        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
            @Override
            public void onItemClick2(int position) {
                Intent intent = new Intent();
                // The tapped user's id goes to the profile route as the uid extra.
                intent.putExtra("uid", adapter.getItemAt(position).getId());
                UrlRouter.getInstance().openLanlarex(getContext(), "profile", intent);
            }
        });

        ABaseLinearLayoutManager linearManager = new ABaseLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        linearManager.setupHelper(recyclerView, new LoadMoreListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view) {
            }

            @Override
            public void onLoadMore(RecyclerView view) {
                // The guards block a second page request while one is in flight or after the last
                // page. The page number is raised before the request so it asks for the next page,
                // and listMode picks which endpoint continues the list.
                if (!adapter.endReached && !adapter.loading) {
                    pageNo++;
                    adapter.setState(-103);
                    if (listMode == MODE_SIMPLE) {
                        requestUsers();
                    } else {
                        requestFilteredUsers();
                    }
                }
            }
        });

        recyclerView.setLayoutManager(linearManager);
        recyclerView.setAdapter(adapter);

        // Sets up the empty-list view that handleUsers shows when the first page comes back empty.
        noDataImage.setBackgroundResource(R.drawable.uw_hunt_no_data_image);
        noDataText.setVisibility(View.VISIBLE);
        noDataText.setText(getString(R.string.no_find_atuser2));

        bindSearch();

        enterPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("url", UrlConstants.vipUrl);
                intent.putExtra("isShare", false);
                UrlRouter.getInstance().openLanlarex(getParentActivity(), "MemberCenter", intent);
            }
        });

        toPerfectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPerfectInfo();
            }
        });
    }

    private void toPerfectInfo() {
        Intent intent = new Intent();
        // Passes the user read in onStart. The route is opened with request code 531.
        intent.putExtra("UserVo", currentUser);
        intent.putExtra("isBack", isBack);
        UrlRouter.getInstance().openLanlarex(getParentActivity(), "PerfectInfo", intent, 531);
    }

    private void bindSearch() {
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // 66 is KeyEvent.KEYCODE_ENTER. Only the key-up of Enter starts a search, so a
                // single press triggers it once.
                if (i == 66 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Rapid repeats are ignored and the event is left unconsumed.
                    if (BtnClickZutil.isFastClick()) {
                        return false;
                    }
                    // Text that is not empty always uses the keyword search. Empty text goes
                    // through refreshList, which still uses the filtered search if any drawer
                    // choice is set.
                    if (searchEdit.getText().toString().length() > 0) {
                        deleteButton.setVisibility(View.VISIBLE);
                        resetPaging();
                        requestFilteredUsers();
                    } else {
                        deleteButton.setVisibility(View.GONE);
                        resetPaging();
                        refreshList();
                    }
                    return true;
                }
                return false;
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = searchEdit.getText() != null ? searchEdit.getText().toString() : null;
                // Clears and reloads only when there was text, so tapping the button on an empty
                // field does nothing.
                if (!TextUtils.isEmpty(content)) {
                    KeyBoardUtils.closeKeybord(searchEdit, getActivity());
                    searchEdit.setText(null);
                    deleteButton.setVisibility(View.GONE);
                    resetPaging();
                    refreshList();
                }
            }
        });

    }

    /**
     * Marks the adapter as loading so onResume and load-more do not start a competing request, and
     * sets refreshing so listCallback replaces the list instead of appending. Each restart path in
     * this class calls it before its request.
     */
    private void resetPaging() {
        pageNo = 1;
        adapter.endReached = false;
        adapter.loading = true;
        refreshing = true;

    }

    /**
     * Repeats the current mode's query from page 1, and scrolls to the top only when there are
     * rows to scroll.
     */
    public void reload() {
        resetPaging();
        if (recyclerView != null && adapter.getDataCount() > 0)
            recyclerView.scrollToPosition(0);

        if (listMode == MODE_SIMPLE) {
            requestUsers();
        } else {
            requestFilteredUsers();
        }
    }

    public void requestUsers() {
        // Switches to simple mode, so later load-more and reload calls keep using this unfiltered
        // endpoint.
        listMode = MODE_SIMPLE;
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", "1,3");
        getParentActivity().requestData(FollowApiClient.getInstance().getAllEnterUsers(params),
                new TypeToken<ResponseBean<ArrayList<UserVo>>>() {
                }.getType(), false, listCallback);
    }

    public void requestFilters() {
        // Errors are swallowed, so a failed options load leaves the current filter object in
        // place.
        getParentActivity().requestData(FollowApiClient.getInstance().getFilterCondition(),
                FilterVo.class, false, new ResponseCallback() {
                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        return true;
                    }

                    @Override
                    public void onResponse(Object o) {
                        applyFilter((FilterVo) o);
                    }

                    public void applyFilter(FilterVo vo) {
                        filter = vo;
                        FindPeopleFilterPanel.getInstance().setFilterVo(filter);
                    }
                });
    }

    /**
     * Builds the query from the drawer selections. Each selection is an index into its option
     * list, with -1 meaning none. Calling this also switches to search mode, so load-more keeps
     * using it.
     */
    public void requestFilteredUsers() {
        Map<String, String> params = CommonParams.createCommonParams();
        String keyword = searchEdit.getText() != null ? searchEdit.getText().toString() : null;
        listMode = MODE_SEARCH;
        selectTag.clear();
        if (filter.getSelectSkillTags() != -1) {

            FilterItemVo sel = filter.getSkillTags().get(filter.getSelectSkillTags());
            if (sel != null) {
                selectTag.add(sel.getId());
            }
        }
        if (filter.getSelectInterest() != -1) {
            FilterItemVo sel = filter.getInterestTags().get(filter.getSelectInterest());
            if (sel != null) {
                selectTag.add(sel.getId());
            }
        }
        // Skill and interest share the indexed tag keys. With both chosen, tag[0] is the skill id
        // and tag[1] the interest id; with only an interest, its id becomes tag[0].
        for (int i = 0; i < selectTag.size(); i++) {
            params.put("tag[" + i + "]", String.valueOf(selectTag.get(i)));
        }
        if (filter.getSelectWorkstages() != -1) {
            FilterItemVo sel = filter.getWorkstages().get(filter.getSelectWorkstages());
            if (sel != null) {
                params.put("workstageId", String.valueOf(sel.getId()));
            }
        }
        // Constellation is sent 1-based. The first option, index 0, goes out as 1, and a negative
        // index leaves the parameter out.
        if ((filter.getSelectConstellation()) >= 0) {
            params.put("constellation", String.valueOf(filter.getSelectConstellation() + 1));
        }
        if (filter.getSelectSex() != -1) {
            // Sex is sent as the stored value itself. getFilterItem uses the same value for the
            // chip's label.
            params.put("sex", String.valueOf(filter.getSelectSex()));
        }
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // An empty keyword is left out, so the server filters by the drawer choices only.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("realname", keyword);
        }

        params.put("type", "1,3");
        getParentActivity().requestData(
                FollowApiClient.getInstance().getFilterUser(params),
                new TypeToken<ResponseBean<ArrayList<UserVo>>>() {
                }.getType(), listCallback);
    }

    /**
     * The chip's view id is its slot number from 0 to 4, which clearFilterValue maps back to a
     * selection. A null item, meaning nothing is selected in that slot, adds no chip.
     */
    private void addFilterHead(int id, FilterItemVo vo) {
        if (vo == null) {
            return;
        }
        TextView findPeopleFilterHeadView = (TextView)LayoutInflater.from(getContext())
                .inflate(R.layout.find_people_filter_head_view, null);
        findPeopleFilterHeadView.setId(id);
        findPeopleFilterHeadView.setText(vo.getFilterName());
        findPeopleFilterHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a chip drops that one selection, removes the chip, hides the row if it
                // was the last chip, and reloads from page 1 in whichever mode the remaining
                // choices need.
                resetPaging();
                clearFilterValue(v.getId());
                filterHeadLayout.removeView(v);
                updateFilterVisibility();
                refreshList();
            }
        });
        filterHeadLayout.addView(findPeopleFilterHeadView);
    }

    /**
     * The slot order must match getFilterItem and rebuildFilterHeads: 0 workstage, 1 skill, 2
     * interest, 3 constellation, 4 sex.
     */
    private void clearFilterValue(int id) {
        switch (id) {
            case 0:
                filter.setSelectWorkstages(-1);
                break;
            case 1:
                filter.setSelectSkillTags(-1);
                break;
            case 2:
                filter.setSelectInterest(-1);
                break;
            case 3:
                filter.setSelectConstellation(-1);
                break;
            case 4:
                filter.setSelectSex(-1);
                break;
        }
    }

    /**
     * Returns the selected option for a slot. It returns null when nothing is selected, or when
     * the index is past the end of the list, for example index 5 on a 3-item list.
     */
    private FilterItemVo getFilterItem(int id) {
        if (filter == null) {
            return null;
        }
        FilterItemVo selectedItem;
        switch (id) {
            case 0:
                if (filter.getSelectWorkstages() == -1) {
                    return null;
                }
                if (filter.getWorkstages().size() > filter.getSelectWorkstages()) {
                    selectedItem = filter.getWorkstages().get(filter.getSelectWorkstages());
                    return selectedItem;
                }
                break;
            case 1:
                if (filter.getSelectSkillTags() == -1) {
                    return null;
                }
                if (filter.getSkillTags().size() > filter.getSelectSkillTags()) {
                    selectedItem = filter.getSkillTags().get(filter.getSelectSkillTags());
                    return selectedItem;
                }
                break;
            case 2:
                if (filter.getSelectInterest() == -1) {
                    return null;
                }
                if (filter.getInterestTags().size() > filter.getSelectInterest()) {
                    selectedItem = filter.getInterestTags().get(filter.getSelectInterest());
                    return selectedItem;
                }
                break;
            case 3:
                if (filter.getSelectConstellation() == -1) {
                    return null;
                }
                if (filter.getConstellation().size() > filter.getSelectConstellation()) {
                    selectedItem = filter.getConstellation().get(filter.getSelectConstellation());
                    return selectedItem;
                }
                break;
            case 4:
                // Sex has no option list, so a separate item is built. Value 1 is labelled male,
                // and any other set value is labelled female.
                selectedItem = new FilterItemVo();
                if(filter.getSelectSex() == -1){
                    return null;
                } else {
                    selectedItem.setId(filter.getSelectSex());
                }
                selectedItem.setFilterName(getString(filter.getSelectSex() == 1 ? R.string.male : R.string.female));
                return selectedItem;

        }
        return null;
    }

    @Override
    public void onConfirm() {
        // Applying the drawer resets paging first, so the reload replaces the list rather than
        // appending to it.
        resetPaging();
        rebuildFilterHeads();
        refreshList();
    }

    private void refreshList() {
        String keyword = searchEdit.getText() != null ? searchEdit.getText().toString() : null;
        // The plain list is used only when every selection is -1 and the keyword is empty. Any
        // single choice or any text sends the filtered query.
        if (filter.getSelectWorkstages() == -1
                && filter.getSelectConstellation() == -1
                && filter.getSelectInterest() == -1
                && filter.getSelectSkillTags() == -1
                && filter.getSelectSex() == -1
                && TextUtils.isEmpty(keyword)) {
            requestUsers();
        } else {
            requestFilteredUsers();
        }
    }

    private void rebuildFilterHeads() {
        // Rebuilds every chip in slot order so the row mirrors the current filter, then hides the
        // scroll row if no chip was added.
        filterHeadLayout.removeAllViews();
        addFilterHead(0, getFilterItem(0));
        addFilterHead(1, getFilterItem(1));
        addFilterHead(2, getFilterItem(2));
        addFilterHead(3, getFilterItem(3));
        addFilterHead(4, getFilterItem(4));
        updateFilterVisibility();
    }

    public void updateFilterVisibility() {
        filterScrollView.setVisibility(filterHeadLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the panel binding done in initLayout.
        FindPeopleFilterPanel.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the signed-in user on each start. With no user, the completion prompt keeps its
        // layout visibility; otherwise it is hidden.
        currentUser = UserVo.get(getActivity());
        if (currentUser == null) return;

        // 隐藏信息填写提示
        hideCompleteLayout();

    }

    private void hideCompleteLayout() {
        completeAndEnterLayout.setVisibility(View.GONE);
    }
}
