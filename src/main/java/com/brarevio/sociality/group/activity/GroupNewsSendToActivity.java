/*
 * Lets the user pick the group a news item is sent to, and returns that choice to the caller. The
 * activity reads a group id and a GroupVo from its intent and passes both to an embedded list
 * fragment as arguments. The fragment pages through getMyGroupList results. On the first page it
 * puts a built-in entry with id 0 first, followed by the passed group when that group matches
 * fixed field values. Tapping a row sets RESULT_OK with that row's id and name and finishes the
 * activity.
 */
package com.brarevio.sociality.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.sociality.group.adapter.GroupNewsSendAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class GroupNewsSendToActivity extends BaseActivity {
    /**
     * Defaults to 0 when the extra is absent, which is also the id of the built-in entry; it
     * reaches the adapter as the selected id.
     */
    private int groupId;
    public GroupVo group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        readIntent();
        initLayout();
    }

    private void readIntent() {
        this.groupId = getIntent().getIntExtra("groupId", 0);
        this.group = getIntent().getParcelableExtra("GroupVo");
    }

    public void initLayout() {
        setHeadTitle(R.string.group_send_to);
        Bundle bundle=new Bundle();
        bundle.putInt("id",groupId);
        bundle.putParcelable("GroupVo",group);
        GroupNewsSendToFragment fragment=new GroupNewsSendToFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commit();
    }


    public static class GroupNewsSendToFragment extends LoadListFragment<GroupVo> implements BaseRecyclerAdapter.OnItemClickListener {
        private int groupId;
        private GroupVo currentGroup;
        private GroupVo defaultGroup;

        @Override
        public void onFirstCreate() {
            super.onFirstCreate();
            groupId=getArguments().getInt("id");
            currentGroup=getArguments().getParcelable("GroupVo");
            // This built-in entry has id 0 and a localized name, and is placed at the top of the
            // first page only.
            defaultGroup=new GroupVo();
            defaultGroup.setId(0);
            defaultGroup.setGroupName(getString(R.string.send_to_group_open));
        }

        @Override
        protected void loadData(final int page) {
            getParentActivity().requestData(createRequest(page), new TypeToken<HttpResponse<List<GroupVo>>>() {
            }.getType(), new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((HttpResponse) response);
                }

                public void handleResponse(HttpResponse<List<GroupVo>> response) {
                    // Only page 1 gets the extra entries, so later pages append plain results
                    // without repeating them.
                    if(page==1){
                        response=addDefaultGroup(response);
                    }
                    GroupNewsSendToFragment.this.onDataLoaded(response);
                }
            });
        }

        // Puts the open-group entry first, then the passed group if it qualifies, then the loaded groups.
        private HttpResponse<List<GroupVo>> addDefaultGroup(HttpResponse<List<GroupVo>> response) {
            // A null response is swapped for an empty one, so the first page still shows the
            // built-in entry.
            if(response==null)response=new HttpResponse<>();
            List<GroupVo> list=new ArrayList<>();
            list.add(defaultGroup);
            // The passed group is added only when its type is 2, its visibility is 3 and its apply
            // value is 2. A null group, or any other combination, leaves just the built-in entry
            // ahead of the loaded groups.
            if(currentGroup!=null&&currentGroup.getGroupType()==2&&currentGroup.getIsVisible()==3&&currentGroup.getIsApply()==2){
                list.add(currentGroup);
            }
            // A null result list counts as empty; either way the response's result is replaced by
            // the combined list.
            if(response.getResult()!=null)list.addAll(response.getResult());
            response.setResult(list);
            return response;
        }

        @Override
        protected View createNoDataView(LayoutInflater inflater) {
            return null;
        }

        @Override
        protected BaseListAdapter createAdapter() {
            GroupNewsSendAdapter adapter=new GroupNewsSendAdapter();
            adapter.setSelectedId(groupId);
            adapter.setItemListener(this);
            return adapter;
        }

        @Override
        protected Observable createRequest(int page) {
            return GroupApiManager.getInstance().getMyGroupList(page);
        }

        @Override
        public void onItemClick2(int position) {
            Intent intent=new Intent();
            // Positions count the prepended entries, so position 0 is always the built-in entry
            // with id 0.
            GroupVo group=((GroupNewsSendAdapter)getAdapter()).getItem(position);
            intent.putExtra("groupId",group.getId());
            intent.putExtra("groupName",group.getGroupName());
            Activity activity=getActivity();
            // The caller reads the choice from the "groupId" and "groupName" extras.
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }

        @Override
        public boolean onItemLongClick(int position) {
            return false;
        }
    }
}
