/*
 * Hosts four WebFragment tabs in a pager with a tab strip, and passes back presses to the visible
 * tab. onCreateView binds the views and keeps the Unbinder, which onDestroyView releases.
 * onFirstCreate builds the adapter in initLayout before setupFragments fills the shared fragments
 * list and notifies that adapter. The pager receives the title view through setTargetView, and
 * TabLayoutHelper builds the tabs from the same title ids.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.utils.SquareViewPager;
import cn.lanlarex.www.ui.utils.TabLayoutHelper;
import cn.lanlarex.www.ui.widget.MainTitleView;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

/**
 * 广场集成界面
 */
@Deprecated
public class SquareFragment extends BaseFragment {
    @BindView(R.id.main_title_view)
    MainTitleView mMainTitleView;
    @BindView(R.id.home_field_tab)
    TabLayout mHomeFieldTab;
    @BindView(R.id.home_field_viewpage)
    SquareViewPager mHomeFieldViewpage;

    /**
     * Titles pair by index with the fragments added in setupFragments, so both must keep four
     * entries in the same order.
     */
    public static final int[] TAB_TITLES = new int[]{
            R.string.square_recommend,
            R.string.square_subject,
            R.string.square_activity,
            R.string.square_video
    };

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    private int pendingIndex = -99;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_square);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
        setupFragments();
    }

    @Override
    protected void doAlways() {
        super.doAlways();
    }

    @Override
    public void initLayout() {
        pagerAdapter = new OrderPagerAdapter(getActivity(), getChildFragmentManager());
        pagerAdapter.setTitleIds(TAB_TITLES);
        pagerAdapter.setFragments(fragments);
        mHomeFieldViewpage.setAdapter(pagerAdapter);
        mHomeFieldViewpage.setTargetView(mMainTitleView);
        TabLayoutHelper.setupTabs(mHomeFieldTab, mHomeFieldViewpage, TAB_TITLES);
    }

    private void setupFragments() {
        fragments.clear();
        // The first tab loads the same index page that HomeFragment uses for logged-in users.
        fragments.add(createWebFragment(UrlConfig.indexPageUrl1));
        fragments.add(createWebFragment(UrlConfig.classroomIndexUrl));
        fragments.add(createWebFragment(UrlConfig.activityListUrl));
        fragments.add(createWebFragment(UrlConfig.videoListUrl));
        pagerAdapter.notifyDataSetChanged();
    }

    private WebFragment createWebFragment(String url) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        // Each URL goes through appendSourceApp, and the flags match those used for the home web
        // page.
        bundle.putString("url", getParentActivity().appendSourceApp(url));
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", true);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public boolean onBackPressed() {
        // Indexes the list by the pager's current page, which assumes the list already holds one
        // fragment per page. A nested fragment that handles back ends the press here; otherwise
        // BaseFragment's default handling decides.
        Fragment fragment = fragments.get(mHomeFieldViewpage.getCurrentItem());
        if (fragment instanceof BaseFragment) {
            if (((BaseFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears the view fields bound in onCreateView.
        unbinder.unbind();
    }
}
