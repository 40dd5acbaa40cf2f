/*
 * Lists a company's members page by page in a refreshable list, filters them by search text, and
 * lets the user grant or remove manager rights after a confirm dialog. Member loads and searches
 * share one callback and the page, resetOnLoad and listMode fields. resetPaging makes the next
 * result replace the list, load-more appends to it, and listMode decides whether a refresh or
 * load-more repeats the member load or the search. Role changes update the row's user and the
 * manager count in userCompanyVo, and return that object as the activity result. An error with
 * code -3 closes the screen with result -3.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.company.CompanySelectListener;
import cn.lanlarex.www.ui.company.adapter.CompanySetManagerAdapter;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import rx.Subscription;

public class CompanySetManagerActivity extends BaseActivity implements CompanySelectListener {
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.et_search_name)
    EditText mEtSearchName;
    @BindView(R.id.et_search_delete)
    Button mEtSearchDelete;
    @BindView(R.id.company_recycler_view)
    RecyclerView mCompanyRecyclerView;

    public int page = 1;
    private int companyId;
    private UserCompanyVo userCompanyVo;
    @BindView(R.id.group_search_layout)
    LinearLayout mGroupSearchLayout;
    @BindView(R.id.no_search)
    LinearLayout mNoSearch;

    private ArrayList<UserVo> users = new ArrayList<>();
    private CompanySetManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.company_set_manager_layout);
        ButterKnife.bind(this);
        userCompanyVo = getIntent().getParcelableExtra("UserCompanyVo");
        // The "UserCompanyVo" extra is required; its company id scopes every member load, search
        // and role change.
        companyId = userCompanyVo.getCompany().getId();
        initContent();
        initTitle();
        setupSearchListeners();
    }

    @Override
    public void initContent() {
        super.initContent();

        mRefreshLayout.setRefreshStyle(new URLayout(this));
        mRefreshLayout.setMaterialRefreshListener(new RefreshEventListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout layout) {
                // Pull-to-refresh starts again from page 1 and replaces the list rather than
                // appending to it.
                resetPaging();
                reload();
            }

            @Override
            public void loadMore() {

            }
        });

        loadUsers();

        adapter = new CompanySetManagerAdapter(this, users);
        adapter.incrementFooterCount();
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCompanyRecyclerView.setLayoutManager(manager);
        manager.setupHelper(mCompanyRecyclerView, new LoadMoreListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view) {

            }

            @Override
            public void onLoadMore(RecyclerView view) {
                // Skips the request when the last page is already in or a page is still loading.
                // The page is advanced first, and onErrorr steps it back if the request fails.
                if (!adapter.endReached && !adapter.loading) {
                    page += 1;
                    adapter.setState(-103);
                    reload();
                }
            }
        });

        mCompanyRecyclerView.setAdapter(adapter);
    }

    private void reload() {
        // listMode 1 means the member list is showing and 0 means a search is. Reloading keeps the
        // same mode, so paging continues the right query.
        if (listMode == 1) {
            loadUsers();
        } else {
            String s = mEtSearchName.getText().toString();
            mEtSearchDelete.setVisibility(View.VISIBLE);
            searchUsers(s);
        }
    }

    private void setupSearchListeners() {
        mEtSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        mEtSearchName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts at page 1; emptying the box returns to the full member list.
                if (s.length() > 0) {
                    String search = mEtSearchName.getText().toString();
                    resetPaging();
                    mEtSearchDelete.setVisibility(View.VISIBLE);
                    searchUsers(search);
                } else {
                    resetPaging();
                    loadUsers();
                    mEtSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Set by resetPaging and cleared by the next non-empty response, which then empties users
     * before appending.
     */
    private boolean resetOnLoad;

    private void resetPaging() {
        // Example: after three pages of 60 users, typing a letter sets page to 1, and the first
        // non-empty search result clears those 60 before adding its own.
        resetOnLoad = true;
        page = 1;
        adapter.endReached = false;
        adapter.loading = false;
    }

    private void initTitle() {
        mHeadTitle.setText(getString(R.string.group_admin_label));
    }

    @OnClick(R.id.et_search_delete)
    public void onClick() {
        // setText("") fires the text watcher, which resets paging again and reloads the member
        // list.
        resetPaging();
        mEtSearchName.setText("");
    }

    ResponseCallback loadCallback = new ResponseCallback() {
        @Override
        public void onResponse(Object o) {
            handleResponse((ResponseBean<ArrayList<UserVo>>) o);
        }

        public void handleResponse(ResponseBean<ArrayList<UserVo>> response) {
            mRefreshLayout.finishRefreshDelayed();
            // A non-empty page is appended, or replaces the list after resetPaging. A null or
            // empty result clears the list and shows the no-result view instead.
            if (response != null && response.getResult() != null && !response.getResult().isEmpty()) {
                if (resetOnLoad) {
                    resetOnLoad = false;
                    users.clear();
                }
                users.addAll(response.getResult());
                // Example: page 2 with getTotalPage() 2 sets adapter state -104, the value it gets
                // once the last page is in.
                if (page >= response.getTotalPage()) {
                    adapter.setState(-104);
                }

                if (users.isEmpty()) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNoSearch.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNoSearch.setVisibility(View.GONE);
                }
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                mNoSearch.setVisibility(View.VISIBLE);
                users.clear();
            }
            adapter.notifyDataSetChanged();
            // Clearing loading lets onLoadMore request the next page.
            if (adapter.loading) {
                adapter.loading = false;
            }
        }

        @Override
        public boolean onErrorr(ErrorBean error) {
            mRefreshLayout.finishRefreshDelayed();
            // A failed load-more steps the page back, for example from 3 to 2, so the next scroll
            // asks for page 3 again.
            if (adapter.loading) {
                adapter.loading = false;
                page -= 1;
            }
            super.onErrorr(error);
            // Code -3 ends the screen and passes result -3 to the caller.
            if (error.getCode() == -3) {
                setResult(-3);
                finish();
            }
            return true;
        }
    };

    public void loadUsers() {
        listMode = 1;
        // Unsubscribing a pending search keeps its late response from overwriting the member list.
        if (searchCall != null) searchCall.unsubscribe();
        requestData(CompanyManager.getInstance().getCompanyUsers(page, companyId),
                new TypeToken<ResponseBean<ArrayList<UserVo>>>() {
                }.getType(), loadCallback);
    }

    public void searchUsers(String search) {
        listMode = 0;
        if (searchCall != null) searchCall.unsubscribe();
        // Blank text skips the network and feeds an empty result through loadCallback, which
        // clears the list and shows the no-result view.
        if (null == search || search.trim().length() <= 0) {
            ResponseBean<ArrayList<UserVo>> responseBean = new ResponseBean<>();
            responseBean.setResult(new ArrayList<UserVo>());
            loadCallback.onResponse(responseBean);
        } else {
            // Filters within this one company for the current page. The returned Subscription is
            // kept so that the next call can cancel it.
            searchCall = requestData(
                    CompanyManager.getInstance().filterUserInCompany(new int[]{companyId}, search, page, 1),
                    new TypeToken<ResponseBean<ArrayList<UserVo>>>() {
                    }.getType(),
                    false,
                    loadCallback
            );
        }
    }

    private int listMode = 1;

    /**
     * The search last sent. The next search or member-list load unsubscribes it, so only the
     * response for the current text reaches loadCallback.
     */
    private Subscription searchCall;

    @Override
    public void onSelected(final int position, final int type) {
        showConfirmDialog(position, type);
    }

    private void showConfirmDialog(final int position, final int type) {
        // Type 1 asks to make the user a manager and uses a confirm button; any other type uses
        // the remove-manager message and a close button. Both messages include the user's real
        // name, so position must be a valid index into users.
        new AlertDialog.Builder(this).setTitle(getString(R.string.prompt))
                .setMessage(getString(type == 1 ? R.string.set_manager_message : R.string.set_cloes_manager_message, users.get(position).getRealname()))
                .setPositiveButton(type == 1 ? R.string.confirm : R.string.close,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setManagerRole(users.get(position), type);
                            }
                        }).setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel and back both redraw every row from users.
                        adapter.notifyDataSetChanged();

                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                adapter.notifyDataSetChanged();
            }
        }).create().show();

    }


    public void setManagerRole(final UserVo user, final int type) {
        requestData(
                CompanyManager.getInstance().updateCompanyUser(companyId, user.getId(), type),
                Object.class,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object t) {
                        // Type 1 sets the user's identity to 0 and raises the manager count, for
                        // example from 2 to 3. Type 2 lowers the count by one and sets identity to
                        // 1. Both set RESULT_OK with type 2562 and the updated userCompanyVo, so
                        // the caller gets the new count. Type 3 only shows a toast.
                        if (type == 1) {
                            user.setCompanyIdentity(0);
                            userCompanyVo.setCompanyManagerCnt(userCompanyVo.getCompanyManagerCnt() + 1);
                            Intent intent = new Intent();
                            intent.putExtra("type", 2562);
                            intent.putExtra("UserCompanyVo", userCompanyVo);
                            setResult(RESULT_OK, intent);
                            ToastUtil.show(CompanySetManagerActivity.this, R.string.set_manager_success);
                        } else if (type == 2) {
                            userCompanyVo.setCompanyManagerCnt(userCompanyVo.getCompanyManagerCnt() - 1);
                            Intent intent = new Intent();
                            intent.putExtra("type", 2562);
                            intent.putExtra("UserCompanyVo", userCompanyVo);
                            setResult(RESULT_OK, intent);
                            user.setCompanyIdentity(1);
                            ToastUtil.show(CompanySetManagerActivity.this, R.string.remove_manager_success);
                        } else if (type == 3) {
                            ToastUtil.show(CompanySetManagerActivity.this, R.string.remove_member);
                        }
                        // Redraws the rows so that the changed identity shows.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        super.onErrorr(error);
                        if (error.getCode() == -3) {
                            setResult(-3);
                            finish();
                        }
                        // Rows are redrawn on failure as well, from the unchanged users.
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                }

        );
    }
}
