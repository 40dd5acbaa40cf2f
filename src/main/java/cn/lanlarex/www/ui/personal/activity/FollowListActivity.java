/*
 * Same shape as the fans list: the activity sets the title and installs FollowListFragment once.
 * The fragment requests each page of followed members through the parent activity's requestData
 * and feeds the typed response into onDataLoaded. UserAdapter is public and static so other lists
 * can reuse it. It renders each UserVo and routes a tap to the profile page through UrlRouter,
 * with the member id as the uid extra; long presses are left unhandled.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import butterknife.Bind;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.BaseViewHolder;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.utils.TextUtil;
import rx.Observable;

/**
 * The members the signed-in user follows (route userFollowList), a page at a time; tapping one
 * opens that member's profile.
 */
public class FollowListActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView mHeadTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        mHeadTitle.setText(R.string.follow_list_title);
        // Only on first creation; after recreation the fragment manager brings back the existing
        // fragment, and replacing it again would discard that instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_content, new FollowListFragment())
                    .commit();
        }
    }

    public static class FollowListFragment extends LoadListFragment<UserVo> {

        @Override
        protected View createEmptyView(LayoutInflater inflater) {
            return createNoDataView(inflater);
        }

        @Override
        protected LoadListAdapter createAdapter() {
            return new UserAdapter(getActivity());
        }

        /**
         * The request for a page; user id 0 means the signed-in user.
         */
        @Override
        protected Observable createRequest(int page) {
            return UserManager.getInstance().getFollowedUsers(page, 0);
        }

        @Override
        protected void loadData(int page) {
            // The TypeToken subclass keeps List<UserVo> in the response type at runtime for the
            // parser. The flag is true only for page 1.
            getParentActivity().requestData(createRequest(page), new TypeToken<HttpResponse<List<UserVo>>>() {
            }.getType(), page == 1, new FollowListActivity$FollowListFragment$2(this));
        }

        void onLoadResponse(HttpResponse<List<UserVo>> response) {
            onDataLoaded(response);
        }
    }

    /**
     * A row per member (follow_list_item): name, first corporate duty and avatar; a tap opens the
     * member's profile.
     */
    public static class UserAdapter extends LoadListFragment.LoadListAdapter<UserVo> implements ItemClickAdapter.OnItemClickListener {

        /**
         * Held so that the router can start the profile screen from this activity. The adapter
         * keeps it for as long as the adapter lives.
         */
        private final Activity activity;

        public UserAdapter(Activity activity) {
            this.activity = activity;
            // The adapter is its own click listener, so taps arrive at onItemClick2 and long
            // presses at onItemLongClick below.
            setListener(this);
        }

        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_item, parent, false));
        }

        @Override
        public void onBindItemViewHolder(BaseViewHolder holder, int position) {
            // A null item leaves the row unbound, so it keeps whatever it showed before.
            UserVo user = getItem(position);
            if (user == null) {
                return;
            }
            ((TextView) holder.itemView.findViewById(R.id.follow_name)).setText(TextUtil.getUserName(user));
            TextView duty = holder.itemView.findViewById(R.id.follow_content);
            // Only the first duty is shown. A null or empty duty list gives null and hides the
            // line; a list such as ["Manager", "Owner"] shows "Manager".
            String first = user.getCorpDuties() == null || user.getCorpDuties().isEmpty() ? null : user.getCorpDuties().get(0);
            // Visibility is set on every bind, not only when hiding, because rows are recycled; a
            // view hidden for one member would otherwise stay hidden for the next one, who has a
            // duty.
            duty.setVisibility(TextUtils.isEmpty(first) ? View.GONE : View.VISIBLE);
            duty.setText(first);
            ((UserHeadView) holder.itemView.findViewById(R.id.follow_header_image)).setHeadSize(55f).setUser(user);
        }

        @Override
        public void onItemClick2(int position) {
            // Same null guard as in binding: without a member there is nothing to open.
            UserVo user = getItem(position);
            if (user == null) {
                return;
            }
            Intent intent = new Intent();
            // The member id travels as the "uid" extra on an otherwise empty Intent handed to the
            // router.
            intent.putExtra("uid", user.getId());
            UrlRouter.getInstance().openLanlarex(activity, "profile", intent);
        }

        @Override
        public boolean onItemLongClick(int position) {
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
