/*
 * Shows the users who liked a post, read from a UserVo parcelable list in the "UserVo" extra. The
 * activity sets a heading with the user count and places a LikeListFragment that shows the list
 * through FollowListAdapter. Tapping a row opens that user's profile through the router. If the
 * extra is absent, neither the heading nor the fragment is set up, and the layout's default
 * content stays as it is.
 */
package com.brarevio.sociality.feed;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.base.StaticListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.utils.DensityUtils;
import com.brarevio.infoflow.widget.InfoUserView;
import com.brarevio.sociality.R;
import com.lanlarex.router.Router;

import java.util.ArrayList;

public class LikeListActivity extends BaseActivity {

    TextView likeListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_list);
        initViews();
    }

    public void initViews() {
        likeListView = (TextView) findViewById(R.id.feed_like_list);
        // Null when the starting intent carries no list under "UserVo".
        ArrayList<UserVo> likeList = getIntent().getParcelableArrayListExtra("UserVo");
        if (likeList != null) {
            // The list size fills the count placeholder of the feed_like_list string; for three
            // users it receives 3.
            likeListView.setText(getString(R.string.feed_like_list, likeList.size()));

            LikeListFragment likeListFragment = new LikeListFragment();
            // The data is handed over before the transaction is committed, so the fragment has its
            // list when it starts.
            likeListFragment.setData(likeList);
            // Replaces whatever is in the fragment_context container.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_context,likeListFragment).commit();
        }
    }

    /**
     * Static and public so the framework can re-create the fragment with its no-argument
     * constructor.
     */
    public static class LikeListFragment extends StaticListFragment<UserVo> implements BaseRecyclerAdapter.OnItemClickListener {
        @Override
        protected LoadListFragment.BaseListAdapter createAdapter() {
            FollowListAdapter adapter = new FollowListAdapter();
            adapter.setItemListener(this);
            return adapter;
        }

        @Override
        protected View createNoDataView(LayoutInflater inflater) {
            // Shown when the list is empty: a centered 14sp gray message in a 250dp tall,
            // full-width block.
            TextView emptyView = new TextView(getActivity());
            emptyView.setText(R.string.like_list_come_on);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setBackgroundColor(getResources().getColor(R.color.base_content_white));
            emptyView.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 250)));
            return emptyView;
        }

        @Override
        public void onItemClick2(int position) {
            FollowListAdapter followListAdapter = (FollowListAdapter) getAdapter();
            Intent intent = new Intent();
            // Sends the user's id as "uid" to the "profile" route.
            intent.putExtra("uid", followListAdapter.getItem(position).getId());
            Router.getInstance().open(getContext(), "profile", intent);
        }

        @Override
        public boolean onItemLongClick(int position) {
            // Returning false leaves long presses unhandled.
            return false;
        }
    }


    static class FollowListAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

        @Override
        public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_list, parent, false);
            return new FollowHolder(itemView);
        }

        @Override
        public void onBindItem(BaseHolder holder, int position) {
            FollowHolder followHolder = (FollowHolder) holder;
            UserVo data = getItem(position);
            // Clears the workstage names on the list's own UserVo before binding, so the change
            // stays on that object after the row is bound.
            data.setWorkstageNames(null);
            followHolder.userView.bind(data, null);
        }

        public class FollowHolder extends BaseHolder {
            private InfoUserView userView;

            public FollowHolder(View itemView) {
                super(itemView);
                // The user view comes from the infoflow module's ids, inside this module's
                // item_like_list layout.
                userView = (InfoUserView) itemView.findViewById(com.brarevio.infoflow.R.id.info_user);
            }
        }
    }
}
