/*
 * Hosts two tabs, each a WebFragment loading a fixed page, with a tab strip linked to a pager.
 * onCreateView inflates and binds the views. onFirstCreate then runs initLayout before
 * setupFragments, and that order matters because setupFragments notifies the adapter that
 * initLayout creates. The adapter holds the same fragments list object, so clearing and refilling
 * the list changes the pages in place.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;
import cn.lanlarex.www.ui.utility.WebFragment;
import com.galnenia.urworkzkingutils.widget.CustomViewPager;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

/**
 *
 * 工位预定
 */

public class BookingFragment extends BaseFragment {
    @BindView(R.id.home_field_tab)
    TabLayout mHomeFieldTab;
    @BindView(R.id.home_field_viewpage)
    CustomViewPager mHomeFieldViewpage;

    /**
     * The order must match the fragments added in setupFragments: index 0 pairs with the reserve
     * page and index 1 with the workstage list.
     */
    public static final int[] TAB_TITLES = new int[]{
            R.string.booking,
            R.string.field_field
    };

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_home_booking);
        ButterKnife.bind(this, view);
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
        mHomeFieldTab.setTabMode(0);
        for (int resid : TAB_TITLES) {
            mHomeFieldTab.addTab(mHomeFieldTab.newTab().setText(getString(resid)));
        }

        pagerAdapter = new OrderPagerAdapter(getActivity(), getChildFragmentManager());
        pagerAdapter.setTitleIds(TAB_TITLES);
        pagerAdapter.setFragments(fragments);
        mHomeFieldViewpage.setAdapter(pagerAdapter);
        mHomeFieldTab.setupWithViewPager(mHomeFieldViewpage);
        mHomeFieldTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_tab_Indicator));
        mHomeFieldTab.setTabTextColors(getResources().getColor(R.color.shop_tab),getResources().getColor(R.color.uw_text_color_blank));
    }

    private void setupFragments() {
        fragments.clear();
        fragments.add(createWebFragment(UrlConfig.reserveIndexUrl));
        fragments.add(createWebFragment(UrlConfig.workstageListUrl));
        pagerAdapter.notifyDataSetChanged();
    }

    private WebFragment createWebFragment(String url) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        // The URL goes through the parent activity's appendSourceApp before it is stored under
        // "url". The "isRedirect" false and "isHome" true flags are read by WebFragment.
        bundle.putString("url", getParentActivity().appendSourceApp(url));
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", true);
        webFragment.setArguments(bundle);
        return webFragment;
    }

}
