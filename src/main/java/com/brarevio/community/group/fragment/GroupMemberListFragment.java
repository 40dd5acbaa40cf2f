/*
 * Shows a group's members page by page, or its fans when the "isFans" argument is set, using the
 * GroupVo passed in the arguments. Tapping a row opens that user's profile. Long-pressing lets a
 * group manager remove another member through a confirm dialog, which leads to
 * updateNoDataVisibility; it sends the removal and drops the row on success. Long-press offers
 * nothing in fans mode or when "isFansManager" is set, and addMembers appends users to the adapter
 * from outside.
 */
package com.brarevio.community.group.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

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
import com.brarevio.community.group.adapter.GroupMemberAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListFragment extends LoadListFragment<UserVo> implements ItemClickAdapter.OnItemClickListener {

    /**
     * Must be non-null after onFirstCreate, since createRequest, onItemLongClick and the removal
     * request all read its id or manager flag.
     */
    private GroupVo group;

    /**
     * Selects the fans endpoint instead of the members endpoint and disables the remove dialog.
     */
    private boolean fans;

    /**
     * When set, long-press never shows the remove dialog, whatever the other flags are.
     */
    private boolean fansManager;

    /**
     * Loaded lazily the first time the remove dialog is requested, then reused.
     */
    private UserVo currentUser;

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        this.group = getArguments().getParcelable("GroupVo");
        // Both flags default to false when the arguments lack them.
        this.fans = getArguments().getBoolean("isFans", false);
        this.fansManager = getArguments().getBoolean("isFansManager", false);
    }

    @Override
    protected void loadData(int page) {
        getParentActivity().sendRequest(createRequest(page), new TypeToken<ResponseBean<List<UserVo>>>() {
        }.getType(), false, new ResponseCallback<ResponseBean<List<UserVo>>>() {

            @Override
            public void onResponse(ResponseBean<List<UserVo>> responseBean) {
                onDataLoaded(responseBean);
            }
        });
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        // No custom empty view is built for this list.
        return null;
    }

    @Override
    protected LoadListAdapter createAdapter() {
        GroupMemberAdapter adapter = new GroupMemberAdapter();
        adapter.setMode(0);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int page) {
        // The fans flag is fixed at creation, so every page comes from the same endpoint.
        if (fans) {
            return GroupApiManager.getInstance().getGroupFans(page, group.getId());
        }

        return GroupApiManager.getInstance().getGroupMembers(page, group.getId());
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent();
        intent.putExtra("uid", getMember(position).getId());
        Router.getInstance().open(this.getContext(), "profile", intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // The checks run in order: fans manager, then fans, then manager status; the method
        // returns true in every case.
        if (fansManager) {
            return true;
        }

        if (fans) {
            return true;
        }

        // Only a getIsManager() value of exactly 1 opens the dialog.
        if (group.getIsManager() == 1) {
            showRemoveDialog(position);
        }

        return true;
    }

    private UserVo getMember(int position) {
        GroupMemberAdapter adapter = (GroupMemberAdapter) getAdapter();
        return adapter.getItem(position);
    }

    private void showRemoveDialog(final int position) {
        if (currentUser == null) currentUser = UserVo.get(getActivity());
        // A manager cannot remove themself: for example, if the current user's id is 42 and the
        // row's id is 42, no dialog is shown.
        if (currentUser.getId() == getMember(position).getId()) return;
        final DownDialog dialog = new DownDialog(getContext());
        final String[] items = {getString(R.string.remove_member1)};
        // The member's real name is formatted into the dialog title.
        dialog.setTitle(getString(R.string.group_remove_message, getMember(position).getRealname()));
        dialog.setItems(items);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                VdsAgent.onItemClick(this, parent, view, i, id);
                dialog.dismiss();
                // Despite its name, this call sends the removal request for the row.
                updateNoDataVisibility(position);

            }
        });
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    public void updateNoDataVisibility(final int position) {
        int uid = getMember(position).getId();
        // Sends flag 3 for this member through updateMemberFlag; the position is the one captured
        // when the dialog opened.
        getParentActivity().sendRequest(GroupApiManager.getInstance().updateMemberFlag(group.getId(), uid, 3), Object.class,
                new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object o) {
                        ToastUtil.show(getParentActivity(), R.string.remove_member);
                        // Removes by index, using the position captured at long-press time, then
                        // refreshes the whole list.
                        getAdapter().getItems().remove(position);
                        getAdapter().notifyDataSetChanged();
                        // RESULT_OK tells the host's caller that membership changed.
                        getParentActivity().setResult(Activity.RESULT_OK);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        super.onErrorr(errorBean);
                        // Only code -3 sets result -3 and closes the activity, after the base
                        // handling has run.
                        if (errorBean.getCode() == -3) {
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }

    public void addMembers(ArrayList<UserVo> users) {
        // Appends to the list already loaded; it does not reload from the server.
        getAdapter().addItems(users);
    }

}
