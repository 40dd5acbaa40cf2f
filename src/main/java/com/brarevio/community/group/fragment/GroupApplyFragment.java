/*
 * Lists the users returned by getGroupFans for one group and lets the viewer accept or ignore each
 * one. Rows come from a GroupMemberAdapter in mode 1, which reports taps to onItemClick2, long
 * presses to onItemLongClick and row actions to onSelect. Both onSelect and the long-press dialog
 * lead to handleApply, which sends updateMemberFlag and, on success, removes the user's row
 * locally; an accepted user is also handed to the host's member fragment. Error code -3 on either
 * request passes -3 to the host's caller and closes the host.
 */
package com.brarevio.community.group.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brarevio.community.group.OnValueSelectListener;
import com.brarevio.community.group.adapter.GroupMemberAdapter;
import com.brarevio.community.group.activity.GroupMemberListActivity;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupApplyFragment extends BaseListFragment<UserVo> implements ItemClickAdapter.OnItemClickListener,OnValueSelectListener {
    private int groupId;

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // A missing argument gives 0; createRequest uses this id for every page.
        groupId = getArguments().getInt("id");
    }

    @Override
    protected void loadData( int pageIndex) {
        // Passes false as the flag for every page.
        getParentActivity().requestData(
                createRequest(pageIndex),
                new TypeToken<ResponseBean<List<UserVo>>>() {}.getType(),false,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object resultData) {
                        handleResponse((ResponseBean<List<UserVo>>) resultData);
                    }

                    public void handleResponse(ResponseBean<List<UserVo>> resultData) {
                        onDataLoaded(resultData);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        super.onErrorr(errorBean);
                        if (errorBean.getCode() == -3) {
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });

    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        view.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.uw_no_data_text)).setText(R.string.group_no_apply);
        ((ImageView) view.findViewById(R.id.uw_no_data_image)).setBackgroundResource(R.drawable.base_list_no_order_default);
        return view;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        GroupMemberAdapter adapter = new GroupMemberAdapter();
        // The adapter is given this fragment twice, once as each listener type, and the casts
        // select which overload of setListener is called.
        adapter.setMode(1);
        adapter.setListener((OnValueSelectListener) this);
        adapter.setListener((ItemClickAdapter.OnItemClickListener) this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int pageIndex) {
        // Every page uses the same request; only pageIndex changes.
        return GroupApiManager.getInstance().getGroupFans(pageIndex, groupId);
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent();
        // Opens the profile route with the tapped user's id as the extra "uid".
        intent.putExtra("uid", getUser(position).getId());
        UrlRouter.getInstance().openLanlarex(getContext(), "profile", intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        showIgnoreDialog(position);
        // Returns false after opening the dialog.
        return false;
    }

    private UserVo getUser(int position) {
        return ((GroupMemberAdapter) getAdapter()).getItemAt(position);
    }

    private void showIgnoreDialog(final int position) {
        final BottomListDialog dialog = new BottomListDialog(getContext());
        // The dialog has a single item, so any tap on it ignores the user with action 2.
        String[] items = new String[]{getString(R.string.group_ignore1)};
        dialog.setTitle(getString(R.string.group_apply_message));
        dialog.setItems(items);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                dialog.dismiss();
                handleApply(position, 2);
            }
        });
        dialog.show();
    }

    @Override
    public void onSelect(int position, int action) {
        // The action comes from the adapter unchanged; in the reply, 1 accepts and any other value
        // is handled as ignore.
        handleApply(position, action);
    }

    /**
     * Action 1 accepts the user: it marks RESULT_OK and hands the user to the host's member list.
     * Any other action shows the ignore toast. In both cases the row of this user is removed
     * locally instead of reloading.
     */
    public void handleApply(final int position, final int action) {
        final UserVo user = getUser(position);
        int userId = user.getId();
        getParentActivity().requestData(
                GroupApiManager.getInstance().updateMemberFlag(groupId, userId, action),
                Object.class,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object resultData) {
                        if (action == 1) {
                            getParentActivity().setResult(Activity.RESULT_OK);
                            ToastUtil.show(getActivity(), R.string.group_confirm1);
                            // On accept the host must be a GroupMemberListActivity or the cast
                            // throws; the null checks skip the hand-off when the activity or its
                            // member fragment is missing.
                            GroupMemberListActivity activity = ((GroupMemberListActivity) getParentActivity());
                            ArrayList<UserVo> temp = new ArrayList<UserVo>();
                            // The user is taken when the request is sent, since the list may
                            // change before the reply arrives.
                            temp.add(user);
                            if (activity != null && activity.memberFragment != null) {
                                activity.memberFragment.setMembers(temp);
                            }
                        } else {
                            ToastUtil.show(getActivity(), R.string.group_ignore);
                        }
                        GroupMemberAdapter adapter = (GroupMemberAdapter) getAdapter();
                        // Removing by object rather than by position removes the right row even if
                        // rows shifted while the request was pending; a user already gone leaves
                        // the list unchanged.
                        adapter.getData().remove(user);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        super.onErrorr(errorBean);
                        if (errorBean.getCode() == -3) {
                            // Unlike the list load, this shows the server's message before
                            // closing.
                            ToastUtil.show(getContext(), errorBean.getMessage());
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }
}
