/*
 * Shows the users returned by the group's apply-members request, page by page, and lets the viewer
 * act on each one. The base LoadListFragment calls loadData, which sends createRequest and hands
 * the reply to onDataLoaded. Actions come from two places and both end in reviewMember: the
 * adapter's onMemberAction callback, or the long-press dialog, which always sends action 2. A
 * successful review removes the row, and action 1 also appends the user to the sibling
 * memberFragment of GroupMemberListActivity. groupId must be read in onFirstCreate before any
 * request is built.
 */
package com.brarevio.sociality.group.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brarevio.sociality.group.MemberActionListener;
import com.brarevio.sociality.group.activity.GroupMemberListActivity;
import com.brarevio.sociality.group.adapter.GroupMemberListAdapter;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupCheckMemberFragment extends LoadListFragment<UserVo> implements BaseRecyclerAdapter.OnItemClickListener, MemberActionListener {
    /**
     * Read once from the "id" argument and used by both the list request and every review request;
     * Bundle.getInt yields 0 when the key is absent.
     */
    private int groupId;
    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle.
        groupId = getArguments().getInt("id");
    }

    @Override
    protected void loadData(int page) {
        getParentActivity().sendRequest(createRequest(page)
                , new TypeToken<HttpResponse<List<UserVo>>>() {
        }.getType(), false, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The cast matches the TypeToken passed above, so the reply is parsed as a list of
                // UserVo.
                handleResponse((HttpResponse<List<UserVo>>) response);
            }

            protected void handleResponse(HttpResponse<List<UserVo>> response) {
                GroupCheckMemberFragment.this.onDataLoaded(response);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                super.onErrorr(error);

                // Error code -3 closes the host activity with result -3 for its caller to see;
                // every other code gets only the base handling from super.onErrorr.
                if (error.getCode() == -3) {
                    getActivity().setResult(-3);
                    getActivity().finish();
                }
                return true;
            }
        });
    }

    @Override
    protected View createNoDataView(LayoutInflater i) {
        LinearLayout emptyView = (LinearLayout) i.inflate(R.layout.view_list_no_data, null);
        emptyView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) emptyView.findViewById(R.id.uw_no_data_text);
        textView.setText(R.string.group_no_apply);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.uw_no_data_image);
        imageView.setBackgroundResource(R.drawable.base_list_no_order_default);
        return emptyView;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        GroupMemberListAdapter adapter = new GroupMemberListAdapter();
        // Mode 1 here, whereas GroupMemberListFragment uses mode 0 for the same adapter class.
        adapter.setMode(1);
        // setListener routes per-row actions to onMemberAction, and setItemListener routes taps
        // and long-presses to onItemClick2 and onItemLongClick.
        adapter.setListener(this);
        adapter.setItemListener(this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return GroupApiManager.getInstance().getGroupApplyMembers(page, groupId);
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent();
        // The profile route receives the user id under the "uid" extra.
        intent.putExtra("uid", getUser(position).getId());
        Router.getInstance().open(getContext(), "profile", intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // A long-press only opens the dialog, and no request is sent until an item in it is
        // picked.
        showCheckDialog(position);
        return false;
    }

    private UserVo getUser(int position) {
        return ((GroupMemberListAdapter) getAdapter()).getItem
                (position);
    }

    private void showCheckDialog(final int position) {
        final BottomListDialog dialog = new BottomListDialog(getContext());
        // The dialog has a single entry, so any pick means "ignore", and its index is not checked.
        String[] items = new String[]{getString(R.string.group_ignore1)};
        dialog.setTitle(getString(R.string.group_apply_message));
        dialog.setItems(items);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                VdsAgent.onItemClick(this, parent, view, itemPosition, id);
                dialog.dismiss();
                // This uses the row index captured when the dialog opened, and reviewMember
                // resolves it to a user at that moment.
                reviewMember(position, 2);
            }
        });
        // If the dialog is a Dialog subclass it is shown through VdsAgent.showDialog; otherwise
        // show() is called directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

    }

    @Override
    public void onMemberAction(int position, int action) {
        // Passes the adapter's action code through unchanged, so the adapter decides between
        // approve (1) and other codes.
        reviewMember(position, action);
    }

    /**
     * The callback acts on the applicant read when the request is sent, not on the row now at
     * position. On success the row is removed for every action. Only action 1
     * also sets result -1 and pushes the user into the member list.
     */
    public void reviewMember(final int position, final int action) {
        // getUser runs before the request, so position must still be a valid index at call time.
        final UserVo user = getUser(position);
        int uid = user.getId();
        getParentActivity().sendRequest(GroupApiManager.getInstance().updateMemberFlag(groupId, uid, action)
                , Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        if (action == 1) {
                            // RESULT_OK is set on the host so the screen that opened it knows
                            // membership changed.
                            getParentActivity().setResult(Activity.RESULT_OK);
                            ToastUtils.show(getActivity(), R.string.group_confirm1);
                            // The cast requires this fragment to be hosted by
                            // GroupMemberListActivity.
                            GroupMemberListActivity activity = (GroupMemberListActivity) getParentActivity();
                            ArrayList<UserVo> members = new ArrayList<>();
                            // The user was read when the request was sent, so later row changes
                            // do not affect which applicant is added.
                            members.add(user);
                            // If the member list fragment does not exist yet, only this list
                            // changes and the approved user is not appended anywhere.
                            if (activity != null && activity.memberFragment != null) {
                                activity.memberFragment.appendMembers(members);
                            }
                        } else {
                            ToastUtils.show(getActivity(), R.string.group_ignore);
                        }
                        GroupMemberListAdapter adapter = (GroupMemberListAdapter) getAdapter();
                        // This removes by object, not by position.
                        adapter.getItems().remove(user);
                        // A full notify is used because the removed index is not tracked.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        super.onErrorr(error);

                        // Same -3 handling as in loadData, except the server message is also shown
                        // before finishing.
                        if (error.getCode() == -3) {
                            ToastUtils.show(getContext(), error.getMessage());
                            getActivity().setResult(-3);
                            getActivity().finish();
                        }
                        return true;
                    }
                });
    }

}
