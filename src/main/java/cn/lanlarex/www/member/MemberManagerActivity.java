/*
 * Shows members in a pull-to-refresh list that loads ten rows per page, and lets the adapter's row
 * actions open a member, delete one or toggle its admin level. Each request goes through
 * ApiRequest with one of the numbered callback classes. Those callbacks store the parsed reply in
 * memberListResults, updateResult or deleteResult and post a code to handler. showMembers,
 * onUpdateLevelResult and onDeleteResult then read those fields. selectedIndex ties a row action
 * to its later result, and the admin check depends on rows that have already loaded.
 */
package cn.lanlarex.www.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.MemberListResults;
import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.utils.AppUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MemberManagerActivity extends LanlaRexBaseActivity implements OnMemberActionListener {
    public static final String TAG = MemberManagerActivity.class.getSimpleName();
    private ListView listView;

    private MemberAdapter adapter;
    private LinearLayout noDataLayout;
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Rows shown so far across all loaded pages; the adapter holds this same list, so it is
     * changed in place and each change is followed by notifyDataSetChanged.
     */
    private List<MemberListResults.MemberList.MemberInfo> members;
    MemberListResults memberListResults;
    MemberManagerHandler handler;
    ReturnValue deleteResult;
    ReturnValue updateResult;
    /**
     * Number of the last page requested, counting from 1; 0 means nothing has been requested since
     * the last refresh.
     */
    private int page;
    private int pageSize = 10;
    /**
     * Row count of the last page shown; showMembers sets it to 0 before reading the reply, so a
     * missing page stops further paging.
     */
    private int lastPageSize;
    /**
     * Row whose delete or level change is waiting for its reply; reset to -1 once a successful
     * reply has been handled.
     */
    private int selectedIndex = -1;
    String userLevel;
    /**
     * Read from the user_auth extra; isEntryAdmin can only return true when this is "1".
     */
    private String userAuth;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the add screen and the member detail screen use request code 999; result code 995
        // or 998 reloads the whole list, and any other code leaves it as it is.
        if (requestCode == 999) {
            switch (resultCode) {
                case 995:
                case 998:
                    refresh();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initViews() {
        userLevel = getIntent().getStringExtra("user_level");
        userAuth = getIntent().getStringExtra("user_auth");
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_membermanager);
        listView = pullToRefreshListView.getRefreshableView();
        noDataLayout = (LinearLayout) findViewById(R.id.member_list_no_data_lialy);
        members = new ArrayList<MemberListResults.MemberList.MemberInfo>();
        pullToRefreshListView.setOnRefreshListener(new MemberManagerActivity$2(this));
        // Reaching the last row asks for the next page; loadMembers ignores this once a short page
        // has arrived.
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                loadMembers();
            }
        });
    }

    final void refresh() {
        // Page 0 lets loadMembers' check pass whatever lastPageSize holds. The old rows are
        // cleared and the adapter notified first, so they vanish before the new first page
        // arrives. On the first call from onCreate there is no adapter yet, so the notify is
        // skipped.
        page = 0;
        members.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadMembers();
    }

    // The next page is requested only while the previous one came back full.
    private void loadMembers() {
        // Example with pageSize 10: page 0 requests page 1; a full page of 10 rows then leads to
        // page 2; a page of 7 means later calls only end the refresh animation.
        if ((this.page == 0 || this.lastPageSize == this.pageSize)) {
            page += 1;
            new ApiRequest(MemberManagerActivity.this, new MemberManagerActivity$3(this))
                    .getMemberList(AppUtils.getToken(AppUtils.context), this.pageSize, this.page);
        } else {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    private void updateMemberLevel(MemberListResults.MemberList.MemberInfo member) {
        new ApiRequest(MemberManagerActivity.this, new MemberManagerActivity$4(this))
                .updateMemberLevel(AppUtils.getToken(AppUtils.context), member);
    }

    private void deleteMember(String memberId) {
        new ApiRequest(MemberManagerActivity.this, new MemberManagerActivity$5(this))
                .deleteMember(AppUtils.getToken(AppUtils.context), memberId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_manager_layout);
        // The handler must exist before refresh, because the list request's callback posts to it.
        handler = new MemberManagerHandler(this);
        ((TextView) findViewById(R.id.title_bar_middle_tv)).setText(R.string.my_member);
        // initViews must run before refresh, since refresh clears the members list that initViews
        // creates.
        initViews();
        refresh();
    }

    final void setupAddButton() {
        // Hidden first, then shown only when isEntryAdmin holds. That needs loaded
        // rows, so while the list is empty the button stays hidden.
        TextView rightBt = (TextView) findViewById(R.id.title_bar_right_bt);
        rightBt.setVisibility(View.GONE);
        rightBt.setText(R.string.member_add);
        rightBt.setOnClickListener(new MemberManagerActivity$1(this));
        if (isEntryAdmin()) {
            rightBt.setVisibility(View.VISIBLE);
        } else {
            rightBt.setVisibility(View.GONE);
        }
    }

    final void showMembers() {
        pullToRefreshListView.onRefreshComplete();
        // Reset first, so a failed or empty reply leaves lastPageSize at 0 and loadMembers stops
        // paging.
        lastPageSize = 0;
        if (memberListResults == null || memberListResults.getResults() == null || memberListResults.getResults().getMembers() == null) {
            // With rows already shown, a missing page keeps them on screen; only an empty list
            // switches to the no-data view.
            if (members.size() == 0) {
                pullToRefreshListView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        pullToRefreshListView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        lastPageSize = memberListResults.getResults().getMembers().size();
        members.addAll(memberListResults.getResults().getMembers());
        if (adapter == null) {
            // isEntryAdmin is read once, when the first page arrives, and passed to the adapter;
            // later pages don't change that value.
            adapter = new MemberAdapter(MemberManagerActivity.this, members, isEntryAdmin(), MemberManagerActivity.this);
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    final void onUpdateLevelResult() {
        hideLoading();
        if (updateResult != null) {
            // Status "Y" counts as success, and the level already flipped by onToggleAdmin is
            // kept.
            if ("Y".equals(updateResult.getStatus())) {
                adapter.notifyDataSetChanged();
                selectedIndex = -1;
                showErrorToast(MemberManagerActivity.this, updateResult.getResults());
            } else {
                // Undo the level change made before the request
                if ("0".equals(members.get(selectedIndex).getMember_level())) {
                    members.get(selectedIndex).setMember_level("1");
                } else {
                    members.get(selectedIndex).setMember_level("0");
                }
                adapter.notifyDataSetChanged();
                showErrorToast(MemberManagerActivity.this, updateResult.getErrorCode());
            }
        } else {
            // With no parsed reply, only a toast with an empty message appears; the row's level
            // and selectedIndex stay as onToggleAdmin set them.
            showErrorToast(MemberManagerActivity.this, "");
        }
    }

    final void onDeleteResult() {
        hideLoading();
        if (deleteResult != null) {
            if ("Y".equals(deleteResult.getStatus())) {
                // selectedIndex, set by onDeleteClick, picks the row to remove; a status other
                // than "Y" leaves the list untouched.
                members.remove(selectedIndex);
                adapter.notifyDataSetChanged();
                selectedIndex = -1;
                showErrorToast(MemberManagerActivity.this, deleteResult.getResults());
            } else {
                showErrorToast(MemberManagerActivity.this, deleteResult.getErrorCode());
            }

        } else {
            showErrorToast(MemberManagerActivity.this, "");
        }
    }

    @Override
    public void openMemberInfo(int position) {
        Intent intent = new Intent(this, MemberInfoActivity.class);
        // The member object comes from the adapter at this position, and code 999 means a 995 or
        // 998 result from the detail screen reloads the list.
        intent.putExtra("data", adapter.getMember(position));
        intent.putExtra("user_level", userLevel);
        intent.putExtra("isEntryAdminLogged", isEntryAdmin());
        startActivityForResult(intent, 999);
    }

    @Override
    public void onDeleteClick(int position) {
        // A missing or empty list makes the tap do nothing.
        if (members != null && members.size() > 0) {
            // setLoading starts the indicator before the request; onDeleteResult or the failure
            // callback ends it with hideLoading.
            setLoading(false);
            selectedIndex = position;
            MemberListResults.MemberList.MemberInfo member = members.get(position);
            deleteMember(member.getMember_id());
        }

    }

    @Override
    public void onToggleAdmin(int position) {
        setLoading(false);
        selectedIndex = position;
        MemberListResults.MemberList.MemberInfo member = members.get(position);
        // The level flips before the request is sent: "1" becomes "0", and anything else, null
        // included, becomes "1". The changed member object is what the request sends.
        if ("1".equals(member.getMember_level())) {
            member.setMember_level("0");
        } else {
            member.setMember_level("1");
        }
        updateMemberLevel(member);
    }

    // True when the user has auth "1" and their own entry in the list has level "1".
    boolean isEntryAdmin() {
        boolean isAdmin = false;
        if (members != null && "1".equals(userAuth)) {
            // The scan stops at the first own row with level "1"; an empty list yields false.
            for (int i = 0; i < members.size(); i++) {
                MemberListResults.MemberList.MemberInfo memberInfo = members.get(i);
                if ("Y".equals(memberInfo.getIs_myself()) && "1".equalsIgnoreCase(memberInfo.getMember_level())) {
                    isAdmin = true;
                    break;
                }
            }
            return isAdmin;
        }
        return isAdmin;
    }
}
