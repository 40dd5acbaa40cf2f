/*
 * Lets the user search people in one company by name and pick members to add to it. Each text
 * change in the search box bumps searchGeneration, resets paging and calls searchMembers, whose
 * callback forwards only replies for the latest generation to searchCallback, which appends pages
 * to searchResults. Scrolling to the end raises page and fetches the next page. The adapter is
 * given searchResults and selectedMembers, and the confirm header opens a dialog listing the
 * selection before submitMembers posts the user ids and returns the list to the caller.
 */
package cn.lanlarex.www.ui.company.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.ui.company.adapter.CompanyAddMemberAdapter;
import cn.lanlarex.www.utils.TextUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CompanyAddMemberActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.et_search_name)
    EditText etSearchName;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.head_view_back_image)
    ImageView headViewBackImage;
    @BindView(R.id.head_back_sign)
    TextView headbacksign;
    @BindView(R.id.no_search)
    LinearLayout noSearch;
    private CompanyAddMemberAdapter adapter;

    /**
     * Read from the "companyId" extra, falling back to 0; it is both the filter for searches and
     * the target of submitMembers.
     */
    private int companyId;
    public boolean refreshing;//是否正在刷新
    private String from;
    private UserVo currentUser;
    @BindView(R.id.et_search_delete)
    Button etSearchDelete;

    /**
     * Page number of the next search request, starting at 1; onLoadMore raises it before fetching,
     * and a new search text or an empty reply resets it to 1.
     */
    public int page = 1;
    private int pageSize = 10;
    /**
     * Rows gathered for the current search text; it is handed to the adapter once in
     * setupRecyclerView and afterwards only cleared and refilled, never reassigned.
     */
    private ArrayList<UserVo> searchResults = new ArrayList<>();
    /**
     * Counter bumped on every text change; each request captures its value so that a late reply
     * for an older query can be recognised and dropped.
     */
    private int searchGeneration = 0;
    /**
     * Replaced in onCreate by the "selected" extra when present; the adapter, the summary dialog
     * and submitMembers all read this object.
     */
    private ArrayList<UserVo> selectedMembers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_member);
        ButterKnife.bind(this);
        from=getIntent().getStringExtra("from");
         companyId = getIntent().getIntExtra("companyId", 0);
        currentUser=UserVo.get(CompanyAddMemberActivity.this);
        selectedMembers = getIntent().getParcelableArrayListExtra("selected");
        // The caller may omit the extra; an empty list keeps the adapter, buildSelectedSummary and
        // submitMembers from iterating null.
        if (selectedMembers == null) {
            selectedMembers = new ArrayList<UserVo>();
        }
        // Order matters: the adapter made in setupRecyclerView must exist before setupSearch
        // installs the watcher that touches it.
        initHead();
        setupRecyclerView();
        setupSearch();

    }

    private void setupSearch() {
        etSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 软键盘动作可能不带按键事件
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        etSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Incremented before anything else, so a request still in flight for the previous
                // text fails the generation check in searchMembers. Example: typing "a" then "ab"
                // leaves the counter at 2, so a late reply captured with 1 is ignored.
                searchGeneration++;
                if (s.length() > 0) {
                    String searchText = etSearchName.getText().toString();
                    // Old rows and adapter flags are cleared before the request so the first page
                    // of the new query starts from an empty list.
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                    adapter.endReached = false;
                    adapter.loading = false;
                    // 新的搜索从第一页开始
                    page = 1;
                    searchMembers(searchText);
                    etSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    etSearchDelete.setVisibility(View.GONE);
                    // An empty box cancels the search: results are emptied and the list hidden,
                    // while the counter bump above discards any reply still pending.
                    searchResults.clear();
                    adapter.endReached = false;
                    adapter.loading = false;
                    adapter.notifyDataSetChanged();
                    rv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void searchMembers(String searchText) {
        // Adds the footer row at most once per search, and not at all when the end has already
        // been reached.
        if (adapter.footerCount == 0 && !adapter.endReached) {
            adapter.incrementFooterCount();
        }
        // The current value of page selects the page. Responses for the current search are passed
        // to searchCallback, which appends them to searchResults.
        final int generation = searchGeneration;
        // Sends the company id as a one-element array with the text and the current page; the type
        // token lets the base class parse the reply as a list of UserVo.
        requestData(CompanyManager.getInstance().filterUserInCompany(new int[]{companyId}, searchText, page, 2),
                new TypeToken<ResponseBean<ArrayList<UserVo>>>() {}.getType(), false, new ResponseCallback() {
                    @Override
                    public void onResponse(Object result) {
                        if (generation == searchGeneration) {
                            searchCallback.onResponse(result);
                        }
                    }
                });
    }

    private void setupRecyclerView() {

        adapter = new CompanyAddMemberAdapter(this,headRight);
        // Later searches mutate these same list objects and call notifyDataSetChanged, with no
        // further setData call.
        adapter.setData(searchResults, selectedMembers);
        final ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(this, ABaseLinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        layoutManager.setupHelper(rv, new LoadMoreListener() {
            //上拉加载
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Skips the fetch when the last page has been reached or a page is already
                // loading, so one scroll does not raise page twice.
                if (adapter.endReached || adapter.loading) {
                    return;
                } else {
                    // page is raised before the request because searchMembers reads the field;
                    // after page 1 the next call asks for page 2.
                    page++;
                    adapter.setState(-103);
                    String searchText = etSearchName.getText().toString();
                    searchMembers(searchText);
                }

            }

            @Override
            public void onScrolledToTop(RecyclerView recyclerView) {

            }
        });
    }

    public void initHead() {
        headTitle.setText(getString(R.string.group_add_member));
        headViewBackImage.setVisibility(View.GONE);
        headbacksign.setText(getString(R.string.cancel));
        headbacksign.setVisibility(View.VISIBLE);
        headbacksign.setTextColor(getResources().getColor(R.color.rent_order_prompt_text));
        headRight.setText(getString(R.string.confirm));
        headRight.setTextColor(getResources().getColor(R.color.rent_hour_order_price_text));
        // Runs after ButterKnife.bind, whose setOnClickListener made the view clickable, so the
        // confirm text starts out not clickable.
        headRight.setClickable(false);
    }

    @OnClick({R.id.head_right, R.id.rv, R.id.head_view_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back view finishes, and it sets no result; clicks on the list view match no
            // case and do nothing.
            case R.id.head_view_back:
                finish();
                break;
            case R.id.head_right:
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CompanyAddMemberActivity.this);
        builder.setTitle(getString(R.string.group_add_member_ensure));
        builder.setMessage(buildSelectedSummary());
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitMembers();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    private String buildSelectedSummary() {
        StringBuffer sb = new StringBuffer();
        // Lists at most ten names, each as "@name ", then appends the suffix; with 12 selected
        // members the text holds ten names followed by it, and with none it is empty.
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (i >= 10) {
                sb.append("等");
                break;
            }
            sb.append("@").append(TextUtil.getUserName(selectedMembers.get(i))).append(" ");
        }
        // Line breaks in user names are removed so the dialog message stays on one line.
        return sb.toString().replace("\n", "");
    }
    private void submitMembers() {
        List<String> userIds = new ArrayList<>();
        for (UserVo member : selectedMembers) {
            userIds.add(String.valueOf(member.getId()));
        }
        // On success the selected list goes back under "addMember" with RESULT_OK for the caller's
        // onActivityResult.
        requestData(CompanyManager.getInstance().addCompanyUserList(companyId, userIds), Object.class, new ResponseCallback() {

            @Override
            public void onResponse(Object resultBean) {
                Intent intent = new Intent();
                intent.putExtra("addMember", selectedMembers);
                CompanyAddMemberActivity.this.setResult(RESULT_OK, intent);
                CompanyAddMemberActivity.this.finish();
            }

            @Override
            public boolean onErrorr(ErrorBean ex) {
                super.onErrorr(ex);
                // Error code -3 ends the screen with -3 as result code, yet onRequestError still
                // runs for every error, and true is returned to the caller of onErrorr.
                if (ex.getCode() == -3) {
                    CompanyAddMemberActivity.this.setResult(-3);
                    CompanyAddMemberActivity.this.finish();
                }
                CompanyAddMemberActivity.this.onRequestError(ex);
                return true;
            }
        });
    }



    ResponseCallback searchCallback = new ResponseCallback() {
        @Override
        public void onResponse(Object result) {
            ResponseBean<ArrayList<UserVo>> resultBean = null;
            resultBean = (ResponseBean<ArrayList<UserVo>>) result;
            handleSearchResult(resultBean);
        }

        public void handleSearchResult(ResponseBean<ArrayList<UserVo>> resultBean) {
            if (resultBean != null && resultBean.getResult() != null && !resultBean.getResult().isEmpty()) {
                rv.setVisibility(View.VISIBLE);
                noSearch.setVisibility(View.GONE);
                if (resultBean.getResult() != null) {
                    // refreshing is public and only ever cleared in this class; when something
                    // else sets it, the next page replaces the list instead of appending to it.
                    if (refreshing) {
                        refreshing = false;
                        searchResults.clear();
                    }
                    // Example: with 3 pages in total, the reply for page 3 switches the adapter to
                    // state -104 as the last page is appended.
                    if (page >= resultBean.getTotalPage()){
                        adapter.setState(-104);
                    }
                    searchResults.addAll(resultBean.getResult());
                    // The signed-in user is dropped from the list after each page is appended;
                    // remove takes out only the first entry equal to currentUser.
                    if (searchResults.contains(currentUser)) {
                        searchResults.remove(currentUser);
                    }
                }
                adapter.loading = false;
                adapter.notifyDataSetChanged();
            } else {
                // A null or empty reply, on any page, hides the list, shows the empty view and
                // resets page to 1; a blank later page therefore also hides rows already shown.
                rv.setVisibility(View.GONE);
                noSearch.setVisibility(View.VISIBLE);
                adapter.setState(-104);
                page = 1;
            }
        }
    };

    @OnClick(R.id.et_search_delete)
    public void onClick() {
        // Clearing the text fires afterTextChanged with an empty value, which hides the list and
        // the delete button.
        etSearchName.setText("");
    }
}
