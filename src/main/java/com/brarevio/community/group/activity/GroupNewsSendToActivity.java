/*
 * Lets the user pick a target group and returns that choice. The activity reads groupId and a
 * GroupVo from its intent and hosts GroupSelectFragment, a paged list of the user's groups from
 * getMyGroupList. The first page starts with a fixed entry whose id is 0 and, when certain field
 * values match, the group that was passed in. Tapping a row sets RESULT_OK with that row's id and
 * name and closes the activity.
 */
package com.brarevio.community.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.adapter.GroupSelectAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupNewsSendToActivity extends BaseActivity {
    public GroupVo groupVo;
    private int groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        readExtras();
        initContent();
    }


    private void readExtras() {
        // Defaults to 0 when the extra is missing, which is also the id of the fixed first entry.
        groupId = getIntent().getIntExtra("groupId", 0);
        groupVo = getIntent().getParcelableExtra("GroupVo");
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.group_send_to);
        Bundle bundle = new Bundle();
        bundle.putInt("id", groupId);
        bundle.putParcelable("GroupVo", groupVo);
        GroupSelectFragment fragment = new GroupSelectFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, fragment)
                .commit();
    }

    /**
     * Paged GroupVo list that is also its own row click listener; its arguments carry the selected
     * id and the optional current group.
     */
    public static class GroupSelectFragment extends BaseListFragment<GroupVo> implements ItemClickAdapter.OnItemClickListener {
        private int groupId;
        private GroupVo defaultGroup;
        private GroupVo currentGroup;

        @Override
        public void onFirstCreate() {
            super.onFirstCreate();
            groupId = getArguments().getInt("id");
            currentGroup = getArguments().getParcelable("GroupVo");
            // Fixed first row with id 0 and a localized label, built once and reused at the top of
            // page 1.
            defaultGroup = new GroupVo();
            defaultGroup.setId(0);
            defaultGroup.setGroupName(getString(R.string.send_to_group_open));
        }

        @Override
        protected void loadData(final int page) {
            // The TypeToken keeps the generic type List<GroupVo>, so Gson parses the result into
            // GroupVo objects.
            getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<GroupVo>>>() {
            }.getType(), new ResponseCallback() {
                @Override
                public void onResponse(Object data) {

                    ResponseBean<List<GroupVo>> response = (ResponseBean<List<GroupVo>>) data;
                    handleResponse(response);
                }

                public void handleResponse(ResponseBean<List<GroupVo>> response) {
                    // Only page 1 gets the extra rows, so later pages add server rows alone.
                    onDataLoaded(page == 1 ? prependDefaultGroups(response) : response);
                }
            });
        }

        /**
         * A null response becomes an empty ResponseBean so the fixed row still appears. Rows are
         * ordered as the default row, then currentGroup if its groupType is 2, isVisible is 3 and
         * isApply is 2, then the server rows; two server groups plus a matching current group give
         * four rows.
         */
        private ResponseBean<List<GroupVo>> prependDefaultGroups(ResponseBean<List<GroupVo>> response) {
            if (response == null) {
                response = new ResponseBean<List<GroupVo>>();
            }
            List<GroupVo> list = new ArrayList<>();
            list.add(defaultGroup);
            if (currentGroup != null
                    && currentGroup.getGroupType() == 2
                    && currentGroup.getIsVisible() == 3
                    && currentGroup.getIsApply() == 2)
                list.add(currentGroup);
            if (response.getResult() != null) {
                list.addAll(response.getResult());
            }
            response.setResult(list);
            return response;
        }

        @Override
        protected BaseListAdapter createAdapter() {
            GroupSelectAdapter adapter = new GroupSelectAdapter();
            // The id from the arguments is handed to the adapter as its selected id.
            adapter.setSelectedId(groupId);
            adapter.setListener(this);
            return adapter;
        }

        @Override
        protected Observable createRequest(int page) {
            return GroupApiManager.getInstance().getMyGroupList(page);
        }

        @Override
        public boolean onItemLongClick(int position) {
            return false;
        }

        @Override
        public void onItemClick2(int position) {
            // The tapped row's id and name go back to the caller; the fixed row returns id 0.
            Intent intent = new Intent();
            GroupVo group = ((GroupSelectAdapter) getAdapter()).getItemAt(position);
            intent.putExtra("groupId", group.getId());
            intent.putExtra("groupName", group.getGroupName());
            Activity activity = getActivity();
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }

        @Override
        protected View createExtraView(LayoutInflater inflater) {
            return null;
        }
    }
}
