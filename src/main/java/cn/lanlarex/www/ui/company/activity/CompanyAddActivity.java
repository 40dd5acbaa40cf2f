/*
 * Searches companies by name as the user types and shows the matches in a paged list with
 * pull-to-refresh and load-more. Every non-empty edit calls resetPaging and then searchCompanies.
 * searchCompanies requests page pageNo for the keyword and passes the reply to searchCallback if
 * its sequence number still matches. handleResult merges pages into companies, switches between
 * the list and the no-result view, and tells the adapter when the last page is reached. Scrolling
 * to the bottom raises pageNo and repeats the same keyword, and tapping a row opens that company's
 * detail page by URL.
 */
package cn.lanlarex.www.ui.company.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.company.adapter.CompanyAddAdapter;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CompanyAddActivity extends BaseActivity {

    @BindView(R.id.et_search_name)
    EditText mEtSearchName;
    @BindView(R.id.group_search_layout)
    RelativeLayout mGroupSearchLayout;
    @BindView(R.id.company_recycler_view)
    RecyclerView mCompanyRecyclerView;
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout mRefreshLayout;
    /**
     * Page to request next, starting at 1. It is raised before a load-more request and lowered
     * again if that page comes back empty.
     */
    public int pageNo = 1;
    @BindView(R.id.et_search_delete)
    Button mEtSearchDelete;
    /**
     * Last keyword sent, reused by refresh and load-more.
     */
    private String searchKeyword;
    /**
     * Set by resetPaging and cleared by the first non-empty reply, so old rows stay on screen
     * until new ones arrive instead of blanking on every keystroke.
     */
    private boolean shouldClearList;
    /**
     * Raised by resetPaging. Replies to requests sent before the latest reset are ignored.
     */
    private int searchSeq;
    private CompanyAddAdapter adapter;
    private ArrayList<CompanyVo> companies = new ArrayList<CompanyVo>();
    @BindView(R.id.no_search)
    LinearLayout mNoSearch;
    private ResponseCallback<ResponseBean<ArrayList<CompanyVo>>> searchCallback = new ResponseCallback() {
        @Override
        public void onResponse(Object result) {
            handleResult((ResponseBean<ArrayList<CompanyVo>>) result);
        }

        // An empty or missing result clears every row already shown, unless it answers a
        // load-more page, which keeps the rows and lets that page be requested again.
        public void handleResult(ResponseBean<ArrayList<CompanyVo>> responseBean) {
            // Called on every reply, so the refresh indicator stops even when nothing was found.
            mRefreshLayout.finishRefreshDelayed();
            if (responseBean == null || responseBean.getResult() == null ||
                    responseBean.getResult().isEmpty()) {
                // Example: on page 3 an empty reply puts pageNo back to 2 and clears loading, so
                // the next scroll to the bottom asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loading = false;
                } else {
                    mCompanyRecyclerView.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNoSearch.setVisibility(View.VISIBLE);
                    companies.clear();
                }
            } else {
                if (shouldClearList) {
                    shouldClearList = false;
                    companies.clear();
                }
                companies.addAll(responseBean.getResult());
                // With a totalPage of 2, the reply to page 2 passes -104 to setState. A result
                // whose totalPage is 0 or less does so on its first page.
                if (pageNo >= responseBean.getTotalPage()) {
                    adapter.setState(-104);
                }
                if (companies.isEmpty()) {
                    mCompanyRecyclerView.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNoSearch.setVisibility(View.VISIBLE);
                } else {
                    mCompanyRecyclerView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNoSearch.setVisibility(View.GONE);
                }
            }
            // Runs on every path, including the empty ones, so the adapter always matches
            // companies.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_add_layout);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        mCompanyRecyclerView.setVisibility(View.GONE);
        KeyBoardUtils.openKeybord(mEtSearchName, this);
        mEtSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Soft keyboard actions may arrive without a key event
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Consuming Enter stops further handling of it; the search already runs from
                    // the text watcher. Other actions return false and keep their default
                    // handling.
                    return true;
                }
                return false;
            }
        });
        mEtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit restarts from page 1. Clearing the text empties the list and
                // hides the no-result view without sending any request.
                if (editable.length() > 0) {
                    String keyword = mEtSearchName.getText().toString();
                    resetPaging();
                    mEtSearchDelete.setVisibility(View.VISIBLE);
                    searchCompanies(keyword);
                } else {
                    mEtSearchDelete.setVisibility(View.GONE);
                    companies.clear();
                    adapter.notifyDataSetChanged();
                    mNoSearch.setVisibility(View.GONE);
                }
            }
        });
        mRefreshLayout.setRefreshStyle(new URLayout(this));
        mRefreshLayout.setMaterialRefreshListener(new RefreshEventListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull restarts the last keyword from page 1, and the first non-empty reply
                // replaces the current rows.
                resetPaging();
                reloadSearch();
            }

            @Override
            public void loadMore() {

            }
        });
        adapter = new CompanyAddAdapter(this, companies);
        adapter.incrementFooterCount();
        final ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this, LinearLayout.VERTICAL, false);
        mCompanyRecyclerView.setLayoutManager(manager);
        manager.setupHelper(mCompanyRecyclerView, new LoadMoreListener() {
            @Override
            public void onScrolledToTop(RecyclerView recyclerView) {

            }

            @Override
            public void onScrolledToBottom(RecyclerView recyclerView) {

                // The adapter's endReached and loading flags block a new page request after the
                // end is reached or while one is pending. -103 is passed to setState before the
                // next page is requested.
                if (!adapter.endReached && !adapter.loading) {
                    pageNo++;
                    adapter.setState(-103);
                    reloadSearch();
                }
            }
        });
        mCompanyRecyclerView.setAdapter(adapter);
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // Builds the detail route from the base URL and the tapped company's id, then lets
                // the router open it.
                String activityUrl = UrlConstants.baseUrl + "market/companyDetail?id=" + companies.get(position).getId();
                UrlRouter.getInstance().openUri(CompanyAddActivity.this, activityUrl);
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
    }

    private void searchCompanies(String keyword) {
        searchKeyword = keyword;
        // A blank or whitespace-only keyword never reaches the server. For example, typing only
        // spaces feeds an empty reply straight to searchCallback, which shows the no-result view
        // on page 1.
        if (keyword == null || keyword.trim().length() <= 0) {
            ResponseBean<ArrayList<CompanyVo>> responseBean = new ResponseBean<>();
            responseBean.setResult(new ArrayList<CompanyVo>());
            searchCallback.onResponse(responseBean);
            return;
        }
        TypeToken<ResponseBean<ArrayList<CompanyVo>>> type = new TypeToken<ResponseBean<ArrayList<CompanyVo>>>() {
        };
        // Captured now and compared when the reply arrives, and any resetPaging in between makes
        // the two differ. For example, if "ab" is sent and "abc" is typed before the reply
        // arrives, the "ab" reply is dropped.
        final int seq = searchSeq;
        requestData(CompanyManager.getInstance().filterCompany(pageNo, keyword), type.getType(),
                false, new ResponseCallback() {
                    @Override
                    public void onResponse(Object result) {
                        if (seq == searchSeq) {
                            searchCallback.onResponse((ResponseBean<ArrayList<CompanyVo>>) result);
                        }
                    }
                });
    }

    /**
     * Refresh and load-more resend the stored keyword with the current pageNo.
     */
    private void reloadSearch() {
        searchCompanies(searchKeyword);
    }

    /**
     * Must run before searchCompanies so the new request captures the raised searchSeq. It also
     * resets the adapter's end and loading flags so load-more works again.
     */
    private void resetPaging() {
        searchSeq++;
        shouldClearList = true;
        pageNo = 1;
        adapter.endReached = false;
        adapter.loading = false;
    }

    @OnClick({R.id.company_add_cancel})
    public void onClick() {
        finish();
    }

    @OnClick(R.id.et_search_delete)
    public void onDeleteClick() {
        // Setting empty text runs the text watcher's empty branch, which clears the list.
        mEtSearchName.setText("");
        mCompanyRecyclerView.setVisibility(View.GONE);
    }
}
