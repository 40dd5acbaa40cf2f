/*
 * Lists the users who have applied to join one group, page by page, and lets the viewer accept or
 * ignore each applicant. The group id comes from the "id" argument in onFirstCreate and is used by
 * both the list request and the review request. The adapter's onSelect can accept or ignore, and a
 * long-press dialog can ignore; both routes go through reviewMember. Once the server confirms,
 * reviewMember drops the row, and on acceptance it hands the user to the member fragment of the
 * hosting GroupMemberListActivity. A -3 error code on either request sets result -3 on the
 * activity and finishes it.
 */
package com.brarevio.community.group.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import com.lanlarex.router.Router;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.OnValueSelectListener;
import com.brarevio.community.group.activity.GroupMemberListActivity;
import com.brarevio.community.group.adapter.GroupMemberAdapter;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupCheckMemberFragment extends LoadListFragment<UserVo> implements ItemClickAdapter.OnItemClickListener, OnValueSelectListener {
    /**
     * Read from the arguments in onFirstCreate; until then it is 0, and any request built from it
     * would carry that value.
     */
    private int groupId;

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // Bundle.getInt returns 0 when "id" is absent, so a missing argument yields group 0 rather
        // than an error.
        groupId = this.getArguments().getInt("id");
    }


    @Override
    protected void loadData(int page) {
        // The TypeToken keeps the generic List<UserVo> type, so the response is parsed as a list
        // of users that onDataLoaded hands to the paging base class.
        getParentActivity().sendRequest(createRequest(page), new TypeToken<ResponseBean<List<UserVo>>>(){}.getType(), false,
                new ResponseCallback<ResponseBean<List<UserVo>>>() {
                    @Override
                    public void onResponse(ResponseBean<List<UserVo>> responseBean) {
                        onDataLoaded(responseBean);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        super.onErrorr(errorBean);
                        // The base error handling runs first; only code -3 also reports -3 to the
                        // caller and closes the activity.
                        if (errorBean.getCode() == -3) {
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        LinearLayout v = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        v.setVisibility(View.VISIBLE);
        // VdsAgent is told of the same visibility change that setVisibility just made.
        VdsAgent.onSetViewVisibility(v, View.VISIBLE);
        TextView noApplyText = (TextView) v.findViewById(R.id.uw_no_data_text);  //暂无申请加入有
        noApplyText.setText(R.string.group_no_apply);
        ImageView noApplyImage = (ImageView) v.findViewById(R.id.uw_no_data_image);
        noApplyImage.setBackgroundResource(R.drawable.base_list_no_order_default);
        return v;
    }


    @Override
    protected LoadListAdapter createAdapter() {
        GroupMemberAdapter adapter = new GroupMemberAdapter();
        // Mode 1 is used here, while the member list builds the same adapter with mode 0.
        adapter.setMode(1);
        // The casts pick the overload for each listener type; this fragment implements both, so it
        // receives both select and click callbacks.
        adapter.setListener((OnValueSelectListener) this);
        adapter.setListener((ItemClickAdapter.OnItemClickListener) this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return GroupApiManager.getInstance().getGroupApplyMembers(page, groupId);
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent();
        // The row's user id goes out as the "uid" extra to the "profile" route.
        intent.putExtra("uid", updateNoDataVisibility(position).getId());
        Router.getInstance().open(this.getContext(), "profile", intent);

    }

    @Override
    public boolean onItemLongClick(int position) {
        showIgnoreDialog(position);
        return false;
    }

    /**
     * Only looks up the adapter item at position; no view or visibility state is touched.
     */
    private UserVo updateNoDataVisibility(int position) {
        GroupMemberAdapter adapter = (GroupMemberAdapter) getAdapter();
        return adapter.getItem(position);
    }

    private void showIgnoreDialog(final int position) {
        final DownDialog dialog = new DownDialog(getContext());
        // The dialog has a single entry, so any item click means ignore.
        final String[] items = {getString(R.string.group_ignore1)};
        dialog.setTitle(getString(R.string.group_apply_message));
        dialog.setItems(items);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                VdsAgent.onItemClick(this, parent, view, i, id);
                dialog.dismiss();
                // Status 2 is not 1, so reviewMember takes the ignore branch for it.
                reviewMember(position, 2);
            }
        });
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    @Override
    public void onSelect(int position, int onLine) {
        // The adapter's value is passed straight through as the status: 1 accepts, any other value
        // ignores.
        reviewMember(position, onLine);
    }

    /**
     * Status 1 accepts the applicant: it sets RESULT_OK and copies the user into the member list.
     * Any other status only shows the ignore toast. Both paths then drop the applicant's row.
     */
    public void reviewMember(final int position, final int status) {
        // Captured before the request so that the success callback acts on this user even if
        // positions shift meanwhile.
        final UserVo user = updateNoDataVisibility(position);
        int uid = user.getId();
        getParentActivity().sendRequest(GroupApiManager.getInstance().acceptMemberApply(groupId,  uid,  status), Object.class,
                new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object o) {
                        if (status == 1) {
                            // RESULT_OK is set on the host so that whoever started it can tell the
                            // member list changed.
                            getParentActivity().setResult(Activity.RESULT_OK);
                            ToastUtil.show(getActivity(), R.string.group_confirm1);
                            // Assumes the host is a GroupMemberListActivity; any other host throws
                            // ClassCastException here.
                            GroupMemberListActivity parentActivity = (GroupMemberListActivity) getParentActivity();
                            ArrayList<UserVo>  users = new ArrayList<>();
                            // The user is the one captured when the request was sent.
                            users.add(user);
                            // Both checks guard against a missing host or member fragment, in
                            // which case the accepted user is not forwarded.
                            if ( parentActivity != null ){
                                if ( parentActivity.memberFragment != null){
                                    parentActivity.memberFragment.setMembers(users);
                                }
                            }
                        } else {
                            ToastUtil.show(getActivity(), R.string.group_ignore);
                        }
                        GroupMemberAdapter adapter = (GroupMemberAdapter) getAdapter();
                        // The row is found by the user captured when the request was sent.
                        adapter.getItems().remove(user);
                        // The whole list is refreshed after the removal instead of a single row.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        super.onErrorr(errorBean);
                        if (errorBean.getCode() == -3) {
                            // Unlike the list-load path, this path also shows the server's message
                            // before closing.
                            ToastUtil.show(getContext(), errorBean.getMessage());
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }

}
