/*
 * Lets the user pick people for a group: typed text searches either all users or this group's
 * members, results page in as the list scrolls, and tapping a row toggles its selection. onCreate
 * reads the launch extras, then builds the views, the adapter and the search watcher in that
 * order. Each text change resets paging and starts a new search. searchCallback drops replies
 * whose keyword no longer matches the box, and load-more asks for the next page of the same text.
 * Confirm either hands the selection straight back to the caller in create mode, or asks first and
 * then posts the selected ids to addMemberList before finishing.
 */
package com.brarevio.sociality.group.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.sociality.group.adapter.GroupAddAdapter;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加群成员
 */

public class GroupAddMemberActivity extends BaseActivity implements View.OnClickListener,BaseRecyclerAdapter.OnItemClickListener {

    RecyclerView memberList;

    ImageView backImage;
    TextView cancelText;
    TextView confirmText;

    EditText searchInput;
    Button clearButton;
    LinearLayout emptyView;


    /**
     * Holds the shown rows and the selection; the confirm button, the name list and both submit
     * paths read the selection from here.
     */
    private GroupAddAdapter adapter;
    /**
     * True sends searches to filterUsers over all users; false sends them to filterGroupUsers
     * within groupId. It defaults to true when the extra is absent.
     */
    private boolean searchAll;
    private int groupId;
    /**
     * Removed from every page of results after it is appended.
     */
    private UserVo currentUser;
    private ArrayList<UserVo> selectedUsers;
    /**
     * isAddManager picks the manager title and dialog. isCreate makes confirm return the selection
     * without a request, and it is checked first, so it wins when both are set.
     */
    private boolean isAddManager;
    private boolean isCreate;
    /**
     * Last non-blank trimmed search text; searchCallback compares it with the current box text to
     * drop late replies.
     */
    private String keyword;

    /**
     * 1-based page of the current search: reset to 1 on every text change and on an empty reply,
     * and advanced by load-more.
     */
    public int pageNo = 1;
    /**
     * Sent only with the all-users search; filterGroupUsers is given no page size.
     */
    private int pageSize = 10;
    private Map<String, String> requestParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_member);
        // These keys must match what the launching screen puts; GroupCreateActivity uses these
        // exact spellings, including isCteate. groupId is 0 when absent, and a missing selected
        // list becomes empty just below.
        searchAll=getIntent().getBooleanExtra("searchAll",true);
        isAddManager=getIntent().getBooleanExtra("isAddManager",false);
        isCreate=getIntent().getBooleanExtra("isCteate",false);
        groupId=getIntent().getIntExtra("groupId", 0);
        selectedUsers= getIntent().getParcelableArrayListExtra("selected");
        currentUser = UserVo.get(this);
        if(selectedUsers==null){
            selectedUsers=new ArrayList<>();
        }

        // The order matters: the watcher and the load-more listener both use adapter, which only
        // initList creates.
        initViews();
        initList();
        setupSearchWatcher();

    }


    public void initViews() {
        confirmText = findViewById(R.id.head_right);
        searchInput = findViewById(R.id.et_search_name);
        memberList = findViewById(R.id.rv);
        backImage = findViewById(R.id.head_view_back_image);
        cancelText = findViewById(R.id.head_back_sign);
        emptyView = findViewById(R.id.no_search);
        clearButton = findViewById(R.id.et_search_delete);
        setHeadTitle(isAddManager ? R.string.group_add_manager : R.string.group_add_member);
        backImage.setVisibility(View.GONE);
        cancelText.setText(getString(R.string.cancel));
        cancelText.setVisibility(View.VISIBLE);
        cancelText.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
        confirmText.setText(getString(R.string.confirm));
        // adapter is still null here, so this always greys out and disables confirm until the
        // first row tap.
        updateConfirmState();

        // rv has no branch in onClick, so a list-level click does nothing; row taps arrive through
        // onItemClick2.
        for (int id : new int[]{R.id.et_search_delete, R.id.head_view_back, R.id.rv, R.id.head_right}) {
            this.findViewById(id).setOnClickListener(this);
        }

    }

    private void setupSearchWatcher() {
        KeyBoardUtils.hideEnter(searchInput);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts over: page 1, an empty list, the load flag cleared and
                // cancelRequests called before any new search.
                pageNo=1;
                adapter.clearList();
                adapter.setFootState(-103);
                adapter.loading=false;
                cancelRequests();
                // Only non-blank text searches, e.g. typing " ab " stores and searches "ab". Blank
                // text hides the list without a request, and the empty view keeps its visibility.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    keyword=editable.toString().trim();
                    search(editable.toString().trim());
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    memberList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void search(String key) {
        if (searchAll)
            searchUsers(key);
        else
            searchMembers(key);
    }


    /**
     * Builds a fresh map from CommonParams on each call and adds page, page size and the name
     * filter; the key is sent as given, which from load-more is the untrimmed box text.
     */
    private void searchUsers(String  key) {

        requestParams = CommonParams.getParams();
        requestParams.put("currentPageNo", String.valueOf(pageNo));
        requestParams.put("pageSize", String.valueOf(pageSize));
        requestParams.put("realname", key);
        if (adapter.getDataCount() == 0 && !adapter.loading) {
            adapter.setFootState(-103);
        }
        sendRequest(GroupApiManager.getInstance().filterUsers(requestParams), new TypeToken<HttpResponse<ArrayList<UserVo>>>() {
        }.getType(), false, searchCallback);

    }


    public void searchMembers(String  key) {
        // A blank key skips the network and feeds an empty result straight into searchCallback,
        // which then shows the empty view if the keyword still matches.
        if (key != null && key.trim().length() > 0) {
            sendRequest(GroupApiManager.getInstance().filterGroupUsers(groupId, 2, key, pageNo), new TypeToken<HttpResponse<ArrayList<UserVo>>>() {
            }.getType(), false, searchCallback);
        } else {
            HttpResponse<ArrayList<UserVo>> r = new HttpResponse<>();
            r.setResult(new ArrayList<UserVo>());
            searchCallback.onResponse(r);
        }
    }

    /**
     * Shared by both search paths; the raw response is cast to the list type that both requests
     * declare.
     */
    ResponseCallback searchCallback = new ResponseCallback() {

        @Override
        public void onResponse(Object response) {
            handleResponse((HttpResponse<ArrayList<UserVo>>) response);
        }


        public void handleResponse(HttpResponse<ArrayList<UserVo>> response) {
            // Drops stale replies. E.g. keyword is "ab" but the box now reads "abc": the "ab"
            // reply is ignored, since afterTextChanged has already started the "abc" search.
            String curString=searchInput.getText().toString().trim();
            if (TextUtils.equals(keyword,curString)){
                // A null or empty result on any page hides the list, shows the empty view, sets
                // the footer state that ends load-more, and resets pageNo to 1.
                if (response != null && response.getResult() != null&&!response.getResult().isEmpty()) {
                    memberList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    if (response.getResult() != null) {
                        // Page 1 replaces the list and later pages append. With totalPage 3, the
                        // reply for page 3 sets the end state, so onLoadMore stops asking.
                        if (pageNo == 1) {
                            adapter.clearList();
                        }
                        if (pageNo >= response.getTotalPage()) {
                            adapter.setFootState(-104);
                        }
                        adapter.addItems(response.getResult());
                        adapter.removeItem(currentUser);
                    }
                    adapter.loading=false;
                    adapter.notifyDataSetChanged();
                } else {
                    memberList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.setFootState(-104);
                    pageNo=1;
                }
            }

        }
    };


    private void initList() {
        adapter = new GroupAddAdapter();
        adapter.setItemListener((BaseRecyclerAdapter.OnItemClickListener) this);
        adapter.setSelectedUsers(selectedUsers);
        // Orientation 1 is RecyclerView's vertical constant.
        ABaseLinearLayoutManager linearLayoutManager = new ABaseLinearLayoutManager(this, 1, false);
        memberList.setLayoutManager(linearLayoutManager);
        memberList.setAdapter(adapter);
        linearLayoutManager.setOnLoadMoreListener(memberList, new LoadMoreListener() {
            @Override
            public void onPreLoad(RecyclerView recyclerView) {

            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Only one load may run at a time, and none after the last page. pageNo is
                // advanced before the request, so the callback sees the page it asked for.
                if (!adapter.loading && adapter.getFootState() != -104) {
                    pageNo++;
                    adapter.setFootState(-103);
                    // The box text goes through untrimmed; searchMembers trims only for its blank
                    // check.
                    String key=searchInput.getText().toString();
                    search(key);
                }

            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.head_view_back) {
            // Cancel finishes without setting any result.
            GroupAddMemberActivity.this.finish();
        } else if (id == R.id.head_right) {
            // Create mode returns the selection under filterUser with no request;
            // GroupCreateActivity merges it into its own list.
            if (isCreate){
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putParcelableArrayList("filterUser", adapter.getSelectedUsers());
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                GroupAddMemberActivity.this.finish();
            } else if (isAddManager) {
                showManagerDialog();
            } else {
                showConfirmDialog();
            }
        } else if (id == R.id.et_search_delete) {
            // Triggers afterTextChanged, which hides the list and this button.
            searchInput.setText("");
        }
    }


    /**
     * Asks before adding; the message lists the chosen names, and only the positive button
     * submits.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.group_add_member_ensure));
        builder.setMessage(buildSelectedNames());

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                submitMembers();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        VdsAgent.showAlertDialogBuilder(builder);
    }

    /**
     * Same dialog shape as showConfirmDialog, with the manager title; its positive button calls
     * submitManagers.
     */
    private void showManagerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.set_manager_message2));
        builder.setMessage(buildSelectedNames());

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                submitManagers();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        VdsAgent.showAlertDialogBuilder(builder);
    }

    /**
     * Sends each selected user's id as a string to addMemberList for groupId. Success returns the
     * selected list under addMember with RESULT_OK; error code -3 finishes with result -3; any
     * other error leaves the screen open.
     */
    private void submitManagers() {
        final ArrayList<UserVo> selected = adapter.getSelectedUsers();
        final List<String> ids = new ArrayList<>();
        for (UserVo u : selected) {
            ids.add(String.valueOf(u.getId()));
        }
        sendRequest(GroupApiManager.getInstance().addMemberList(groupId, ids), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                Intent intent = new Intent();
                intent.putExtra("addMember", selected);
                setResult(RESULT_OK, intent);
                GroupAddMemberActivity.this.finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                super.onErrorr(error);
                if (error.getCode() == -3) {
                    setResult(-3);
                    GroupAddMemberActivity.this.finish();
                }
                return true;
            }
        });
    }

    private String buildSelectedNames() {
        StringBuffer sb = new StringBuffer();
        ArrayList<UserVo> selectedUsers = adapter.getSelectedUsers();
        for (int i = 0; i < selectedUsers.size(); i++) {
            if (i >= 10) {
                sb.append("等");
                break;
            }
            sb.append("@").append(MentionHelper.getDisplayName(selectedUsers.get(i))).append(" ");
        }
        return sb.toString().replace("\n", "");
    }


    /**
     * Same request and result handling as submitManagers, reached from the member dialog.
     */
    private void submitMembers() {
        final ArrayList<UserVo> selected = adapter.getSelectedUsers();
        final List<String> ids = new ArrayList<>();
        for (UserVo u : selected) {
            ids.add(String.valueOf(u.getId()));
        }
        sendRequest(GroupApiManager.getInstance().addMemberList(groupId, ids), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                Intent intent = new Intent();
                intent.putExtra("addMember", selected);
                setResult(RESULT_OK, intent);
                GroupAddMemberActivity.this.finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                super.onErrorr(error);
                if (error.getCode() == -3) {
                    setResult(-3);
                    GroupAddMemberActivity.this.finish();
                }
                return true;
            }
        });
    }

    /**
     * 更新确认按钮状态
     */
    private void updateConfirmState() {
        // Confirm is enabled only while at least one user is selected; a null adapter counts as
        // none.
        if (adapter ==null||adapter.getSelectedUsers().isEmpty()) {
            confirmText.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
            confirmText.setEnabled(false);
        } else {
            confirmText.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
            confirmText.setEnabled(true);
        }
    }


    @Override
    public void onItemClick2(int position) {
        // Flips that row's selection, then refreshes confirm so it follows the selection count.
        adapter.toggleSelection(position);
        updateConfirmState();
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
