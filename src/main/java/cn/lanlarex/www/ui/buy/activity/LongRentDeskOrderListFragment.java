/*
 * Shows long-rent desk orders split into four tabs, one child list fragment per order status.
 * initLayout builds the child fragments first, hands them to the view pager's adapter, and then
 * builds the tabs and links them to the pager, so the tab strip meets a pager that already has its
 * adapter. Each child receives its status, its tab index, a false isRefund flag and the companyId
 * this fragment got from its host.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.order.adapter.OrderListViewPageAdapter;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

public class LongRentDeskOrderListFragment extends BaseFragment {

    private String TAG = LongRentDeskOrderListFragment.class.getSimpleName();
    /**
     * Tab titles and orderStatuses are parallel arrays: entry i of one pairs with entry i of the
     * other, so both must keep the same length and order.
     */
    private static final int[] titleResIds = new int[]{
            R.string.all, R.string.order_list_wait_enter_status,
            R.string.order_list_already_enter_status, R.string.order_list_cacal_state};

    private static final int[] orderStatuses = new int[]{
            -1, 3, 4, 6};

    /**
     * Holds one page per tab; nothing here clears it, so it is meant to be filled once per
     * instance.
     */
    private ArrayList<LongRentDeskStatusOrderListFragment> fragments = new ArrayList<LongRentDeskStatusOrderListFragment>();

    @Bind(R.id.order_list_cate_tab)
    TabLayout mOrderListCateTab;
    @Bind(R.id.order_list_cate_vp)
    ViewPager mOrderListCateVp;
    private OrderListViewPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_order_list_cate);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initLayout();

    }

    @Override
    public void initLayout() {
        super.initLayout();
        createStatusFragments();
        setupViewPager();
        setupTabs();
    }

    private void setupViewPager() {
        adapter = new OrderListViewPageAdapter(getContext(), getChildFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitleResIds(titleResIds);
        mOrderListCateVp.setAdapter(adapter);
    }


    private void setupTabs() {
        for (int i : titleResIds) {
            mOrderListCateTab.addTab(mOrderListCateTab.newTab().setText(getString(i)));
        }
        mOrderListCateTab.setupWithViewPager(mOrderListCateVp);
        // The indicator and the second text colour below use the same colour resource.
        mOrderListCateTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_text_color_blank));
        mOrderListCateTab.setTabTextColors(getResources().getColor(R.color.shop_tab),
                getResources().getColor(R.color.uw_text_color_blank));
    }

    private void createStatusFragments() {
        for (int i = 0; i < titleResIds.length; i++) {
            LongRentDeskStatusOrderListFragment fragment = new LongRentDeskStatusOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("orderStatus", orderStatuses[i]);
            bundle.putInt("index", i);
            bundle.putBoolean("isRefund", false);
            // getArguments() must be non-null here; LongRentDeskOrderListActivity always sets a
            // bundle, and a missing companyId falls back to 0.
            int companyId = getArguments().getInt("companyId", 0);
            bundle.putInt("companyId", companyId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }
}
