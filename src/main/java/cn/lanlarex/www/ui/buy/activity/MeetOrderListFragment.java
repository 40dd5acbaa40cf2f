/*
 * Shows meeting orders under five status tabs, one MeetOrderListFragment2 page per tab. Each page
 * gets its orderStatus, its tab index and isRefund false in its arguments. The pages go to an
 * OrderPagerAdapter, and the TabLayout is tied to the ViewPager. Setup runs from onFirstCreate
 * through initLayout, after onCreateView has bound the views. titleIds and orderStatuses are
 * parallel arrays: tab i uses title titleIds[i] and status orderStatuses[i], so both must keep the
 * same length.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

public class MeetOrderListFragment extends BaseFragment {
    private String simpleName;
    private static final int[] titleIds = new int[]{R.string.all, R.string.order_list_wait_state, R.string.order_list_payed_state, R.string.order_list_success_state, R.string.order_list_cacal_state};
    /**
     * Index 0 pairs status -1 with the "all" title. The other statuses follow the remaining titles
     * in order.
     */
    private static final int[] orderStatuses = new int[]{-1, 0, 1, 3, 4};
    @BindView(R.id.order_list_cate_tab)
    TabLayout mOrderListCateTab;
    @BindView(R.id.order_list_cate_vp)
    ViewPager mOrderListCateVp;
    /**
     * Kept in tab order, because onActivityResult looks up a page by the selected tab position.
     */
    private ArrayList<MeetOrderListFragment2> orderFragments = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;

    public MeetOrderListFragment() {
        simpleName = MeetOrderListFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = initView(inflater, container, R.layout.fragment_order_list_cate);
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Fragments are created first because setupViewPager hands this list to the adapter.
        createFragments();
        setupViewPager();
        setupTabs();
    }

    private void setupViewPager() {
        pagerAdapter = new OrderPagerAdapter(getContext(), getChildFragmentManager());
        pagerAdapter.setFragments(orderFragments);
        pagerAdapter.setTitleIds(titleIds);
        mOrderListCateVp.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every page stays alive once it has been created.
        mOrderListCateVp.setOffscreenPageLimit(titleIds.length);
    }

    private void setupTabs() {
        for (int i = 0; i < titleIds.length; i++) {
            mOrderListCateTab.addTab(mOrderListCateTab.newTab().setText(getString(titleIds[i])));
        }
        // Linking happens after the tabs are added, and colors are applied last so they hold for
        // the final tab set.
        mOrderListCateTab.setupWithViewPager(mOrderListCateVp);
        mOrderListCateTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_tab_Indicator));
        mOrderListCateTab.setTabTextColors(getResources().getColor(R.color.shop_tab), getResources().getColor(R.color.uw_text_color_blank));
    }

    private void createFragments() {
        for (int i = 0; i < titleIds.length; i++) {
            MeetOrderListFragment2 orderListFragment = new MeetOrderListFragment2();
            Bundle args = new Bundle();
            args.putInt("orderStatus", orderStatuses[i]);
            args.putInt("index", i);
            args.putBoolean("isRefund", false);
            orderListFragment.setArguments(args);
            orderFragments.add(orderListFragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the page of the currently selected tab gets the result, with the request code
        // reduced to its low 16 bits, before the superclass sees it.
        orderFragments.get(mOrderListCateTab.getSelectedTabPosition()).onActivityResult(requestCode & 0xffff, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
