/*
 * Search screen for workstages that returns the typed keyword to its caller. Text edits go through
 * a 500 ms debounce on searchHandler. Non-empty text restarts paging and runs a keyword search;
 * empty text clears the list and shows llNull. Keyword results fill hits, which is shared with the
 * adapter. When the keyword search finds nothing, the screen shows llRemindNull and falls back to
 * a nearby search. Scrolling to the bottom requests the next page. Pressing the keyboard's search
 * action hands searchText back through the activity result. Tapping a result opens its detail
 * page.
 */
package cn.lanlarex.www.ui.map.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.map.adapter.CommunityBriefAdapter;
import cn.lanlarex.www.ui.map.models.WorkStageSetModel;
import cn.lanlarex.www.ui.map.search.WorkStageSearch;
import cn.lanlarex.www.ui.widget.NBRefreshLayout;

import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunitySearchActivity extends BaseActivity {
    /**
     * Extra key under which the typed text is returned; CommunityListActivity reads the result
     * with it.
     */
    public static String resultExtraKey = "result";
    /**
     * Key of the keyword in the request map passed to WorkStageSearch.
     */
    public static String searchWordKey = "searchWord";
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.result_recycler_view)
    RecyclerView resultRecyclerView;
    @BindView(R.id.refresh_layout)
    NBRefreshLayout refreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.ll_remind_null)
    LinearLayout llRemindNull;

    private CommunityBriefAdapter adapter;
    /**
     * Set from the input on every edit, so it can be ahead of the last search that actually ran.
     */
    public String searchText;
    /**
     * Set by resetAndSearch so the next non-empty result replaces hits instead of appending to
     * them; cleared once used.
     */
    private boolean resetPending;
    /**
     * Starts at 1, is reset to 1 by resetAndSearch and grows by one per bottom scroll; the last
     * page is reached when it is at least the response's total page count.
     */
    public int pageNumber = 1;
    /**
     * Marks the debounced search message so pending ones can be found and cancelled.
     */
    public int searchMessageWhat = 0x11;
    /**
     * Shared with the adapter and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<WorkStageSetModel.HitsBeanX.HitsModel> hits = new ArrayList<>();
    // Runs the search once the input has been unchanged for 500 ms.
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == searchMessageWhat) {
                String searchString = (String) msg.obj;
                // Whitespace-only text such as "  " counts as non-empty here, but searchByKeyword
                // returns at its trim check, so the previous results stay on screen.
                if (searchString.length() > 0) {
                    imgClear.setVisibility(View.VISIBLE);
                    llNull.setVisibility(View.GONE);
                    resetAndSearch();
                } else {
                    imgClear.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    llNull.setVisibility(View.VISIBLE);
                    llRemindNull.setVisibility(View.GONE);
                    hits.clear();
                    adapter.notifyDataSetChanged();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_search);
        ButterKnife.bind(this);
        KeyBoardUtils.showSoftInput(this, etInput);
        initContent();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced message so it cannot run against views after destroy.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void initContent() {
        super.initContent();
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action closes the screen, returning searchText even if its
                // debounced search has not run; the listener returns true for every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    intent.putExtra(resultExtraKey, searchText);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return true;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = etInput.getText().toString();
                // Each edit cancels the pending message and posts a new one, so typing "abc"
                // quickly runs one search for "abc" 500 ms after the last key.
                if (searchHandler.hasMessages(searchMessageWhat)) {
                    searchHandler.removeMessages(searchMessageWhat);
                }
                Message msg = new Message();
                msg.what = searchMessageWhat;
                // Carries the text as of this edit, which handleMessage uses to choose between
                // searching and clearing.
                msg.obj = s.toString();
                searchHandler.sendMessageDelayed(msg, 500);
            }
        });
        refreshLayout.setRefreshStyle(new URLayout(this));
        refreshLayout.setMaterialRefreshListener(new RefreshEventListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh restarts from the first page.
                resetAndSearch();
            }

            @Override
            public void loadMore() {

            }
        });
        adapter = new CommunityBriefAdapter(this, hits);
        adapter.enableLoadMore();
        ABaseLinearLayoutManager linearLayoutManager = new ABaseLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        resultRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setupHelper(resultRecyclerView, new LoadMoreListener() {
            @Override
            public void onScrolledToTop(RecyclerView recyclerView) {

            }

            @Override
            public void onScrolledToBottom(RecyclerView recyclerView) {
                // Skips the request when the last page is known or a load is marked in progress;
                // otherwise the next page is requested with the same keyword map.
                if (!adapter.noMoreData && !adapter.isLoading) {
                    pageNumber++;
                    adapter.setFooterState(-103);
                    searchByKeyword();
                }
            }
        });
        resultRecyclerView.setAdapter(adapter);
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int i) {
                Intent intent = new Intent();
                // The detail URL is the base URL plus the id of the tapped item, indexed into
                // hits.
                intent.putExtra("url", UrlConstants.baseUrl + "workstage/detail?id=" + hits.get(i).getId());
                UrlRouter.getInstance().openLanlarex(CommunitySearchActivity.this, "webPage", intent);
            }

            @Override
            public boolean onItemLongClick(int i) {
                // Long clicks are not consumed.
                return false;
            }
        });
    }

    private void searchByKeyword() {
        // A blank or whitespace-only keyword sends no request and leaves the views unchanged.
        if (TextUtils.isEmpty(searchText.trim())) {
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        // The request carries only the keyword.
        map.put(searchWordKey, searchText);
        WorkStageSearch workStageSearch = new WorkStageSearch();
        workStageSearch.searchWithFilters(map, this, new WorkStageSearch.SearchCallback() {
            @Override
            public void onResult(WorkStageSetModel response) {
                ResponseBean<List<WorkStageSetModel.HitsBeanX.HitsModel>> listResponseBean = new ResponseBean<>();
                List<WorkStageSetModel.HitsBeanX.HitsModel> lists_model = response.getHits().getHits();
                adapter.setDistanceIndex(response.getDistanceIndex());
                listResponseBean.setResult(lists_model);
                refreshLayout.finishRefresh();
                // No keyword hits: the reminder is shown, the list is emptied, and a nearby search
                // fills in instead.
                if (listResponseBean.getResult() == null || listResponseBean.getResult().isEmpty()) {
                    llRemindNull.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    hits.clear();
                    loadAllResults();
                } else {
                    llRemindNull.setVisibility(View.GONE);
                    // After a reset, the first result replaces the old list; later pages are
                    // appended.
                    if (resetPending) {
                        resetPending = false;
                        hits.clear();
                    }
                    hits.addAll(listResponseBean.getResult());
                    // On the last page the footer is switched to its end state.
                    if (pageNumber >= listResponseBean.getTotalPage()) {
                        adapter.setFooterState(-104);
                    }
                    if (hits.isEmpty()) {
                        refreshLayout.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                }
                // Recomputed after every response so bottom scrolling stops once the last page is
                // reached.
                adapter.noMoreData = pageNumber >= listResponseBean.getTotalPage();
                adapter.isLoading = false;
                adapter.notifyDataSetChanged();
            }

            // Errors stop the refresh indicator; the request's default error handling shows the
            // message.
            @Override
            public void onError(String errorMsg) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Nearby search without a keyword. Result handling matches searchByKeyword except
     * that llRemindNull is left unchanged.
     */
    private void loadAllResults() {
        WorkStageSearch workStageSearch = new WorkStageSearch();
        // Sends no keyword, so its results fill the list while llRemindNull stays visible from the
        // failed keyword search.
        workStageSearch.searchNearby(this, new WorkStageSearch.SearchCallback() {
            @Override
            public void onResult(WorkStageSetModel response) {
                ResponseBean<List<WorkStageSetModel.HitsBeanX.HitsModel>> listResponseBean = new ResponseBean<>();
                List<WorkStageSetModel.HitsBeanX.HitsModel> lists_model = response.getHits().getHits();
                adapter.setDistanceIndex(response.getDistanceIndex());
                listResponseBean.setResult(lists_model);
                refreshLayout.finishRefresh();
                // If the nearby search also finds nothing, the general empty view llNull is shown.
                if (listResponseBean.getResult() == null || listResponseBean.getResult().isEmpty()) {
                    refreshLayout.setVisibility(View.GONE);
                    llNull.setVisibility(View.VISIBLE);
                    hits.clear();
                } else {
                    if (resetPending) {
                        resetPending = false;
                        hits.clear();
                    }
                    hits.addAll(listResponseBean.getResult());
                    if (pageNumber >= listResponseBean.getTotalPage()) {
                        adapter.setFooterState(-104);
                    }
                    if (hits.isEmpty()) {
                        refreshLayout.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                }
                adapter.noMoreData = pageNumber >= listResponseBean.getTotalPage();
                adapter.isLoading = false;
                adapter.notifyDataSetChanged();
            }

            // Errors change nothing here; the keyword search already stopped the refresh indicator
            // before this request was sent.
            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    private void resetAndSearch() {
        // Old hits are cleared only when the new result arrives, so the list keeps its content
        // while the request runs.
        resetPending = true;
        pageNumber = 1;
        adapter.noMoreData = false;
        adapter.isLoading = false;
        searchByKeyword();
    }


    @OnClick({R.id.img_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Emptying the text goes through the text watcher, so 500 ms later the list is
                // cleared and llNull is shown.
                etInput.setText("");
                break;
            case R.id.tv_cancel:
                // Finishing without setResult gives the caller RESULT_CANCELED, so
                // CommunityListActivity ignores it.
                finish();
                break;
        }
    }
}
