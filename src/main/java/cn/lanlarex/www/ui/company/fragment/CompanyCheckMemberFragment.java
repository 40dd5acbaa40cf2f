/*
 * Shows the pending join applications of one company as a paged list and lets each one be
 * reviewed. onFirstCreate builds the adapter and the scroll-to-bottom paging; doAlways then calls
 * refresh, which resets to page 1 and marks the next successful response to replace the list
 * instead of appending. Pages are fetched through the parent activity's requestData. Switch
 * changes from the adapter and the long-press dialog both end in reviewMember, where action 1 also
 * passes the user to the sibling member fragment and either action removes the row. setGroupId
 * should be called before refresh, and a group id of -1 skips loading.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.ui.company.CompanySelectListener;
import cn.lanlarex.www.ui.company.activity.CompanyMemberListActivity;
import cn.lanlarex.www.ui.company.adapter.CompanyMemberListAdapter;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CompanyCheckMemberFragment extends BaseFragment implements CompanySelectListener {

    @BindView(R.id.group_member_list)
    RecyclerView groupMemberList;
    @BindView(R.id.uw_no_data_layout)
    ViewSwitcher uwNoDataLayout;
    private CompanyMemberListAdapter adapter;
    @BindView(R.id.uw_no_data_text)
    TextView uwNoDataText;
    /**
     * One-based page number: raised on scroll to bottom, reset by refresh, lowered again when a
     * load fails.
     */
    private int page = 1;
    private ArrayList<UserVo> memberList = new ArrayList<>();
    private int groupId;
    /**
     * Set by refresh and cleared by the first response with a non-null result, which then empties
     * memberList before adding rows.
     */
    private boolean isRefreshing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.group_member_list_fragment);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    protected void doAlways() {
        super.doAlways();
        refresh();
    }

    /**
     * Uses the adapter made in initLayout, so onFirstCreate must already have run.
     */
    public void refresh() {
        isRefreshing=true;
        page = 1;
        // Clearing both flags lets paging start again after an earlier load reached the last page.
        adapter.loading = false;
        adapter.endReached = false;
        // With group id -1 the paging flags are still reset, but no request is made.
        if (groupId == -1) return;
        loadMembers();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The adapter is given memberList itself, so edits to that list followed by
        // notifyDataSetChanged update the rows; this fragment receives its onSelected calls.
        this.adapter = new CompanyMemberListAdapter(getActivity(), this, this.memberList, 1);
        // Reserves the footer row that shows the paging state.
        adapter.incrementFooterCount();
        ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(getActivity(), 1, false);
        groupMemberList.setLayoutManager(layoutManager);
        layoutManager.setupHelper(groupMemberList, new LoadMoreListener() {
            @Override
            public void onScrolledToBottom(RecyclerView recyclerView) {
                // Requests the next page only when the adapter is neither at the end nor already
                // loading, which keeps repeated bottom events from loading the same page twice.
                if (!adapter.endReached && !adapter.loading) {
                    page++;
                    // -103: footer shows "loading more"
                    adapter.setState(-103);
                    loadMembers();
                }
            }

            @Override
            public void onScrolledToTop(RecyclerView recyclerView) {

            }
        });
        groupMemberList.setAdapter(adapter);
        uwNoDataText.setText(R.string.group_no_apply);
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                Intent intent = new Intent();
                // Opens the profile of the tapped applicant through the router, passing its id as
                // the uid extra.
                intent.putExtra("uid", CompanyCheckMemberFragment.this.memberList.get(position).getId());
                UrlRouter.getInstance().openLanlarex(CompanyCheckMemberFragment.this.getContext(), "profile", intent);
            }

            @Override
            public boolean onItemLongClick(int position) {
                showActionDialog(position);
                return false;
            }
        });
    }

    private void showActionDialog(final int position) {
        final DownDialog dialog = new DownDialog(getContext());
        // The dialog has a single item, so any click on it calls reviewMember with action 2 for
        // the long-pressed position.
        String[] strings = new String[]{getString(R.string.group_ignore1)};
        dialog.setTitle(getString(R.string.group_apply_message));
        dialog.setItems(strings);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                dialog.dismiss();
                reviewMember(position, 2);
            }
        });
        dialog.show();

    }

    @OnClick(R.id.no_network_blank_reload)
    public void onClick() {
    }

    public void loadMembers() {
        // The TypeToken carries the full generic type so the response is parsed as a ResponseBean
        // holding a list of users.
        getParentActivity().requestData(CompanyManager.getInstance().getCompanyApplyList(page, groupId),
                new TypeToken<ResponseBean<ArrayList<UserVo>>>() {
                }.getType(), false, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        onResult((ResponseBean<ArrayList<UserVo>>) response);
                    }

                    public void onResult(ResponseBean<ArrayList<UserVo>> bean) {
                        if(bean.getResult()!=null){
                            // The list is cleared only once new data has arrived, so the old rows
                            // stay visible while a refresh is in flight.
                            if (isRefreshing) {
                                isRefreshing = false;
                                memberList.clear();
                            }
                            memberList.addAll(bean.getResult());
                            // Example: when page 3 of a total of 3 is loaded, the footer switches
                            // to the no-more-data state.
                            if (page >= bean.getTotalPage()) {
                                // -104: footer shows "no more data"
                                adapter.setState(-104);
                            }
                            // An empty list hides the RecyclerView and shows the first child of
                            // the no-data switcher.
                            if (memberList.isEmpty()) {
                                groupMemberList.setVisibility(View.GONE);
                                uwNoDataLayout.setDisplayedChild(0);
                                uwNoDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                groupMemberList.setVisibility(View.VISIBLE);
                                uwNoDataLayout.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            adapter.loading = false;
                        }else{
                            adapter.loading = false;
                            groupMemberList.setVisibility(View.GONE);
                            uwNoDataLayout.setDisplayedChild(0);
                            uwNoDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        super.onErrorr(errorBean);
                        adapter.loading = false;
                        // Rolls the page back so the next scroll asks for the same page again;
                        // example: a failed page 2 sets page to 1, and the next scroll requests 2
                        // again, while page 1 is never lowered.
                        if (page > 1) page--;
                        // On error code -3 the activity returns result -3 and closes.
                        if (errorBean.getCode() == -3) {
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onSelected(int position, int selected) {
        // The adapter's second value is passed on unchanged as the review action.
        reviewMember(position, selected);
    }

    public void reviewMember(final int position, final int action) {
        // The uid is read before the request, and position is used again in the response, so it
        // must still index the same applicant then.
        int uid = memberList.get(position).getId();
        getParentActivity().requestData(CompanyManager.getInstance().addCompanyUser(groupId, uid, action), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (action == 1) {
                    // RESULT_OK tells the caller the member list changed.
                    getParentActivity().setResult(Activity.RESULT_OK);
                    ToastUtil.show(getActivity(), R.string.group_confirm1);
                    // The parent must be a CompanyMemberListActivity or this cast throws; the null
                    // checks below cover only a missing activity or fragment.
                    CompanyMemberListActivity activity = (CompanyMemberListActivity) getParentActivity();
                    ArrayList<UserVo> userVos = new ArrayList<>();
                    // The reviewed applicant is handed as a one-item list to the member fragment
                    // so it appears there without a reload.
                    userVos.add(memberList.get(position));
                    if (activity!=null&&activity.memberFragment!=null)
                        activity.memberFragment.addMembers(userVos);
                } else {
                    ToastUtil.show(getActivity(), R.string.group_ignore);
                }
                // The row is removed for either action once the server call succeeds.
                memberList.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);
                // Besides closing the activity with result -3, code -3 also shows the server's
                // message as a toast.
                if (errorBean.getCode() == -3) {
                    getActivity().setResult(-3);
                    getActivity().finish();
                    LanlaRexApp.getInstance();
                    LanlaRexApp.showToastMessage(errorBean.getMessage());
                }
                return true;
            }
        });

    }
}
