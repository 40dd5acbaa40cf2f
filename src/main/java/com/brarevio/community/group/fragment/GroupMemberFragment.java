/*
 * Shows a paged list of a group's users, either its fans or its members depending on the "isFans"
 * argument, and lets a manager remove members. onFirstCreate reads the arguments once. loadData
 * then gets each page's request from createRequest, and the parent activity passes the resulting
 * list to onDataLoaded. A tap opens the user's profile through the router. A long press may open a
 * one-item bottom dialog whose choice calls removeMember, which updates the adapter's data and
 * sets the activity's result when the server accepts.
 */
package com.brarevio.community.group.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.adapter.GroupMemberAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberFragment extends BaseListFragment<UserVo> implements ItemClickAdapter.OnItemClickListener {
    private GroupVo group;
    /**
     * When true, fans are listed instead of members, and long presses do nothing.
     */
    private boolean fans;
    /**
     * When true, long presses are consumed with no action, whatever the other flags are.
     */
    private boolean fansManager;
    /**
     * Filled on the first remove dialog, so later dialogs reuse it instead of calling UserVo.get
     * again.
     */
    private UserVo currentUser;

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // The group must be under "GroupVo", because createRequest and onItemLongClick read it
        // without a null check; missing flags default to false, which gives a plain member list.
        group = getArguments().getParcelable("GroupVo");
        fans = getArguments().getBoolean("isFans", false);
        fansManager = getArguments().getBoolean("isFansManager", false);
    }

    @Override
    protected void loadData(int page) {
        // The request for each page comes from createRequest, so fans and members share
        // this loading path.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<UserVo>>>
                () {
        }.getType(), false, new ResponseCallback<ResponseBean<List<UserVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<UserVo>> data) {
                onDataLoaded(data);
            }
        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        GroupMemberAdapter adapter = new GroupMemberAdapter();
        adapter.setMode(0);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int page) {
        // Both endpoints take the page number and the group id; only the fans flag picks between
        // them.
        return fans ? GroupApiManager.getInstance().getGroupFans(page, group.getId()) : GroupApiManager
                .getInstance().getGroupMembers(page, group.getId());
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent();
        // The router's "profile" target gets the user's id as the "uid" extra.
        intent.putExtra("uid", getUser(position).getId());
        UrlRouter.getInstance().openLanlarex(getContext(), "profile", intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Every path returns true, so the long press is reported as handled even when no dialog
        // opens.
        if (fansManager) {
            return true;
        }
        if (fans) {
            return true;
        }

        // only the group owner may remove members
        if (group.getIsManager() == 1) {

            showRemoveDialog(position);
        }
        return true;
    }

    private UserVo getUser(int position) {
        return ((GroupMemberAdapter) getAdapter()).getItemAt(position);
    }

    private void showRemoveDialog(final int position) {
        if (currentUser == null) {
            currentUser = UserVo.get(getActivity());
        }
        // Long-pressing one's own row returns here silently, so the signed-in user is never
        // offered a dialog to remove themself.
        if (currentUser.getId() == getUser(position).getId()) {
            return;
        }
        final BottomListDialog dialog = new BottomListDialog(getContext());
        // There is a single item, so the click listener ignores the index and any choice removes
        // the member.
        String[] ss = new String[]{getString(R.string.remove_member1)};
        dialog.setTitle(getString(R.string.group_remove_message, getUser(position).getRealname()));
        dialog.setItems(ss);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The dialog is dismissed before the request starts, so it does not stay on screen
                // while the request runs.
                dialog.dismiss();
                removeMember(position);
            }
        });
        dialog.show();
    }

    public void removeMember(final int position) {
        int uid = getUser(position).getId();
        // status 3 removes the member from the group
        getParentActivity().requestData(GroupApiManager.getInstance().acceptMemberApply(group.getId(), uid, 3),
                Object.class, new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object data) {
                        ToastUtil.show(getParentActivity(), R.string.remove_member);
                        // On success only the row at that position is dropped from the adapter's
                        // data, with no reload; RESULT_OK tells the opener that the membership
                        // changed.
                        getAdapter().getData().remove(position);
                        getAdapter().notifyDataSetChanged();
                        getParentActivity().setResult(Activity.RESULT_OK);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        super.onErrorr(error);
                        // Error code -3 becomes the activity's result code and closes the
                        // activity; every error returns true after the super call has handled it.
                        if (error.getCode() == -3) {
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }

    public void setMembers(ArrayList<UserVo> list) {
        // Adds the list after the rows already shown rather than replacing them.
        getAdapter().appendData(list);
    }


}
