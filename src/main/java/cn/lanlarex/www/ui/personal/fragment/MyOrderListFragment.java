/*
 * Hosts two order tabs in a ViewPager with a TabLayout. Tab 0 holds an OrderListFragment with
 * orderStatus 0, and tab 1 holds a VisitListFragment with orderStatus 1; both have isRefund false.
 * On first creation it builds the child fragments, the adapter and the tabs, then selects the tab
 * given by the "item" argument. Activity results are forwarded to whichever tab is selected.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

public class MyOrderListFragment extends BaseFragment {

    /**
     * Parallel to orderStatuses and to the order of fragments: index i gives tab i's title and
     * status.
     */
    private final static int[] tabTitles = {R.string.visiter, R.string.order_visit};
    private final static int[] orderStatuses = {0, 1};
    @BindView(R.id.order_list_cate_tab)
    TabLayout mOrderListCateTab;
    @BindView(R.id.order_list_cate_vp)
    ViewPager mOrderListCateVp;
    private OrderPagerAdapter pagerAdapter;
    private String tag = MyOrderListFragment.class.getSimpleName();
    /**
     * Each prepareFragments call appends two fragments; the adapter and onActivityResult index
     * into this list by tab position.
     */
    private ArrayList<BaseListFragment> fragments = new ArrayList<>();
    private int initialTab = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_order_list_cate);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        // initLayout uses the bound pager and tab views, so it relies on onCreateView having bound
        // them first.
        initLayout();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Order matters: the adapter needs the filled list, and the tabs are linked to a pager
        // that already has its adapter.
        prepareFragments();
        setupPager();
        setupTabs();

        // Requires non-null arguments. A missing "item" key gives 0, the first tab; "item" = 1
        // opens the visit tab.
        initialTab = getArguments().getInt("item");
        mOrderListCateVp.setCurrentItem(initialTab);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void setupPager() {
        pagerAdapter = new OrderPagerAdapter(getContext(), getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitleIds(tabTitles);
        mOrderListCateVp.setAdapter(pagerAdapter);
    }

    private void setupTabs() {
        // The tab titles come from the same array the adapter was given.
        for (int resId : tabTitles)
            mOrderListCateTab.addTab(mOrderListCateTab.newTab().setText(getString(resId)));
        mOrderListCateTab.setupWithViewPager(mOrderListCateVp);
        mOrderListCateTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_tab_Indicator));
        mOrderListCateTab.setTabTextColors(getResources().getColor(R.color.shop_tab), getResources().getColor(R.color.uw_text_color_blank));
    }

    private void prepareFragments() {
        OrderListFragment orderFragment = new OrderListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("orderStatus", orderStatuses[0]);
        bundle1.putBoolean("isRefund", false);
        orderFragment.setArguments(bundle1);
        fragments.add(orderFragment);

        VisitListFragment viewFragment = new VisitListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("orderStatus", orderStatuses[1]);
        bundle2.putBoolean("isRefund", false);
        viewFragment.setArguments(bundle2);
        fragments.add(viewFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int tabPos = mOrderListCateTab.getSelectedTabPosition();
        // The mask keeps the low 16 bits, so 0x10007 becomes 7. Only the currently selected tab's
        // fragment receives the result.
        fragments.get(tabPos).onActivityResult(0xFFFF & requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
