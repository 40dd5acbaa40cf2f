/*
 * Lists either a group's members or its fans, chosen by the "isFans" argument, using the
 * LoadListFragment paging cycle of createRequest, loadData and onDataLoaded. A long-press offers
 * removal only in the plain member view, and only when the group reports isManager 1 and the row
 * is not the current user. Removal sends acceptMemberApply with code 3 and, on success, drops the
 * row by index and sets RESULT_OK on the host. GroupCheckMemberFragment calls appendMembers to
 * push approved users into this list.
 */
package com.brarevio.sociality.group.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.sociality.group.adapter.GroupMemberListAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListFragment extends LoadListFragment<UserVo> implements BaseRecyclerAdapter.OnItemClickListener {

    private boolean fans;//是否查看粉丝
    /**
     * Parcelable from the "GroupVo" argument; its id is used by every request, so it must be
     * present.
     */
    private GroupVo group;
    private boolean fansManager;//是否是粉丝管理
    /**
     * Loaded lazily in showRemoveDialog and kept for the life of the fragment.
     */
    private UserVo currentUser;

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        group = getArguments().getParcelable("GroupVo");
        fans = getArguments().getBoolean("isFans", false);
        fansManager = getArguments().getBoolean("isFansManager", false);
    }

    @Override
    protected void loadData(int page) {
        // There is no error override here, so failures get only the callback's default handling.
        getParentActivity().sendRequest(createRequest(page)
                , new TypeToken<HttpResponse<List<UserVo>>>() {
        }.getType(), false, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((HttpResponse<List<UserVo>>) response);
            }

            protected void handleResponse(HttpResponse<List<UserVo>> response) {
                GroupMemberListFragment.this.onDataLoaded(response);
            }
        });
    }

    @Override
    protected View createNoDataView(LayoutInflater i) {
        return null;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        GroupMemberListAdapter adapter = new GroupMemberListAdapter();
        // Mode 0 and no setListener call, so this list never receives per-row member actions.
        adapter.setMode(0);
        adapter.setItemListener(this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int page) {
        // The fans flag alone picks the endpoint; both endpoints take the same page number and
        // group id.
        return fans ? GroupApiManager.getInstance().getGroupFans(page, group.getId())
                : GroupApiManager.getInstance().getGroupMembers(page, group.getId());
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent();
        intent.putExtra("uid", getUser(position).getId());
        Router.getInstance().open(getContext(), "profile", intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // All three must hold: not the fans manager view, not the fans view, and the group reports
        // isManager 1. The method returns true either way.
        if (!fansManager && !fans && group.getIsManager() == 1) {
            showRemoveDialog(position);
        }
        return true;
    }

    private UserVo getUser(int position) {
        return ((GroupMemberListAdapter) getAdapter()).getItem
                (position);
    }

    private void showRemoveDialog(final int position) {
        if(currentUser == null){
            currentUser = UserVo.get(getActivity());
        }
        // Keeps a manager from removing their own entry: the dialog is simply not shown.
        if (currentUser.getId() == getUser(position).getId()) {
            return;
        }
        final BottomListDialog dialog = new BottomListDialog(getContext());
        String[] items = new String[]{getString(R.string.remove_member1)};
        // The title is formatted with the selected user's real name.
        dialog.setTitle(getString(R.string.group_remove_message, getUser(position).getRealname()));
        dialog.setItems(items);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                VdsAgent.onItemClick(this, parent, view, position1, id);
                dialog.dismiss();
                // The dialog's own index is ignored because it has one entry; the row index
                // captured at long-press is used.
                removeMember(position);
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    public void removeMember(final int position) {
        int uid = getUser(position).getId();
        // The user id is read now, but the callback later removes by index, so it removes
        // whichever row is at that index when the reply arrives.
        getParentActivity().sendRequest(GroupApiManager.getInstance().acceptMemberApply(group.getId(), uid, 3)
                , Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        ToastUtils.show(getParentActivity(), R.string.remove_member);
                        // remove(int) removes by index here, unlike GroupCheckMemberFragment,
                        // which removes by object.
                        getAdapter().getItems().remove(position);
                        getAdapter().notifyDataSetChanged();
                        // RESULT_OK tells the opening screen that the member list changed.
                        getParentActivity().setResult(Activity.RESULT_OK);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        super.onErrorr(error);

                        // Error code -3 closes the host with result -3, the same as
                        // GroupCheckMemberFragment's handling.
                        if (error.getCode() == -3) {
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }

    public void appendMembers(ArrayList<UserVo> members) {
        // The users are added to the adapter's items without a request, so they appear alongside
        // the loaded pages.
        getAdapter().addItems(members);
    }

}
