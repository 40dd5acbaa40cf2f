/*
 * Lets the user search for people and pick several of them. It then either hands the picks back to
 * the caller or, after a confirmation dialog, submits their ids for the group given by the
 * "groupId" extra. Each edit of the search field resets paging and starts a search. searchAll
 * chooses between a paged name search and a search within the group, and both feed the shared
 * responseCallback, which appends pages to the adapter. Scrolling to the end asks for the next
 * page until the last one. The confirm button is enabled only while the adapter holds a selection,
 * and a successful submission returns the selected users under "addMember".
 */
package com.brarevio.community.group.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.adapter.SelectMemberAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 邀请成员
 */

public class GroupAddMemberActivity extends BaseActivity implements View.OnClickListener, ItemClickAdapter.OnItemClickListener {

    TextView rightButton;
    EditText searchEdit;
    RecyclerView recyclerView;
    ImageView backImage;
    TextView backSign;
    LinearLayout noSearchLayout;
    Button clearButton;

    private SelectMemberAdapter adapter;
    private UserVo currentUser;
    /**
     * Last non-empty trimmed search text; responseCallback applies a response only while this
     * still equals the field's trimmed text.
     */
    private String keyword;
    /**
     * Page to request next; reset to 1 on each new search and on an empty result, and raised by
     * one before each load-more request.
     */
    public int pageNo = 1;
    private int pageSize = 10;
    private Map<String, String> params;
    /**
     * Users preselected by the caller through the "selected" extra, or an empty list; given to the
     * adapter as its starting selection.
     */
    private ArrayList<UserVo> selectedUsers;
    private int groupId;
    private boolean isCreate;
    private boolean addManager;
    private boolean searchAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_member);
        // Defaults when extras are missing: the name search, plain member adding, not create mode
        // (key "isCteate"), and groupId 0.
        searchAll = getIntent().getBooleanExtra("searchAll", true);
        addManager = getIntent().getBooleanExtra("isAddManager", false);
        isCreate = getIntent().getBooleanExtra("isCteate", false);
        groupId = getIntent().getIntExtra("groupId", 0);
        selectedUsers = getIntent().getParcelableArrayListExtra("selected");
        currentUser = UserVo.get(this);
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        }
        // Order matters: initContent finds recyclerView and searchEdit, which initAdapter and
        // initSearchListener then use, and the search listener in turn needs the adapter.
        initContent();
        initAdapter();
        initSearchListener();
    }

    @Override
    public void initContent() {
        rightButton = (TextView) findViewById(R.id.head_right);
        searchEdit = (EditText) findViewById(R.id.et_search_name);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        backImage = (ImageView) findViewById(R.id.head_view_back_image);
        backSign = (TextView) findViewById(R.id.head_back_sign);
        noSearchLayout = (LinearLayout) findViewById(R.id.no_search);
        clearButton = (Button) findViewById(R.id.et_search_delete);
        setHeadTitleRes(addManager ? R.string.group_add_manager : R.string.group_add_member);
        backImage.setVisibility(View.GONE);
        backSign.setText(getString(R.string.cancel));
        backSign.setVisibility(View.VISIBLE);
        backSign.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
        rightButton.setText(getString(R.string.confirm));
        // Runs before initAdapter, so adapter is still null here and the confirm button starts
        // disabled.
        updateConfirmButton();
        int[] ids = {R.id.et_search_delete,
                R.id.head_view_back,
                R.id.rv,
                R.id.head_right};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void initSearchListener() {
        KeyBoardUtils.hideEnter(searchEdit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts from page 1 with the adapter's loading and end flags cleared
                // and earlier requests cancelled, so load-more works again for the new text.
                pageNo = 1;
                adapter.clearSelection();
                adapter.loading = false;
                adapter.endReached = false;
                cancelRequests();
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    keyword = trim;
                    search(trim);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void search(String trim) {
        if (searchAll) {
            searchByName(trim);
        } else {
            searchByKeyword(trim);
        }
    }

    private void searchByName(String trim) {
        params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("realname", trim);
        // When nothing is shown and no load is marked as running, the adapter is put into state
        // -103, the same state onLoadMore sets before fetching more.
        if (adapter.getDataCount() == 0 && !adapter.loading) {
            adapter.setState(-103);
        }
        requestData(GroupApiManager.getInstance().filterUsers(params), new TypeToken<ResponseBean<ArrayList<UserVo>>>() {
        }.getType(), false, responseCallback);
    }

    public void searchByKeyword(String keyword) {
        if (keyword == null || keyword.trim().length() <= 0) {
            // An empty keyword is answered with an empty result
            ResponseBean then = new ResponseBean();
            then.setResult(new ArrayList<UserVo>());
            responseCallback.onResponse(then);
        } else {
            // The group-scoped search sends groupId, the fixed value 2, the keyword and the
            // current pageNo; unlike searchByName it passes no page size.
            requestData(GroupApiManager.getInstance().filterGroupUsers(groupId, 2, keyword, pageNo), new TypeToken<ResponseBean<ArrayList<UserVo>>>() {
            }.getType(), false, responseCallback);
        }
    }

    /**
     * Shared by both search paths, so page handling is the same for either kind of search.
     */
    ResponseCallback responseCallback = new ResponseCallback<ResponseBean<ArrayList<UserVo>>>() {
        @Override
        public void onResponse(ResponseBean<ArrayList<UserVo>> then) {
            String last = searchEdit.getText().toString().trim();
            // Results for a keyword that is no longer in the search field are ignored
            if (TextUtils.equals(keyword, last)) {
                // A non-empty result shows the list; an empty or missing result hides it, shows
                // noSearchLayout, sets state -104 and resets pageNo to 1.
                if (then != null && then.getResult() != null && !then.getResult().isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noSearchLayout.setVisibility(View.GONE);
                    if (then.getResult() != null) {
                        // Page 1 begins a new result set, so clearSelection is called before its
                        // results are appended.
                        if (pageNo == 1) {
                            adapter.clearSelection();
                        }
                        // Example: with getTotalPage() 3, pages 1 and 2 leave endReached false,
                        // while page 3 sets state -104 and endReached true, which stops onLoadMore
                        // from asking for page 4.
                        if (pageNo >= then.getTotalPage())
                            adapter.setState(-104);
                        adapter.appendData(then.getResult());
                        // The signed-in user read in onCreate is removed after every append, so
                        // they are not listed as a choice.
                        adapter.removeUser(currentUser);
                    }
                    adapter.endReached = pageNo >= then.getTotalPage();
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noSearchLayout.setVisibility(View.VISIBLE);
                    adapter.setState(-104);
                    pageNo = 1;
                }
            }
        }
    };


    private void initAdapter() {
        adapter = new SelectMemberAdapter();
        adapter.setListener(this);
        adapter.setSelectedUsers(selectedUsers);
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        manager.setupHelper(recyclerView, new LoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView view) {
                // Skips the request while a load is marked running or the last page was reached;
                // pageNo is raised first so the search asks for the following page.
                if (!adapter.loading && !adapter.endReached) {
                    pageNo++;
                    adapter.setState(-103);
                    String key = searchEdit.getText().toString();
                    search(key);
                }
            }

            @Override
            public void onScrolled(RecyclerView view) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.head_view_back) {
            finish();
        } else if (id == R.id.head_right) {
            // In create mode the selection goes back to the caller under "filterUser" with no
            // request; otherwise a confirmation dialog is shown, for managers or for members
            // depending on addManager.
            if (isCreate) {
                Intent result = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("filterUser",adapter.getSelectedUsers());
                result.putExtras(bundle);
                setResult(RESULT_OK, result);
                finish();
            } else {
                if (addManager) {
                    showSetManagerDialog();
                } else {
                    showAddMemberDialog();
                }
            }
        } else if (id == R.id.et_search_delete) {
            // Emptying the text fires afterTextChanged, which hides the list and the clear button.
            searchEdit.setText("");
        }
    }

    /**
     * The message lists the selected names from buildMemberNames; only the positive button calls
     * addMembers.
     */
    private void showAddMemberDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.group_add_member_ensure));
        builder.setMessage(buildMemberNames());
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addMembers();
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

    private void showSetManagerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.set_manager_message2));
        builder.setMessage(buildMemberNames());
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setManagers();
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


    /**
     * Collects the selected users' ids as strings and sends them with groupId; on success the
     * selected users are returned under "addMember" and the screen closes.
     */
    private void setManagers() {
        SelectMemberAdapter adapter = this.adapter;
        ArrayList<UserVo> selectedUsers = adapter.getSelectedUsers();
        List<String> list = new ArrayList<>();
        for (UserVo it : selectedUsers) {
            list.add(String.valueOf(it.getId()));
        }

        requestData(GroupApiManager.getInstance().addMemberList(groupId, list), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object then) {
                Intent intent = new Intent();
                intent.putExtra("addMember", selectedUsers);
                setResult(RESULT_OK, intent);
                finish();

            }

            // Error code -3 closes the screen with result -3; every error returns true after the
            // base handling.
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);
                if (errorBean.getCode() == -3) {
                    setResult(-3);
                    finish();
                }
                return true;
            }
        });
    }

    private String buildMemberNames() {
        StringBuffer buffer = new StringBuffer();
        ArrayList<UserVo> selectedUsers = adapter.getSelectedUsers();
        for (int i = 0; i < selectedUsers.size(); i++) {
            if (i >= 10) {
                buffer.append("等");
                break;
            }
            buffer.append("@");
            buffer.append(MentionHelper.getMentionName(selectedUsers.get(i)));
            buffer.append(" ");
        }
        return buffer.toString().replace("\n", "");
    }

    private void addMembers() {
        SelectMemberAdapter adapter = this.adapter;
        ArrayList<UserVo> selectedUsers = adapter.getSelectedUsers();
        List<String> list = new ArrayList<>();
        for (UserVo it : selectedUsers) {
            list.add(String.valueOf(it.getId()));
        }

        // Same flow as setManagers: ids as strings with groupId, selected users returned under
        // "addMember" on success.
        requestData(GroupApiManager.getInstance().addMemberList(groupId, list), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object then) {
                Intent intent = new Intent();
                intent.putExtra("addMember", selectedUsers);
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);
                if (errorBean.getCode() == -3) {
                    setResult(-3);
                    finish();
                }
                return true;
            }
        });
    }


    /**
     * Enabled with the normal text color only when the adapter holds at least one selected user; a
     * null adapter counts as none.
     */
    private void updateConfirmButton() {
        if (adapter == null || adapter.getSelectedUsers().isEmpty()) {
            rightButton.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
            rightButton.setEnabled(false);
        } else {
            rightButton.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
            rightButton.setEnabled(true);
        }
    }


    @Override
    public void onItemClick2(int position) {
        // Each tap toggles that row's selection and then refreshes the confirm button, so the
        // button follows the selection.
        adapter.toggleSelection(position);

        updateConfirmButton();
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
