/*
 * Hosts the feed screen. On first creation it sets the title, finds the profile-completion hint
 * and nests a FeedListFragment in the web_layout container. Each onStart rechecks the stored
 * user's base info and shows the hint only while that info is incomplete. Tapping the hint's
 * button opens the base-info screen, and refreshFeed lets callers reload the nested list once it
 * exists.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.PerfectNavigator;
import cn.lanlarex.www.ui.widget.MainTitleView;

import com.brarevio.community.feed.fragment.FeedListFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CommunityFragment extends BaseFragment  implements View.OnClickListener{

    private MainTitleView titleView;
    private FeedListFragment feedFragment;
    private View perfectHint;

    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_main_title_web);
    }

    @Override
    public void onFirstCreate() {
        titleView = (MainTitleView) getView().findViewById(R.id.title);
        titleView.setTitle(R.string.feed);

        // perfectHint is assigned here and read in every onStart, so onFirstCreate must run before
        // onStart reaches setVisibility.
        perfectHint = getView().findViewById(R.id.layout_should_perfect);
        getView().findViewById(R.id.tv_gogogo).setOnClickListener(this);

        addFeedFragment();
    }

    private void addFeedFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Kept in a field so refreshFeed reaches this same child instance. It is added through the
        // child fragment manager so its lifecycle follows this fragment.
        feedFragment = new FeedListFragment();
        ft.add(R.id.web_layout, feedFragment);
        ft.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean complete = PerfectNavigator.isBaseInfoComplete(UserVo.get(getActivity()));
        perfectHint.setVisibility(complete ? View.GONE : View.VISIBLE);
    }

    public void refreshFeed() {
        // Before onFirstCreate has added the child, the field is null and the call does nothing.
        if (feedFragment != null) {
            feedFragment.refreshList();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Only tv_gogogo registers this listener, so every click handled here opens base info
        // without checking which view was tapped.
        PerfectNavigator.startBaseInfoActivity(getActivity());
        NBSActionInstrumentation.onClickEventExit();
    }
}
