/*
 * The activity only sets a title and, on first creation, installs FansListFragment into the shared
 * fragment container; the fragment does the paging. For each page it builds the fans request and
 * hands it to the parent activity's requestData with a Gson type token. The typed response ends in
 * the base list's onDataLoaded. Rows reuse FollowListActivity.UserAdapter, so fans and followed
 * members are shown and opened the same way.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import butterknife.Bind;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import rx.Observable;

/**
 * The members who follow the signed-in user (route userFansList), a page at a time; tapping one
 * opens that member's profile.
 */
public class FansListActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView mHeadTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        mHeadTitle.setText(R.string.fans_list_title);
        // Skipped on recreation because the fragment manager restores the earlier fragment; adding
        // another would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_content, new FansListFragment())
                    .commit();
        }
    }

    public static class FansListFragment extends LoadListFragment<UserVo> {

        @Override
        protected View createEmptyView(LayoutInflater inflater) {
            return createNoDataView(inflater);
        }

        @Override
        protected LoadListAdapter createAdapter() {
            return new FollowListActivity.UserAdapter(getActivity());
        }

        /**
         * The request for a page; user id 0 means the signed-in user.
         */
        @Override
        protected Observable createRequest(int page) {
            return UserManager.getInstance().getUserFans(page, 0);
        }

        @Override
        protected void loadData(int page) {
            // The anonymous TypeToken subclass keeps the full generic type
            // HttpResponse<List<UserVo>> at runtime for parsing. The flag is true only for page 1.
            getParentActivity().requestData(createRequest(page), new TypeToken<HttpResponse<List<UserVo>>>() {
            }.getType(), page == 1, new FansListActivity$FansListFragment$2(this));
        }

        void onLoadResponse(HttpResponse<List<UserVo>> response) {
            onDataLoaded(response);
        }
    }
}
