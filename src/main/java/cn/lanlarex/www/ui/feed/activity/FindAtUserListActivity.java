package cn.lanlarex.www.ui.feed.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.personal.adapter.FollowListAdapter;
import cn.lanlarex.www.utils.TextUtil;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

/**
 * Picks a user to mention ("@") from the users the current user follows. The pick is returned as
 * RESULT_OK with the mention link under "user", which the caller puts in place of the typed "@".
 * Opened with "doletter" true, the pick starts a private conversation with that user instead.
 */
public class FindAtUserListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        setHeadTitleRes(R.string.find_at_user_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_content, new FollowedUserListFragment())
                    .commit();
        }
    }

    /**
     * Called with the picked user.
     */
    void onUserPicked(UserVo user) {
        if (getIntent().getBooleanExtra("doletter", false)) {
            UrlRouter.getInstance().openLanlarex(this,
                    "conversation?targetUserId=" + user.getId() + "&title=" + Uri.encode(TextUtil.getUserName(user)));
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("user", TextUtil.buildAtString(user));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Paged list of the users the current user follows.
     */
    public static class FollowedUserListFragment extends BaseListFragment<UserVo> implements ItemClickAdapter.OnItemClickListener {

        private FollowListAdapter adapter;

        @Override
        protected void loadData(int page) {
            getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<UserVo>>>() {
            }.getType(), page == 1, new ListCallback<ResponseBean<List<UserVo>>>() {
                @Override
                public void onResponse(ResponseBean<List<UserVo>> response) {
                    onDataLoaded(response);
                }
            });
        }

        @Override
        protected View createExtraView(LayoutInflater inflater) {
            return createDefaultNoDataView(inflater);
        }

        @Override
        protected BaseListAdapter createAdapter() {
            adapter = new FollowListAdapter();
            adapter.setListener(this);
            return adapter;
        }

        /**
         * The request for a page of followed users; user id 0 means the current user.
         */
        @Override
        protected Observable createRequest(int page) {
            return UserManager.getInstance().getFollowedUsers(page, 0);
        }

        @Override
        public void onItemClick2(int position) {
            UserVo user = adapter.getItemAt(position);
            if (user != null && getActivity() instanceof FindAtUserListActivity) {
                ((FindAtUserListActivity) getActivity()).onUserPicked(user);
            }
        }

        @Override
        public boolean onItemLongClick(int position) {
            return false;
        }
    }
}
